/*
 * Stand-in for the app's own HTTP API server (the gate./m./www. hosts under *.example that
 * config/HttpApiConfig, ServerAPIConfig and the calls name), which can't be had. Not a rebuild of
 * it: a small in-memory server answering the paths the app calls, in the reply shape diy.ResultData
 * and the app's entity classes read ({"code":1,"msg":..,"timestamp":..,"data":..}; code 1 is
 * success). An unknown path gets an error reply. Run in-process by the tests and the start command
 * on port 80, with stubs/server/hosts (-Djdk.net.hosts.file) pointing the hosts at 127.0.0.1; the same paths over
 * https on port 443, with the JVM's default key store (target/stub-https.p12, which build/prepare.sh makes for the
 * https hosts the code names, and pom.xml's argLine names as the test JVM's key and trust store).
 *
 * Adding an endpoint: in the static block below (or from your own class), register the path the app
 * calls, after its base URL's "/api/" (e.g. "user/api/app/memberinfo"; "x/y/*" matches any last
 * segment), with on(..) for open paths or onUser(..) for paths that need a logged-in account (others
 * get code -1 "请重新登录！"). The handler returns the reply's data (a Map/List/String/bean,
 * serialised with Gson), raw(..) for a body without the ResultData frame, or throws fail(code, msg).
 */
package com.evdevik.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

public final class AppServer {

    /** Answers one path: returns the reply's data. */
    public interface Handler {
        Object handle(Call call);
    }

    /** One request: its path, merged params (query, form fields, top-level JSON fields), body, account. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        /** The account whose token the request sent, or null. */
        public final Account user;

        Call(String path, Map<String, String> params, String body, Account user) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.user = user;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The last path segment, e.g. 11 for base/public/banner/11. */
        public String last() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** An account of the in-memory store. Job endpoints may add fields (balances, lists). */
    public static final class Account {
        public final int id;
        public String phone;
        public String pwd;
        public String username;
        public String qq = "";
        public String headerUrl = "";
        public String moneyPwd = "";
        public String wxLoginId = "", zhiFuBao = "", realName = "", idCard = "", idCardName = "";
        /** The openid of the WeChat user who follows the official account for this account ("" none; SettingsEndpoints). */
        public String weChatOppnId = "";
        public int faceVerify = 0;
        public long beans = 10000;
        public long coins = 0;
        public long shells = 0;
        /** The id of the account whose promotion link the account registered through ("" none). */
        public String extendId = "";
        /** When the account registered (ms; a test may move it back). */
        public long registered = System.currentTimeMillis();
        String token = "";
        /** The user id the app hands the ad and reader SDKs (UserEntity.secretKey), which their servers send back. */
        final String secretKey = UUID.randomUUID().toString().replace("-", "");
        String spm = "";
        String appcred = "";
        /** The ledger, newest first: each balance change as it happened (kind COINS, BEANS or SHELLS). */
        final List<Map<String, Object>> ledger = new ArrayList<>();

        Account(int id, String phone, String pwd) {
            this.id = id;
            this.phone = phone;
            this.pwd = pwd;
            this.username = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            book(BEANS, beans, "开户余额");
        }

        /** Books a change of a balance on the ledger, with its reason, where an endpoint makes it (none for 0). */
        public synchronized void book(int kind, long amount, String info) {
            if (amount == 0) {
                return;
            }
            ledger.add(0, map("id", ledger.size() + 1, "kind", kind, "amount", amount, "info", info,
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        }
    }

    /** The balances' kinds on the ledger. */
    public static final int COINS = 0, BEANS = 1, SHELLS = 2;

    /** An error reply. */
    public static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent as it is, without the ResultData frame. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A picture the stand-in draws, as a PNG reply. */
    static Raw png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Raw("image/png", out.toByteArray());
    }

    private static final class Route {
        final boolean needLogin;
        final Handler handler;

        Route(boolean needLogin, Handler handler) {
            this.needLogin = needLogin;
            this.handler = handler;
        }
    }

    public static final int PORT = 80;
    /** The https hosts' port (the avatar pictures), with the key and certificate pom.xml's argLine names. */
    public static final int HTTPS_PORT = 443;
    static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = Collections.synchronizedMap(new HashMap<String, Route>());
    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, String> SMS_CODES = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static final byte[] BANNER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAAAgCAIAAAAt/+nTAAAAN0lEQVR42u3PQQkAAAgEsMtnOjOaxAw+hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQErhYm7eDELqyqegAAAABJRU5ErkJggg==");
    private static HttpServer server;
    private static HttpsServer httpsServer;

    public static void on(String path, Handler handler) {
        ROUTES.put(path, new Route(false, handler));
    }

    public static void onUser(String path, Handler handler) {
        ROUTES.put(path, new Route(true, handler));
    }

    public static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    public static Raw raw(Object body) {
        return new Raw("application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A map from alternating keys and values, for building replies. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /**
     * Starts listening on port 80 and, for https, 443 (once). If the port is taken by this server loaded in another
     * class loader (e.g. another Robolectric sandbox), that one keeps answering.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException e) {
            System.out.println("[AppServer] port " + PORT + " already in use: " + e.getMessage());
            return;
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", AppServer::serve);
        server.start();
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        try {
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        httpsServer.setExecutor(server.getExecutor());
        httpsServer.createContext("/", AppServer::serve);
        httpsServer.start();
        System.out.println("[AppServer] listening on 127.0.0.1:" + PORT + " and " + HTTPS_PORT);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            httpsServer.stop(0);
            httpsServer = null;
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^api/", "");
        Raw reply;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            } else if (type.startsWith("application/json") && body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            reply = answer(path, params, body, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = frame(500, "服务器错误：" + e, "");
        }
        System.out.println("[AppServer] " + ex.getRequestMethod() + " " + path + " -> " + (reply.contentType.startsWith("image/")
                ? reply.contentType + ", " + reply.bytes.length + " bytes" : new String(reply.bytes, StandardCharsets.UTF_8).replaceAll("(.{200}).+", "$1…")));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(200, reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static synchronized Raw answer(String path, Map<String, String> params, String body, String token) {
        Route route = ROUTES.get(path);
        if (route == null && path.contains("/")) {
            route = ROUTES.get(path.substring(0, path.lastIndexOf('/')) + "/*");
        }
        if (route == null) {
            return frame(404, "接口不存在：" + path, "");
        }
        Account user = null;
        if (token != null && !token.isEmpty()) {
            for (Account a : ACCOUNTS.values()) {
                if (token.equals(a.token)) {
                    user = a;
                }
            }
        }
        if (route.needLogin && user == null) {
            return frame(-1, "请重新登录！", "");
        }
        try {
            Object data = route.handler.handle(new Call(path, params, body, user));
            return data instanceof Raw ? (Raw) data : frame(1, "success", data == null ? "操作成功" : data);
        } catch (Fail f) {
            return frame(f.code, f.getMessage(), "");
        }
    }

    private static Raw frame(int code, String msg, Object data) {
        return raw(map("code", code, "msg", msg, "timestamp", System.currentTimeMillis(), "data", data));
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- the account store ----

    /** The version the stand-in offers (the app is 155); -Dserver.version or a test sets a newer one. */
    public static volatile int latestVersionCode = Integer.getInteger("server.version", 155);

    /** Puts an account in the store under a key (its phone, or another key while it has none). */
    static synchronized void putAccount(String key, Account a) {
        ACCOUNTS.put(key, a);
    }

    static synchronized void removeAccount(String key) {
        ACCOUNTS.remove(key);
    }

    static int accountCount() {
        return ACCOUNTS.size();
    }

    public static Account account(String phone) {
        return ACCOUNTS.get(phone);
    }

    /** Every account, in the order they registered. */
    public static synchronized List<Account> accounts() {
        return new ArrayList<>(ACCOUNTS.values());
    }

    /** The account with that id (as the app sends it), or null. */
    static synchronized Account accountById(String id) {
        for (Account a : ACCOUNTS.values()) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The last SMS code sent to a phone and not yet used (what the user reads off the console). */
    public static synchronized String smsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    static void checkSms(Call c) {
        if (c.param("code").isEmpty() || !c.param("code").equals(SMS_CODES.get(c.param("phone")))) {
            throw fail(0, "验证码错误");
        }
        SMS_CODES.remove(c.param("phone"));
    }

    /** The account bound to that WeChat user id (by Settings' binding or a WeChat log-in), or null. */
    static synchronized Account accountByWeChat(String wxLoginId) {
        for (Account a : ACCOUNTS.values()) {
            if (a.wxLoginId.equals(wxLoginId)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The account as the app's UserEntity reads it, with the tokens it sends as headers; its VIP grade is the
     * dearest VIP it holds. The WeChat side's nickname can't be had (the app sends only the WeChat id and token): a
     * bound or following WeChat is named as a WeChat log-in names a new account.
     */
    public static Map<String, Object> userEntity(Account a) {
        Map<String, Object> vip = VipEndpoints.top(a);
        int grade = vip == null ? 0 : (Integer) vip.get("viplevel");
        return map("success", "true", "id", a.id, "spm", a.spm, "username", a.username,
                "token", a.token, "appcred", a.appcred, "secretKey", a.secretKey, "appGrade", grade, "owner", 0,
                "hxid", "u" + a.id, "password", "hx" + a.id, "faceVerify", a.faceVerify, "wxLoginId", a.wxLoginId,
                "registerPlat", "android",
                "subScriber", map("userId", a.id, "beans", a.beans, "coins", a.coins,
                        "shells", a.shells, "guaranteeShells", 0, "coldShells", 0, "betpower", 0,
                        "gradepower", 0, "isPassWord", !a.pwd.isEmpty(), "isMoneyPass", !a.moneyPwd.isEmpty(),
                        "loginName", a.phone, "userName", a.username, "phone", a.phone,
                        "headerUrl", a.headerUrl, "qq", a.qq, "zhiFuBao", a.zhiFuBao, "idCard", a.idCard, "idCardName", a.idCardName,
                        "realName", a.realName, "weChatOppnId", a.weChatOppnId,
                        "weChatName", a.wxLoginId.isEmpty() && a.weChatOppnId.isEmpty() ? "" : "微信用户" + a.id,
                        "vipName", vip == null ? "" : vip.get("appname"), "viplevel", String.valueOf(grade),
                        "viplogo", vip == null ? "" : vip.get("viplogo"), "userExp", 0));
    }

    // ---- start-up and log-in endpoints ----
    static {
        on("auth/public/app/sms", c -> {
            if (c.param("phone").length() < 11) {
                throw fail(0, "手机号格式错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SMS_CODES.put(c.param("phone"), code);
            System.out.println("[AppServer] SMS code for " + c.param("phone") + ": " + code);
            return "发送成功";
        });
        on("user/public/app/register", c -> {
            checkSms(c);
            if (ACCOUNTS.containsKey(c.param("phone"))) {
                throw fail(0, "该手机号已注册");
            }
            if (c.param("pwd").length() < 6) {
                throw fail(0, "密码至少6位");
            }
            ACCOUNTS.put(c.param("phone"), new Account(10000 + ACCOUNTS.size(), c.param("phone"), c.param("pwd")));
            ACCOUNTS.get(c.param("phone")).extendId = c.param("extendId");
            return "注册成功";
        });
        on("user/public/app/retrpwd", c -> {
            Account a = ACCOUNTS.get(c.param("phone"));
            if (a == null) {
                throw fail(0, "该手机号未注册");
            }
            checkSms(c);
            a.pwd = c.param("pwd");
            return "密码重置成功";
        });
        on("auth/public/app/login", c -> {
            Account a = ACCOUNTS.get(c.param("name"));
            if (a == null || a.pwd.isEmpty() || !a.pwd.equals(c.param("pwd"))) {
                throw fail(0, "账号或密码错误");
            }
            a.token = "Bearer " + UUID.randomUUID();
            a.spm = "spm" + a.id;
            a.appcred = UUID.randomUUID().toString();
            return userEntity(a);
        });
        onUser("user/api/app/appexit", c -> {
            c.user.token = "";
            return "退出成功";
        });
        onUser("user/api/app/memberinfo", c -> userEntity(c.user));
        // QQ groups: 1 newcomers, 2 chess, 3 mobile games, 4 happy, 5 customer service.
        on("user/public/api/personalcenter/publicinfo", c -> {
            List<Object> groups = new ArrayList<>();
            for (int id = 1; id <= 5; id++) {
                groups.add(map("id", id, "qq", String.valueOf(10000 + id), "key", "qq" + id));
            }
            return map("qqInfo", groups);
        });
        // The version check reads the whole body (GET), not only its data.
        on("user/public/latest/version", c -> raw(map("code", 1, "msg", "success", "forceUpgrade", false,
                "data", map("versionCode", latestVersionCode, "versionName", "2.5." + (latestVersionCode - 150),
                        "updateMsg", latestVersionCode > 155 ? "修复已知问题" : "",
                        "downloadUrl", "http://gate.appsite.example/api/static/app.apk"))));
        on("base/public/banner/*", c -> {
            List<Object> banners = new ArrayList<>();
            banners.add(map("id", Integer.parseInt(c.last()), "taskid", 0, "bannertype", 0,
                    "imgurl", "http://gate.appsite.example/api/static/banner.png", "imgnav", "",
                    "jumplink", "", "router", "", "router_id", "", "bannerdesc", "banner " + c.last(),
                    "logintype", 0));
            return map("banner", banners);
        });
        on("static/banner.png", c -> new Raw("image/png", BANNER_PNG));
        HomeEndpoints.register();
        AccountEndpoints.register();
        ShopEndpoints.register();
        GoodsEndpoints.register();
        VipEndpoints.register();
        BetEndpoints.register();
        GameEndpoints.register();
        RewardEndpoints.register();
        MoneyEndpoints.register();
        CardEndpoints.register();
        LaunchEndpoints.register();
        SettingsEndpoints.register();
        AdEndpoints.register();
        StepEndpoints.register();
        BetMoreEndpoints.register();
        ChatEndpoints.register();
    }
}
