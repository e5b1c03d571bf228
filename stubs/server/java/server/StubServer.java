/*
 * Stand-in for the app's backend server, which cannot be had. A small HTTP server on the JDK's
 * com.sun.net.httpserver that answers every call of the app's ApiClient: POST /api/<method>,
 * form fields named as the ApiClient parameters, identity in the X-User-Id / X-Token headers,
 * answers in the JSON keys of the app's bean classes (or the raw text the raw-text callers parse).
 * Content comes from one seed file (stubs/server/seed.json, system property xiangpi.seed); user
 * state lives in memory. SMS codes are printed on the console in place of an SMS gateway.
 * Payments stay unpaid and card redemption refuses every card: only a test's own in-process call
 * (setVipType, markPaid) can make a user VIP.
 *
 * Run: java -cp <classes>:<gson.jar> -Dxiangpi.port=8080 server.StubServer   (binds 127.0.0.1)
 * Tests: StubServer s = StubServer.start(0); ... s.port() ... s.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    /** The dispatch map: API method name -> handler method (one of the *Api classes). */
    private final Map<String, Method> handlers = new HashMap<>();
    private final Map<String, Object> owners = new HashMap<>();

    private StubServer(int port, Seed seed) throws IOException {
        store = new Store(seed);
        for (Object api : new Object[]{new AccountApi(store), new ContentApi(store),
                new PracticeApi(store), new NotebookApi(store), new WorkApi(store)}) {
            for (Method m : api.getClass().getDeclaredMethods()) {
                if (Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0] == Call.class) {
                    if (handlers.put(m.getName(), m) != null) {
                        throw new IllegalStateException("two handlers for " + m.getName());
                    }
                    owners.put(m.getName(), api);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain; charset=UTF-8", bytes("server error"));
                } finally {
                    ex.close();
                }
            }
        });
    }

    // ---- start / stop and the in-process API for tests ----

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(System.getProperty("xiangpi.port", "8080")));
        System.out.println("[stub server] http://localhost:" + s.port() + "/  (seed " + seedPath() + ")");
        System.out.println("[stub server] public key (xiangpi.serverKey): " + s.publicKey());
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, Seed.load(new File(seedPath())));
        s.http.start();
        return s;
    }

    static String seedPath() {
        return System.getProperty("xiangpi.seed", "stubs/server/seed.json");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The public key of the server's key pair, in the XML form of the app's RsaEncryptor key. */
    public String publicKey() {
        RSAPublicKey key = (RSAPublicKey) store.keys.getPublic();
        return "<RSAKeyValue><Modulus>" + Base64.getEncoder().encodeToString(key.getModulus().toByteArray())
                + "</Modulus><Exponent>" + Base64.getEncoder().encodeToString(key.getPublicExponent().toByteArray())
                + "</Exponent></RSAKeyValue>";
    }

    /** The last SMS code made for this phone (the stand-in for reading the user's SMS). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms sms = store.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** Sets a user's level (2 VIP, 10/11 cards, 16 VIP year card, 19 diamond card, 1 normal). */
    public void setVipType(int userId, int vipType) {
        synchronized (store) {
            store.users.get(userId).vipType = vipType;
        }
    }

    /** Marks an order paid and gives its user the product's level (a test's own call only). */
    public void markPaid(String outTradeNo) {
        synchronized (store) {
            Store.Order order = store.orders.get(outTradeNo);
            order.status = "2";
            store.users.get(order.userId).vipType = store.product(order.productType).vipType;
        }
    }

    /** The id of the user with this phone, e-mail, ID card or account name, or -1. */
    public int userId(String identifier) {
        synchronized (store) {
            Store.User u = store.findUser(identifier);
            return u == null ? -1 : u.id;
        }
    }

    /** The feedback received so far, each as the JSON text the app sent. */
    public List<String> feedbacks() {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (Store.Feedback f : store.feedbacks) {
                list.add(f.json);
            }
            return list;
        }
    }

    /** The out_trade_no of every order made so far, oldest first. */
    public List<String> orders() {
        synchronized (store) {
            return new ArrayList<>(store.orders.keySet());
        }
    }

    /** A view count: "rec:<id>" of a home-feed item, "article:<id>" of a discovery article. */
    public int viewCount(String key) {
        synchronized (store) {
            return store.count(key);
        }
    }

    /** Offers a new version of the app (getAppUpdate), a test's own call. */
    public void setUpdate(int versionCode, String versionName, String message, String downloadUrl) {
        synchronized (store) {
            Seed.Update u = new Seed.Update();
            u.versionCode = versionCode;
            u.versionName = versionName;
            u.message = message;
            u.downloadUrl = downloadUrl;
            store.seed.update = u;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") == null
                ? "localhost:" + port() : ex.getRequestHeaders().getFirst("Host"));
        if (!path.startsWith("/api/")) {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            Object[] file;
            synchronized (store) {
                try {
                    file = store.file(path, query);
                } catch (NumberFormatException e) {
                    file = null;
                }
            }
            if (file == null) {
                send(ex, 404, "text/plain; charset=UTF-8", bytes("not found"));
            } else {
                send(ex, 200, (String) file[0], (byte[]) file[1]);
            }
            return;
        }
        String name = path.substring("/api/".length());
        Method m = handlers.get(name);
        if (m == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, "application/json; charset=UTF-8", bytes(GSON.toJson(fail("没有这个接口: " + name))));
            return;
        }
        Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        Object result;
        synchronized (store) {
            String token = ex.getRequestHeaders().getFirst("X-Token");
            String userId = ex.getRequestHeaders().getFirst("X-User-Id");
            if (token == null) {
                // The score-service calls (DataService) carry the identity as the form fields userId and token.
                token = form.get("token");
                userId = form.get("userId");
            }
            Call call = new Call(form, identify(token, userId), token != null, base);
            try {
                result = m.invoke(owners.get(name), call);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Refused) {
                    result = fail(e.getCause().getMessage());
                } else if (e.getCause() instanceof NumberFormatException) {
                    result = fail("参数错误");
                } else {
                    throw new IOException(e.getCause());
                }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
        if (result instanceof String) {
            send(ex, 200, "text/plain; charset=UTF-8", bytes((String) result));
        } else {
            send(ex, 200, "application/json; charset=UTF-8", bytes(GSON.toJson((JsonElement) result)));
        }
    }

    /** The logged-in user of a token (and user id), or null when there is none or the token is not valid. */
    private Store.User identify(String token, String userId) {
        Integer id = token == null ? null : store.tokens.get(token);
        if (id == null || (userId != null && !userId.equals(String.valueOf(id)))) {
            return null;
        }
        return store.users.get(id);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---- what every handler gets, and the small JSON helpers ----

    /** One API call: its form fields, the caller (null when not logged in) and the server's base URL. */
    static final class Call {
        final Map<String, String> form;
        final Store.User user;
        final boolean tokenSent;
        final String base;

        Call(Map<String, String> form, Store.User user, boolean tokenSent, String base) {
            this.form = form;
            this.user = user;
            this.tokenSent = tokenSent;
            this.base = base;
        }

        String s(String field) {
            String v = form.get(field);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int i(String field) {
            String v = s(field);
            return v.isEmpty() ? 0 : Integer.parseInt(v);
        }

        byte[] file() {
            String v = form.get("file");
            if (v == null || v.isEmpty()) {
                throw new Refused("没有收到文件");
            }
            return Base64.getDecoder().decode(v);
        }

        /** The logged-in user; a call without a valid identity is refused. */
        Store.User need() {
            if (user == null) {
                throw new Refused(tokenSent ? "登录已失效，请重新登录" : "请先登录");
            }
            return user;
        }
    }

    /** A refusal: the caller gets a failure JSON with this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Builds a JSON object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement
                        ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** The common result bean (BaseBean): success flag and message. */
    static JsonObject base(boolean success, String message) {
        return o(Store.OK, success, Store.MSG, message);
    }

    /**
     * The failure answer for a refused call. It carries the BaseBean keys and the "a"/"b" keys that
     * most of the other result beans use for their success flag and message.
     */
    static JsonObject fail(String message) {
        JsonObject f = base(false, message);
        f.addProperty("a", false);
        f.addProperty("b", message);
        return f;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * (size <= 0 ? 10 : size));
        int to = Math.min(all.size(), from + (size <= 0 ? 10 : size));
        return from >= to ? new ArrayList<T>() : new ArrayList<>(all.subList(from, to));
    }
}
