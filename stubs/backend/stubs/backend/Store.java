// Stand-in for the app's backend server, used only by tests. It is not part of the app.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * In-memory tables of JSON records, seeded from data.json. A record is a JsonObject; a table is
 * a list of them. Tables: users, works, replies, topics, channels, classes, spus, spuTypes,
 * tbkItems, qas, answers, messages, banners, hotSearch, wallets, orders, withdrawals, growthLogs,
 * enterprises, versions, videos (VOD uploads), reports, feedbacks, clicks. Relations are tables of
 * {a, b} pairs: follows (a follows b), workLikes, replyLikes, answerLikes, spuFavs (user a, item b).
 * Requests change these records under a lock on the Store; tests reading it while requests may run
 * should synchronize on it too.
 */
public class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final AtomicLong seq = new AtomicLong(100000);

    /** Loads the seed file. Records with "daysAgo"/"minutesAgo" get a fresh cts relative to now. */
    static Store load(Path file) {
        Store st = new Store();
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend seed data not found at " + file.toAbsolutePath()
                    + " (set -Dbackend.data=...)", e);
        }
        for (Map.Entry<String, JsonElement> t : root.entrySet()) {
            if (t.getKey().startsWith("_")) continue;
            List<JsonObject> rows = st.rows(t.getKey());
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                long minutes = o.has("daysAgo") ? (long) (o.remove("daysAgo").getAsDouble() * 1440) : 0;
                if (o.has("minutesAgo")) minutes += o.remove("minutesAgo").getAsLong();
                if (!o.has("cts")) o.addProperty("cts", TS.format(LocalDateTime.now().minusMinutes(minutes)));
                rows.add(o);
            }
        }
        return st;
    }

    static String now() { return TS.format(LocalDateTime.now()); }

    long nextId() { return seq.incrementAndGet(); }

    public List<JsonObject> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    public JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : rows(table)) if (p.test(o)) return o;
        return null;
    }

    /** First record whose field equals the value (compared as strings, so 5 matches "5"). */
    public JsonObject find(String table, String field, Object value) {
        String v = String.valueOf(value);
        return first(table, o -> v.equals(s(o, field)));
    }

    JsonObject insert(String table, JsonObject o) {
        if (!o.has("cts")) o.addProperty("cts", now());
        rows(table).add(o);
        return o;
    }

    int delete(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = rows(table);
        int n = r.size();
        r.removeIf(p);
        return n - r.size();
    }

    // ---- relation tables: rows {a, b} ----
    public boolean has(String rel, long a, Object b) {
        String bs = String.valueOf(b);
        return first(rel, o -> l(o, "a") == a && bs.equals(s(o, "b"))) != null;
    }

    boolean link(String rel, long a, Object b) {
        if (has(rel, a, b)) return false;
        JsonObject o = new JsonObject();
        o.addProperty("a", a);
        o.add("b", toJson(b));
        insert(rel, o);
        return true;
    }

    boolean unlink(String rel, long a, Object b) {
        String bs = String.valueOf(b);
        return delete(rel, o -> l(o, "a") == a && bs.equals(s(o, "b"))) > 0;
    }

    int countB(String rel, Object b) {
        String bs = String.valueOf(b);
        return where(rel, o -> bs.equals(s(o, "b"))).size();
    }

    List<String> bsOf(String rel, long a) {
        return where(rel, o -> l(o, "a") == a).stream().map(o -> s(o, "b")).collect(Collectors.toList());
    }

    List<Long> asOf(String rel, Object b) {
        String bs = String.valueOf(b);
        return where(rel, o -> bs.equals(s(o, "b"))).stream().map(o -> l(o, "a")).collect(Collectors.toList());
    }

    // ---- JSON helpers ----
    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        try { return v.isEmpty() ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static int i(JsonObject o, String k) { return (int) l(o, k); }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try { return v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    /** Values of a field holding a JSON array or a comma-separated string. */
    static List<String> list(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(toJson(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], toJson(kv[k + 1]));
        return o;
    }
}
