package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mikasa.ackerman.eclipse.Turing;

/**
 * A small replacement for the app's server and CDN, for the tests and the start command. It runs
 * in-process on 127.0.0.1:{@link #PORT} (JDK HttpServer, daemon threads) and computes every answer
 * from its data files (data/pets.json, home.json, prices.json, PNG placeholders) and the request;
 * users, tokens, purchases and feedback live in memory. Each pet is the one pet of its own group,
 * since the app takes the first pet of a group's detail for the pet that was tapped; the
 * categories gather pets by tag.
 *
 * <p>API: envelope {"code","msg","data","timestamp"(ms)}; code 200 is success, 401 an unknown or
 * missing token, other codes other errors, always with msg and a non-null data shaped like the
 * endpoint's (an empty object, list, string or false).
 *
 * <p>CDN: /v5/system/login names this server as staticDomain/staticDomain2. Pet and group images
 * are Base64 of the URL-encoded relative path (decoded by ResourceUrlManager), served from
 * data/img; banner pic1 is absolute because the banner holder loads it without decoding. A pet's
 * resourcesUrl encodes "pets/{group}/pet_.zip?v={version}"; the app puts the pet id before ".zip"
 * and the zip, built on request, holds one folder "pet_{id}" with the frames of the pet's
 * actionFileInfo, whose fileName entries carry that folder because the app reads frames from the
 * unzip parent. ".png" frames are plain; the others are Base64(AES/CBC/PKCS5(Base64(png))) with
 * the key and IV of the Turing stand-in. A zip of 10 KB or less counts as not downloaded in the
 * app, so a filler entry pads small zips past that.
 */
public final class ReplacementServer {
    public static final int PORT = 18765;
    private static final int ZIP_MIN = 10 * 1024 + 1;
    private static ReplacementServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, JsonObject> pets = new LinkedHashMap<>();
    private final JsonObject actions;
    private final JsonArray home;
    private final JsonObject prices;
    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private long nextUserId = 10001;

    private static final class User {
        long id;
        String nickname;
        String avatar;
        long lastLogin;
        long vipExpire;
        final Set<String> skus = new LinkedHashSet<>();
    }

    /** Ends a handler early: the envelope gets this code and msg, and the endpoint's empty data. */
    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private ReplacementServer() throws IOException {
        JsonObject catalog = json("pets.json").getAsJsonObject();
        for (JsonElement g : catalog.getAsJsonArray("groups")) {
            groups.put(str(g.getAsJsonObject(), "id"), g.getAsJsonObject());
        }
        for (JsonElement p : catalog.getAsJsonArray("pets")) {
            pets.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        }
        actions = catalog.getAsJsonObject("actions");
        home = json("home.json").getAsJsonArray();
        prices = json("prices.json").getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized ReplacementServer start() {
        if (running == null) {
            try {
                ReplacementServer server = new ReplacementServer();
                server.http.start();
                running = server;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (ReplacementServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The feedback entries received so far, oldest first. */
    public synchronized List<Map<String, String>> feedbacks() {
        return Collections.unmodifiableList(new ArrayList<>(feedbacks));
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/pets/") || path.startsWith("/img/")) {
                cdn(ex, path);
                return;
            }
            Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(method)) {
                params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .forEach((k, v) -> q.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            }
            Object empty = new JsonObject();
            try {
                Object data;
                if ("GET".equals(method) && path.startsWith("/v5/pet/detail/")) {
                    data = petDetail(path.substring("/v5/pet/detail/".length()));
                } else {
                    switch (method + " " + path) {
                        case "GET /v5/system/login": data = systemLogin(); break;
                        case "POST /v5/user/third-login": data = thirdLogin(q); break;
                        case "POST /v5/user/validate-token": empty = ""; data = String.valueOf(user(q).id); break;
                        case "GET /v5/user/detail-info": data = profile(user(q)); break;
                        case "GET /v5/pet/home": data = petHome(); break;
                        case "GET /v5/pet/list": empty = new JsonArray(); data = petList(q); break;
                        case "GET /v5/price/prices": data = priceList(q); break;
                        case "POST /v5/googlepay/v4verify": empty = false; data = verify(q); break;
                        case "POST /app/feedback": empty = ""; data = feedback(q); break;
                        default:
                            send(ex, 404, envelope(404, "no such endpoint: " + method + " " + path, empty));
                            return;
                    }
                }
                send(ex, 200, envelope(200, "ok", data));
            } catch (Fail f) {
                send(ex, 200, envelope(f.code, f.getMessage(), empty));
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            send(ex, 500, envelope(500, String.valueOf(e), ""));
        } finally {
            ex.close();
        }
    }

    private String envelope(int code, String msg, Object data) {
        return gson.toJson(obj("code", code, "msg", msg, "data", data, "timestamp", System.currentTimeMillis()));
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    // ---- users and purchases ----

    private Map<String, Object> systemLogin() {
        String self = baseUrl().substring(0, baseUrl().length() - 1);
        return obj("environment", "replacement", "serverTimestramp", System.currentTimeMillis(), "staticDomain", self,
                "staticDomain2", self, "website", self);
    }

    private synchronized Map<String, Object> thirdLogin(Map<String, List<String>> q) {
        String type = one(q, "third_type");
        String thirdToken = one(q, "third_token");
        if (!type.matches("-?\\d{1,9}")) {
            throw new Fail(400, "third_type must be a number");
        }
        if (thirdToken.isEmpty()) {
            throw new Fail(400, "third_token is empty");
        }
        long now = nowSeconds();
        User u = usersByLogin.computeIfAbsent(Integer.parseInt(type) + ":" + thirdToken, k -> new User());
        if (u.id == 0) {
            u.id = nextUserId++;
            u.lastLogin = now;
        }
        String nickname = one(q, "nickname");
        String avatar = one(q, "avatar");
        u.nickname = !nickname.isEmpty() ? nickname : u.nickname != null ? u.nickname : "Player " + u.id;
        u.avatar = !avatar.isEmpty() ? avatar : u.avatar != null ? u.avatar : baseUrl() + "img/avatar.png";
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        String token = u.id + "-" + Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        usersByToken.put(token, u);
        Map<String, Object> m = obj("token", token, "user_id", u.id, "status", 1,
                "invitationCode", Long.toString(u.id, 36).toUpperCase(), "last_login_time", u.lastLogin);
        m.putAll(profile(u));
        u.lastLogin = now;
        return m;
    }

    private synchronized User user(Map<String, List<String>> q) {
        User u = usersByToken.get(one(q, "token"));
        if (u == null) {
            throw new Fail(401, one(q, "token").isEmpty() ? "token is missing" : "token is unknown");
        }
        return u;
    }

    private synchronized Map<String, Object> profile(User u) {
        return obj("gender", 0, "nick_name", u.nickname, "avatar", u.avatar, "totalCoin", 0.0, "bindedFriend", false,
                "vip", u.vipExpire > nowSeconds() ? 1 : 0, "vipExpireTime", u.vipExpire, "birthday", "", "signature", "");
    }

    private JsonObject plans(String type) {
        JsonObject p = prices.getAsJsonObject(type);
        if (p == null) {
            throw new Fail(404, "no prices of type " + type);
        }
        return p;
    }

    private synchronized Map<String, Object> priceList(Map<String, List<String>> q) {
        User u = usersByToken.get(one(q, "token"));
        JsonObject type = plans(one(q, "type"));
        JsonArray list = new JsonArray();
        for (JsonElement e : type.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject().deepCopy();
            for (String k : new String[]{"productDescription", "productImage", "subActivityName", "activityName",
                    "productPreviewImage"}) {
                if (!plan.has(k)) plan.addProperty(k, "");
            }
            for (String k : new String[]{"activityBeginTime", "activityEndTime", "activityDateCount"}) {
                if (!plan.has(k)) plan.addProperty(k, 0);
            }
            for (String k : new String[]{"allowBuyOnce", "selected", "needVip"}) {
                if (!plan.has(k)) plan.addProperty(k, false);
            }
            if (!plan.has("activityPrice")) plan.add("activityPrice", plan.get("discountPrice"));
            plan.addProperty("status", 1);
            plan.addProperty("hasBuy", u != null && u.skus.contains(str(plan, "skuId")));
            list.add(plan);
        }
        return obj("data", list, "description", str(type, "description"));
    }

    private synchronized boolean verify(Map<String, List<String>> q) {
        User u = user(q);
        String purchaseToken = one(q, "purchaseToken");
        String type = one(q, "type").isEmpty() ? "vip" : one(q, "type");
        if (purchaseToken.isEmpty() || purchaseTokens.contains(purchaseToken)) {
            throw new Fail(200, purchaseToken.isEmpty() ? "purchaseToken is empty" : "purchaseToken already verified");
        }
        for (String sku : q.getOrDefault("skus", List.of())) {
            for (JsonElement e : plans(type).getAsJsonArray("plans")) {
                JsonObject plan = e.getAsJsonObject();
                if (sku.equals(str(plan, "skuId"))) {
                    ZonedDateTime from = Instant.ofEpochSecond(Math.max(nowSeconds(), u.vipExpire)).atZone(ZoneOffset.UTC);
                    int n = plan.get("dataCount").getAsInt();
                    String unit = str(plan, "dataUnit");
                    u.vipExpire = (unit.equals("year") ? from.plusYears(n) : unit.equals("day") ? from.plusDays(n)
                            : from.plusMonths(n)).toEpochSecond();
                    u.skus.add(sku);
                    purchaseTokens.add(purchaseToken);
                    return true;
                }
            }
        }
        throw new Fail(200, "no " + type + " plan among skus " + q.getOrDefault("skus", List.of()));
    }

    private synchronized String feedback(Map<String, List<String>> q) {
        Map<String, String> entry = new LinkedHashMap<>();
        for (String k : new String[]{"content", "qq", "mobile", "email", "rate", "from"}) {
            if (q.containsKey(k)) entry.put(k, one(q, k));
        }
        if (one(q, "content").trim().isEmpty()) {
            throw new Fail(400, "content is empty");
        }
        if (entry.containsKey("rate") && !entry.get("rate").matches("-?\\d{1,9}")) {
            throw new Fail(400, "rate must be a number");
        }
        feedbacks.add(entry);
        return "feedback " + feedbacks.size() + " received";
    }

    // ---- pets ----

    private Map<String, Object> petHome() {
        List<Object> categories = new ArrayList<>();
        for (JsonElement e : home) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "category");
            List<Object> ads = new ArrayList<>();
            if (c.has("banners")) {
                for (JsonElement b : c.getAsJsonArray("banners")) {
                    JsonObject banner = b.getAsJsonObject();
                    List<JsonObject> groupPets = select("group:" + str(banner, "group"));
                    ads.add(ad(banner.get("ad_id").getAsInt(), str(banner, "group"),
                            groupPets.isEmpty() ? "" : str(groupPets.get(0), "id"), str(banner, "url"), id,
                            baseUrl() + str(banner, "pic")));
                }
            } else {
                for (JsonObject p : select(str(c, "pets"))) {
                    ads.add(ad(0, str(p, "group"), str(p, "id"), "", id, ""));
                }
            }
            categories.add(obj("data", ads, "hasDivider", !c.has("hasDivider") || flag(c, "hasDivider"), "category", id,
                    "title", str(c, "title"), "type", c.get("type").getAsInt(), "showCount", c.get("showCount").getAsInt()));
        }
        return obj("category", categories, "petList", petsJson(select("all")));
    }

    private static Map<String, Object> ad(int adId, String group, String petId, String url, String category, String pic) {
        return obj("ad_id", adId, "petGroupId", group, "petId", petId, "url", url, "category_id", category, "pic1", pic);
    }

    private List<Object> petList(Map<String, List<String>> q) {
        String category = one(q, "category");
        int page = number(q, "page", 0);
        int size = number(q, "size", 100);
        if (page < 0 || size <= 0) {
            throw new Fail(400, "page must be >= 0 and size > 0");
        }
        for (JsonElement e : home) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "category").equals(category)) {
                List<JsonObject> all = select(str(c, "pets"));
                long from = Math.min((long) page * size, all.size());
                return petsJson(all.subList((int) from, (int) Math.min(from + size, all.size())));
            }
        }
        throw new Fail(404, "unknown category " + category);
    }

    private Map<String, Object> petDetail(String groupId) {
        JsonObject g = groups.get(groupId);
        if (g == null) {
            throw new Fail(404, "unknown pet group " + groupId);
        }
        List<JsonObject> recommend = new ArrayList<>(select("hoted"));
        recommend.removeIf(p -> str(p, "group").equals(groupId));
        return obj("petGroupId", groupId, "petGroupName", str(g, "name"),
                "petGroupImage", encode("img/groups/" + groupId + ".png"), "pets", petsJson(select("group:" + groupId)),
                "bulletSubtitles", List.of(), "petRanking", new ArrayList<>(groups.keySet()).indexOf(groupId) + 1,
                "topUsers", List.of(), "myRanking", 0, "myRankingCost", 0, "recommendPetList", petsJson(recommend));
    }

    /** Pets chosen by a rule of home.json: all, hoted, newed, tag:X, group:X. */
    private List<JsonObject> select(String rule) {
        Predicate<JsonObject> test = rule.equals("all") ? p -> true
                : rule.equals("hoted") || rule.equals("newed") ? p -> flag(p, rule)
                : rule.startsWith("tag:") ? p -> p.getAsJsonArray("tags").contains(new JsonPrimitive(rule.substring(4)))
                : rule.startsWith("group:") ? p -> str(p, "group").equals(rule.substring(6))
                : p -> false;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pets.values()) {
            if (test.test(p)) out.add(p);
        }
        return out;
    }

    private List<Object> petsJson(List<JsonObject> list) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : list) {
            String id = str(p, "id");
            Map<String, Object> m = obj("id", id, "petGroupId", str(p, "group"), "name", str(p, "name"),
                    "author", str(p, "author"), "source", "by " + str(p, "author"),
                    "imageUrl", encode("img/pets/" + id + "/cover.png"), "smallImgUrl", encode("img/pets/" + id + "/small.png"),
                    "bigImgUrl", encode("img/pets/" + id + "/big.png"), "resourcesUrl", encode(resourcePath(p)),
                    "petTags", p.get("tags"));
            for (String f : new String[]{"buyed", "hoted", "locked", "loginLocked", "motionBuyed", "needvip", "newed",
                    "shareLocked"}) {
                m.put(f, flag(p, f));
            }
            m.put("actionBean", actionBean(p));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> actionBean(JsonObject p) {
        JsonObject t = actions.getAsJsonObject(str(p, "actions"));
        String folder = folder(p);
        Map<String, Object> files = new LinkedHashMap<>();
        for (String kind : new String[]{"normal", "random", "absorption"}) {
            List<Object> infos = new ArrayList<>();
            for (Map.Entry<String, JsonElement> a : t.getAsJsonObject(kind).entrySet()) {
                List<String> names = new ArrayList<>();
                a.getValue().getAsJsonArray().forEach(n -> names.add(folder + "/" + n.getAsString()));
                infos.add(obj("actionName", a.getKey(), "fileCount", names.size(), "fileName", names));
            }
            files.put(kind, infos);
        }
        Map<String, Object> m = obj("actionFileInfo", files, "rolled", false, "petDialogue",
                obj("content", p.has("says") ? p.get("says") : List.of(), "probability", 5, "voice", List.of()));
        for (String side : new String[]{"top", "bottom", "left", "right"}) {
            m.put(side + "ActionList", t.getAsJsonObject("sides").get(side));
        }
        return m;
    }

    /** The relative zip path, before the app inserts the pet id in front of ".zip". */
    private static String resourcePath(JsonObject p) {
        return "pets/" + str(p, "group") + "/pet_.zip?v=" + (p.has("version") ? p.get("version").getAsInt() : 1);
    }

    /** The folder the app expects in the zip: the last URL segment, id inserted, less ".zip" and query. */
    private static String folder(JsonObject p) {
        String url = resourcePath(p).replace(".zip", str(p, "id") + ".zip");
        String last = url.substring(url.lastIndexOf('/') + 1);
        return last.substring(0, last.indexOf(".zip"));
    }

    // ---- CDN ----

    private void cdn(HttpExchange ex, String path) throws IOException, GeneralSecurityException {
        if (!"GET".equals(ex.getRequestMethod()) || path.contains("..")) {
            send(ex, 404, new byte[0]);
            return;
        }
        byte[] body = null;
        if (path.startsWith("/img/")) {
            body = resource(path.substring(1));
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            for (JsonObject p : pets.values()) {
                if (path.equals("/pets/" + str(p, "group") + "/" + folder(p) + ".zip")) {
                    body = zip(p);
                    ex.getResponseHeaders().set("Content-Type", "application/zip");
                }
            }
        }
        send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body);
    }

    private byte[] zip(JsonObject p) throws IOException, GeneralSecurityException {
        String folder = folder(p);
        JsonObject t = actions.getAsJsonObject(str(p, "actions"));
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (String kind : new String[]{"normal", "random", "absorption"}) {
            for (Map.Entry<String, JsonElement> a : t.getAsJsonObject(kind).entrySet()) {
                for (JsonElement n : a.getValue().getAsJsonArray()) {
                    String name = n.getAsString();
                    byte[] png = resource("frames/" + name.substring(0, name.lastIndexOf('.')) + ".png");
                    if (png == null) {
                        throw new IllegalStateException("no art for frame " + name);
                    }
                    entries.put(folder + "/" + name, name.endsWith(".png") ? png : encrypt(png));
                }
            }
        }
        byte[] zip = zip(folder, entries, 0);
        return zip.length >= ZIP_MIN ? zip : zip(folder, entries, ZIP_MIN - zip.length + 256);
    }

    private static byte[] zip(String folder, Map<String, byte[]> entries, int filler) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(folder + "/"));
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
            }
            if (filler > 0) {
                String line = "filler: the app takes a pet zip of 10 KB or less for a failed download\n";
                byte[] pad = line.repeat(filler / line.length() + 1).getBytes(StandardCharsets.UTF_8);
                ZipEntry e = new ZipEntry(folder + "/filler.txt");
                CRC32 crc = new CRC32();
                crc.update(pad);
                e.setMethod(ZipEntry.STORED);
                e.setSize(pad.length);
                e.setCompressedSize(pad.length);
                e.setCrc(crc.getValue());
                z.putNextEntry(e);
                z.write(pad);
            }
        }
        return out.toByteArray();
    }

    /** As app.secure.AesCrypto reads it: Base64(AES/CBC/PKCS5Padding(UTF-8 of Base64(png))). */
    private static byte[] encrypt(byte[] png) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Turing.a("aes_key").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Turing.a("aes_iv").getBytes(StandardCharsets.UTF_8)));
        byte[] sealed = c.doFinal(Base64.getEncoder().encode(png));
        return Base64.getEncoder().encode(sealed);
    }

    // ---- helpers ----

    /** Base64 of the URL-encoded path, as ResourceUrlManager decodes it (URLUtil.decode knows no '+'). */
    private static String encode(String path) {
        String urlEncoded = URLEncoder.encode(path, StandardCharsets.UTF_8).replace("+", "%20");
        return Base64.getEncoder().encodeToString(urlEncoded.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static JsonElement json(String name) throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("data/" + name)) {
            if (in == null) {
                throw new IOException("missing data file " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        return m;
    }

    private static String one(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private static int number(Map<String, List<String>> q, String key, int fallback) {
        String v = one(q, key);
        if (v.isEmpty()) {
            return fallback;
        }
        if (!v.matches("-?\\d{1,9}")) {
            throw new Fail(400, key + " must be a number");
        }
        return Integer.parseInt(v);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** An ordered JSON object from key, value pairs. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
