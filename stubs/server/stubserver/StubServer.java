/*
 * Stand-in for the app's own server (POST /api), the device-info lookup (GET /device-info), the
 * AppNext offer feed (GET /appnext), the proxy check (GET /proxy-check) and the analytics
 * endpoints (/track/, /engage/, /decide). One JDK HttpServer on 127.0.0.1; its state
 * lives in memory and its tables come from the data folder (stubs/data).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /**
     * Caller addresses treated as a VPN or proxy. Filled from proxies.json; tests may change it.
     */
    public final Set<String> proxyList = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private final HttpServer server;
    private final Api api;
    private final JsonObject deviceInfo;
    private final JsonObject appNextFeeds;

    private StubServer(int port, File data) throws IOException {
        JsonObject appNext = read(data, "appnext.json");
        appNextFeeds = appNext.getAsJsonObject("feeds");
        deviceInfo = read(data, "device_info.json").getAsJsonObject("addresses");
        for (JsonElement e : read(data, "proxies.json").getAsJsonArray("proxies")) {
            proxyList.add(e.getAsString());
        }
        JsonObject appConfig = read(data, "app_config.json");
        appConfig.remove("_comment");
        api = new Api(appConfig, read(data, "system_apps.json").getAsJsonArray("apps"),
                appNextFeeds, read(data, "operators.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    /**
     * Starts the server on 127.0.0.1:port with the data folder of the system property
     * "stubserver.data" (default "stubs/data").
     */
    public static StubServer start(int port) {
        try {
            StubServer stub = new StubServer(port, new File(System.getProperty("stubserver.data", "stubs/data")));
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        int code = 200;
        String reply;
        if (path.equals("/api") && method.equals("POST")) {
            reply = api.call(body(exchange), proxyList.contains(caller));
        } else if (path.equals("/device-info")) {
            JsonElement info = deviceInfo.get(caller);
            if (info == null) {
                code = 404;
                reply = Api.refuse("No device info for address " + caller);
            } else {
                reply = info.toString();
            }
        } else if (path.equals("/appnext")) {
            JsonElement feed = query.get("id") == null ? null : appNextFeeds.get(query.get("id"));
            reply = feed == null ? "{\"apps\":[]}" : feed.toString();
        } else if (path.equals("/proxy-check")) {
            boolean proxy = proxyList.contains(caller) || (query.get("ip") != null && proxyList.contains(query.get("ip")));
            reply = "{\"status\":\"" + (proxy ? "success" : "fail") + "\"}";
        } else if (path.startsWith("/track") || path.startsWith("/engage")) {
            reply = "1";
        } else if (path.startsWith("/decide")) {
            reply = "{}";
        } else {
            code = 404;
            reply = Api.refuse("Not found: " + path);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static JsonObject read(File folder, String name) throws IOException {
        Reader reader = new InputStreamReader(Files.newInputStream(new File(folder, name).toPath()), StandardCharsets.UTF_8);
        try {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }
}
