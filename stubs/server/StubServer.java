/*
 * Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * the tests and README's start command run. Setting the system property app.server to its address
 * sends the app's placeholder hosts (*.example) to it. It keeps its state in memory and answers in
 * the app's envelope {code, message, data, ecp}, code 1 for success; it reads business_data plain or
 * AES-encrypted as the app sends it, and streams AI replies as server-sent events.
 */
package server;

import com.melneza.baseutils.AesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class StubServer {
    /** The catalogue beside this file: assistants, forms, study options, plans. */
    public static final String CATALOG = "stubs/server/catalog.json";

    public interface Route {
        void handle(Call call) throws Exception;
    }

    /** A user of the app, known by its yid cookie. */
    public static class Account {
        public final String yid;
        public final String userId;
        public String userName = "";
        public String wechatUser = "";
        public boolean tourist = true;
        public boolean vip = false;
        public boolean lifetime = false;
        public String vipExpireDate = "";
        public int freeCount = 3;
        public int videoCount = 3;
        public int recoSwitch = 1;
        /** Anything a route keeps per user (orders, creations, ...). */
        public final Map<String, Object> data = new ConcurrentHashMap<>();

        Account(String yid, String userId) {
            this.yid = yid;
            this.userId = userId;
        }
    }

    /** One request: its path, its business_data and the account its yid cookie names. */
    public class Call {
        public final String path;
        public final JSONObject business;
        public final Account account;
        private final HttpExchange exchange;

        Call(HttpExchange exchange, JSONObject business, Account account) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            this.business = business;
            this.account = account;
        }

        public void ok(Object data) throws IOException {
            reply(1, "success", data);
        }

        public void reply(int code, String message, Object data) throws IOException {
            JSONObject root = new JSONObject();
            try {
                root.put("code", code).put("message", message).put("ecp", 0);
                root.put("data", data == null ? JSONObject.NULL : data);
            } catch (Exception e) {
                throw new IOException(e);
            }
            send(200, "application/json", root.toString());
        }

        /** Starts an event stream; each event() is one "data:" line, close() ends it. */
        public OutputStream stream() throws IOException {
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, 0);
            return exchange.getResponseBody();
        }

        public void event(OutputStream out, JSONObject data) throws IOException {
            out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        public boolean holdEnd() {
            return holdEnd;
        }

        public void send(int status, String type, String body) throws IOException {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Events the app's tracker sent: {event_name, params, yid}. */
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    public final JSONObject catalog;
    /** auto_submit gives a new tourist account when set; a test clears it to have none given. */
    public volatile boolean touristLogin = true;
    /** While set, a streamed reply waits after its last piece before it ends; a test sets it. */
    public volatile boolean holdEnd = false;
    private int nextUser = 1000;

    public StubServer() throws Exception {
        catalog = new JSONObject(new String(Files.readAllBytes(Paths.get(CATALOG)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        route("/behaviors/report", call -> {
            JSONObject event = new JSONObject(call.business.toString());
            event.put("yid", call.account == null ? "" : call.account.yid);
            events.add(event);
            call.ok(null);
        });
        AppRoutes.register(this);
        AdsRoutes.register(this);
        MineRoutes.register(this);
        CreateRoutes.register(this);
        StudyRoutes.register(this);
        MemberRoutes.register(this);
        ChatRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts listening and points the app's hosts at this server. */
    public StubServer start() {
        http.start();
        System.setProperty("app.server", url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("app.server");
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized Account newAccount(boolean tourist) {
        int n = nextUser++;
        Account account = new Account("yid_" + n + "_" + Long.toHexString(System.nanoTime()), String.valueOf(n));
        account.tourist = tourist;
        account.userName = (tourist ? "游客" : "用户") + n;
        accounts.put(account.yid, account);
        return account;
    }

    public Account byWechatUser(String user) {
        for (Account account : accounts.values()) {
            if (user.equals(account.wechatUser)) {
                return account;
            }
        }
        return null;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> form = form(exchange);
            String cookies = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
            String yid = "";
            for (String part : cookies.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("yid")) {
                    yid = kv[1];
                }
            }
            Call call = new Call(exchange, business(form.get("business_data")), accounts.get(yid));
            Route route = routes.get(call.path);
            if (route == null) {
                call.send(404, "text/plain", "no route " + call.path);
            } else {
                route.handle(call);
            }
        } catch (Exception e) {
            byte[] bytes = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    /** business_data is JSON text, or that text AES-encrypted by the app. */
    private static JSONObject business(String value) throws Exception {
        if (value == null || value.isEmpty()) {
            return new JSONObject();
        }
        String text = value.trim().startsWith("{") ? value : AesUtils.decrypt(value);
        return new JSONObject(text);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        String body = out.toString("UTF-8");
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = new HashMap<>();
        for (String pairs : new String[]{query, body}) {
            if (pairs == null || pairs.isEmpty()) {
                continue;
            }
            for (String pair : pairs.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return form;
    }
}
