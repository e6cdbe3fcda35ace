package co.seldezo.careercenter.Selling;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Small helpers of the selling tests. */
final class Help {
    private Help() {}

    /** The shared co.seldezo.careercenter.Wait.until (package-private there), 20 s. */
    static void until(BooleanSupplier cond, String what) throws Exception {
        Method m = Class.forName("co.seldezo.careercenter.Wait").getDeclaredMethod("until", BooleanSupplier.class, long.class, String.class);
        m.setAccessible(true);
        try {
            m.invoke(null, cond, 20000L, what);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (Exception) e.getCause();
        }
    }

    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a spinner's row once its list has it, as a tap would (setSelection(int) would report it twice here). */
    static void choose(android.app.Activity a, int spinnerId, int position, String what) throws Exception {
        android.widget.Spinner s = a.findViewById(spinnerId);
        until(() -> s.getAdapter() != null && s.getAdapter().getCount() > position, what);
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
