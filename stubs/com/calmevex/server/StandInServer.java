package com.calmevex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own REST server, which can't be had: a small HTTP server on this machine
 * that answers the app's paths with the envelope {code, msg, data} over in-memory tables loaded
 * at start from the JSON files in stubs/server-data (each holds tables by name). Lists page by start/length, adds store, deletes delete.
 * The server's own address stands in the data and the answers as {@link #SELF}, which each answer
 * replaces with the address the server was started on. Pictures (/img/...) answer with an uploaded
 * image's bytes, or else with the placeholder image of the data folder.
 * The signed-in user is the one named by the userId header the app sends with every request.
 * Each module's paths are registered by a Routes class beside this one.
 */
public class StandInServer {
    /** Answers one request with the envelope's data; throws Reply for a non-zero code. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A non-zero answer: the envelope's code and message. */
    public static class Reply extends RuntimeException {
        public final int code;

        public Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, parameters (query, form or multipart text parts) and user. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final String userId;
        public final List<byte[]> files;
        public String msg = "成功";

        Call(String path, Map<String, String> params, String userId, List<byte[]> files) {
            this.path = path;
            this.params = params;
            this.userId = userId;
            this.files = files;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The server's own address as the data files and the routes write it. */
    public static final String SELF = "{server}";

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables;
    private final StartRoutes startRoutes;
    private final byte[] placeholder;
    private HttpServer http;
    private String address;

    public StandInServer() {
        this(Paths.get("stubs", "server-data"));
    }

    public StandInServer(Path dataDir) {
        tables = new LinkedHashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    Map<String, List<Map<String, Object>>> part = GSON.fromJson(reader,
                            new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
                            }.getType());
                    part.forEach((name, rows) -> tables.computeIfAbsent(name, k -> new ArrayList<>()).addAll(rows));
                }
            }
            placeholder = Files.readAllBytes(dataDir.resolve("placeholder.png"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataDir, e);
        }
        startRoutes = new StartRoutes(this);
        startRoutes.register();
        new VideoRoutes(this).register();
        new CategoryRoutes(this).register();
        new MemberRoutes(this).register();
        new CircleRoutes(this).register();
        new HomeRoutes(this).register();
        new MessageRoutes(this).register();
        new MyRoutes(this).register();
    }

    /** The SMS code last sent to the phone and not used yet: what its owner reads off the message. */
    public String smsCode(String phone) {
        return startRoutes.codeFor(phone);
    }

    /** Registers the handler of a path (the app's full path, e.g. /app/console/outer/sms/sendSms). */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The rows of a table, created empty when the data file has none. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field equals the value (compared as text), or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && text(row.get(field)).equals(text(value))) {
                return row;
            }
        }
        return null;
    }

    /** A new id for the table: one more than the largest numeric "id" in it. */
    public synchronized String nextId(String table) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, (long) Double.parseDouble(text(row.get("id"))));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    /** The page of rows from "start" (default 0) with at most "length" rows (default 10). */
    public static <T> List<T> page(List<T> rows, Call call) {
        int start = Math.max(0, call.intParam("start", 0));
        int length = Math.max(0, call.intParam("length", 10));
        if (start >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + length)));
    }

    /** Text of a JSON value: whole numbers without ".0". */
    public static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /** The signed-in user's row; code 1 (not signed in) when the request names no known user. */
    public Map<String, Object> user(Call call) {
        Map<String, Object> user = call.userId == null ? null : find("users", "id", call.userId);
        if (user == null) {
            throw new Reply(1, "未登录");
        }
        return user;
    }

    /** The address the server answers on, e.g. http://127.0.0.1:18931 (no slash at the end). */
    public String address() {
        return address;
    }

    public void start(int port) throws IOException {
        address = "http://127.0.0.1:" + port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            serveImage(exchange, path);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        List<byte[]> files = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            Multipart.parse(body, type, params, files);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Call call = new Call(path, params, exchange.getRequestHeaders().getFirst("userId"), files);
        Handler handler = routes.get(path);
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        if (handler == null) {
            status = 404;
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(call);
                }
                envelope.put("code", 0);
                envelope.put("msg", call.msg);
                envelope.put("data", data);
            } catch (Reply reply) {
                envelope.put("code", reply.code);
                envelope.put("msg", reply.getMessage());
                envelope.put("data", null);
            } catch (RuntimeException e) {
                System.out.println("stand-in server: " + path + " failed: " + e);
                status = 500;
            }
        }
        byte[] answer = status == 200 ? GSON.toJson(envelope).replace(SELF, address).getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(exchange, status, answer);
    }

    /** A picture: the bytes of the uploaded image at that address, any other the placeholder. */
    private void serveImage(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> upload = find("images", "url", SELF + path);
        byte[] image = upload == null ? placeholder : (byte[]) upload.get("bytes");
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, image);
    }

    private static void send(HttpExchange exchange, int status, byte[] answer) throws IOException {
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Starts the server on the port given (default 18931) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18931;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("stand-in server on " + server.address() + "/");
    }
}
