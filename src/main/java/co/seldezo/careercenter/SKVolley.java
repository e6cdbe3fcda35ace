package co.seldezo.careercenter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

/**
 * Volley settings shared by the screens' requests.
 */
public class SKVolley {

    /**
     * A retry policy that waits timeoutSeconds for an answer and tries again up to retries times,
     * with Volley's default backoff multiplier.
     */
    public static RetryPolicy getRetryPolicy(int timeoutSeconds, int retries) {
        return new DefaultRetryPolicy(timeoutSeconds * 1000, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
