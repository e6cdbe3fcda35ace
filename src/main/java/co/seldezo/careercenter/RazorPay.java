/*
 * Takes a payment and then records what was bought. onCreate builds a summary from the purchase
 * choices that the form left in the CcCandidate preferences, then hands the amount and payer to
 * PaymentGateway with this activity as the listener. The gateway's callback decides the rest. On
 * success the same buys* checks pick which save requests to send, and the pending counter tracks
 * them until each reply counts it down. The buys* checks re-read the preferences on every call, so
 * the form must write its choices before this screen starts.
 */
package co.seldezo.careercenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import paymentgateway.PaymentGateway;

/**
 * Payment screen of the purchase forms: EditCandEmpEmployeeList (Flag 2), UpdateEmployer (Flag 3)
 * and AddEmployer (Flag 1) open it; RazorPayCandidate and PaidRegistrationActivity are the same
 * screen for the candidate forms. It takes the "amount" extra and what the form wrote to the
 * "CcCandidate" preferences, and opens the payment gateway. Only after a paid answer it records
 * the purchase (RegOrPlanPurchaseSave for a paid registration and/or a plan, PaperSubPurchaseSave
 * for a paper subscription) and, once it is saved, opens the home screen with the screens above
 * it cleared; an unpaid answer records nothing.
 */
public class RazorPay extends AppCompatActivity implements PaymentGateway.Listener {

    TextView txtAmount, txtDetails, txtStatus;
    SharedPreferences prefs;
    RequestQueue queue;
    float amount;
    /**
     * Counts the save requests that have no successful reply yet. onPaymentSuccess sets it before
     * queuing them, and each successful reply in save counts it down.
     */
    int pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay);
        txtAmount = findViewById(R.id.razorAmount);
        txtDetails = findViewById(R.id.razorDetails);
        txtStatus = findViewById(R.id.razorStatus);
        queue = Volley.newRequestQueue(this);
        prefs = getSharedPreferences("CcCandidate", MODE_PRIVATE);

        // The extra wins, and the "amt" preference is only the fallback. With neither present, the
        // amount is 0.
        amount = getIntent().getFloatExtra("amount", prefs.getFloat("amt", 0));
        int flag = getIntent().getIntExtra("Flag", 0);
        // The payer: RegPlanPaperCandidateActivity passes it as extras; the company screens that
        // edit the company (UpdateEmployer, AddEmployer) write it to the preferences.
        String name = getIntent().getStringExtra("firstname");
        String email = getIntent().getStringExtra("email");
        String mobile = getIntent().getStringExtra("mobileNo");
        // For flags 1 and 3 the preference values replace the extras outright, even when an extra
        // was passed.
        if (flag == 1 || flag == 3) {
            name = prefs.getString("EmployerName", null);
            email = prefs.getString("emailId", null);
            mobile = prefs.getString("mobileNo", null);
        }

        txtAmount.setText("Amount: Rs. " + amount);
        txtDetails.setText(details());
        txtStatus.setText("Waiting for the payment gateway...");
        // Nothing is saved at this point. The gateway answers later through onPaymentSuccess or
        // onPaymentError on this activity.
        PaymentGateway.open(amount, name, email, mobile, this);
    }

    boolean forCompany() {
        return "Company".equals(prefs.getString("regorplanfor", null));
    }

    /**
     * A registration counts as bought only if the type is "Paid" and both the period id and the
     * charge are positive. A missing key reads as null or 0 and fails the check.
     */
    boolean buysRegistration() {
        return "Paid".equals(prefs.getString("selRegType", null)) && prefs.getInt("selRegPeriod", 0) > 0
                && prefs.getFloat("RegCharge", 0) > 0;
    }

    /** A plan is sold with a paid registration only, as the forms show its rows. */
    boolean buysPlan() {
        return "Paid".equals(prefs.getString("selRegType", null)) && !"No".equals(prefs.getString("selPlan", null))
                && prefs.getInt("selPlanType", 0) > 0 && prefs.getInt("selPlanPeriod", 0) > 0
                && prefs.getFloat("selPlanCharge", 0) > 0;
    }

    /**
     * Needs "Yes", a chosen copy type, and a positive period id and charge. Without all four, no
     * paper line is shown and no paper save is sent.
     */
    boolean buysPaper() {
        return "Yes".equals(prefs.getString("selPaperSub", null)) && prefs.getString("selCopy", null) != null
                && prefs.getInt("selPaperPeriod", 0) > 0 && prefs.getFloat("selPaperCharge", 0) > 0;
    }

    /**
     * Adds one line per bought item, and trim drops the trailing newline. For example, a
     * registration alone gives "Registration: Rs. 500.0", because floats print with a decimal
     * point.
     */
    String details() {
        StringBuilder sb = new StringBuilder();
        if (buysRegistration()) sb.append("Registration: Rs. ").append(prefs.getFloat("RegCharge", 0)).append('\n');
        if (buysPlan()) {
            sb.append("Plan: Rs. ").append(prefs.getFloat("selPlanCharge", 0));
            if (forCompany()) sb.append(" (").append(prefs.getString("Cities", "")).append(')');
            sb.append('\n');
        }
        if (buysPaper()) sb.append("Paper subscription (").append(prefs.getString("selCopy", null))
                .append("): Rs. ").append(prefs.getFloat("selPaperCharge", 0));
        return sb.toString().trim();
    }

    /** "&CompanyId=.." or "&CandidateId=..", by whom the purchase is for ("Company" or "Candidate"). */
    String buyer(String forWhom) {
        // A null or any value other than "Company" falls into the candidate branch. A missing id
        // is sent as 0.
        return "Company".equals(forWhom) ? "&CompanyId=" + prefs.getInt("companyId", 0)
                : "&CandidateId=" + prefs.getInt("candidateId", 0);
    }

    @Override
    public void onPaymentError(String description) {
        // Nothing is recorded and pending is untouched; the screen stays open showing the
        // gateway's description.
        txtStatus.setText("The payment did not go through (" + description + "). Nothing was recorded.");
        Toast.makeText(this, "Payment failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        txtStatus.setText("Payment received. Saving the purchase...");
        // The career centre id is read from the "careercentre" preferences, not from the
        // "CcCandidate" preferences that hold the purchase.
        int ccid = getSharedPreferences("careercentre", MODE_PRIVATE).getInt("id", 0);
        boolean reg = buysRegistration(), plan = buysPlan(), paper = buysPaper();
        // Registration and plan share one request, and the paper subscription gets its own, so
        // pending is 0, 1 or 2. For example, a registration plus a paper subscription gives 2.
        pending = (reg || plan ? 1 : 0) + (paper ? 1 : 0);
        if (reg || plan) {
            String forWhom = prefs.getString("regorplanfor", null);
            // Anything not bought is still sent as zero. The int ids are sent as 0, and the
            // amounts as 0.0, because the conditional promotes 0 to float. Cities is filled only
            // for a company plan and is URL-encoded, since it may hold commas or spaces.
            save("https://service.example/api/RegOrPlanPurchaseSave?CareerCenterId=" + ccid
                    + "&RegOrPlanFor=" + forWhom + buyer(forWhom)
                    + "&RegisPeriodId=" + (reg ? prefs.getInt("selRegPeriod", 0) : 0)
                    + "&RegAmt=" + (reg ? prefs.getFloat("RegCharge", 0) : 0)
                    + "&PlanTypeId=" + (plan ? prefs.getInt("selPlanType", 0) : 0)
                    + "&PlanPeriodId=" + (plan ? prefs.getInt("selPlanPeriod", 0) : 0)
                    + "&PlanAmt=" + (plan ? prefs.getFloat("selPlanCharge", 0) : 0)
                    + "&Cities=" + Uri.encode(plan && forCompany() ? prefs.getString("Cities", "") : "")
                    + "&PaymentId=" + paymentId);
        }
        if (paper) {
            String forWhom = prefs.getString("paperSubFor", null);
            // The buyer here comes from paperSubFor, which is read separately from regorplanfor
            // and can name the other buyer type.
            save("https://service.example/api/PaperSubPurchaseSave?CareerCenterId=" + ccid
                    + "&SubscriptionFor=" + forWhom + buyer(forWhom)
                    + "&PeriodId=" + prefs.getInt("selPaperPeriod", 0)
                    + "&CopyType=" + Uri.encode(prefs.getString("selCopy", ""))
                    + "&Rate=" + prefs.getFloat("selPaperCharge", 0)
                    + "&PaymentId=" + paymentId);
        }
        // With nothing to save, the screen simply closes and the home screen is not opened.
        if (pending == 0) finish();
    }

    private void save(String url) {
        Log.e("RazorPay", "save " + url);
        // This is a POST whose data travels in the URL query. The reply body is never read, so any
        // answer Volley delivers as a success counts as saved.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only the reply that brings the count to zero opens home. CLEAR_TOP then drops
                // the screens stacked above an existing home screen.
                if (--pending == 0) {
                    Toast.makeText(RazorPay.this, "Payment successful: purchase saved", Toast.LENGTH_LONG).show();
                    Intent home = new Intent(RazorPay.this, CareerCenterMainNavigation.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed save leaves pending where it is, so home never opens in this run, even
                // if the other request succeeds.
                txtStatus.setText("Payment received, but the purchase could not be saved.");
                Toast.makeText(RazorPay.this, "Connection Error", Toast.LENGTH_SHORT).show();
            }
        });
        // Waits 60 seconds for a reply and tries once more after a timeout.
        request.setRetryPolicy(SKVolley.getRetryPolicy(60, 1));
        queue.add(request);
    }
}
