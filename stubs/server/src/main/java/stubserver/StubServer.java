// Stand-in API server (stubs/server): stands in for the app's hosts on 127.0.0.1; see StubServer.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the hosts the app calls (its JSON API, media and image hosts, the update file, the
 * OSS STS service and OSS uploads): one HTTP server on 127.0.0.1 that routes by path only and keeps
 * its state in memory. API replies use the envelope {"Code":int,"Msg":String,"Data":...}.
 */
public final class StubServer {

    /** One API call: returns the reply's Data, or throws {@link Fail} for a refusal. */
    interface Api {
        Object call(Req r);
    }

    /** A refusal: the reply carries this Code (not 200) and the message as Msg. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final Random RND = new Random();
    static final String[] BUCKETS = {"tudo-share", "tudo-audios", "example-share"};
    static final String VERSION_PATH = "EduBox/VersionInfo/version.txt";
    private static final Map<String, Api> ROUTES = new HashMap<>();

    // state, rebuilt by reset()
    static JsonObject cat;
    static final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    static final List<JsonObject> feedback = new ArrayList<>();
    static final Map<Integer, JsonObject> classes = new LinkedHashMap<>();
    static final List<JsonObject> notices = new ArrayList<>();
    static final Map<Integer, JsonObject> works = new LinkedHashMap<>();
    static final Map<String, JsonObject> done = new HashMap<>();
    static final List<JsonObject> comments = new ArrayList<>();
    static final List<JsonObject> workComments = new ArrayList<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static String version;
    private static HttpServer server;
    /** html/<Kind>/<id>.html pages and the catalogue list whose row they show. */
    private static final Map<String, String> PAGE_KINDS = new HashMap<>();

    static {
        PAGE_KINDS.put("Course", "courses");
        PAGE_KINDS.put("OfficialDocInfo", "docs");
        PAGE_KINDS.put("ArticlesInfo", "articles");
        PAGE_KINDS.put("WorkDocInfo", "workDocs");
        PAGE_KINDS.put("Activity", "banners");
        UserApi.routes();
        CourseApi.routes();
        ClassApi.routes();
        WorkApi.routes();
        reset();
    }

    private StubServer() {
    }

    /** Starts the server once (127.0.0.1, a free port) and returns its port; later calls return the same port. */
    public static synchronized int start() {
        return start(0);
    }

    private static synchronized int start(int port) {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                // The dispatcher thread takes the daemon flag of the thread that starts it: start it from a
                // daemon thread so that an embedding JVM (a test run) can exit while the server is up.
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stub-server could not start on port " + port, e);
            }
        }
        return server.getAddress().getPort();
    }

    /** Restores the seeded state: catalogue, users, classes, homework, notices, comments, files, version. */
    public static synchronized void reset() {
        InputStream in = StubServer.class.getResourceAsStream("/catalogue.json");
        cat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        users.clear();
        codes.clear();
        tokens.clear();
        messages.clear();
        feedback.clear();
        classes.clear();
        notices.clear();
        works.clear();
        done.clear();
        comments.clear();
        workComments.clear();
        files.clear();
        version = null;
        seedFiles(cat);
        for (JsonObject u : rows("users")) UserApi.add(u);
        for (JsonObject c : rows("classes")) classes.put(n(c, "ID"), c);
        ClassApi.seed();
        WorkApi.seed();
        CourseApi.seed();
    }

    /** The last SMS code made for this phone by UserInfo/GetVCode, or null. */
    public static synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Sets the Version served in the update file (null restores the catalogue's). */
    public static synchronized void setVersion(String v) {
        version = v;
    }

    /** Starts the server (optional port argument), prints the port and keeps serving. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    static void route(String path, Api api) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), api);
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if ("PUT".equals(ex.getRequestMethod())) {
                putObject(ex, path, body);
                return;
            }
            Api api = ROUTES.get(path.toLowerCase(Locale.ROOT));
            if (api != null) {
                send(ex, 200, "application/json; charset=utf-8", call(api, new Req(ex, body)));
            } else if (path.equalsIgnoreCase("SysSetInfo/GetSTSAccessToken")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(sts()));
            } else if (path.equals(VERSION_PATH)) {
                send(ex, 200, "text/plain; charset=utf-8", versionFile());
            } else {
                byte[] file = file(path);
                String page = file == null ? page(path) : null;
                if (file != null) {
                    sendFile(ex, path, file);
                } else if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page);
                } else {
                    send(ex, 404, "application/json; charset=utf-8", envelope(404, "no such path: /" + path, null));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static String call(Api api, Req r) {
        synchronized (StubServer.class) {
            try {
                return envelope(200, "成功", api.call(r));
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), null);
            }
        }
    }

    static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        o.add("Data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : b.length);
        if (!head) ex.getResponseBody().write(b);
    }

    private static void sendFile(HttpExchange ex, String path, byte[] b) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", contentType(path));
        h.set("Accept-Ranges", "bytes");
        int from = 0;
        int to = b.length - 1;
        int status = 200;
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (m.matches() && !m.group(1).isEmpty()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            if (from > to) {
                h.set("Content-Range", "bytes */" + b.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : to - from + 1);
        if (!head) ex.getResponseBody().write(b, from, to - from + 1);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int k; (k = in.read(buf)) > 0; ) out.write(buf, 0, k);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- files, OSS, update file, pages

    /** A seeded or uploaded file by key; a leading bucket segment (path-style OSS URL) is dropped. */
    private static byte[] file(String path) {
        byte[] b = files.get(path);
        String bucket = path.contains("/") ? path.substring(0, path.indexOf('/')) : "";
        return b == null && isBucket(bucket) ? files.get(path.substring(bucket.length() + 1)) : b;
    }

    private static boolean isBucket(String name) {
        for (String b : BUCKETS) if (b.equals(name)) return true;
        return false;
    }

    /** OSS PutObject, path-style (/bucket/key) or virtual-host style (Host: bucket.host, /key). */
    private static void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : "";
        String key = !isBucket(host.split("\\.")[0]) && isBucket(first) ? path.substring(first.length() + 1) : path;
        // Each PUT is stored under its key with no check of the Authorization signature and no
        // check that the bucket exists. OSS does otherwise: it refuses a badly signed PUT unless
        // the bucket allows public writes, and it answers NoSuchBucket for an unknown bucket. Here
        // any key and any body, even an empty one, are accepted and replace what was stored under
        // that key.
        files.put(key, body);
        String etag;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(body)) sb.append(String.format("%02X", x));
            etag = sb.toString();
        } catch (Exception e) {
            etag = Integer.toHexString(key.hashCode());
        }
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(RND.nextLong()));
        ex.sendResponseHeaders(200, -1);
    }

    /** The STS reply that the OSS SDK's OSSAuthCredentialsProvider parses (fields of StsModel). */
    private static JsonObject sts() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        return obj("StatusCode", 200, "AccessKeyId", "STS.stub" + Long.toHexString(RND.nextLong()),
                "AccessKeySecret", Long.toHexString(RND.nextLong()), "SecurityToken", Long.toHexString(RND.nextLong()),
                "Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
    }

    private static synchronized String versionFile() {
        JsonObject v = cat.getAsJsonObject("version").deepCopy();
        if (version != null) v.addProperty("Version", version);
        return GSON.toJson(v);
    }

    /** Seeds a generated file for every media key (or media URL) the catalogue names. */
    private static void seedFiles(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) seedFiles(m.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) seedFiles(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String key = e.getAsString().replaceFirst("^https?://[^/]+/", "");
            byte[] b = key.matches("[\\w./-]+") ? Media.forKey(key) : null;
            if (b != null) files.put(key, b);
        }
    }

    /** The catalogue's pages, and html/<Kind>/<id>.html made from the catalogue row it names. */
    private static synchronized String page(String path) {
        JsonElement p = cat.getAsJsonObject("pages").get(path);
        if (p != null) return p.getAsString();
        Matcher m = Pattern.compile("html/(\\w+)/(\\d+)\\.html").matcher(path);
        if (!m.matches()) return null;
        int id = Integer.parseInt(m.group(2));
        String kind = PAGE_KINDS.get(m.group(1));
        JsonObject row = "OfficialStory".equals(m.group(1)) ? CourseApi.track(id) : kind == null ? null : byId(rows(kind), id);
        if (row == null) return null;
        String text = s(row, "Contents") != null ? s(row, "Contents") : s(row, "Description") != null ? s(row, "Description") : "";
        return "<html><head><meta charset=\"utf-8\"><title>" + s(row, "Name") + "</title></head><body><h3>"
                + s(row, "Name") + "</h3>" + text + "</body></html>";
    }

    // ---------------------------------------------------------------- requests

    /** One request: query parameters and JSON (or form) body, and the user its bearer token names. */
    static final class Req {
        private final Map<String, String> query = new HashMap<>();
        private JsonObject body = new JsonObject();
        private final String token;

        Req(HttpExchange ex, byte[] raw) {
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else {
                parseForm(text, query);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.toLowerCase(Locale.ROOT).startsWith("bearer ") ? auth.substring(7).trim() : null;
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            try {
                for (String kv : s.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A parameter as text (body first, then query; names as sent, else in any case), or null when not sent. */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (query.containsKey(k)) return query.get(k);
            for (Map.Entry<String, JsonElement> b : body.entrySet()) {
                if (b.getKey().equalsIgnoreCase(k) && !b.getValue().isJsonNull()) return b.getValue().getAsString();
            }
            for (Map.Entry<String, String> q : query.entrySet()) if (q.getKey().equalsIgnoreCase(k)) return q.getValue();
            return null;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** A required non-blank text parameter; refused with msg otherwise. */
        String text(String k, String msg) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(201, msg);
            return v;
        }

        /** A "1"/"0" parameter as 1/0. */
        int flag(String k) {
            int v = i(k, -1);
            if (v != 0 && v != 1) throw new Fail(201, "参数错误：" + k);
            return v;
        }

        JsonObject user(String k) {
            return users.get(i(k, -1));
        }

        /** The acting user: the one the bearer token names, else the one UserID names. */
        JsonObject me() {
            Integer id = token == null ? null : tokens.get(token);
            return id != null ? users.get(id) : user("UserID");
        }

        JsonObject need() {
            JsonObject u = me();
            if (u == null) throw new Fail(203, "请先登录");
            return u;
        }

        /** The user a list is asked for (UserID), else the acting user. */
        JsonObject target() {
            JsonObject u = user("UserID");
            return u != null ? u : need();
        }

        /** The page PageIndex (from 1) / PageSize asks for; all rows when no PageSize is sent. */
        List<JsonObject> page(List<JsonObject> rows) {
            int size = i("PageSize", 0);
            if (size <= 0) return rows;
            int from = Math.max(0, (i("PageIndex", 1) - 1) * size);
            return from >= rows.size() ? new ArrayList<JsonObject>() : rows.subList(from, Math.min(rows.size(), from + size));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[k], v.toString());
        }
        return o;
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The rows of a catalogue list (the stored objects). */
    static List<JsonObject> rows(String key) {
        return objects(cat.getAsJsonArray(key));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray array(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        return a;
    }

    static JsonObject byId(Iterable<JsonObject> rows, int id) {
        for (JsonObject o : rows) if (n(o, "ID") == id) return o;
        return null;
    }

    static <T> T found(T o, String msg) {
        if (o == null) throw new Fail(201, msg);
        return o;
    }

    static int nextId(Collection<JsonObject> rows, int first) {
        int max = first - 1;
        for (JsonObject o : rows) max = Math.max(max, n(o, "ID"));
        return max + 1;
    }

    /** Adds one to a count field and returns the new value. */
    static int inc(JsonObject o, String field) {
        o.addProperty(field, n(o, field) + 1);
        return n(o, field);
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        try {
            for (String p : csv == null ? new String[0] : csv.split(",")) {
                if (!p.trim().isEmpty()) out.add(Integer.parseInt(p.trim()));
            }
        } catch (NumberFormatException e) {
            throw new Fail(201, "参数错误：" + csv);
        }
        return out;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }
}
