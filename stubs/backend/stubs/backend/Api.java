// Stand-in for the app's backend server, used only by tests. It is not part of the app.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubs.backend.Store.b;
import static stubs.backend.Store.d;
import static stubs.backend.Store.i;
import static stubs.backend.Store.l;
import static stubs.backend.Store.list;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.s;
import static stubs.backend.Store.toJson;

/** The API paths: a registry of path -> handler over the store. Handlers run one at a time. */
class Api {
    interface H { Object run(Req r); }

    static final class Route {
        final boolean auth; final H h;
        Route(boolean auth, H h) { this.auth = auth; this.h = h; }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String m) { super(m); this.code = code; }
    }

    static final class Result { int status; JsonObject body; String token; }

    static final int[] LEVELS = {0, 101, 5001, 10001, 30001, 60001, 120001, 300000};
    /** Growth tasks: key, name shown in the app, times per day, experience per time. */
    static final String[][] TASKS = {{"sign", "每日签到", "1", "5"}, {"follow", "关注他人", "5", "2"},
            {"release", "发布作品", "2", "10"}, {"like", "点赞", "10", "1"}, {"comment", "评论", "5", "2"},
            {"share", "分享", "3", "3"}, {"buy", "购买商品", "1", "20"}};
    static final String[] MSG_KINDS = {"fans", "up", "reply", "at", "assistant"};

    final BackendServer srv;
    final Store db;
    final Map<String, Route> routes = new HashMap<>();
    final Random random = new Random();
    long resetUser, resetAt;          // user verified by login/retrievePwdConfim, for userInfo/retrievePwd

    Api(BackendServer srv) {
        this.srv = srv;
        this.db = srv.db;
        account(); users(); works(); replies(); catalog(); qa(); search(); shop(); wallet(); apply(); growth(); messages(); config();
    }

    static Fail fail(String m) { return new Fail(1, m); }

    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = obj("code", code, "message", message);
        if (data != null) o.add("data", toJson(data));
        return o;
    }

    void pub(String path, H h) { routes.put(path, new Route(false, h)); }

    void auth(String path, H h) { routes.put(path, new Route(true, h)); }

    Result call(String path, Map<String, List<String>> q, String token) {
        Result res = new Result();
        synchronized (db) {
            Route rt = routes.get(path);
            if (rt == null) {
                res.status = 404;
                res.body = envelope(404, "no such path: " + path, null);
                return res;
            }
            Req r = new Req(q);
            if (token != null && !token.isEmpty()) {
                String uid = srv.tokens.get(token);
                JsonObject u = uid == null ? null : db.find("users", "userId", uid);
                if (u != null) { r.me = u; r.uid = l(u, "userId"); r.inToken = token; }
            }
            if (rt.auth && r.me == null) {
                res.status = 401;
                res.body = envelope(401, "登录已失效，请重新登录", null);
                return res;
            }
            try {
                Object data = rt.h.run(r);
                res.status = 200;
                res.body = envelope(0, r.message, data);
                res.token = r.outToken;
            } catch (Fail f) {
                res.status = 200;
                res.body = envelope(f.code, f.getMessage(), null);
            }
            return res;
        }
    }

    /** One request: its parameters (query string, POST included), the calling user, what to answer. */
    static final class Req {
        final Map<String, List<String>> q;
        JsonObject me;
        long uid;
        String inToken, outToken, message = "success";

        Req(Map<String, List<String>> q) { this.q = q; }

        String p(String... names) {
            for (String n : names) {
                List<String> v = q.get(n);
                if (v != null) for (String x : v) if (x != null && !x.trim().isEmpty() && !x.equals("null")) return x.trim();
            }
            return "";
        }

        boolean has(String... names) { for (String n : names) if (q.containsKey(n)) return true; return false; }

        long l(long def, String... names) {
            String v = p(names);
            try { return v.isEmpty() ? def : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        int i(int def, String... names) { return (int) l(def, names); }

        int pageNum() { return Math.max(1, i(1, "pageNum", "page", "pageNo", "current")); }

        int pageSize() { return Math.max(1, Math.min(100, i(10, "pageSize", "size", "limit", "rows"))); }

        String need(String what, String... names) {
            String v = p(names);
            if (v.isEmpty()) throw fail(what + "不能为空");
            return v;
        }

        /** A list parameter: repeated keys, "a,b", "[a, b]" (a List's toString) or a JSON array. */
        List<String> list(String... names) {
            List<String> out = new ArrayList<>();
            for (String n : names) {
                for (String v : q.getOrDefault(n, List.of())) {
                    String t = v.trim();
                    if (t.startsWith("[") && t.endsWith("]")) t = t.substring(1, t.length() - 1);
                    for (String x : t.split(",")) {
                        x = x.trim();
                        if (x.length() >= 2 && x.startsWith("\"") && x.endsWith("\"")) x = x.substring(1, x.length() - 1);
                        if (!x.isEmpty() && !x.equals("null")) out.add(x);
                    }
                }
                if (!out.isEmpty()) break;
            }
            return out;
        }

        /** Every raw value of these parameters joined, for pulling ids out of any list format. */
        String raw(String... names) {
            StringBuilder b = new StringBuilder();
            for (String n : names) for (String v : q.getOrDefault(n, List.of())) b.append(v).append(' ');
            return b.toString();
        }
    }

    // =============================================================== shared helpers
    JsonObject user(long id) { return db.find("users", "userId", id); }

    JsonObject userByMobile(String m) { return m.isEmpty() ? null : db.find("users", "mobile", m); }

    static <T> T must(T o, String msg) { if (o == null) throw fail(msg); return o; }

    JsonObject work(long id) { return db.find("works", "worksId", id); }

    JsonObject work(Req r) { return must(work(r.l(0, "worksId", "id")), "作品不存在"); }

    JsonObject ownWork(Req r) {
        JsonObject w = work(r);
        if (l(w, "userId") != r.uid) throw fail("只能操作自己的作品");
        return w;
    }

    JsonObject spu(String id) {
        return id.isEmpty() ? null : db.first("spus", o -> id.equals(s(o, "spuId")) || id.equals(s(o, "id")));
    }

    JsonObject spu(Req r) { return must(spu(r.p("spuId", "goodId", "id")), "商品不存在"); }

    JsonObject ownSpu(Req r) {
        JsonObject sp = spu(r);
        if (l(sp, "userId") != r.uid) throw fail("只能操作自己的商品");
        return sp;
    }

    String url(String v) {
        if (v == null || v.isEmpty()) return "";
        if (v.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) return v;
        return srv.ossUrl(v.replaceFirst("^/+", ""));
    }

    String h5(String v) { return v.isEmpty() || v.contains("://") ? v : srv.h5BaseUrl() + v; }

    JsonArray urls(List<String> keys) {
        JsonArray a = new JsonArray();
        for (String k : keys) a.add(url(k));
        return a;
    }

    static String money(double v) { return String.format("%.2f", v); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String today() { return Store.now().substring(0, 10); }

    static String month(int back) { return LocalDate.now().minusMonths(back).toString().substring(0, 7); }

    static boolean isMobile(String m) { return m.matches("1\\d{10}"); }

    String mobile(Req r) {
        String m = r.need("手机号", "mobile", "phone");
        if (!isMobile(m)) throw fail("请输入正确的手机号");
        return m;
    }

    String code(Req r) { return r.p("smsCode", "code", "verifyCode"); }

    void checkSms(String mobile, String code) {
        if (code.isEmpty()) throw fail("请输入验证码");
        String[] c = srv.smsCodes.get(mobile);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > 10 * 60_000)
            throw fail("验证码错误或已过期");
        srv.smsCodes.remove(mobile);
    }

    /** Newest first: later-inserted records first, then a stable sort by cts descending. */
    static List<JsonObject> newest(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>(in);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "cts")).reversed());
        return out;
    }

    static List<JsonObject> by(List<JsonObject> in, ToDoubleFunction<JsonObject> score) {
        List<JsonObject> out = newest(in);
        out.sort(Comparator.comparingDouble(score).reversed());
        return out;
    }

    /** The inner page object: {list, total, pageNum, pageSize, hasNextPage, ...}. */
    static <T> JsonObject pageBean(List<T> all, int pn, int ps, Function<T, ?> view) {
        int total = all.size(), from = Math.min((pn - 1) * ps, total), to = Math.min(from + ps, total);
        JsonArray list = new JsonArray();
        for (T t : all.subList(from, to)) list.add(toJson(view.apply(t)));
        return obj("list", list, "total", total, "pageNum", pn, "pageSize", ps, "size", to - from,
                "pages", (total + ps - 1) / ps, "hasNextPage", to < total, "hasPreviousPage", pn > 1,
                "isFirstPage", pn == 1, "isLastPage", to >= total, "prePage", pn > 1 ? pn - 1 : 0, "nextPage", to < total ? pn + 1 : 0);
    }

    /** PageInfo: {"pageInfo": pageBean}, paged by the request's pageNum/pageSize. */
    static <T> JsonObject page(List<T> all, Req r, Function<T, ?> view) {
        return obj("pageInfo", pageBean(all, r.pageNum(), r.pageSize(), view));
    }

    /** Ids named in list parameters (any format) that exist in the table. */
    List<String> idsFrom(Req r, String table, String idField, String... names) {
        List<String> out = new ArrayList<>();
        String raw = r.raw(names).replaceAll("[\\w.$]+@[0-9a-fA-F]+", " ");   // drop Object.toString() noise
        // JSON objects: only their id fields count; plain lists: every number does.
        Matcher m = raw.contains("{") ? Pattern.compile("\"(?:id|" + idField + ")\"\\s*:\\s*\"?(\\d+)").matcher(raw)
                : Pattern.compile("(\\d+)").matcher(raw);
        while (m.find()) {
            String id = m.group(1);
            if (!out.contains(id) && db.find(table, idField, id) != null) out.add(id);
        }
        return out;
    }

    List<String> spuIdsFrom(Req r) {
        return idsFrom(r, "spus", "spuId", "spuIds", "spuId", "spuIdList", "spuList", "spus", "goodsIds", "goodsList", "goods", "linkGoods", "spuByWorks");
    }

    static String hl(String text, String kw) {
        return kw.isEmpty() ? text : text.replace(kw, "<font color='#FF6D00'>" + kw + "</font>");
    }

    static boolean has(String text, String kw) { return text.toLowerCase().contains(kw.toLowerCase()); }

    // =============================================================== views (JSON shaped like the app's beans)
    int level(JsonObject u) {
        int e = i(u, "experience"), lv = 0;
        for (int k = 0; k < LEVELS.length; k++) if (e >= LEVELS[k]) lv = k;
        return lv;
    }

    boolean follows(long a, long b) { return a != 0 && db.has("follows", a, b); }

    /** Follow state as the app's isFavorite ints: 1 not followed, 2 followed, 3 mutual. */
    int rel(long viewer, long target) {
        if (viewer == target || !follows(viewer, target)) return 1;
        return follows(target, viewer) ? 3 : 2;
    }

    List<JsonObject> visibleWorks() { return db.where("works", w -> i(w, "status") == 1); }

    List<JsonObject> worksOf(long uid, boolean all) {
        return db.where("works", w -> l(w, "userId") == uid && (all || i(w, "status") == 1));
    }

    List<JsonObject> likedWorks(long uid) {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = db.bsOf("workLikes", uid);
        Collections.reverse(ids);
        for (String id : ids) { JsonObject w = work(Long.parseLong(id)); if (w != null && i(w, "status") == 1) out.add(w); }
        return out;
    }

    List<JsonObject> spusOf(long uid, boolean all) {
        return db.where("spus", o -> l(o, "userId") == uid && (all || i(o, "status") == 1));
    }

    int upNum(long uid) {
        int n = 0;
        for (JsonObject w : worksOf(uid, true)) n += db.countB("workLikes", l(w, "worksId"));
        return n;
    }

    JsonObject userView(JsonObject u, long viewer) {
        long id = l(u, "userId");
        boolean self = id == viewer;
        String mobile = s(u, "mobile");
        return obj("userId", id, "id", id, "nickName", s(u, "nickName"), "headImage", url(s(u, "headImage")),
                "bgImage", url(s(u, "bgImage")), "gender", i(u, "gender"), "birthday", s(u, "birthday"),
                "province", s(u, "province"), "city", s(u, "city"), "description", s(u, "description"),
                "mobile", self || mobile.length() != 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7),
                "number", s(u, "number").isEmpty() ? String.valueOf(id) : s(u, "number"), "cts", s(u, "cts"),
                "identifyType", i(u, "identifyType"), "level", level(u), "talent", s(u, "talent"),
                "talentStatus", i(u, "talentStatus"), "enterpriseStatus", i(u, "enterpriseStatus"),
                "enterpriseName", s(u, "enterpriseName"), "enterpriseType", i(u, "enterpriseType"),
                "certedStatus", i(u, "certedStatus"), "realName", self ? s(u, "realName") : "", "idNo", self ? s(u, "idNo") : "",
                "relationId", self ? s(u, "relationId") : "", "isWifi", i(u, "isWifi"), "applyType", i(u, "applyType"),
                "isSetPwd", !s(u, "password").isEmpty(), "isBindQq", !s(u, "qqUnionId").isEmpty(),
                "isBindWx", !s(u, "wxUnionId").isEmpty(), "fansNum", db.countB("follows", id),
                "favNum", db.bsOf("follows", id).size(), "upNum", upNum(id), "likeNum", likedWorks(id).size(),
                "worksNum", worksOf(id, self).size(), "spuCount", spusOf(id, self).size(),
                "isFavorite", rel(viewer, id), "isFavReply", 0, "isMachine", 0, "merchantSlogan", s(u, "merchantSlogan"));
    }

    JsonObject fansView(JsonObject u, long viewer) {
        long id = l(u, "userId");
        return obj("userId", id, "nickName", s(u, "nickName"), "headImage", url(s(u, "headImage")),
                "identifyType", i(u, "identifyType"), "isFavorite", rel(viewer, id));
    }

    JsonObject worksBrief(JsonObject w) {
        return obj("worksId", l(w, "worksId"), "cnName", s(w, "cnName"), "picture", url(cover(w)), "worksType", i(w, "worksType"));
    }

    JsonObject recUserView(JsonObject u, long viewer) {
        long id = l(u, "userId");
        List<JsonObject> ws = newest(worksOf(id, false));
        int fans = db.countB("follows", id);
        String tag = !s(u, "talent").isEmpty() ? s(u, "talent") : fans > 0 ? "粉丝 " + fans : "新晋美食家";
        return obj("userId", id, "nickName", s(u, "nickName"), "headImage", url(s(u, "headImage")), "gender", i(u, "gender"),
                "identifyType", i(u, "identifyType"), "isFavorite", rel(viewer, id), "talent", s(u, "talent"),
                "recommendTag", tag, "recommendWorksViews",
                ws.subList(0, Math.min(3, ws.size())).stream().map(this::worksBrief).collect(Collectors.toList()));
    }

    String cover(JsonObject w) {
        if (!s(w, "picture").isEmpty()) return s(w, "picture");
        List<String> p = list(w, "pictureArray");
        return p.isEmpty() ? "" : p.get(0);
    }

    List<JsonObject> topReplies(long worksId) {
        return newest(db.where("replies", c -> l(c, "worksId") == worksId && l(c, "parentId") == 0));
    }

    List<JsonObject> subReplies(long replyId) {
        List<JsonObject> l = newest(db.where("replies", c -> l(c, "parentId") == replyId));
        Collections.reverse(l);
        return l;
    }

    JsonObject workView(JsonObject w, long viewer) {
        long wid = l(w, "worksId"), au = l(w, "userId");
        JsonObject a = user(au), ch = db.find("channels", "channelId", l(w, "channelId"));
        List<JsonObject> tops = topReplies(wid);
        JsonArray rv = new JsonArray();
        for (JsonObject c : tops.subList(0, Math.min(2, tops.size())))
            rv.add(obj("comment", s(c, "comment"), "nickname", s(user(l(c, "userId")), "nickName")));
        List<JsonObject> spus = new ArrayList<>();
        for (String id : list(w, "spuIds")) { JsonObject sp = spu(id); if (sp != null && i(sp, "status") == 1) spus.add(spuView(sp, viewer)); }
        List<JsonObject> topics = new ArrayList<>();
        for (String id : list(w, "topicIds")) { JsonObject t = db.find("topics", "topicId", id); if (t != null) topics.add(topicView(t, false)); }
        JsonObject o = obj("worksId", wid, "userId", au, "nickName", s(a, "nickName"), "headImage", url(s(a, "headImage")),
                "identifyType", i(a, "identifyType"), "spuNum", spus.size(), "levelCd", level(a), "levelName", "Lv" + level(a),
                "viewNum", i(w, "viewNum"), "favNum", db.countB("workLikes", wid), "picture", url(cover(w)),
                "pictureArray", urls(list(w, "pictureArray")), "description", s(w, "description"), "width", i(w, "width"),
                "height", i(w, "height"), "worksType", i(w, "worksType"), "takeTime", s(w, "takeTime"),
                "channelId", l(w, "channelId"), "channelName", s(ch, "cnName"), "cts", s(w, "cts"), "number", 0,
                "replyViewList", rv, "spuByWorksViews", spus, "linkGoods", spus, "isShowComment", !tops.isEmpty(),
                "isFavoriteUser", follows(viewer, au), "isRecommendWorks", b(w, "isRecommend"),
                "isFavoriteWorks", viewer != 0 && db.has("workLikes", viewer, wid), "isHot", i(w, "isHot"), "isTop", i(w, "isTop"),
                "replyNum", db.where("replies", c -> l(c, "worksId") == wid).size(), "cmsTopicViews", topics,
                "cnName", s(w, "cnName"), "status", i(w, "status"));
        if (i(w, "worksType") != 1)
            o.add("cmsWorksVideoView", obj("worksVideoId", wid, "aliVideoId", s(w, "videoId"), "file", url(s(w, "video"))));
        return o;
    }

    JsonObject replyView(JsonObject c, long viewer, boolean top) {
        long id = l(c, "replyId"), uid = l(c, "userId");
        JsonObject u = user(uid), w = work(l(c, "worksId"));
        JsonObject o = obj("replyId", id, "worksId", l(c, "worksId"), "userId", uid, "nickname", s(u, "nickName"),
                "headImage", url(s(u, "headImage")), "comment", s(c, "comment"), "cts", s(c, "cts"),
                "favNum", db.countB("replyLikes", id), "isFavoriteReply", viewer != 0 && db.has("replyLikes", viewer, id),
                "isMe", uid == viewer, "isAuthor", w != null && l(w, "userId") == uid, "parentId", l(c, "parentId"),
                "parentUserId", l(c, "parentUserId"), "parentNickname", s(c, "parentNickname"), "childPageNo", 1);
        if (top) {
            List<JsonObject> subs = subReplies(id);
            o.add("subReplyViews", toJson(subs.subList(0, Math.min(1, subs.size())).stream()
                    .map(x -> replyView(x, viewer, false)).collect(Collectors.toList())));
            o.addProperty("isMoreSubReply", subs.size() > 1);
        }
        return o;
    }

    JsonObject spuView(JsonObject sp, long viewer) {
        String spuId = s(sp, "spuId");
        String coupon = s(sp, "couponInfo");
        return obj("key", l(sp, "id"), "id", l(sp, "id"), "spuId", spuId, "title", s(sp, "title"),
                "reservePrice", s(sp, "reservePrice"), "zkFinalPrice", s(sp, "zkFinalPrice"), "volume", i(sp, "volume"),
                "picture", url(s(sp, "picture")), "isCoupon", !coupon.isEmpty(), "couponInfo", coupon,
                "couponSeInfo", s(sp, "couponSeInfo"), "sourceType", i(sp, "sourceType"), "sourceUrl", s(sp, "sourceUrl"),
                "sourceId", s(sp, "sourceId"), "smallImages", urls(list(sp, "smallImages")), "status", i(sp, "status"),
                "userId", l(sp, "userId"), "cts", s(sp, "cts"), "uts", s(sp, "uts").isEmpty() ? s(sp, "cts") : s(sp, "uts"),
                "worksNum", spuId.isEmpty() ? 0 : db.where("works", w -> i(w, "status") == 1 && list(w, "spuIds").contains(spuId)).size(),
                "auditReason", s(sp, "auditReason"), "spuType", i(sp, "spuType"), "selected", false,
                "isFavoriteSpu", viewer != 0 && !spuId.isEmpty() && db.has("spuFavs", viewer, spuId), "isSelect", false,
                "couponClickUrl", s(sp, "sourceUrl"));
    }

    JsonObject topicView(JsonObject t, boolean withWorks) {
        long id = l(t, "topicId");
        List<JsonObject> ws = topicWorks(id);
        JsonObject o = obj("id", id, "topicId", id, "cnName", s(t, "cnName"), "description", s(t, "description"),
                "picture", url(s(t, "picture")), "status", i(t, "status"), "isTop", i(t, "isTop"), "isHot", i(t, "isHot"),
                "orderNum", i(t, "orderNum"), "topicUrl", h5(s(t, "topicUrl")), "resultUrl", h5(s(t, "resultUrl")),
                "sts", s(t, "sts"), "ets", s(t, "ets"), "totalNum", ws.size(), "isSelected", false);
        if (withWorks) o.add("worksList", toJson(newest(ws).subList(0, Math.min(3, ws.size())).stream()
                .map(w -> workView(w, 0)).collect(Collectors.toList())));
        return o;
    }

    List<JsonObject> topicWorks(long topicId) {
        String id = String.valueOf(topicId);
        return db.where("works", w -> i(w, "status") == 1 && list(w, "topicIds").contains(id));
    }

    JsonObject channelView(JsonObject c) {
        long id = l(c, "channelId");
        List<JsonObject> ws = newest(db.where("works", w -> i(w, "status") == 1 && l(w, "channelId") == id));
        return obj("channelId", id, "id", id, "cnName", s(c, "cnName"), "description", s(c, "description"),
                "picture", url(s(c, "picture")), "logo", url(s(c, "logo")), "parentId", l(c, "parentId"),
                "worksViews", ws.subList(0, Math.min(4, ws.size())).stream().map(this::worksBrief).collect(Collectors.toList()));
    }

    JsonObject classView(JsonObject c) {
        long id = l(c, "classId");
        return obj("classId", id, "id", id, "className", s(c, "className"), "parentId", l(c, "parentId"),
                "picture", url(s(c, "picture")), "selected", false, "nextCmsClassView",
                db.where("classes", x -> l(x, "parentId") == id && id != 0).stream().map(this::classView).collect(Collectors.toList()));
    }

    static int hot(JsonObject w, Store db) {
        long id = l(w, "worksId");
        return db.countB("workLikes", id) * 3 + db.where("replies", c -> l(c, "worksId") == id).size() * 2 + i(w, "viewNum") / 10;
    }

    List<JsonObject> answersOf(long qaId) {
        List<JsonObject> a = newest(db.where("answers", x -> l(x, "qaId") == qaId));
        a.sort(Comparator.comparingInt((JsonObject x) -> i(x, "isTop")).reversed());
        return a;
    }

    JsonObject answerBrief(JsonObject a) {
        JsonObject u = user(l(a, "userId"));
        return obj("answerId", l(a, "answerId"), "qaId", l(a, "qaId"), "number", i(u, "number"), "content", s(a, "content"),
                "headImage", url(s(u, "headImage")), "nickName", s(u, "nickName"),
                "pictures", String.join(",", list(a, "pictures").stream().map(this::url).collect(Collectors.toList())),
                "cts", s(a, "cts"), "uts", s(a, "cts"), "isTop", i(a, "isTop"), "userId", l(a, "userId"), "status", 1,
                "favNum", db.countB("answerLikes", l(a, "answerId")), "identifyType", i(u, "identifyType"));
    }

    JsonObject answerView(JsonObject a, long viewer) {
        JsonObject o = answerBrief(a);
        long uid = l(a, "userId");
        o.addProperty("isFavoriteUser", follows(viewer, uid));
        o.addProperty("isMe", uid == viewer);
        o.addProperty("isFavorite", viewer != 0 && db.has("answerLikes", viewer, l(a, "answerId")));
        o.add("cmsQaAnswerPictureView", toJson(list(a, "pictures").stream().map(p -> obj("pictures", url(p))).collect(Collectors.toList())));
        return o;
    }

    JsonObject qaView(JsonObject q, int answers) {
        long id = l(q, "qaId");
        List<JsonObject> as = answersOf(id);
        return obj("id", id, "qaId", id, "cnName", s(q, "cnName"), "description", s(q, "description"), "status", 1,
                "isHidden", 0, "answerNum", as.size(), "totalNum", i(q, "viewNum"), "cts", s(q, "cts"), "uts", s(q, "cts"),
                "cmsQaAnswerViews", as.subList(0, Math.min(answers, as.size())).stream().map(this::answerBrief).collect(Collectors.toList()));
    }

    List<JsonObject> hotQas() {
        return by(db.where("qas", q -> i(q, "status") != 0), q -> answersOf(l(q, "qaId")).size());
    }

    JsonObject bannerBean(Predicate<JsonObject> p) {
        List<JsonObject> bs = db.where("banners", x -> i(x, "status") == 1 && p.test(x));
        bs.sort(Comparator.comparingInt(x -> i(x, "orderNum")));
        return obj("appBannerViews", bs.stream().map(x -> obj("id", l(x, "bannerId"), "bannerId", l(x, "bannerId"),
                "title", s(x, "title"), "picture", url(s(x, "picture")), "position", i(x, "position"),
                "pagePosition", i(x, "pagePosition"), "redirectType", i(x, "redirectType"), "status", 1,
                "value", i(x, "redirectType") == 1 ? h5(s(x, "value")) : s(x, "value"), "orderNum", i(x, "orderNum"),
                "version", 1, "cts", s(x, "cts"))).collect(Collectors.toList()));
    }

    // =============================================================== growth and notifications
    List<JsonObject> todayLogs(long uid, String task) {
        String day = today();
        return db.where("growthLogs", g -> l(g, "userId") == uid && task.equals(s(g, "task")) && s(g, "cts").startsWith(day));
    }

    /** Awards a growth task's experience, up to its daily limit. */
    void award(long uid, String task) {
        for (String[] t : TASKS) {
            if (!t[0].equals(task) || todayLogs(uid, task).size() >= Integer.parseInt(t[2])) continue;
            int v = Integer.parseInt(t[3]);
            JsonObject u = user(uid);
            u.addProperty("experience", i(u, "experience") + v);
            db.insert("growthLogs", obj("id", String.valueOf(db.nextId()), "userId", uid, "task", task,
                    "logType", indexOf(task) + 1, "experience", v, "logInfo", t[1] + " +" + v));
        }
    }

    static int indexOf(String task) {
        for (int k = 0; k < TASKS.length; k++) if (TASKS[k][0].equals(task)) return k;
        return -1;
    }

    void notify(long to, long from, String kind, JsonObject work, String bizMsg) {
        if (to == from || user(to) == null) return;
        db.insert("messages", obj("umId", db.nextId(), "toId", to, "fromUserId", from, "category", kind, "type", 1,
                "worksId", work == null ? 0 : l(work, "worksId"), "content", work == null ? "" : s(work, "cnName"),
                "bizMsg", bizMsg, "isRead", 2));
    }

    JsonObject msgView(JsonObject m, long viewer) {
        long from = l(m, "fromUserId");
        JsonObject u = user(from), w = work(l(m, "worksId"));
        return obj("umId", l(m, "umId"), "type", i(m, "type"), "cts", s(m, "cts"), "bizMsg", s(m, "bizMsg"),
                "fromUserId", from, "userId", from, "toId", l(m, "toId"), "worksId", l(m, "worksId"),
                "worksType", w == null ? 0 : i(w, "worksType"), "worksPicture", w == null ? "" : url(cover(w)),
                "content", s(m, "content"), "title", s(m, "title"), "topicId", l(m, "topicId"), "url", h5(s(m, "url")),
                "picture", url(s(m, "picture")), "isRead", i(m, "isRead") == 2 ? 2 : 1, "nickName", s(u, "nickName"),
                "headImage", url(s(u, "headImage")), "identifyType", i(u, "identifyType"), "isFavorite", rel(viewer, from));
    }

    List<JsonObject> msgs(long uid, String kind) {
        return newest(db.where("messages", m -> l(m, "toId") == uid && (kind == null || kind.equals(s(m, "category")))));
    }

    static String kind(String t) {
        if (t.isEmpty()) return null;
        switch (t.toLowerCase()) {
            case "comment": case "review": return "reply";
            case "like": case "praise": return "up";
            case "helper": case "system": return "assistant";
            default: return t.toLowerCase();
        }
    }

    // =============================================================== users: create / remove
    JsonObject newUser(String mobile, String nick) {
        long id = db.nextId();
        String name = nick == null || nick.isEmpty() ? "用户" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : id) : nick;
        JsonObject u = obj("userId", id, "mobile", mobile, "password", "", "nickName", name, "headImage", "",
                "gender", 0, "number", String.valueOf(id), "identifyType", 0, "experience", 0, "isWifi", 0);
        db.insert("users", u);
        db.insert("wallets", obj("userId", id, "withdrawAmount", 0, "frozenAmount", 0, "finishAmount", 0, "applyAmount", 0,
                "bankCard", "", "bankName", ""));
        System.out.println("[backend] new user " + id + " " + mobile);
        return u;
    }

    void removeWork(JsonObject w) {
        long id = l(w, "worksId");
        String sid = String.valueOf(id);
        List<String> replyIds = db.where("replies", c -> l(c, "worksId") == id).stream().map(c -> s(c, "replyId")).collect(Collectors.toList());
        db.delete("replies", c -> l(c, "worksId") == id);
        db.delete("replyLikes", x -> replyIds.contains(s(x, "b")));
        db.delete("workLikes", x -> sid.equals(s(x, "b")));
        db.delete("works", x -> x == w);
    }

    void removeUser(long uid) {
        String su = String.valueOf(uid);
        for (JsonObject w : worksOf(uid, true)) removeWork(w);
        db.delete("replies", c -> l(c, "userId") == uid);
        for (String rel : new String[]{"follows", "workLikes", "replyLikes", "answerLikes", "spuFavs"})
            db.delete(rel, x -> l(x, "a") == uid || (rel.equals("follows") && su.equals(s(x, "b"))));
        db.delete("answers", a -> l(a, "userId") == uid);
        db.delete("spus", x -> l(x, "userId") == uid);
        db.delete("messages", m -> l(m, "toId") == uid || l(m, "fromUserId") == uid);
        db.delete("users", u -> l(u, "userId") == uid);
        srv.tokens.values().removeIf(su::equals);
    }

    JsonObject login(Req r, JsonObject u) {
        r.outToken = srv.issueToken(l(u, "userId"));
        r.message = "登录成功";
        return obj("userInfo", userView(u, l(u, "userId")));
    }

    String newPassword(Req r) {
        String a = r.need("新密码", "newPwd", "password", "newPassword");
        String c = r.p("confirmPwd", "confirmPassword");
        if (!c.isEmpty() && !c.equals(a)) throw fail("两次输入的密码不一致");
        if (a.length() < 6 || a.length() > 20) throw fail("密码长度应为6-20位");
        return a;
    }

    // =============================================================== routes: account, login, SMS
    void account() {
        pub("sms/sendSmsLoginConfirm", r -> { srv.newSmsCode(mobile(r)); r.message = "验证码已发送"; return null; });
        pub("sms/sendSmsBandAuth", r -> { srv.newSmsCode(mobile(r)); r.message = "验证码已发送"; return null; });
        pub("sms/sendSmsIdentityAuthByMobile", r -> {
            String m = mobile(r);
            must(userByMobile(m), "该手机号未注册");
            srv.newSmsCode(m);
            return null;
        });
        pub("sms/sendSmsBindMobile", r -> {
            String m = mobile(r);
            JsonObject o = userByMobile(m);
            if (o != null && l(o, "userId") != r.uid) throw fail("该手机号已被其他账号绑定");
            srv.newSmsCode(m);
            return null;
        });
        auth("sms/sendSmsIdentityAuth", r -> {
            String m = s(r.me, "mobile");
            if (m.isEmpty()) throw fail("请先绑定手机号");
            srv.newSmsCode(m);
            return null;
        });
        pub("login/loginByMobile", r -> {
            String m = mobile(r);
            checkSms(m, code(r));
            JsonObject u = userByMobile(m);
            return login(r, u != null ? u : newUser(m, null));
        });
        pub("login/loginByPwd", r -> {
            String m = mobile(r);
            String pw = r.need("密码", "password", "pwd");
            JsonObject u = must(userByMobile(m), "该手机号未注册");
            if (s(u, "password").isEmpty()) throw fail("该账号未设置密码，请使用验证码登录");
            if (!s(u, "password").equals(pw)) throw fail("手机号或密码错误");
            return login(r, u);
        });
        pub("login/loginByThird", r -> {
            String union = r.need("unionId", "unionId", "openId", "sign");
            String field = r.i(4, "type", "bindType") == 3 ? "qqUnionId" : "wxUnionId";
            JsonObject u = db.find("users", field, union);
            if (u == null) {
                u = newUser("", r.p("nickName"));
                u.addProperty(field, union);
                for (String k : new String[]{"headImage", "province", "city"}) u.addProperty(k, r.p(k));
                u.addProperty("gender", r.i(0, "gender"));
            }
            return login(r, u);
        });
        pub("login/retrievePwdConfim", r -> {
            String m = mobile(r);
            JsonObject u = must(userByMobile(m), "该手机号未注册");
            checkSms(m, code(r));
            resetUser = l(u, "userId");
            resetAt = System.currentTimeMillis();
            return null;
        });
        pub("userInfo/retrievePwd", r -> {
            JsonObject u = r.me;
            if (u == null && System.currentTimeMillis() - resetAt < 15 * 60_000) u = user(resetUser);
            if (u == null) throw fail("请先验证手机号");
            u.addProperty("password", newPassword(r));
            resetUser = 0;
            r.message = "密码设置成功";
            return null;
        });
        auth("userInfo/updatePwd", r -> {
            String old = s(r.me, "password");
            if (!old.isEmpty() && !old.equals(r.p("oldPwd", "oldPassword"))) throw fail("原密码错误");
            r.me.addProperty("password", newPassword(r));
            r.message = "修改成功";
            return null;
        });
        auth("userInfo/bindByMobile", r -> {
            String m = mobile(r);
            JsonObject o = userByMobile(m);
            if (o != null && o != r.me) throw fail("该手机号已被其他账号绑定");
            checkSms(m, code(r));
            // A new phone leaves the account without a password: the app offers to set one.
            if (!m.equals(s(r.me, "mobile"))) r.me.addProperty("password", "");
            r.me.addProperty("mobile", m);
            r.message = "绑定成功";
            return null;
        });
        auth("userInfo/bindByThird", r -> {
            String sign = r.p("sign", "unionId");
            String field = r.i(4, "bindType", "type") == 3 ? "qqUnionId" : "wxUnionId";
            JsonObject o = sign.isEmpty() ? null : db.find("users", field, sign);
            if (o != null && o != r.me) throw fail("该账号已绑定其他用户");
            r.me.addProperty(field, sign);
            r.message = sign.isEmpty() ? "解绑成功" : "绑定成功";
            return null;
        });
        auth("userInfo/confimIdentityAuth", r -> {
            String m = mobile(r);
            if (!m.equals(s(r.me, "mobile"))) throw fail("手机号与当前账号不一致");
            checkSms(m, code(r));
            r.me.addProperty("identityAuthAt", System.currentTimeMillis());
            return null;
        });
        auth("userInfo/cancelUser", r -> {
            String m = mobile(r);
            if (!m.equals(s(r.me, "mobile"))) throw fail("手机号与当前账号不一致");
            checkSms(m, code(r));
            removeUser(r.uid);
            r.message = "账号已注销";
            return null;
        });
        auth("userInfo/exitLogin", r -> { srv.tokens.remove(r.inToken); return null; });
    }

    // =============================================================== routes: users, follows
    List<JsonObject> fansOf(long id) {
        List<Long> ids = db.asOf("follows", id);
        Collections.reverse(ids);
        return ids.stream().map(this::user).filter(u -> u != null).collect(Collectors.toList());
    }

    List<JsonObject> followingOf(long id) {
        List<String> ids = db.bsOf("follows", id);
        Collections.reverse(ids);
        return ids.stream().map(x -> user(Long.parseLong(x))).filter(u -> u != null).collect(Collectors.toList());
    }

    List<JsonObject> recommendUsers(long viewer, Predicate<JsonObject> p) {
        return by(db.where("users", u -> l(u, "userId") != viewer && p.test(u)),
                u -> db.countB("follows", l(u, "userId")) * 10 + worksOf(l(u, "userId"), false).size());
    }

    void users() {
        auth("userFavorite/favorite", r -> {
            long t = r.l(0, "userId");
            must(user(t), "用户不存在");
            if (t == r.uid) throw fail("不能关注自己");
            if (db.link("follows", r.uid, t)) { notify(t, r.uid, "fans", null, "关注了你"); award(r.uid, "follow"); }
            r.message = "关注成功";
            return null;
        });
        auth("userFavorite/cleanFavorite", r -> { db.unlink("follows", r.uid, r.l(0, "userId")); r.message = "已取消关注"; return null; });
        pub("userFavorite/findFansPage", r -> page(fansOf(r.l(0, "userId")), r, u -> fansView(u, r.uid)));
        auth("userFavorite/findFansPageByMe", r -> page(fansOf(r.uid), r, u -> fansView(u, r.uid)));
        pub("userFavorite/findFavoritePage", r -> page(followingOf(r.l(0, "userId")), r, u -> fansView(u, r.uid)));
        auth("userFavorite/findFavoritePageByMe", r -> page(followingOf(r.uid), r, u -> fansView(u, r.uid)));
        pub("userInfo/findById", r -> obj("userInfoView", userView(must(user(r.l(0, "userId", "id")), "用户不存在"), r.uid)));
        auth("userInfo/findByMe", r -> obj("userInfoView", userView(r.me, r.uid)));
        pub("userInfo/recommendUser", r -> page(recommendUsers(r.uid, u -> true), r, u -> recUserView(u, r.uid)));
        pub("userInfo/recommendUserByChannelId", r -> {
            long ch = r.l(0, "channelId");
            Set<Long> authors = db.where("works", w -> i(w, "status") == 1 && l(w, "channelId") == ch).stream()
                    .map(w -> l(w, "userId")).collect(Collectors.toSet());
            return page(recommendUsers(r.uid, u -> authors.contains(l(u, "userId"))), r, u -> recUserView(u, r.uid));
        });
        auth("userInfo/update", r -> {
            if (r.has("nickName")) {
                String n = r.p("nickName");
                if (n.isEmpty()) throw fail("昵称不能为空");
                if (n.length() > 20) throw fail("昵称最多20个字");
                r.me.addProperty("nickName", n);
            }
            for (String k : new String[]{"headImage", "birthday", "province", "city", "description", "bgImage"})
                if (r.has(k) && (!k.equals("headImage") || !r.p(k).isEmpty())) r.me.addProperty(k, r.p(k));
            if (r.has("gender")) r.me.addProperty("gender", r.i(0, "gender"));
            if (r.has("isWifi")) r.me.addProperty("isWifi", r.i(0, "isWifi"));
            r.message = "修改成功";
            return null;
        });
        auth("userReport/save", r -> {
            long t = r.l(0, "userId");
            must(user(t), "用户不存在");
            db.insert("reports", obj("reportId", db.nextId(), "kind", "user", "targetId", t, "reporterId", r.uid,
                    "reportType", r.p("reportType", "type"), "content", r.p("content", "detail")));
            r.message = "举报成功";
            return null;
        });
    }

    // =============================================================== routes: works
    List<JsonObject> worksInClass(long classId, long parentId) {
        long c = classId > 0 ? classId : parentId;
        Set<String> ids = new HashSet<>();
        ids.add(String.valueOf(c));
        for (JsonObject x : db.where("classes", x -> l(x, "parentId") == c)) ids.add(s(x, "classId"));
        return db.where("works", w -> i(w, "status") == 1 && list(w, "classIds").stream().anyMatch(ids::contains));
    }

    List<JsonObject> recommended() {
        List<JsonObject> ws = by(visibleWorks(), w -> hot(w, db) + (b(w, "isRecommend") ? 1000 : 0));
        ws.sort(Comparator.comparingInt((JsonObject w) -> i(w, "isTop")).reversed());
        return ws;
    }

    Object saveWork(Req r, boolean video) {
        String title = r.p("title", "cnName", "worksName");
        String content = r.p("content", "description", "desc");
        if (title.isEmpty() && content.isEmpty()) throw fail("请输入标题或内容");
        if (title.length() > 30) throw fail("标题最多30个字");
        JsonObject w = obj("worksId", db.nextId(), "userId", r.uid, "worksType", video ? 2 : 1, "cnName", title,
                "description", content, "width", r.i(0, "width"), "height", r.i(0, "height"),
                "channelId", r.l(0, "channelId"), "status", 1, "viewNum", 0, "isTop", 0);
        if (video) {
            String vid = r.need("videoId", "videoId", "aliVideoId");
            JsonObject v = must(db.find("videos", "videoId", vid), "视频不存在或尚未上传完成");
            w.addProperty("videoId", vid);
            w.addProperty("video", srv.ossEndpoint() + "/" + s(v, "key"));
            w.addProperty("picture", r.p("picture", "coverUrl", "cover", "imageUrl"));
        } else {
            List<String> pics = r.list("pictureArray", "pictures", "pictureList", "picture", "urls", "imgUrls", "images", "ossUrls");
            if (pics.isEmpty()) throw fail("请上传图片");
            if (pics.size() > 9) throw fail("最多上传9张图片");
            w.add("pictureArray", toJson(pics));
        }
        w.add("topicIds", toJson(idsFrom(r, "topics", "topicId", "topicIds", "topicId", "topicIdList", "topics", "activityIds")));
        w.add("classIds", toJson(idsFrom(r, "classes", "classId", "classIds", "classId")));
        w.add("spuIds", toJson(spuIdsFrom(r)));
        db.insert("works", w);
        award(r.uid, "release");
        r.message = "发布成功";
        return obj("worksId", l(w, "worksId"));
    }

    void works() {
        pub("cmsWorks/addViewNum", r -> { JsonObject w = work(r); w.addProperty("viewNum", i(w, "viewNum") + 1); return null; });
        auth("cmsWorks/delete", r -> { removeWork(ownWork(r)); r.message = "删除成功"; return null; });
        pub("cmsWorks/findByClassId", r -> {
            List<JsonObject> ws = worksInClass(r.l(0, "classId"), r.l(0, "parentId"));
            Collections.shuffle(ws, random);
            int n = Math.max(1, r.i(4, "randomSize", "pageSize"));
            return obj("pageInfo", pageBean(ws, 1, n, w -> workView(w, r.uid)));
        });
        pub("cmsWorks/findByFavUserWorks", r -> {
            Set<String> fav = new HashSet<>(db.bsOf("follows", r.uid));
            return page(newest(db.where("works", w -> i(w, "status") == 1 && fav.contains(s(w, "userId")))), r, w -> workView(w, r.uid));
        });
        pub("cmsWorks/findById", r -> {
            JsonObject w = work(r);
            if (i(w, "status") != 1 && l(w, "userId") != r.uid) throw fail("作品不存在或正在审核");
            return obj("cmsWorksView", workView(w, r.uid));
        });
        auth("cmsWorks/findByMe", r -> {
            String f = r.p("statusFlag", "status");
            List<JsonObject> ws = newest(worksOf(r.uid, true));
            if (f.matches("\\d+")) ws.removeIf(w -> i(w, "status") != Integer.parseInt(f));
            return page(ws, r, w -> workView(w, r.uid));
        });
        auth("cmsWorks/findByMeLike", r -> page(likedWorks(r.uid), r, w -> workView(w, r.uid)));
        pub("cmsWorks/findByUser", r -> page(newest(worksOf(r.l(0, "userId"), false)), r, w -> workView(w, r.uid)));
        pub("cmsWorks/findByUserLike", r -> page(likedWorks(r.l(0, "userId")), r, w -> workView(w, r.uid)));
        pub("cmsWorks/findSpuByWorks", r -> {
            JsonObject w = work(r);
            boolean owner = l(w, "userId") == r.uid;
            List<JsonObject> out = new ArrayList<>();
            for (String id : list(w, "spuIds")) {
                JsonObject sp = spu(id);
                if (sp != null && (owner || i(sp, "status") == 1)) out.add(spuView(sp, r.uid));
            }
            return obj("spuByWorksViews", out);
        });
        pub("cmsWorks/findWorksByClass", r -> page(newest(worksInClass(r.l(0, "classId"), r.l(0, "parentId"))), r, w -> workView(w, r.uid)));
        pub("cmsWorks/pageWorks", r -> {
            long ch = r.l(0, "channelId");
            return page(newest(db.where("works", w -> i(w, "status") == 1 && l(w, "channelId") == ch)), r, w -> workView(w, r.uid));
        });
        pub("cmsWorks/recommendWork", r -> page(recommended(), r, w -> workView(w, r.uid)));
        pub("cmsWorks/findRecommendWorks", r -> page(recommended(), r, this::worksBrief));
        auth("cmsWorks/saveImageText", r -> saveWork(r, false));
        auth("cmsWorks/saveVideo", r -> saveWork(r, true));
        auth("cmsWorks/saveReport", r -> {
            JsonObject w = work(r);
            db.insert("reports", obj("reportId", db.nextId(), "kind", "works", "targetId", l(w, "worksId"), "reporterId", r.uid,
                    "reportType", r.p("reportType", "type"), "content", r.p("detail", "content")));
            r.message = "举报成功";
            return null;
        });
        auth("cmsWorks/updateWorksSpu", r -> { ownWork(r).add("spuIds", toJson(spuIdsFrom(r))); r.message = "保存成功"; return null; });
        auth("cmsWorksFavorite/favorite", r -> {
            JsonObject w = work(r);
            if (db.link("workLikes", r.uid, l(w, "worksId"))) { notify(l(w, "userId"), r.uid, "up", w, "赞了你的作品"); award(r.uid, "like"); }
            return null;
        });
        auth("cmsWorksFavorite/cleanFavorite", r -> { db.unlink("workLikes", r.uid, l(work(r), "worksId")); return null; });
    }

    // =============================================================== routes: comments
    JsonObject reply(Req r) { return must(db.find("replies", "replyId", r.l(0, "replyId", "id")), "评论不存在"); }

    void replies() {
        auth("cmsWorksReply/save", r -> {
            String text = r.need("评论内容", "comment", "content");
            if (text.length() > 200) throw fail("评论最多200个字");
            JsonObject w = work(r);
            long parentId = r.l(0, "parentId");
            JsonObject parent = null;
            if (parentId > 0) {
                parent = must(db.find("replies", "replyId", parentId), "评论不存在");
                if (l(parent, "parentId") > 0) parentId = l(parent, "parentId");   // replies hang under the top comment
            }
            long toUser = r.l(parent == null ? 0 : l(parent, "userId"), "parentUserId");
            JsonObject c = obj("replyId", db.nextId(), "worksId", l(w, "worksId"), "userId", r.uid, "comment", text,
                    "parentId", parentId, "parentUserId", parent == null ? 0 : toUser,
                    "parentNickname", parent == null ? "" : r.p("parentNickname").isEmpty() ? s(user(toUser), "nickName") : r.p("parentNickname"));
            db.insert("replies", c);
            notify(l(w, "userId"), r.uid, "reply", w, text);
            if (parent != null && toUser != l(w, "userId")) notify(toUser, r.uid, "reply", w, text);
            award(r.uid, "comment");
            r.message = "评论成功";
            return obj("replyId", l(c, "replyId"));
        });
        auth("cmsWorksReply/delete", r -> {
            JsonObject c = reply(r);
            JsonObject w = work(l(c, "worksId"));
            if (l(c, "userId") != r.uid && (w == null || l(w, "userId") != r.uid)) throw fail("只能删除自己的评论");
            long id = l(c, "replyId");
            List<String> ids = new ArrayList<>(List.of(String.valueOf(id)));
            db.where("replies", x -> l(x, "parentId") == id).forEach(x -> ids.add(s(x, "replyId")));
            db.delete("replies", x -> ids.contains(s(x, "replyId")));
            db.delete("replyLikes", x -> ids.contains(s(x, "b")));
            r.message = "删除成功";
            return null;
        });
        auth("cmsWorksReply/favorite", r -> {
            JsonObject c = reply(r);
            if (db.link("replyLikes", r.uid, l(c, "replyId"))) notify(l(c, "userId"), r.uid, "up", work(l(c, "worksId")), "赞了你的评论");
            return null;
        });
        auth("cmsWorksReply/cleanFavorite", r -> { db.unlink("replyLikes", r.uid, l(reply(r), "replyId")); return null; });
        pub("cmsWorksReply/subReplyPage", r -> page(subReplies(r.l(0, "parentId")), r, c -> replyView(c, r.uid, false)));
        pub("cmsWorksReply/worksReplyPage", r -> page(topReplies(l(work(r), "worksId")), r, c -> replyView(c, r.uid, true)));
    }

    // =============================================================== routes: channels, classes, topics
    void catalog() {
        pub("cmsChannel/findById", r -> obj("cmsChannelView", channelView(must(db.find("channels", "channelId", r.l(0, "channelId", "id")), "频道不存在"))));
        pub("cmsChannel/findChannelList", r -> obj("cmsChannelViewList", db.rows("channels").stream().map(this::channelView).collect(Collectors.toList())));
        pub("cmsChannel/findSimpChannelList", r -> obj("cmsChannelViewList", db.rows("channels").stream()
                .map(c -> obj("channelId", l(c, "channelId"), "cnName", s(c, "cnName"), "isSelected", false)).collect(Collectors.toList())));
        pub("cmsChannel/findWorksByChannelHot", r -> {
            long ch = r.l(0, "channelId");
            return page(by(db.where("works", w -> i(w, "status") == 1 && l(w, "channelId") == ch), w -> hot(w, db)), r, w -> workView(w, r.uid));
        });
        pub("cmsClass/findClassList", r -> obj("cmsClasslViewList", db.where("classes", c -> l(c, "parentId") == 0).stream()
                .map(this::classView).collect(Collectors.toList())));
        pub("cmsClass/findClassListByClassId", r -> {
            long id = r.l(0, "classId");
            if (id <= 0) id = r.l(0, "parentId");
            return obj("cmsClassView", classView(must(db.find("classes", "classId", id), "分类不存在")));
        });
        pub("cmsClass/findHotClassList", r -> obj("cmsHotClasslViewList", db.where("classes", c -> b(c, "isHot")).stream()
                .map(this::classView).collect(Collectors.toList())));
        pub("cmsTopic/findById", r -> obj("cmsTopicView", topicView(must(db.find("topics", "topicId", r.l(0, "topicId", "id")), "话题不存在"), true)));
        pub("cmsTopic/findWorksByTopic", r -> page(newest(topicWorks(r.l(0, "topicId", "id"))), r, w -> workView(w, r.uid)));
        pub("cmsTopic/findWorksByTopicHot", r -> page(by(topicWorks(r.l(0, "topicId", "id")), w -> hot(w, db)), r, w -> workView(w, r.uid)));
        pub("cmsTopic/page", r -> page(topics(), r, t -> topicView(t, false)));
        pub("cmsTopic/randTopic", r -> {
            List<JsonObject> ts = db.where("topics", t -> i(t, "status") == 1);
            Collections.shuffle(ts, random);
            return ts.subList(0, Math.min(3, ts.size())).stream().map(t -> topicView(t, false)).collect(Collectors.toList());
        });
        pub("cmsTopic/topicWorksPage", r -> page(topics(), r, t -> topicView(t, true)));
    }

    List<JsonObject> topics() {
        List<JsonObject> ts = new ArrayList<>(db.rows("topics"));
        ts.sort(Comparator.comparingInt((JsonObject t) -> i(t, "status") == 1 ? 0 : 1)
                .thenComparing(Comparator.comparingInt((JsonObject t) -> i(t, "isTop")).reversed())
                .thenComparingInt(t -> i(t, "orderNum")));
        return ts;
    }

    // =============================================================== routes: Q&A
    JsonObject answer(Req r) { return must(db.find("answers", "answerId", r.l(0, "answerId", "id")), "回答不存在"); }

    void qa() {
        pub("cmsQa/communityQaHotList", r -> obj("pageInfo", pageBean(hotQas(), 1, 3, q -> qaView(q, 2))));
        pub("cmsQa/qaHotList", r -> page(hotQas(), r, q -> qaView(q, 2)));
        pub("cmsQa/qaDetail", r -> {
            List<JsonObject> qs = hotQas();
            if (qs.isEmpty()) throw fail("暂无问答");
            long qaId = r.l(-1, "qaId", "id");
            int qp = Math.max(1, Math.min(qs.size(), r.i(1, "qaPageNum", "pageNum")));
            if (qaId > 0) {
                JsonObject q = must(db.find("qas", "qaId", qaId), "问题不存在");
                qp = qs.indexOf(q) + 1;
                if (qp == 0) { qs = new ArrayList<>(List.of(q)); qp = 1; }
            }
            JsonObject q = qs.get(qp - 1);
            q.addProperty("viewNum", i(q, "viewNum") + 1);
            JsonObject qpage = pageBean(qs, qp, 1, x -> qaView(x, 3));
            int ap = Math.max(1, r.i(1, "answerPageNum")), as = Math.max(1, r.i(10, "answerPageSize", "pageSize"));
            // qaPageInfo2 is the question a pull-up moves on to, which QADetailActivity's footer previews.
            return obj("qaPageInfo", qpage, "qaPageInfo2", pageBean(qs, qp + 1, 1, x -> qaView(x, 3)),
                    "answerPageInfo", pageBean(answersOf(l(q, "qaId")), ap, as, a -> answerView(a, r.uid)));
        });
        auth("cmsQa/favorite", r -> {
            JsonObject a = answer(r);
            if (db.link("answerLikes", r.uid, l(a, "answerId"))) { notify(l(a, "userId"), r.uid, "up", null, "赞了你的回答"); award(r.uid, "like"); }
            return null;
        });
        auth("cmsQa/cleanFavorite", r -> { db.unlink("answerLikes", r.uid, l(answer(r), "answerId")); return null; });
        auth("cmsQa/delAnswer", r -> {
            JsonObject a = answer(r);
            if (l(a, "userId") != r.uid) throw fail("只能删除自己的回答");
            String id = s(a, "answerId");
            db.delete("answers", x -> x == a);
            db.delete("answerLikes", x -> id.equals(s(x, "b")));
            r.message = "删除成功";
            return null;
        });
        auth("cmsQa/save", r -> {
            JsonObject q = must(db.find("qas", "qaId", r.l(0, "qaId")), "问题不存在");
            String content = r.need("回答内容", "content");
            List<String> pics = r.list("pictures", "picture");
            if (pics.size() > 9) throw fail("最多上传9张图片");
            JsonObject a = obj("answerId", db.nextId(), "qaId", l(q, "qaId"), "userId", r.uid, "content", content,
                    "pictures", toJson(pics), "isTop", 0);
            db.insert("answers", a);
            r.message = "回答成功";
            return obj("answerId", l(a, "answerId"));
        });
    }

    // =============================================================== routes: search
    List<JsonObject> findWorks(String kw) {
        return newest(db.where("works", w -> i(w, "status") == 1 && (has(s(w, "cnName"), kw) || has(s(w, "description"), kw)
                || has(s(user(l(w, "userId")), "nickName"), kw))));
    }

    List<JsonObject> findUsers(String kw) { return db.where("users", u -> has(s(u, "nickName"), kw) || kw.equals(s(u, "number"))); }

    List<JsonObject> findSpus(String kw) { return newest(db.where("spus", x -> i(x, "status") == 1 && has(s(x, "title"), kw))); }

    List<JsonObject> findTopics(String kw) { return db.where("topics", t -> has(s(t, "cnName"), kw) || has(s(t, "description"), kw)); }

    JsonObject searchWork(JsonObject w, String kw, long viewer) {
        JsonObject v = workView(w, viewer);
        v.addProperty("cnNameCopy", hl(s(w, "cnName"), kw));
        v.addProperty("descriptionCopy", hl(s(w, "description"), kw));
        v.addProperty("nickNameCopy", hl(v.get("nickName").getAsString(), kw));
        return obj("cnName", hl(s(w, "cnName"), kw), "nickName", v.get("nickNameCopy"), "description", hl(s(w, "description"), kw),
                "cmsWorksListView", v);
    }

    JsonObject searchUser(JsonObject u, String kw, long viewer) {
        return obj("nickName", hl(s(u, "nickName"), kw), "userInfoDetailView", fansView(u, viewer));
    }

    JsonObject searchSpu(JsonObject sp, String kw, long viewer) {
        JsonObject v = spuView(sp, viewer);
        v.addProperty("title", hl(s(sp, "title"), kw));
        return obj("cnName", hl(s(sp, "title"), kw), "mallSpuThirdView", v);
    }

    void countSearch(String kw) {
        JsonObject h = db.find("hotSearch", "content", kw);
        if (h == null) db.insert("hotSearch", h = obj("searchId", db.nextId(), "content", kw, "orderNum", 99, "count", 0));
        h.addProperty("count", i(h, "count") + 1);
    }

    void search() {
        pub("appTopSearch/fullTextQuery", r -> {
            String kw = r.need("搜索内容", "keyword", "content", "key");
            if (r.pageNum() == 1) countSearch(kw);
            int pn = r.pageNum(), ps = r.pageSize();
            return obj("userPage", pageBean(findUsers(kw), pn, ps, u -> searchUser(u, kw, r.uid)),
                    "worksPage", pageBean(findWorks(kw), pn, ps, w -> searchWork(w, kw, r.uid)),
                    "spuPage", pageBean(findSpus(kw), pn, ps, x -> searchSpu(x, kw, r.uid)),
                    "topicPage", pageBean(findTopics(kw), pn, ps, t -> topicView(t, false)));
        });
        pub("appTopSearch/fullTextQueryByType", r -> {
            String kw = r.need("搜索内容", "keyword", "content", "key");
            switch (r.p("type", "searchType").toLowerCase()) {
                case "four": case "4": case "user": case "users":
                    return page(findUsers(kw), r, u -> searchUser(u, kw, r.uid));
                case "five": case "5": case "topic": case "topics": case "activity":
                    return page(findTopics(kw), r, t -> topicView(t, false));
                case "filter": case "two": case "three": case "2": case "3": case "goods": case "good": case "spu":
                    return page(findSpus(kw), r, x -> searchSpu(x, kw, r.uid));
                default:
                    return page(findWorks(kw), r, w -> searchWork(w, kw, r.uid));
            }
        });
        pub("appTopSearch/page", r -> {
            List<JsonObject> hs = new ArrayList<>(db.rows("hotSearch"));
            hs.sort(Comparator.comparingInt((JsonObject h) -> -i(h, "count")).thenComparingInt(h -> i(h, "orderNum")));
            return page(hs, r, h -> obj("id", l(h, "searchId"), "searchId", l(h, "searchId"), "content", s(h, "content"),
                    "orderNum", i(h, "orderNum")));
        });
    }

    // =============================================================== routes: shop
    /** What a Taobao link resolves to: a known item (by its id= number) or one made up from the id. */
    JsonObject tbk(String url) {
        Matcher m = Pattern.compile("[?&](?:id|itemId)=(\\d+)").matcher(url);
        if (!m.find()) m = Pattern.compile("(\\d{6,})").matcher(url);
        if (!m.find(0)) throw fail("无法识别该商品链接");
        String sid = m.group(1);
        JsonObject known = db.find("tbkItems", "sourceId", sid);
        if (known == null) known = db.find("spus", "sourceId", sid);
        JsonObject o = known != null ? known.deepCopy() : obj("sourceId", sid, "title", "淘宝商品 " + sid,
                "reservePrice", money(20 + Long.parseLong(sid.substring(Math.max(0, sid.length() - 4))) % 200),
                "volume", (int) (Long.parseLong(sid.substring(Math.max(0, sid.length() - 3))) * 7), "sourceType", 1,
                "picture", "seed/tbk-" + sid + ".jpg", "spuType", 1);
        if (s(o, "zkFinalPrice").isEmpty()) o.addProperty("zkFinalPrice", s(o, "reservePrice"));
        o.addProperty("sourceUrl", url);
        for (String k : new String[]{"spuId", "id", "userId", "status", "cts", "uts", "auditReason", "isTop"}) o.remove(k);
        return o;
    }

    List<JsonObject> sortSpus(List<JsonObject> in, String sort, boolean asc) {
        List<JsonObject> out = newest(in);
        ToDoubleFunction<JsonObject> f;
        String k = sort.replaceFirst("^\\w+\\.", "");
        switch (k) {
            case "zkFinalPrice": case "price": f = x -> d(x, "zkFinalPrice"); break;
            case "volume": f = x -> d(x, "volume"); break;
            case "worksNum": f = x -> spuView(x, 0).get("worksNum").getAsInt(); break;
            case "cts": case "uts": case "updateTime": return asc ? reversed(out) : out;
            default: out.sort(Comparator.comparingInt((JsonObject x) -> i(x, "isTop")).reversed()); return out;
        }
        out.sort(asc ? Comparator.comparingDouble(f) : Comparator.comparingDouble(f).reversed());
        return out;
    }

    static List<JsonObject> reversed(List<JsonObject> l) { List<JsonObject> o = new ArrayList<>(l); Collections.reverse(o); return o; }

    boolean asc(Req r) {
        String o = r.p("order", "asc", "sortOrder").toLowerCase();
        return o.equals("asc") || o.equals("true") || o.equals("1");
    }

    /** Goods news: one entry per user with on-shelf goods, newest goods first. */
    List<JsonObject> dynamics(Predicate<Long> users) {
        Map<Long, List<JsonObject>> byUser = new LinkedHashMap<>();
        for (JsonObject sp : newest(db.where("spus", x -> i(x, "status") == 1 && users.test(l(x, "userId")))))
            byUser.computeIfAbsent(l(sp, "userId"), k -> new ArrayList<>()).add(sp);
        List<JsonObject> out = new ArrayList<>();
        byUser.forEach((uid, list) -> out.add(obj("userId", uid, "goods", toJson(list.stream().map(x -> s(x, "spuId")).collect(Collectors.toList())))));
        return out;
    }

    JsonObject dynView(JsonObject d, long viewer) {
        long uid = l(d, "userId");
        JsonObject u = user(uid);
        List<JsonObject> goods = list(d, "goods").stream().map(this::spu).collect(Collectors.toList());
        JsonObject first = goods.get(0);
        JsonObject o = dynItem(first, u, viewer);
        o.add("mallSpuThirdLogViews", toJson(goods.stream().map(x -> dynItem(x, u, viewer)).collect(Collectors.toList())));
        return o;
    }

    JsonObject dynItem(JsonObject sp, JsonObject u, long viewer) {
        return obj("id", l(sp, "id"), "spuId", s(sp, "spuId"), "sourceId", s(sp, "sourceId"), "title", s(sp, "title"),
                "picture", url(s(sp, "picture")), "reservePrice", s(sp, "reservePrice"), "zkFinalPrice", s(sp, "zkFinalPrice"),
                "spuType", i(sp, "spuType"), "status", i(sp, "status"), "cts", s(sp, "cts"), "uts", s(sp, "cts"),
                "userId", l(u, "userId"), "nickName", s(u, "nickName"), "headImage", url(s(u, "headImage")),
                "identifyType", i(u, "identifyType"), "isFavorite", rel(viewer, l(u, "userId")));
    }

    JsonObject sellerView(JsonObject u, long viewer) {
        JsonObject o = userView(u, viewer);
        List<JsonObject> goods = by(spusOf(l(u, "userId"), false), x -> i(x, "volume"));
        o.add("mallSpuThirdViewList", toJson(goods.subList(0, Math.min(3, goods.size())).stream().map(x -> spuView(x, viewer)).collect(Collectors.toList())));
        o.addProperty("volume", goods.stream().mapToInt(x -> i(x, "volume")).sum());
        o.addProperty("picUrl", goods.isEmpty() ? "" : url(s(goods.get(0), "picture")));
        o.addProperty("itemType", 0);
        o.addProperty("merchantH5Url", h5("bazaar/" + l(u, "userId")));
        return o;
    }

    void shop() {
        auth("config/getTbAuthUrl", r -> {
            if (!s(r.me, "relationId").isEmpty()) throw new Fail(500100, "已完成淘宝授权");
            return obj("authUrl", srv.ossEndpoint() + "/tb/auth?userId=" + r.uid);
        });
        auth("mallSpuFavorite/favorite", r -> { db.link("spuFavs", r.uid, s(spu(r), "spuId")); r.message = "收藏成功"; return null; });
        auth("mallSpuFavorite/cleanFavorite", r -> {
            List<String> ids = r.list("spuId", "spuIds");
            if (ids.isEmpty()) throw fail("商品不能为空");
            for (String id : ids) db.unlink("spuFavs", r.uid, id);
            r.message = "已取消收藏";
            return null;
        });
        auth("mallSpuFavorite/findFavPage", r -> {
            List<String> ids = db.bsOf("spuFavs", r.uid);
            Collections.reverse(ids);
            return page(ids.stream().map(this::spu).filter(x -> x != null).collect(Collectors.toList()), r, x -> spuView(x, r.uid));
        });
        auth("mallSpuThird/deleteSpu", r -> {
            JsonObject sp = ownSpu(r);
            String id = s(sp, "spuId");
            db.delete("spus", x -> x == sp);
            db.delete("spuFavs", x -> id.equals(s(x, "b")));
            for (JsonObject w : db.rows("works")) { List<String> l = list(w, "spuIds"); if (l.remove(id)) w.add("spuIds", toJson(l)); }
            r.message = "删除成功";
            return null;
        });
        auth("mallSpuThird/favoritePageSpu", r -> {
            Set<String> fav = new HashSet<>(db.bsOf("follows", r.uid));
            return page(dynamics(u -> fav.contains(String.valueOf(u))), r, x -> dynView(x, r.uid));
        });
        pub("mallSpuThird/pageByNew", r -> page(dynamics(u -> true), r, x -> dynView(x, r.uid)));
        pub("mallSpuThird/findById", r -> obj("mallSpuThirdView", spuView(spu(r), r.uid)));
        pub("mallSpuThird/findTbkGoods", r -> obj("mallSpuThirdView", spuView(tbk(r.need("商品链接", "url")), r.uid)));
        pub("mallSpuThird/findTbkGoodsDetail", r -> {
            String sid = r.need("商品", "sourceId", "spuId");
            JsonObject sp = db.find("spus", "sourceId", sid);
            if (sp == null) sp = spu(sid);
            if (sp == null) sp = db.find("tbkItems", "sourceId", sid);
            must(sp, "商品不存在");
            List<String> imgs = list(sp, "detailImages");
            if (imgs.isEmpty()) imgs = list(sp, "smallImages");
            return obj("tbkGoodsDetail", obj("data", obj("item_detail", urls(imgs), "title", s(sp, "title"), "subtitle", "")));
        });
        pub("mallSpuThird/findTopList", r -> {
            String t = r.p("spuType");
            List<JsonObject> l = by(db.where("spus", x -> i(x, "status") == 1 && (t.isEmpty() || t.equals(s(x, "spuType")))), x -> i(x, "volume"));
            // The shop screens put the first pick at the head of a goods page and the next ones
            // at slots 7, 14, ... of it, which the few seed goods never reach: one pick, the best seller.
            return obj("pageInfo", l.subList(0, Math.min(1, l.size())).stream().map(x -> spuView(x, r.uid)).collect(Collectors.toList()));
        });
        pub("mallSpuThird/findWorksBySpu", r -> {
            String id = s(spu(r), "spuId");
            return obj("worksBySpuViews", newest(db.where("works", w -> i(w, "status") == 1 && list(w, "spuIds").contains(id)))
                    .stream().map(this::worksBrief).collect(Collectors.toList()));
        });
        auth("mallSpuThird/offShelf", r -> {
            JsonObject sp = ownSpu(r);
            if (i(sp, "status") != 1 && i(sp, "status") != 2) throw fail("该商品未上架");
            sp.addProperty("status", 4);
            sp.addProperty("uts", Store.now());
            r.message = "已下架";
            return null;
        });
        auth("mallSpuThird/upperShelf", r -> {
            JsonObject sp = ownSpu(r);
            if (i(sp, "status") == 1) throw fail("该商品已上架");
            if (i(sp, "status") == 3) throw fail("审核未通过，请修改后重新提交");
            sp.addProperty("status", 1);
            sp.addProperty("uts", Store.now());
            r.message = "已上架";
            return null;
        });
        pub("mallSpuThird/pageByAll", r -> {
            String t = r.p("spuType"), kw = r.p("keyword", "title");
            List<JsonObject> l = db.where("spus", x -> i(x, "status") == 1 && (t.isEmpty() || t.equals(s(x, "spuType")))
                    && (kw.isEmpty() || has(s(x, "title"), kw)));
            return page(sortSpus(l, r.p("sort"), asc(r)), r, x -> spuView(x, r.uid));
        });
        auth("mallSpuThird/pageByMe", r -> {
            int st = r.i(-1, "status");
            String kw = r.p("keyword", "title");
            List<JsonObject> l = db.where("spus", x -> l(x, "userId") == r.uid && (st <= 0 || i(x, "status") == st)
                    && (kw.isEmpty() || has(s(x, "title"), kw)));
            String sort = r.p("sort");
            if (sort.isEmpty() || r.p("sortByUpdateTime").matches("1|true")) {
                l = newest(l);
                l.sort(Comparator.comparing((JsonObject x) -> s(x, "uts").isEmpty() ? s(x, "cts") : s(x, "uts")).reversed());
            } else l = sortSpus(l, sort, asc(r));
            return page(l, r, x -> spuView(x, r.uid));
        });
        pub("mallSpuThird/pageByUser", r -> page(sortSpus(spusOf(r.l(0, "userId"), false), r.p("sort", "sortField"), asc(r)), r, x -> spuView(x, r.uid)));
        auth("mallSpuThird/save", r -> {
            JsonObject o = tbk(r.need("商品链接", "url"));
            if (db.first("spus", x -> l(x, "userId") == r.uid && s(x, "sourceId").equals(s(o, "sourceId"))) != null)
                throw fail("该商品已在你的橱窗中");
            long id = db.nextId();
            o.addProperty("id", id);
            o.addProperty("spuId", String.valueOf(id));
            o.addProperty("userId", r.uid);
            o.addProperty("status", 1);
            db.insert("spus", o);
            r.message = "添加成功";
            return obj("spuId", String.valueOf(id));
        });
        auth("mallSpuThird/update", r -> {
            JsonObject sp = ownSpu(r), o = tbk(r.need("商品链接", "url"));
            for (Map.Entry<String, JsonElement> e : o.entrySet()) sp.add(e.getKey(), e.getValue());
            sp.addProperty("status", 1);
            sp.addProperty("auditReason", "");
            sp.addProperty("uts", Store.now());
            r.message = "修改成功";
            return null;
        });
        pub("mallSpuThird/spuType", r -> obj("spuType", db.rows("spuTypes").stream()
                .map(t -> obj("dictValue", s(t, "dictValue"), "dictLabel", s(t, "dictLabel"))).collect(Collectors.toList())));
        pub("mallSpuThird/topSpu", r -> page(by(db.where("spus", x -> i(x, "status") == 1 && i(x, "isTop") == 1), x -> i(x, "volume")), r, x -> spuView(x, r.uid)));
        auth("orderInfo/redirectTb", r -> {
            JsonObject sp = spu(r.p("spuId", "goodId"));
            String src = r.p("sourceUrl");
            if (src.isEmpty()) src = s(must(sp, "商品不存在"), "sourceUrl");
            String rel = s(r.me, "relationId");
            db.insert("clicks", obj("userId", r.uid, "spuId", s(sp, "spuId"), "sourceUrl", src, "talentId", r.l(0, "userId")));
            return obj("couponClickUrl", src + (src.contains("?") ? "&" : "?") + "relationId=" + rel + "&spuId=" + s(sp, "spuId"));
        });
        pub("userInfo/sellerTodayList", r -> obj("userInfoViews", by(db.where("users", u -> i(u, "identifyType") >= 2
                && !spusOf(l(u, "userId"), false).isEmpty()), u -> spusOf(l(u, "userId"), false).stream().mapToInt(x -> i(x, "volume")).sum())
                .stream().map(u -> sellerView(u, r.uid)).collect(Collectors.toList())));
        pub("userInfo/merchantList", r -> obj("userInfoViews", db.where("users", u -> i(u, "identifyType") >= 2).stream()
                .map(u -> sellerView(u, r.uid)).collect(Collectors.toList())));
    }

    // =============================================================== routes: earnings, wallet, bank card
    JsonObject wallet(long uid) {
        JsonObject w = db.find("wallets", "userId", uid);
        if (w == null) db.insert("wallets", w = obj("userId", uid, "withdrawAmount", 0, "frozenAmount", 0, "finishAmount", 0,
                "applyAmount", 0, "bankCard", "", "bankName", ""));
        return w;
    }

    int remainingWithdraws(long uid) {
        String m = month(0);
        return Math.max(0, 3 - db.where("withdrawals", x -> l(x, "userId") == uid && s(x, "cts").startsWith(m)).size());
    }

    List<JsonObject> ordersIn(long uid, String period, long worksId) {
        String p = period.equals("d") ? today() : period.equals("m") ? month(0) : period.matches("tm|lm|l") ? month(1) : "";
        return db.where("orders", o -> l(o, "talentId") == uid && s(o, "cts").startsWith(p) && (worksId <= 0 || l(o, "worksId") == worksId)
                && i(o, "status") != 3 && i(o, "status") != -1);
    }

    static JsonObject totals(List<JsonObject> os) {
        return obj("totalNum", os.size(), "totalPrice", round2(os.stream().mapToDouble(o -> d(o, "price")).sum()),
                "totalRaward", round2(os.stream().mapToDouble(o -> d(o, "priceRaward")).sum()), "index", 0);
    }

    JsonObject earningView(JsonObject o) {
        JsonObject w = work(l(o, "worksId")), buyer = user(l(o, "userId")), t = user(l(o, "talentId"));
        return obj("orderNo", s(o, "orderNo"), "thirdOrderNo", s(o, "thirdOrderNo"), "cts", s(o, "cts"), "ets", s(o, "ets"),
                "status", i(o, "status"), "serviceStatus", o.has("serviceStatus") ? i(o, "serviceStatus") : 1, "spuId", l(o, "spuId"), "sourceId", l(o, "sourceId"),
                "spuTitle", s(o, "spuTitle"), "picture", url(s(o, "picture")), "price", s(o, "price"),
                "zkFinalPrice", s(o, "zkFinalPrice"), "reservePrice", d(o, "reservePrice"), "priceRaward", d(o, "priceRaward"),
                "rateReward", d(o, "rateReward"), "couponInfo", s(o, "couponInfo"), "sourceType", i(o, "sourceType"),
                "sourceUrl", s(o, "sourceUrl"), "relationId", l(o, "relationId"), "userId", l(o, "userId"),
                "userNickName", s(buyer, "nickName"), "userNumber", l(buyer, "number"), "talentId", l(o, "talentId"),
                "talentNickName", s(t, "nickName"), "talentNumber", l(t, "number"), "worksId", l(o, "worksId"),
                "worksName", w == null ? s(o, "worksName") : s(w, "cnName"), "worksType", w == null ? 1 : i(w, "worksType"));
    }

    void wallet() {
        auth("orderInfo/page", r -> {
            long wid = r.l(-1, "worksId");
            int st = r.i(0, "status");
            return page(newest(db.where("orders", o -> l(o, "talentId") == r.uid && (wid <= 0 || l(o, "worksId") == wid)
                    && (st == 0 || i(o, "status") == st))), r, this::earningView);
        });
        auth("orderInfo/statisticsWorks", r -> {
            List<JsonObject> os = ordersIn(r.uid, r.p("type", "timeType", "dateType", "time"), 0);
            Map<Long, List<JsonObject>> byWork = new LinkedHashMap<>();
            for (JsonObject o : newest(os)) byWork.computeIfAbsent(l(o, "worksId"), k -> new ArrayList<>()).add(o);
            List<JsonObject> items = new ArrayList<>();
            JsonObject me = r.me;
            byWork.forEach((wid, l) -> {
                JsonObject w = work(wid), t = totals(l);
                items.add(obj("worksId", wid, "worksName", w == null ? s(l.get(0), "worksName") : s(w, "cnName"),
                        "worksType", w == null ? 1 : i(w, "worksType"), "totalNum", l.size(),
                        "totalPrice", money(t.get("totalPrice").getAsDouble()), "totalRaward", money(t.get("totalRaward").getAsDouble()),
                        "talentNickName", s(me, "nickName"), "talentNumber", l(me, "number")));
            });
            String key = r.p("keyword", "sort", "key", "orderBy");
            // The app sends the sort expression: count(oi.order_no), sum(oi.price), sum(oi.price_raward), or a time column (newest first).
            String k = key.contains("Num") || key.contains("num") || key.startsWith("count") ? "totalNum"
                    : key.contains("raward") ? "totalRaward" : key.contains("Price") || key.contains("price") ? "totalPrice" : "totalRaward";
            if (!key.endsWith("ts")) items.sort(Comparator.comparingDouble((JsonObject o) -> d(o, k)).reversed());
            return obj("pageInfo", pageBean(items, r.pageNum(), r.pageSize(), x -> x), "statisticsWorksView", totals(os));
        });
        auth("orderInfo/statisticsWorksByWorksId", r -> {
            long wid = r.l(0, "worksId");
            return obj("statisticsWorksViewD", totals(ordersIn(r.uid, "d", wid)), "statisticsWorksViewM", totals(ordersIn(r.uid, "m", wid)),
                    "statisticsWorksViewLm", totals(ordersIn(r.uid, "lm", wid)));
        });
        auth("userWallet/findUserWallet", r -> {
            JsonObject w = wallet(r.uid);
            return obj("userWalletView", obj("userId", r.uid, "withdrawAmount", d(w, "withdrawAmount"), "frozenAmount", d(w, "frozenAmount"),
                    "finishAmount", d(w, "finishAmount"), "applyAmount", d(w, "applyAmount"), "bankCard", s(w, "bankCard"),
                    "bankName", s(w, "bankName")));
        });
        auth("userWallet/getRemainingCount", r -> obj("remainingCount", remainingWithdraws(r.uid)));
        auth("userInfo/verifyBankCard", r -> {
            String name = r.need("姓名", "realName", "name"), card = r.need("银行卡号", "cardNo", "bankCard");
            String idNo = r.p("idNo", "idCard"), real = s(r.me, "realName"), myId = s(r.me, "idNo");
            boolean ok = card.matches("\\d{16,19}") && (real.isEmpty() || real.equals(name)) && (myId.isEmpty() || idNo.isEmpty() || myId.equalsIgnoreCase(idNo));
            if (ok) r.me.add("pendingCard", obj("cardNo", card, "mobile", r.p("mobile"), "realName", name));
            return obj("result", obj("result", ok ? "0" : "1", "description", ok ? "认证信息匹配" : "认证信息不匹配"));
        });
        auth("userInfo/verifyBankCardSmsAuth", r -> {
            String m = mobile(r);
            checkSms(m, code(r));
            r.me.addProperty("bankAuthAt", System.currentTimeMillis());
            return null;
        });
        auth("userWallet/addBankCard", r -> {
            String card = r.need("银行卡号", "cardNo", "bankCard");
            if (System.currentTimeMillis() - l(r.me, "bankAuthAt") > 15 * 60_000) throw fail("请先完成银行卡短信验证");
            if (!card.matches("\\d{16,19}")) throw fail("银行卡号格式不正确");
            JsonObject w = wallet(r.uid);
            w.addProperty("bankCard", card);
            w.addProperty("bankName", r.p("bankName", "bankType"));
            if (s(r.me, "realName").isEmpty() && r.me.has("pendingCard"))
                r.me.addProperty("realName", s(r.me.getAsJsonObject("pendingCard"), "realName"));
            r.me.remove("bankAuthAt");
            r.message = "绑定成功";
            return null;
        });
        auth("userWallet/unBindBankCard", r -> {
            JsonObject w = wallet(r.uid);
            if (s(w, "bankCard").isEmpty()) throw fail("尚未绑定银行卡");
            w.addProperty("bankCard", "");
            w.addProperty("bankName", "");
            r.message = "解绑成功";
            return null;
        });
        auth("userWallet/withdrawPage", r -> page(newest(db.where("withdrawals", x -> l(x, "userId") == r.uid)), r, x -> obj(
                "id", s(x, "id"), "applyNo", s(x, "applyNo"), "amount", s(x, "amount"), "bankCard", s(x, "bankCard"),
                "status", i(x, "status"), "reason", s(x, "reason"), "cts", s(x, "cts"), "ats", s(x, "ats"),
                "userId", String.valueOf(r.uid), "nickName", s(r.me, "nickName"), "number", s(r.me, "number"),
                "picture", url(s(r.me, "headImage")))));
        auth("userWallet/withdrawaApply", r -> {
            JsonObject w = wallet(r.uid);
            double amount;
            try { amount = round2(Double.parseDouble(r.need("提现金额", "amount"))); } catch (NumberFormatException e) { throw fail("提现金额格式不正确"); }
            if (s(w, "bankCard").isEmpty()) throw fail("请先绑定银行卡");
            if (!r.p("bankCard").isEmpty() && !r.p("bankCard").equals(s(w, "bankCard"))) throw fail("银行卡与绑定的不一致");
            if (amount < 10) throw fail("提现最低10元");
            if (amount > d(w, "withdrawAmount") + 1e-9) throw fail("可提现余额不足");
            if (remainingWithdraws(r.uid) <= 0) throw fail("本月提现次数已用完");
            w.addProperty("withdrawAmount", round2(d(w, "withdrawAmount") - amount));
            w.addProperty("applyAmount", round2(d(w, "applyAmount") + amount));
            long id = db.nextId();
            db.insert("withdrawals", obj("id", String.valueOf(id), "userId", r.uid, "amount", money(amount),
                    "applyNo", "W" + id, "bankCard", s(w, "bankCard"), "status", 2));
            r.message = "提现申请已提交";
            return null;
        });
    }

    // =============================================================== routes: function apply (talent, business)
    void apply() {
        auth("userEnterprise/findSellerByUser", r -> {
            JsonObject e = db.find("enterprises", "userId", r.uid);
            if (e == null) return obj();
            JsonObject v = e.deepCopy();
            for (String k : new String[]{"licensePicture", "idcardPicture", "idcardBackPicture", "idcardTakePicture"})
                if (v.has(k)) v.addProperty(k, url(s(e, k)));
            return obj("userEnterpriseView", v);
        });
        auth("userEnterprise/save", r -> {
            if (i(r.me, "talentStatus") == 1 || i(r.me, "talentStatus") == 2) throw fail("您已申请达人认证，无法申请商家入驻");
            if (db.find("enterprises", "userId", r.uid) != null && i(r.me, "enterpriseStatus") != 0) throw fail("您已提交过入驻申请");
            String name = r.need("名称", "name", "enterpriseName");
            String lic = r.need("营业执照", "licensePicture", "license", "picture");
            db.delete("enterprises", e -> l(e, "userId") == r.uid);
            String id = "E" + db.nextId();
            int type = r.i(1, "type");
            db.insert("enterprises", obj("enterpriseId", id, "id", db.rows("enterprises").size() + 1, "userId", r.uid, "name", name,
                    "licensePicture", lic, "creditId", r.p("creditId"), "type", type, "status", 2, "address", r.p("address"),
                    "devName", r.p("devName"), "devPhone", r.p("devPhone")));
            r.me.addProperty("identifyType", 2);
            r.me.addProperty("enterpriseStatus", 2);
            r.me.addProperty("enterpriseName", name);
            r.me.addProperty("enterpriseType", type);
            r.message = "提交成功";
            return obj("enterpriseId", id);
        });
        auth("userEnterprise/update", r -> {
            JsonObject e = must(db.find("enterprises", "userId", r.uid), "尚未申请商家入驻");
            if (r.has("smsCode")) checkSms(r.p("devPhone"), code(r));
            for (String k : new String[]{"name", "licensePicture", "creditId", "address", "devName", "devPhone",
                    "idcardPicture", "idcardBackPicture", "idcardTakePicture"})
                if (!r.p(k).isEmpty()) e.addProperty(k, r.p(k));
            if (r.has("type")) e.addProperty("type", r.i(1, "type"));
            if (r.has("hasThird")) e.addProperty("hasThird", r.i(0, "hasThird"));
            e.addProperty("uts", Store.now());
            r.message = "提交成功";
            return null;
        });
        auth("userInfo/findByTalentInfo", r -> obj("fans", db.countB("follows", r.uid) >= 1,
                "featured", worksOf(r.uid, false).stream().anyMatch(w -> i(w, "isTop") == 1 || b(w, "isRecommend")),
                "works", worksOf(r.uid, false).size() >= 1,
                "talentInfoView", obj("certedStatus", i(r.me, "certedStatus"), "mobile", s(r.me, "mobile"))));
        auth("userInfo/findByUserApplyStatus", r -> {
            JsonObject e = db.find("enterprises", "userId", r.uid);
            int idt = i(r.me, "identifyType");
            return obj("isApply", idt != 0 || i(r.me, "talentStatus") == 2 || i(r.me, "enterpriseStatus") == 2,
                    "identifyType", idt, "talentStatus", i(r.me, "talentStatus"), "enterpriseStatus", i(r.me, "enterpriseStatus"),
                    "headImage", url(s(r.me, "headImage")), "nickName", s(r.me, "nickName"), "name", s(e, "name"),
                    "creditId", s(e, "creditId"), "address", s(e, "address"), "devName", s(e, "devName"), "devPhone", s(e, "devPhone"));
        });
        auth("userInfo/realNameAuth", r -> {
            String name = r.need("姓名", "realName", "name"), idNo = r.need("身份证号", "idNo", "idCard");
            if (!idNo.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
            r.me.addProperty("realName", name);
            r.me.addProperty("idNo", idNo.toUpperCase());
            r.me.addProperty("certedStatus", 1);
            r.message = "认证成功";
            return null;
        });
        auth("userInfo/talentApply", r -> {
            if (i(r.me, "identifyType") >= 2) throw fail("您已申请商家入驻，无法申请达人认证");
            if (i(r.me, "talentStatus") == 1) throw fail("您已是认证达人");
            if (i(r.me, "certedStatus") != 1) throw fail("请先完成实名认证");
            if (db.countB("follows", r.uid) < 1 || worksOf(r.uid, false).isEmpty()) throw fail("未满足达人认证条件");
            r.me.addProperty("talentStatus", 2);
            r.me.addProperty("identifyType", 1);
            r.message = "提交成功";
            return null;
        });
        auth("userInfo/updateIsExpand", r -> { r.me.addProperty("isExpand", 1); r.message = "已加入推广计划"; return null; });
    }

    // =============================================================== routes: growth, sign-in
    void growth() {
        auth("userTask/findByExperience", r -> {
            int e = i(r.me, "experience"), lv = level(r.me);
            return obj("currentLevel", lv, "experience", e, "nextLevelExperience", lv < 7 ? LEVELS[lv + 1] - e : 0);
        });
        pub("userTask/findSignImg", r -> bannerBean(x -> i(x, "position") == 9));
        auth("userTask/isSignIn", r -> obj("isSignIn", !todayLogs(r.uid, "sign").isEmpty()));
        auth("userTask/page", r -> page(newest(db.where("growthLogs", g -> l(g, "userId") == r.uid)), r, g -> obj("id", s(g, "id"),
                "userId", r.uid, "experience", i(g, "experience"), "logInfo", s(g, "logInfo"), "logType", i(g, "logType"), "cts", s(g, "cts"))));
        pub("userTask/share", r -> { if (r.me != null) award(r.uid, "share"); return null; });
        auth("userTask/signIn", r -> {
            if (!todayLogs(r.uid, "sign").isEmpty()) throw fail("今天已经签到过了");
            award(r.uid, "sign");
            r.message = "签到成功";
            return null;
        });
        auth("userTask/taskList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String[] t : TASKS) {
                int total = Integer.parseInt(t[2]);
                l.add(obj("taskName", t[1], "totalCount", total, "value", Integer.parseInt(t[3]),
                        "remainingCount", Math.max(0, total - todayLogs(r.uid, t[0]).size())));
            }
            return obj("testList", l);
        });
    }

    // =============================================================== routes: messages
    void messages() {
        auth("userMessage/findMainMessageList", r -> {
            JsonObject o = new JsonObject();
            for (String k : MSG_KINDS) {
                List<JsonObject> ms = msgs(r.uid, k);
                String content = "";
                if (!ms.isEmpty()) {
                    JsonObject m = ms.get(0);
                    content = k.equals("assistant") ? (s(m, "title").isEmpty() ? s(m, "content") : s(m, "title"))
                            : s(user(l(m, "fromUserId")), "nickName") + " " + s(m, "bizMsg");
                }
                o.add(k, obj("content", content, "notReadCount", ms.stream().filter(m -> i(m, "isRead") == 2).count()));
            }
            return o;
        });
        auth("userMessage/findMessageList", r -> page(msgs(r.uid, kind(r.p("type", "category"))), r, m -> msgView(m, r.uid)));
        auth("userMessage/findAssistant", r -> page(msgs(r.uid, "assistant"), r, m -> msgView(m, r.uid)));
        auth("userMessage/findMessageRed", r -> obj("isRed", msgs(r.uid, null).stream().anyMatch(m -> i(m, "isRead") == 2)));
        auth("userMessage/update", r -> {
            long umId = r.l(0, "umId", "id");
            String k = r.p("type", "category");
            List<JsonObject> ms = umId > 0 ? msgs(r.uid, null).stream().filter(m -> l(m, "umId") == umId).collect(Collectors.toList())
                    : msgs(r.uid, kind(k));
            if (umId > 0 && ms.isEmpty()) throw fail("消息不存在");
            ms.forEach(m -> m.addProperty("isRead", 1));
            return null;
        });
    }

    // =============================================================== routes: config, banners, feedback, version
    void config() {
        pub("appBanner/findBannerByPosition", r -> {
            int pos = r.i(-1, "position"), page = r.i(-1, "pagePosition");
            return bannerBean(x -> (pos < 0 ? i(x, "position") != 9 : i(x, "position") == pos) && (page < 0 || i(x, "pagePosition") == page));
        });
        pub("appFeedback/save", r -> {
            String content = r.need("反馈内容", "content", "feedback", "opinion", "text");
            db.insert("feedbacks", obj("feedbackId", db.nextId(), "userId", r.uid, "content", content,
                    "reason", r.p("reason", "type"), "picture", r.p("picture", "pictures", "url", "putUrl")));
            r.message = "感谢您的反馈";
            return null;
        });
        pub("appVersion/getAppVersion", r -> {
            int sys = r.i(1, "systemType");
            JsonObject v = db.find("versions", "systemType", sys);
            if (v == null) v = must(db.first("versions", x -> true), "暂无版本信息");
            String apk = srv.ossEndpoint() + "/download/eatcurry-" + s(v, "versionName") + ".apk";
            return obj("versionNo", i(v, "versionNo"), "versionName", s(v, "versionName"), "description", s(v, "description"),
                    "status", i(v, "status"), "isForce", i(v, "isForce"), "systemType", sys, "downloadUrl", apk, "url", apk);
        });
        auth("config/getOssStsAuth", r -> {
            int type = r.i(1, "type"), n = Math.max(1, Math.min(9, r.i(1, "imgCount", "count")));
            String dir = type == 1 ? "works" : type == 4 ? "user" : "upload" + type;
            List<String> keys = new ArrayList<>();
            for (int k = 0; k < n; k++) keys.add(dir + "/" + r.uid + "/" + db.nextId());
            return obj("ossTokenView", obj("accessKeyId", "STS.standin" + r.uid, "accessKeySecret", "stand-in-secret",
                    "securityToken", "stand-in-token-" + db.nextId(), "bucket", srv.ossBucket(), "region", "stand-in",
                    "expiration", LocalDateTime.now().plusHours(1).withNano(0) + "Z", "ossBizUrl", keys));
        });
    }
}
