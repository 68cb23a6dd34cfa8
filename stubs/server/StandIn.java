// Stand-in for the app's backend and the mini-game SDK's server, which can't be had (see StandIn).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had, and for the mini-game SDK's server: a plain
 * HTTP server on this machine that answers the app's action paths (form POST or GET, JSON
 * {"success","code","msg","data"}) and the game SDK's /321game-sdk and /nfgame paths from the
 * in-memory {@link State}. Start: {@code StandIn.main(port)} or {@link #start(int)}; point the app
 * at it with -Dttqw.baseUrl=http://127.0.0.1:PORT/.
 */
public final class StandIn {
    public interface Handler {
        Object on(Req q);
    }

    /** An answer with success=false and the given message. */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(String msg) {
            this(1, msg);
        }

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters and headers, the state, and what the answer adds besides data. */
    public static class Req {
        public final State st;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final JSONObject top = new JSONObject(true);
        public String msg = "ok";

        public Req(State st, String path, Map<String, String> params, Map<String, String> headers) {
            this.st = st;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        public String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int i(String key) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public float f(String key) {
            try {
                return Float.parseFloat(s(key).trim());
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        UserApi.register(ROUTES);
        MoneyApi.register(ROUTES);
        TaskApi.register(ROUTES);
        CplApi.register(ROUTES);
        CoralApi.register(ROUTES);
        ZbApi.register(ROUTES);
        G28Api.register(ROUTES);
        for (String path : new String[]{"aduserRecord/action", "aduserRecord/download", "aduserRecord/page",
                "user/action"}) {
            ROUTES.putIfAbsent(path, q -> new JSONObject());
        }
    }

    private static HttpServer server;
    private static State state;

    private StandIn() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080));
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/ (-Dttqw.baseUrl=http://127.0.0.1:" + port + "/)");
    }

    /** Starts on the port (0: a free one) with fresh state from the seed; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        state = State.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandIn::serve);
        server.start();
        state.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static State state() {
        return state;
    }

    /** The answer to one action path, as the server sends it. */
    public static JSONObject answer(State st, String path, Map<String, String> params, Map<String, String> headers) {
        Req q = new Req(st, path, params, headers);
        synchronized (st) {
            if (path.startsWith("321game-sdk/") || path.startsWith("nfgame/")) {
                return GameApi.answer(q);
            }
            JSONObject out = new JSONObject(true);
            Handler h = ROUTES.getOrDefault(path, ROUTES.get(path.substring(0, path.lastIndexOf('/') + 1) + "*"));
            try {
                st.settle();
                if (h == null) {
                    throw new Refused(404, "unknown action " + path);
                }
                Object data = h.on(q);
                out.put("success", true);
                out.put("code", 0);
                out.put("msg", q.msg);
                out.put("data", data);
            } catch (Refused r) {
                out.put("success", false);
                out.put("code", r.code);
                out.put("msg", r.getMessage());
            }
            out.putAll(q.top);
            return out;
        }
    }

    public static JSONObject answer(State st, String path, Map<String, String> params) {
        return answer(st, path, params, new HashMap<>());
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] file = type.startsWith("multipart/") ? multipart(body, type, params) : null;
            if (file == null) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            if (path.startsWith("xianwan/")) {
                Object[] page = XianwanApi.serve(state, path, params);
                send(ex, page == null ? 404 : 200, page == null ? "text/plain" : (String) page[0], page == null ? new byte[0] : (byte[]) page[1]);
                return;
            }
            if (path.matches("(page|files|img|apk|h5)/.*")) {
                servePage(ex, path);
                return;
            }
            if (file != null && file.length > 0) {
                synchronized (state) {
                    int id = state.id();
                    state.files.put(id, file);
                    params.put("fileId", String.valueOf(id));
                    params.put("fileBytes", String.valueOf(file.length));
                }
            }
            JSONObject out = answer(state, path, params, headers);
            int status = !out.getBooleanValue("success") && out.getIntValue("code") == 404 ? 404 : 200;
            send(ex, status, "application/json;charset=utf-8", JSON.toJSONBytes(out, SerializerFeature.WriteMapNullValue));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void servePage(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", png(path));
            return;
        }
        if (path.startsWith("apk/")) {
            byte[] apk;
            synchronized (state) {
                apk = apk(state, path.substring(4));
            }
            send(ex, apk == null ? 404 : 200, "application/vnd.android.package-archive", apk == null ? new byte[0] : apk);
            return;
        }
        if (path.startsWith("files/")) {
            byte[] bytes;
            synchronized (state) {
                bytes = state.files.get(Integer.parseInt("0" + path.substring(6).replaceAll("\\D", "")));
            }
            if (bytes == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/octet-stream", bytes);
            }
            return;
        }
        String html;
        synchronized (state) {
            html = path.startsWith("h5/") ? ZbApi.h5(state, path) : state.db.getJSONObject("pages").getString(path.substring(5));
        }
        if (html == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "text/html;charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The package of the version on offer, or of a task's app (its downloadUrl): a zip holding its
     * version or task record; null for any other name.
     */
    static byte[] apk(State st, String name) throws IOException {
        JSONObject version = st.db.getJSONObject("version");
        JSONObject record = name.equals("ttqw-" + version.getIntValue("code") + ".apk") ? version : null;
        for (Object task : st.list("tasks")) {
            record = ("{base}apk/" + name).equals(((JSONObject) task).getString("downloadUrl")) ? (JSONObject) task : record;
        }
        if (record == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The package sent here is a zip with one JSON entry under assets/ and nothing else.
        // Android installs only a package that holds an AndroidManifest.xml and is signed, so the
        // app can download and read this file, but the system installer will not accept it.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry(record == version ? "assets/version.json" : "assets/task.json"));
            zip.write(record.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A 64x64 square of one colour, picked from the name, so that each picture tells itself apart. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.95f);
        for (int i = 0; i < 64 * 64; i++) {
            img.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Reads the text parts into params; returns the bytes of the file part (empty if none). */
    private static byte[] multipart(byte[] body, String type, Map<String, String> params) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = new byte[0];
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
