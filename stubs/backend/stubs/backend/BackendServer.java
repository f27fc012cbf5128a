// Stand-in for the app's backend server, used only by tests. It is not part of the app.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A local HTTP server that answers the app's API the way its backend would, from an in-memory
 * store seeded from data.json.
 * <ul>
 * <li>{@code /api/<path>?...}: the JSON API ({@link #baseUrl()}); every parameter is read from the
 * query string (and from a form body, if one is sent). The envelope is
 * {@code {"code":0,"message":"...","data":...}}. The {@code Authorization} request header (a raw
 * token) selects the user; paths that need a user answer HTTP 401 without one.</li>
 * <li>{@code /oss/<objectKey>}: object storage. PUT/POST stores the body, GET/HEAD serves it back.
 * The OSS endpoint is {@link #ossEndpoint()} and the bucket is {@code oss}, so the OSS SDK's
 * path-style URL {@code /oss/<key>} lands here. A PUT/POST to any other path outside /api, /vod,
 * /h5 is stored too (the key is the path without its leading "/"), which covers virtual-host
 * style requests.</li>
 * <li>{@code /vod/upload?fileName=...}: PUT/POST a video, answers {@code {"videoId","url"}}; the
 * file is served at {@code /vod/<videoId>/<fileName>}.</li>
 * <li>{@code /h5/<page>}: a plain HTML page for any H5 page name ({@link #h5BaseUrl()}).</li>
 * <li>{@code /download/<name>.apk}: the APK named by appVersion/getAppVersion.</li>
 * </ul>
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final boolean VERBOSE = Boolean.getBoolean("backend.verbose");

    final Store db;
    final Api api;
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();          // token -> userId
    final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();      // mobile -> {code, millis}, until used
    final Map<String, String> lastSent = new ConcurrentHashMap<>();        // mobile -> last code sent
    final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String root;

    private BackendServer(int port, String dataFile) throws IOException {
        db = Store.load(Paths.get(dataFile));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(this);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from the data file. */
    public static BackendServer start() { return start(0); }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port,
                    System.getProperty("backend.data", "stubs/backend/stubs/backend/data.json"));
            s.http.start();
            System.out.println("[backend] stand-in listening at " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] baseUrl=" + s.baseUrl() + " h5BaseUrl=" + s.h5BaseUrl()
                + " ossEndpoint=" + s.ossEndpoint() + " (bucket oss) vodUpload=" + s.vodUploadUrl());
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** Retrofit base URL, e.g. http://127.0.0.1:PORT/api/ */
    public String baseUrl() { return root + "api/"; }

    /** H5 base URL; page names are appended directly (h5BaseUrl() + "agreement"). */
    public String h5BaseUrl() { return root + "h5/"; }

    /**
     * OSS endpoint to give the OSS client; the bucket handed out by getOssStsAuth is "oss". It names
     * the host "localhost": the OSS SDK sends no Host header for an IP endpoint unless told one, and
     * puts to a named host at {@code /<objectKey>}, which is stored as that key.
     */
    public String ossEndpoint() { return "http://localhost:" + port(); }

    public String ossBucket() { return "oss"; }

    /** Public URL of an OSS object key. */
    public String ossUrl(String key) { return root + "oss/" + key; }

    /** Where the VOD upload stand-in should PUT/POST a video: ...?fileName=x.mp4 */
    public String vodUploadUrl() { return root + "vod/upload"; }

    /** The card BIN service the bind-card screen asks (BindBankCardActivity.cardBinUrl). */
    public String cardBinUrl() { return root + "cardbin/validateAndCacheCardInfo.json"; }

    /** The last SMS code sent to this mobile (also printed to System.out), or null if none was sent. */
    public String lastSmsCode(String mobile) { return lastSent.get(mobile); }

    /** Issues a login token for a user, as a login would (for tests that skip the login screens). */
    public String tokenFor(long userId) { return issueToken(userId); }

    /** Bytes stored under an OSS object key, or null. */
    public byte[] ossObject(String key) { return objects.get(stripOss(key)); }

    /** The stored bytes of an uploaded VOD video, or null. */
    public byte[] vodVideo(String videoId) {
        JsonObject v = db.find("videos", "videoId", videoId);
        return v == null ? null : objects.get(Store.s(v, "key"));
    }

    /** The in-memory store (tables of JSON records), for tests that check what a write did. */
    public Store store() { return db; }

    String issueToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, String.valueOf(userId));
        return t;
    }

    String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSent.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    // ---------------------------------------------------------------- HTTP
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase();
            if (VERBOSE) System.out.println("[backend] " + method + " " + ex.getRequestURI());
            if (path.startsWith("/api/")) {
                apiCall(ex, URLDecoder.decode(path.substring(5), StandardCharsets.UTF_8));
            } else if (path.equals("/addPv")) {
                sendJson(ex, 200, Api.envelope(0, "success", null), null);
            } else if (path.startsWith("/vod/")) {
                vod(ex, method, path.substring(5));
            } else if (path.startsWith("/h5")) {
                h5(ex, URLDecoder.decode(path.substring(3), StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/")) {
                byte[] apk = ("PK\u0003\u0004 stand-in apk " + path).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/vnd.android.package-archive", apk, method.equals("HEAD"));
            } else if (path.startsWith("/tb/")) {
                tb(ex, path);
            } else if (path.startsWith("/cardbin/")) {
                cardBin(ex);
            } else if (method.equals("PUT") || method.equals("POST")) {
                ossPut(ex, URLDecoder.decode(path, StandardCharsets.UTF_8));
            } else if (path.equals("/") || path.isEmpty()) {
                html(ex, "stand-in backend", "<p>API: <a href='" + baseUrl() + "'>" + baseUrl() + "</a></p>");
            } else {
                ossGet(ex, URLDecoder.decode(path, StandardCharsets.UTF_8), method.equals("HEAD"));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, 500, Api.envelope(500, "server error: " + t, null), null);
            } catch (Throwable ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void apiCall(HttpExchange ex, String path) throws IOException {
        Map<String, List<String>> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length > 0 && ct.contains("x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), q);
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        // Goods pages answer after the top list sent with them, as the real server's lighter
        // top-list query does: the shop screens drop a page that comes before mallSpuThird/findTopList.
        if (path.equals("mallSpuThird/topSpu") || path.equals("mallSpuThird/pageByAll")) {
            try { Thread.sleep(150); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        Api.Result res = api.call(path, q, token);
        sendJson(ex, res.status, res.body, res.token);
    }

    static void parseForm(String raw, Map<String, List<String>> q) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body, String token) throws IOException {
        if (token != null) ex.getResponseHeaders().set("Authorization", token);
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), false);
    }

    static void send(HttpExchange ex, int status, String type, byte[] data, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    static void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8), false);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    // ---------------------------------------------------------------- OSS
    static String stripOss(String key) {
        while (key.startsWith("/")) key = key.substring(1);
        return key.startsWith("oss/") ? key.substring(4) : key;
    }

    private void ossPut(HttpExchange ex, String path) throws IOException {
        String key = stripOss(path);
        byte[] data;
        try (InputStream in = ex.getRequestBody()) { data = in.readAllBytes(); }
        objects.put(key, data);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        objectTypes.put(key, type == null ? guessType(key) : type);
        ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        System.out.println("[backend] OSS stored " + key + " (" + data.length + " bytes)");
        send(ex, 200, "application/xml", new byte[0], false);
    }

    private void ossGet(HttpExchange ex, String path, boolean head) throws IOException {
        String key = stripOss(path);
        byte[] data = objects.get(key);
        if (data == null && key.startsWith("seed/")) data = placeholder(key);
        if (data == null) {
            send(ex, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + esc(key) + "</Key></Error>")
                    .getBytes(StandardCharsets.UTF_8), head);
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
        send(ex, 200, objectTypes.getOrDefault(key, guessType(key)), data, head);
    }

    static String guessType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".gif")) return "image/gif";
        if (k.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** Seed media (keys under seed/) that nobody uploaded: a 1x1 PNG, or a few bytes for videos. */
    static byte[] placeholder(String key) {
        if (key.endsWith(".mp4")) return "stand-in video".getBytes(StandardCharsets.UTF_8);
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    }

    /** CRC-64/XZ (ECMA-182, reflected), the checksum OSS reports in x-oss-hash-crc64ecma. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte x : data) {
            crc ^= x & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
        }
        return ~crc;
    }

    static String md5(byte[] data) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "0";
        }
    }

    // ---------------------------------------------------------------- VOD
    private void vod(HttpExchange ex, String method, String rest) throws IOException {
        if (rest.startsWith("upload") && (method.equals("PUT") || method.equals("POST"))) {
            Map<String, List<String>> q = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            String name = q.containsKey("fileName") ? q.get("fileName").get(0) : "video.mp4";
            name = name.replaceAll(".*[/\\\\]", "");
            if (name.isEmpty()) name = "video.mp4";
            byte[] data;
            try (InputStream in = ex.getRequestBody()) { data = in.readAllBytes(); }
            String videoId;
            synchronized (db) {
                videoId = "vod" + db.nextId();
                String key = "vod/" + videoId + "/" + name;
                objects.put(key, data);
                db.insert("videos", Store.obj("videoId", videoId, "key", key, "fileName", name, "size", data.length));
            }
            System.out.println("[backend] VOD stored " + videoId + " " + name + " (" + data.length + " bytes)");
            JsonObject out = Store.obj("videoId", videoId, "url", root + "vod/" + videoId + "/" + name);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), false);
            return;
        }
        String videoId = rest.split("/")[0];
        JsonObject v = db.find("videos", "videoId", videoId);
        byte[] data = v == null ? null : objects.get(Store.s(v, "key"));
        if (data == null) {
            send(ex, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8), method.equals("HEAD"));
        } else {
            send(ex, 200, guessType(Store.s(v, "fileName")), data, method.equals("HEAD"));
        }
    }

    // ---------------------------------------------------------------- H5 and Taobao auth pages
    private void h5(HttpExchange ex, String rest) throws IOException {
        String name = rest.replaceFirst("^/+", "");
        if (name.isEmpty() || name.equals("index.html")) {
            // Also serves hash-style URLs (h5/#/page): the page name is read from location.hash.
            html(ex, "H5", "<div id='page'></div><script>var n=location.hash.replace(/^#\\/?/,'');"
                    + "document.title=n||'H5';document.getElementById('page').textContent='H5 page: '+(n||'index');</script>");
            return;
        }
        String[] parts = name.split("/");
        StringBuilder b = new StringBuilder("<p class='page'>H5 page: " + esc(name) + "</p>");
        if (parts.length > 1) b.append("<p class='id'>").append(esc(parts[parts.length - 1])).append("</p>");
        html(ex, name, b.toString());
    }

    private void tb(HttpExchange ex, String path) throws IOException {
        Map<String, List<String>> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String uid = q.containsKey("userId") ? q.get("userId").get(0) : "";
        if (path.startsWith("/tb/callBack/tbAuthCallBack")) {
            synchronized (db) {
                JsonObject u = db.find("users", "userId", uid);
                if (u != null) u.addProperty("relationId", "rel" + uid);
            }
            html(ex, "授权成功", "<p>authorized user " + esc(uid) + "</p>");
        } else {
            html(ex, "淘宝授权", "<a id='auth' href='" + root + "tb/callBack/tbAuthCallBack?userId=" + esc(uid)
                    + "'>授权</a>");
        }
    }

    /** Card number prefixes: bank code and card type (DC debit, CC credit). */
    static final String[][] CARD_BINS = {{"622202", "ICBC", "DC"}, {"621700", "CCB", "DC"}, {"622848", "ABC", "DC"},
            {"621661", "BOC", "DC"}, {"622262", "COMM", "DC"}, {"622588", "CMB", "DC"}, {"439225", "CMB", "CC"},
            {"621799", "PSBC", "DC"}, {"623098", "HZCB", "DC"}};

    /** Answers like the card BIN service: validated with bank and cardType, or the reasons it is not. */
    private void cardBin(HttpExchange ex) throws IOException {
        Map<String, List<String>> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String card = q.containsKey("cardNo") ? q.get("cardNo").get(0) : "";
        String[] bin = null;
        for (String[] b : CARD_BINS) if (card.startsWith(b[0])) bin = b;
        JsonObject o = Store.obj("key", card, "stat", "ok");
        if (bin != null && card.matches("\\d{16,19}")) {
            o.addProperty("validated", true);
            o.addProperty("bank", bin[1]);
            o.addProperty("cardType", bin[2]);
            o.add("messages", Store.toJson(new ArrayList<>()));
        } else {
            o.addProperty("validated", false);
            o.add("messages", Store.toJson(List.of(Store.obj("errorCodes", "CARD_BIN_CHECK_FAIL", "name", "cardNo"))));
        }
        sendJson(ex, 200, o, null);
    }
}
