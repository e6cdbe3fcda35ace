package co.seldezo.careercenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Bounded wait for work done on other threads that ends up posted to the main looper.
 * Each round runs the PAUSED main looper AND moves Robolectric's virtual clock on by the
 * same step: delayed messages on background HandlerThreads (e.g. Picasso's 200 ms
 * batching) wait for virtual time, and a plain idle() never advances it.
 */
public final class Wait {
    private Wait() {}

    /** Runs the main looper, 20 ms of virtual time per 20 ms of real time, until cond holds; fails after timeoutMs (real). */
    public static void until(BooleanSupplier cond, long timeoutMs, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the app's requests have all been answered: the main looper is idle and every
     * Volley dispatcher thread waits for its next request, for three rounds in a row. A test
     * takes its next step only then, as a person does once the screen has loaded.
     */
    public static void settled(long timeoutMs) throws InterruptedException {
        int[] quiet = {0};
        until(() -> {
            quiet[0] = shadowOf(Looper.getMainLooper()).isIdle() && volleyIdle() ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        }, timeoutMs, "the app's requests answered");
    }

    private static boolean volleyIdle() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String type = t.getKey().getClass().getName();
            if (!type.equals("com.android.volley.NetworkDispatcher") && !type.equals("com.android.volley.CacheDispatcher")) continue;
            boolean waiting = false;
            for (StackTraceElement f : t.getValue()) {
                waiting |= f.getMethodName().equals("take") && f.getClassName().endsWith("BlockingQueue");
            }
            if (!waiting) return false;
        }
        return true;
    }
}
