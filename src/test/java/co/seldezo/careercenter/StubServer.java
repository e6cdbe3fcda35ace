package co.seldezo.careercenter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend stand-in (stubs/server) in its own JVM when nothing answers on port 443 of
 * stub.ip (127.0.0.1 unless the build says otherwise),
 * and puts its store back to the seed data. The process ends when this JVM ends (its standard
 * input closes).
 */
public final class StubServer {
    private StubServer() {}

    /** Makes sure the stand-in runs, then reloads its seed data so each test starts from it. */
    public static synchronized void reset() throws Exception {
        if (!listening()) start();
        HttpURLConnection c = (HttpURLConnection) new URL("https://portal.example/__reset").openConnection();
        c.setRequestMethod("POST");
        if (c.getResponseCode() != 200) throw new IllegalStateException("reset: " + c.getResponseCode());
        c.disconnect();
    }

    /** Until the next reset, the endpoint named answers this body (200) as it is, as a broken server would. */
    public static void fault(String endpoint, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://portal.example/__fault?endpoint=" + endpoint
                + "&body=" + java.net.URLEncoder.encode(body, StandardCharsets.UTF_8).replace("+", "%20")).openConnection();
        c.setRequestMethod("POST");
        if (c.getResponseCode() != 200) throw new IllegalStateException("fault: " + c.getResponseCode());
        c.disconnect();
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(System.getProperty("stub.ip"), 443), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void start() throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("test.classes.dir"),
                "-Dtest.tls.keystore=" + System.getProperty("test.tls.keystore"),
                "-Dstub.seed=" + System.getProperty("stub.seed"),
                "-Dstub.ip=" + System.getProperty("stub.ip"),
                "backendstub.Backend");
        pb.redirectErrorStream(true);
        Process p = pb.start();
        // Kept reachable for the life of this JVM, whatever class loader loaded this class.
        System.getProperties().put("stub.server.process", p);
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening")) {
            p.destroyForcibly();
            throw new IllegalStateException("backend stand-in did not start: " + line);
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { /* keep its output pipe open */ }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }
}
