// Stand-in for the app's PHP backend (not available): a small HTTP server on 127.0.0.1 answering
// POST /index.php/Home/<Module>/<action> with the {"status","message","show_data"} envelope.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String API = "/index.php/Home/";
    private HttpServer http;
    private ExecutorService pool;
    private volatile Store store;

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh store from seed.json. */
    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.store = new Store(loadSeed(), "http://127.0.0.1:" + s.http.getAddress().getPort(), Files.createTempDirectory("xueche-uploads"));
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app uses (AppConfig.BASE_URL). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API;
    }

    public Store getStore() {
        return store;
    }

    /** Puts the store back to the seed, keeping the port. */
    public void reset() throws Exception {
        Store fresh = new Store(loadSeed(), store.base, store.uploads);
        synchronized (store) {
            store = fresh;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080));
        System.out.println(s.getBaseUrl());
    }

    private static JSONObject loadSeed() throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            byte[] data = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
            return JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/uploads/")) {
                serveFile(ex, path.substring(9));
                return;
            }
            JSONObject reply = null;
            if (path.startsWith(API)) {
                String[] parts = path.substring(API.length()).split("/");
                if (parts.length == 2) {
                    Req r = Req.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                    try {
                        synchronized (store) {
                            reply = dispatch(parts[0], parts[1], r);
                        }
                    } catch (Exception e) {
                        reply = Req.fail("服务器错误：" + e);
                    }
                }
            }
            if (reply == null) reply = Req.fail("接口不存在：" + path);
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private JSONObject dispatch(String module, String action, Req r) throws Exception {
        switch (module) {
            case "User": return UserModule.handle(store, action, r);
            case "Index": return IndexModule.handle(store, action, r);
            case "StuCenter": return StuCenterModule.handle(store, action, r);
            case "Yuyue": return YuyueModule.handle(store, action, r);
            case "ChCenter": return ChCenterModule.handle(store, action, r);
            default: return null;
        }
    }

    private void serveFile(HttpExchange ex, String name) throws Exception {
        Path f = store.uploads.resolve(name).normalize();
        if (name.contains("/") || !f.startsWith(store.uploads) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type != null ? type : name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }
}
