/*
 * Stand-in for the career-centre backend (the real server can't be had here).
 * A small HTTPS server (JDK only) on 127.0.0.1:443 that answers the app's made-up host names
 * (stubs/hosts maps them to this machine). It keeps its own store of tables, seeded from
 * stubs/server/seed.data, and computes every answer from it. The endpoints live in one class per
 * part of the app (StartApi, ReportsApi, IncomeApi, SellingApi, PeopleApi, EditApi); this file is the frame: the
 * server, the request parameters, the store and a JSON writer.
 *
 * Start: java -cp target/test-classes -Dtest.tls.keystore=target/tls/server.p12 backendstub.Backend
 * (the key pair is made by the build: mvn test-compile). It prints "listening" when ready and
 * stops when its standard input closes.
 */
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** One endpoint: returns a List (JSON array), Map (object), String (JSON string) or Number. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static final Map<String, Handler> ROUTES = new HashMap<>();
    public static final Store store = new Store();
    /** Tests only (__fault): endpoint name -> the body it answers as it is, until the next __reset. */
    private static final Map<String, String> faults = new HashMap<>();

    static {
        StartApi.register(ROUTES, store);
        ReportsApi.register(ROUTES, store);
        IncomeApi.register(ROUTES, store);
        SellingApi.register(ROUTES, store);
        PeopleApi.register(ROUTES, store);
        EditApi.register(ROUTES, store);
    }

    public static void main(String[] args) throws Exception {
        String seed = System.getProperty("stub.seed", "stubs/server/seed.data");
        store.load(seed);
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("test.tls.keystore", "target/tls/server.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", ex -> handle(ex, seed));
        server.start();
        System.out.println("listening on " + server.getAddress());
        System.out.flush();
        while (System.in.read() != -1) { /* runs until its standard input closes */ }
        server.stop(0);
    }

    private static void handle(HttpExchange ex, String seed) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = ex.getRequestURI().getRawPath();
            if (host.startsWith("media-host.example")) {
                // The photos the app shows: the file the path names in the media folder beside the seed.
                Path media = Paths.get(seed).toAbsolutePath().normalize().resolveSibling("media");
                Path file = media.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
                if (file.startsWith(media) && Files.isRegularFile(file)) send(ex, 200, "image/png", Files.readAllBytes(file));
                else send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/__reset")) {
                synchronized (store) {
                    store.load(seed);
                    faults.clear();
                }
                send(ex, 200, "application/json; charset=utf-8", "\"Reset\"".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/__fault")) {
                // Tests only: the endpoint named answers this body, as a broken server would.
                Req fault = new Req(ex.getRequestMethod(), new String[0], ex.getRequestURI().getRawQuery());
                synchronized (store) {
                    faults.put(fault.get("endpoint"), fault.get("body"));
                }
                send(ex, 200, "application/json; charset=utf-8", "\"Set\"".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] parts = path.replaceFirst("^/api/", "").split("/");
            String broken;
            synchronized (store) {
                broken = faults.get(parts[0]);
            }
            if (broken != null) {
                send(ex, 200, "text/html; charset=utf-8", broken.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = ROUTES.get(parts[0]);
            if (!path.startsWith("/api/") || h == null) {
                send(ex, 404, "application/json; charset=utf-8", "\"Not found\"".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex.getRequestMethod(), parts, ex.getRequestURI().getRawQuery());
            Object answer;
            synchronized (store) {
                answer = h.handle(req);
            }
            send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Json.write(String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request: the path segments after the endpoint's name and the query parameters. */
    public static final class Req {
        public final String method;
        public final List<String> path = new ArrayList<>();
        public final Map<String, String> query = new HashMap<>();

        Req(String method, String[] parts, String rawQuery) {
            this.method = method;
            for (int i = 1; i < parts.length; i++) path.add(decode(parts[i]));
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    if (eq < 0) query.put(decode(pair), "");
                    else query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }

        /** The query parameter, or null. */
        public String get(String name) {
            return query.get(name);
        }

        /** The query parameter, or else the path segment at that index (e.g. /api/X/5). */
        public String get(String name, int pathIndex) {
            String v = query.get(name);
            return v != null ? v : pathIndex < path.size() ? path.get(pathIndex) : null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }
    }

    /** Tables of rows (column name -> text), as the seed file gives them. */
    public static final class Store {
        private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();

        /**
         * Seed file: one row a line, "Table|Column=Value|Column=Value"; '#' starts a comment line.
         * {today}, {today-N}, {today+N} stand for dates relative to the day the server starts.
         */
        void load(String file) throws IOException {
            tables.clear();
            try (BufferedReader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] cells = line.split("\\|");
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 1; i < cells.length; i++) {
                        int eq = cells[i].indexOf('=');
                        row.put(cells[i].substring(0, eq).trim(), Dates.expand(cells[i].substring(eq + 1).trim()));
                    }
                    rows(cells[0].trim()).add(row);
                }
            }
        }

        public List<Map<String, String>> rows(String table) {
            return tables.computeIfAbsent(table, t -> new ArrayList<>());
        }

        public List<Map<String, String>> where(String table, Predicate<Map<String, String>> test) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> row : rows(table)) if (test.test(row)) out.add(row);
            return out;
        }

        /** Rows whose column equals the value (as text). */
        public List<Map<String, String>> where(String table, String column, Object value) {
            return where(table, r -> String.valueOf(value).equals(r.get(column)));
        }

        /** The first row whose column equals the value, or null. */
        public Map<String, String> find(String table, String column, Object value) {
            List<Map<String, String>> found = where(table, column, value);
            return found.isEmpty() ? null : found.get(0);
        }

        /** Adds the row with the next free number in its id column; returns that id. */
        public int insert(String table, String idColumn, Map<String, String> row) {
            int max = 0;
            for (Map<String, String> r : rows(table)) max = Math.max(max, Integer.parseInt(r.get(idColumn)));
            row.put(idColumn, String.valueOf(max + 1));
            rows(table).add(row);
            return max + 1;
        }
    }

    /** Dates as the app reads them: yyyy-MM-ddTHH:mm:ss. */
    public static final class Dates {
        public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        public static LocalDate today() {
            return LocalDate.now();
        }

        public static String stamp(LocalDate day) {
            return day.format(DAY) + "T10:00:00";
        }

        public static LocalDate day(String stamp) {
            return LocalDate.parse(stamp.substring(0, 10), DAY);
        }

        public static boolean isToday(String stamp) {
            return stamp != null && day(stamp).equals(today());
        }

        public static boolean isThisMonth(String stamp) {
            if (stamp == null) return false;
            LocalDate d = day(stamp);
            return d.getYear() == today().getYear() && d.getMonth() == today().getMonth();
        }

        static String expand(String value) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(value);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                m.appendReplacement(out, stamp(today().plusDays(days)));
            }
            m.appendTail(out);
            return out.toString();
        }
    }

    /** Writes Maps, Collections, Strings, Numbers, Booleans and null as JSON. */
    public static final class Json {
        public static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object o : (Collection<?>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                sb.append(v);
            } else {
                sb.append('"');
                for (char c : v.toString().toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }
    }
}
