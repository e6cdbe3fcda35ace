package co.seldezo.careercenter.Selling;

import co.seldezo.careercenter.Wait;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Small helpers of the selling tests. */
final class Help {
    private Help() {}

    /** Wait.until with 20 s. */
    static void until(BooleanSupplier cond, String what) throws Exception {
        Wait.until(cond, 20000, what);
    }

    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Picks a spinner's row once its list has it and the screen's requests are answered, as a tap
     * would (setSelection(int) would report it twice here).
     */
    static void choose(android.app.Activity a, int spinnerId, int position, String what) throws Exception {
        android.widget.Spinner s = a.findViewById(spinnerId);
        until(() -> s.getAdapter() != null && s.getAdapter().getCount() > position, what);
        Wait.settled(20000);
        s.setSelection(position, false);
    }

    /** What the stand-in answers to a bodyless POST of /api/<call>, e.g. "RegOrPlanPurchaseGetByComp/1". */
    static String api(String call) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://service.example/api/" + call).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
