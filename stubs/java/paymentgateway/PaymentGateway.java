/*
 * Stand-in for the payment gateway, a billing service that can't be had here. The app's payment
 * screen (co.seldezo.careercenter.RazorPay and its two subclasses) opens it with the amount and
 * the payer. It takes no money: every payment is answered "not paid", on the main thread, as a
 * gateway answers. Only test code may make it answer "paid" (it sets the private field paid), to
 * follow the path after a payment; nothing in the app can.
 */
package paymentgateway;

import android.os.Handler;
import android.os.Looper;

public final class PaymentGateway {

    /** The gateway's answer. */
    public interface Listener {
        void onPaymentSuccess(String paymentId);

        void onPaymentError(String description);
    }

    /** Always false for the app; only the tests set it. */
    private static volatile boolean paid;
    private static int payments;

    private PaymentGateway() {}

    /** Starts a payment of amount (rupees) by the payer; the answer comes to listener later. */
    public static void open(final float amount, String payerName, String payerEmail, String payerMobile, final Listener listener) {
        final boolean answerPaid = paid;
        final int number = ++payments;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerPaid && amount > 0) listener.onPaymentSuccess("pay_" + number);
                else listener.onPaymentError("Payment not completed");
            }
        });
    }
}
