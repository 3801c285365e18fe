/*
 * Stand-in for the app's backend server, which can't be had here (and for the time service the app asks
 * at worldtimeapi.org). One HTTPS server on 127.0.0.1:443 answers every path the app calls, whatever the
 * host, from an in-memory store of users, OTP codes, news, games, transactions and settings. The JVM that
 * runs the app resolves the backend's host names to 127.0.0.1 (-Djdk.net.hosts.file=stubs/backend/hosts)
 * and trusts this server's certificate (-Djavax.net.ssl.trustStore=stubs/backend/backend.p12, which is
 * also the server's key store). Tests: BackendServer.start(), stop(), lastOtp().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {
    /** A mining session, and so an "active" referral, lasts 24 hours from its last_active time. */
    static final long SESSION_MILLIS = 24 * 60 * 60 * 1000L;
    /** A mailed OTP counts as "already sent" and stays valid for this long. */
    static final long OTP_MILLIS = 10 * 60 * 1000L;

    public static final class User {
        public int id;
        public String fullName, email, password, username, referrer, apikey, token, dateCreated;
        /** 1 verified, 0 waiting for verification (login then shows the verification dialog). */
        public int accStatus = 1;
        public double balance;
        public String lastUpdate, referralLastUpdate;
        /** Start of the user's last 24-hour mining session; null before the first one. */
        public String lastActive;
        final Set<String> socials = new HashSet<>();
        boolean rated, otpVerified;
        String otp;
        long otpTime;
    }

    public final List<User> users = new ArrayList<>();
    /** Rows of the passbook: uid, amount, date_time, remark. */
    public final List<JSONObject> transactions = new ArrayList<>();
    public final List<JSONObject> news = new ArrayList<>();
    public final List<JSONObject> games = new ArrayList<>();
    /** The values the app keeps in its AppSettings preferences. */
    public final Map<String, String> settings = new LinkedHashMap<>();
    /** Coins an hour: every miner's base speed, and the boost each active referral adds. */
    public double baseSpeed = 0.25, referralBoost = 0.05;
    /** Push tokens that a mining reminder was sent to. */
    public final List<String> pushes = new ArrayList<>();

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final SecureRandom random = new SecureRandom();
    private String lastOtp;
    private HttpsServer https;
    private ExecutorService executor;

    private BackendServer() {
        settings.put("s_rate_us_status", "true");
        settings.put("s_rate_us_reward", "5");
        // The newest version code in the store; the splash asks to update when it is above the app's.
        settings.put("s_version_code", "48");
        // The home screen's rewards, in coins, and the text beside the collect-reward button.
        settings.put("s_collect_reward_amount", "5");
        settings.put("s_plus_one_reward", "1");
        settings.put("s_collect_reward_btn_message", "Tap Collect reward to get your coins.");
    }

    /** Starts a server with an empty store on 127.0.0.1:443. */
    public static BackendServer start() throws Exception {
        BackendServer server = new BackendServer();
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "backend").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "stubs/backend/backend.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // Inside Robolectric Conscrypt is the first provider and the JDK's own TLS server fails there.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext ssl = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.https.createContext("/", server::handle);
        server.executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.https.setExecutor(server.executor);
        server.https.start();
        return server;
    }

    public void stop() {
        https.stop(0);
        executor.shutdownNow();
    }

    /** The last OTP code "mailed" by apis/v2/auth/a1/reset. */
    public synchronized String lastOtp() {
        return lastOtp;
    }

    /** Registers a user as sign-up does: balance 10 (the sign-up bonus), no mining session yet. */
    public synchronized User addUser(String fullName, String email, String password, String username, String referrer) {
        User user = new User();
        user.id = users.isEmpty() ? 1 : users.get(users.size() - 1).id + 1;
        user.fullName = fullName;
        user.email = email;
        user.password = password;
        user.username = username;
        user.referrer = referrer;
        user.apikey = String.format("%032x", new BigInteger(128, random));
        user.dateCreated = user.lastUpdate = user.referralLastUpdate = now();
        users.add(user);
        credit(user, 10, "Sign-up bonus");
        return user;
    }

    public synchronized void addNews(String title, String content1, String content2, String content3, String image) throws JSONException {
        news.add(new JSONObject().put("id", news.size() + 1).put("title", title).put("content1", content1)
                .put("content2", content2).put("content3", content3).put("date_created", now()).put("image", image));
    }

    public synchronized void addGame(int type, String name, String imgLink, String appLink) throws JSONException {
        games.add(new JSONObject().put("id", games.size() + 1).put("type", type).put("name", name)
                .put("img_link", imgLink).put("app_link", appLink));
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            JSONObject answer;
            int status = 200;
            try {
                Map<String, String> params = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                try (InputStream in = exchange.getRequestBody()) {
                    parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
                }
                synchronized (this) {
                    answer = answer(path, params);
                }
                if (answer == null) {
                    status = 404;
                    answer = new JSONObject().put("status", false).put("message", "no such path: " + path);
                }
            } catch (Exception e) {
                answer = new JSONObject().put("status", false).put("message", String.valueOf(e));
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** Form bodies and query strings; Volley ends a form body with '&'. */
    private static void parseForm(String form, Map<String, String> params) {
        if (form == null) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "/api/ip":
                // Answers with only unixtime in seconds; the public World Time API's answer also
                // carries the datetime, time zone and UTC offset, which this server never sends.
                return new JSONObject().put("unixtime", new Date().getTime() / 1000);
            case "/apis/v2/auth/a1/check_email":
                return checkEmail(p);
            case "/apis/v3/signup":
                return signup(p);
            case "/apis/v2/auth/a1/login":
                return login(p);
            case "/apis/v3/get-miner-count":
                return minerCount(p);
            case "/apis/v2/auth/a1/reset":
                return reset(p);
            case "/apis/v2/auth/a1/verify":
                return verify(p);
            case "/apis/v2/auth/a1/password_new":
                return passwordNew(p);
            case "/apis/v1/news":
                return code(0).put("data", new JSONArray(news));
            case "/apis/v3/update_token":
                return updateToken(p);
            case "/apis/v3/get-users":
                return getUsers(p);
            case "/apis/v3/send-mining-notification":
                return sendMiningNotification(p);
            case "/apis/v3/_mining_test":
                return miningTest(p);
            case "/apis/v3/sync_data":
                return syncData(p);
            case "/apis/v3/passbook":
                return passbook(p);
            case "/apis/v1/social":
                return social(p);
            case "/apis/v2/auth/a1/rate":
                return rate(p);
            case "/apis/v1/settings":
                return code(0).put("data", new JSONObject(settings));
            case "/apis/v1/games":
                return code(0).put("data", new JSONArray(games));
            default:
                return null;
        }
    }

    // Codes as the app's handlers test them; 3 missing fields, 4 unknown email wherever the app has no other.

    private JSONObject checkEmail(Map<String, String> p) throws JSONException {
        String email = p.get("email");
        if (blank(email)) return code(3);
        return code(byEmail(email) != null ? 0 : 1);
    }

    private JSONObject signup(Map<String, String> p) throws JSONException {
        String email = base64(p.get("email")), password = base64(p.get("password"));
        String fullName = p.get("full_name"), username = p.get("username"), referby = p.get("referby");
        if (blank(email) || blank(password) || blank(fullName) || blank(username) || blank(referby)) return code(3);
        if (byUsername(username) != null) return code(6);
        User referrer = byUsername(referby);
        if (referrer == null) return code(7);
        if (referrer.accStatus == 0) return code(11);
        if (byEmail(email) != null) return code(5);
        User user = addUser(fullName, email, password, username, referrer.username);
        user.token = p.get("token");
        return code(0).put("UserId", user.id).put("apikey", encode(user.apikey));
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        String email = base64(p.get("email")), password = base64(p.get("password"));
        if (blank(email) || blank(password)) return code(3);
        User user = byEmail(email);
        if (user == null) return code(4);
        if (!user.password.equals(password)) return code(1);
        return userJson(user, new Date());
    }

    private JSONObject minerCount(Map<String, String> p) throws JSONException {
        User user = byUsername(p.get("username"));
        if (user == null) return code(blank(p.get("username")) ? 3 : 4);
        return code(0).put("active_miners", referrals(user, true, time(p.get("current_time"))).size())
                .put("total_miners", referrals(user, null, null).size());
    }

    private JSONObject reset(Map<String, String> p) throws JSONException {
        String email = p.get("email");
        if (blank(email) || !email.contains("@")) return code(4);
        User user = byEmail(email);
        if (user == null) return code(2);
        long now = new Date().getTime();
        if (user.otp != null && now - user.otpTime < OTP_MILLIS) return code(3);
        user.otp = lastOtp = String.valueOf(100000 + random.nextInt(900000));
        user.otpTime = now;
        user.otpVerified = false;
        return code(0);
    }

    private JSONObject verify(Map<String, String> p) throws JSONException {
        User user = byEmail(p.get("email"));
        if (user == null) return code(6);
        if (user.otp == null) return code(5);
        if (new Date().getTime() - user.otpTime >= OTP_MILLIS) return code(3);
        if (!user.otp.equals(p.get("code"))) return code(1);
        user.otp = null;
        user.otpVerified = true;
        return code(0);
    }

    private JSONObject passwordNew(Map<String, String> p) throws JSONException {
        String email = base64(p.get("email")), password = base64(p.get("code"));
        if (blank(email) || blank(password)) return code(3);
        User user = byEmail(email);
        if (user == null) return code(4);
        if (!user.otpVerified) return code(1);
        user.password = password;
        user.otpVerified = false;
        return code(0);
    }

    private JSONObject updateToken(Map<String, String> p) throws JSONException {
        String token = p.get("token");
        User user = byId(p.get("uid"));
        if (blank(token) || user == null) return code(blank(token) || blank(p.get("uid")) ? 3 : 4);
        user.token = token;
        return code(0);
    }

    private JSONObject getUsers(Map<String, String> p) throws JSONException {
        User user = byUsername(p.get("username"));
        if (user == null) return code(blank(p.get("username")) ? 3 : 4);
        int max = p.containsKey("max") && p.get("max").matches("\\d+") ? Integer.parseInt(p.get("max")) : 100;
        JSONArray data = new JSONArray();
        for (User referral : referrals(user, "1".equals(p.get("type")), time(p.get("current_time")))) {
            if (data.length() < max) data.put(new JSONObject().put("full_name", referral.fullName));
        }
        return code(0).put("data", data);
    }

    /** Reminds the inactive referrals of username, through their push tokens, to start mining again. */
    private JSONObject sendMiningNotification(Map<String, String> p) throws JSONException {
        User user = byUsername(p.get("username"));
        if (user == null) return code(blank(p.get("username")) ? 3 : 4);
        List<User> inactive = referrals(user, false, time(p.get("time")));
        if (inactive.isEmpty()) return code(1);
        int sent = 0;
        for (User referral : inactive) {
            if (!blank(referral.token)) {
                pushes.add(referral.token);
                sent++;
            }
        }
        return code(0).put("sent", sent);
    }

    /** Starts a mining session: settles the last one, stores its times and adds the coins earned ("plus") to the balance. */
    private JSONObject miningTest(Map<String, String> p) throws JSONException {
        User user = byEmail(p.get("email"));
        String apikey = base64(p.get("apikey")), plus = p.get("plus");
        if (user == null) return code(blank(p.get("email")) ? 3 : 4);
        if (blank(apikey) || blank(plus) || !plus.matches("-?\\d+(\\.\\d+)?")) return code(3);
        if (!user.apikey.equals(apikey)) return code(2);
        settle(user);
        double coins = Double.parseDouble(plus);
        if (coins != 0) credit(user, coins, "Mining reward");
        user.lastActive = format.format(time(p.get("last_active")));
        user.lastUpdate = format.format(time(p.get("last_update")));
        user.referralLastUpdate = format.format(time(p.get("referral_last_update")));
        return userJson(user, new Date());
    }

    /** The user's mining and balance state, the speeds and the referrals; without an apikey the username must match the email's user. */
    private JSONObject syncData(Map<String, String> p) throws JSONException {
        User user = byEmail(p.get("email"));
        if (user == null) return code(blank(p.get("email")) ? 3 : 4);
        String apikey = base64(p.get("apikey"));
        if (p.containsKey("apikey") ? !user.apikey.equals(apikey) : !user.username.equalsIgnoreCase(p.get("username"))) {
            return code(2);
        }
        Date at = time(p.get("current_time"));
        JSONArray referrals = new JSONArray();
        for (User referral : referrals(user, null, null)) {
            referrals.put(new JSONObject().put("id", referral.id).put("full_name", referral.fullName)
                    .put("username", referral.username).put("date_created", referral.dateCreated)
                    .put("last_active", referral.lastActive == null ? JSONObject.NULL : referral.lastActive)
                    .put("acc_status", referral.accStatus).put("mining_status", mining(referral, at) ? 1 : 0));
        }
        return userJson(user, at).put("base_speed", baseSpeed).put("referral_boost", referralBoost).put("referrals", referrals);
    }

    private JSONObject passbook(Map<String, String> p) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject row : transactions) {
            if (String.valueOf(row.getInt("uid")).equals(p.get("uid"))) data.put(row);
        }
        return data.length() == 0 ? code(2) : code(0).put("data", data);
    }

    private JSONObject social(Map<String, String> p) throws JSONException {
        User user = byEmail(p.get("email"));
        String network = p.get("socials");
        if (blank(network) || user == null) return code(blank(network) || blank(p.get("email")) ? 3 : 4);
        if (!user.socials.add(network)) return code(1);
        credit(user, 1, "Social follow reward (" + network + ")");
        return code(0);
    }

    /** Here 1 is granted and 0 already claimed, as Profile_Fragment reads them. */
    private JSONObject rate(Map<String, String> p) throws JSONException {
        User user = byEmail(p.get("email"));
        if (user == null) return code(blank(p.get("email")) ? 3 : 4);
        if (user.rated) return code(0);
        user.rated = true;
        credit(user, Double.parseDouble(settings.get("s_rate_us_reward")), "Rate us reward");
        return code(1);
    }

    /** Adds the coins mined since last_update, up to the end of the 24-hour session, and moves last_update there. */
    private void settle(User user) {
        if (user.lastActive == null) return;
        Date now = new Date();
        long end = Math.min(now.getTime(), time(user.lastActive).getTime() + SESSION_MILLIS) / 1000 * 1000;
        long from = time(user.lastUpdate).getTime();
        if (end <= from) return;
        user.balance += (baseSpeed + referralBoost * referrals(user, true, now).size()) * (end - from) / 3600000.0;
        user.lastUpdate = format.format(new Date(end));
    }

    private JSONObject userJson(User user, Date at) throws JSONException {
        settle(user);
        return code(0).put("id", user.id).put("full_name", user.fullName).put("email", user.email)
                .put("username", user.username).put("date_created", user.dateCreated)
                .put("last_active", user.lastActive == null ? JSONObject.NULL : user.lastActive)
                .put("acc_status", user.accStatus).put("referby", user.referrer == null ? JSONObject.NULL : user.referrer).put("balance", user.balance)
                .put("last_update", user.lastUpdate).put("referral_last_update", user.referralLastUpdate)
                .put("apikey", encode(user.apikey))
                .put("active_miners", referrals(user, true, at).size()).put("total_miners", referrals(user, null, null).size());
    }

    /** The users referred by user; active (null: all) keeps those whose 24-hour session runs at the given time. */
    private List<User> referrals(User user, Boolean active, Date at) {
        List<User> list = new ArrayList<>();
        for (User referral : users) {
            if (user.username.equalsIgnoreCase(referral.referrer) && (active == null || active == mining(referral, at))) {
                list.add(referral);
            }
        }
        return list;
    }

    private boolean mining(User user, Date at) {
        if (user.lastActive == null) return false;
        try {
            return at.getTime() - format.parse(user.lastActive).getTime() < SESSION_MILLIS;
        } catch (ParseException e) {
            return false;
        }
    }

    private void credit(User user, double amount, String remark) {
        user.balance += amount;
        try {
            transactions.add(new JSONObject().put("uid", user.id).put("amount", amount).put("date_time", now()).put("remark", remark));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A "yyyy-MM-dd HH:mm:ss" time sent by the app, or now when it is missing or cut short. */
    private Date time(String text) {
        try {
            return text == null ? new Date() : format.parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    private String now() {
        return format.format(new Date());
    }

    private User byEmail(String email) {
        for (User user : users) if (user.email.equalsIgnoreCase(email)) return user;
        return null;
    }

    private User byUsername(String username) {
        for (User user : users) if (user.username.equalsIgnoreCase(username)) return user;
        return null;
    }

    private User byId(String id) {
        for (User user : users) if (String.valueOf(user.id).equals(id)) return user;
        return null;
    }

    private static JSONObject code(int code) throws JSONException {
        return new JSONObject().put("status", true).put("code", code);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Decodes a Base64 field; null when missing or not Base64. */
    private static String base64(String text) {
        try {
            return text == null ? null : new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
