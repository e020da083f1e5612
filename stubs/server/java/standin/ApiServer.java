package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1.
 * The app posts each call to base + call name with form parameters P (the request JSON; the
 * native stand-in gives no key, so it is plain) and sign. Each call is answered from the
 * in-memory {@link ApiState}, in the envelope that JsonResultUtils reads:
 * {"code":200,"msg":"","data":...}; 202 when the token is not a live session; any other code
 * with the message the app shows. Files are served under /files/.
 */
public class ApiServer {
    public interface Call {
        Object handle(JsonObject p, Request request) throws ApiError;
    }

    /** One posted request: its form fields, and the bytes of an uploaded file if any. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<String, String>();
        public byte[] file;
        public String fileName;
    }

    private static final Gson GSON = new Gson();
    private final Map<String, Call> calls = new HashMap<String, Call>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    public final ApiState state;
    private HttpServer http;

    public ApiServer(ApiState state) {
        this.state = state;
        Calls.registerAll(this);
    }

    public void on(String name, Call call) {
        calls.put(name, call);
    }

    /** Serves bytes at /files/name; returns the address. */
    public String serveFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return root() + "files/" + name;
    }

    public ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The base URL that RequestUtil.buildUrl puts before a call name. */
    public String baseUrl() {
        return root() + "v4.2/";
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body = files.get(path.substring(7));
                reply(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Request request = parse(ex);
            JsonObject envelope = new JsonObject();
            Call call = calls.get(name);
            if (call == null) {
                reply(ex, 404, ("no call " + name).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            try {
                String p = request.fields.get("P");
                JsonObject params = p == null || p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
                Object data;
                synchronized (state) {
                    data = call.handle(params, request);
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "");
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            }
            reply(ex, 200, envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void reply(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // One request a connection: the app's client never sends on a connection the server closed.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request request = new Request();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            String query = ex.getRequestURI().getRawQuery();
            String form = new String(body, StandardCharsets.UTF_8) + (query == null ? "" : "&" + query);
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return request;
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            String fileName = between(head, "filename=\"", "\"");
            if (fileName != null) {
                request.file = value.getBytes(StandardCharsets.ISO_8859_1);
                request.fileName = fileName;
            } else if (name != null) {
                request.fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf(end, i + start.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
