// Stands in for the app's REST backend (the hosts in ApiClient/MetaClient), which these machines
// cannot reach: a small HTTP server on 127.0.0.1 that answers the calls of the app's Retrofit API
// interfaces from backend-data.json and from state it keeps while it runs, and serves the sound
// file tone.mp3 at every podcast-track address and HLS segment, and as a live stream at a station's
// mp3 addresses.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One command starts it: {@code mvn -q -B exec:java -Dexec.mainClass=backend.BackendServer
 * -Dexec.classpathScope=compile [-Dexec.args=PORT]}. Tests and the app's start command call
 * {@link #start()} / {@link #stop()} in-process; {@link #baseUrl()} is the REST base ("…/api/").
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;
    /** The port of the last server started here; a restart takes it again if it is free. */
    private static int lastPort;

    private final HttpServer http;
    private final Catalog catalog;
    private final Accounts accounts;
    private final byte[] sound;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        catalog = new Catalog(JsonParser.parseString(new String(resource("backend-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject(), origin);
        accounts = new Accounts(catalog);
        sound = resource("tone.mp3");
        Api.register(this, catalog, accounts);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on a free port, or returns the one already running. */
    public static synchronized BackendServer start() {
        return start(Integer.getInteger("backend.port", 0));
    }

    /**
     * Starts the server on the given port, or returns the one already running. Port 0 takes the
     * port of the last server started here if it is free (the app's clients keep the address they
     * were built with, so a stop and start keeps them working), else a free one.
     */
    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                if (port == 0 && lastPort != 0) {
                    try {
                        running = new BackendServer(lastPort);
                    } catch (java.net.BindException taken) {
                        running = null;
                    }
                }
                if (running == null) running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend: cannot bind 127.0.0.1:" + port, e);
            }
            lastPort = running.port();
        }
        return running;
    }

    /**
     * Starts the server (or takes the running one) and points the app's REST clients at it through
     * the {@code recradio.backend} setting, which ApiClient reads once, when it is first built; so
     * every test and run in one JVM should share this one server and leave it running.
     */
    public static synchronized String startForApp() {
        start();
        System.setProperty("recradio.backend", baseUrl());
        return baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** The REST base URL of the running server, e.g. http://127.0.0.1:40123/api/ . */
    public static synchronized String baseUrl() {
        if (running == null) throw new IllegalStateException("backend: not started");
        return running.origin() + "/api/";
    }

    /** The number the server's last confirmation call came from (null before any), as the phone shows it. */
    public String lastCaller() {
        return accounts.lastCaller;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        start(port);
        System.out.println("backend: serving " + baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Reads a file shipped beside this class: from the class path, else from stubs/backend/. */
    static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        Path file = Paths.get("stubs", "backend", name);
        if (Files.exists(file)) return Files.readAllBytes(file);
        throw new IOException("backend: " + name + " not found");
    }

    byte[] sound() {
        return sound;
    }

    // ---- routing ----

    interface Handler {
        Object handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder("^/");
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path.replaceAll("^/+|/+$", ""));
            int last = 0;
            String trimmed = path.replaceAll("^/+|/+$", "");
            while (m.find()) {
                regex.append(Pattern.quote(trimmed.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(trimmed.substring(last))).append("/?$");
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** Adds a route; {@code path} is absolute on the server ("/api/stations/{id}/history"). */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method) && !("HEAD".equals(method) && "GET".equals(route.method))) {
                    continue;
                }
                Request request = new Request(exchange);
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
                }
                Object result = route.handler.handle(request);
                if (result instanceof Reply) {
                    send(exchange, (Reply) result);
                } else {
                    send(exchange, Reply.json(200, (JsonElement) result));
                }
                return;
            }
            send(exchange, Reply.error(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found"));
        } catch (Request.BadRequest e) {
            send(exchange, Reply.error(422, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, Reply.error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (!head && reply.repeats > 1) {
            // A live stream: the body again and again in real time, until the listener hangs up.
            exchange.sendResponseHeaders(reply.status, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < reply.repeats; i++) {
                    if (i > 0) Thread.sleep(reply.everyMillis);
                    out.write(reply.body);
                    out.flush();
                }
            } catch (IOException | InterruptedException hungUp) {
                // The listener closed the stream (or the server stops).
            }
            return;
        }
        exchange.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        if (!head && reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An answer other than a plain 200 JSON body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        int repeats = 1;
        long everyMillis;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** The body sent {@code times} times, one every {@code everyMillis} ms (a live stream). */
        Reply repeated(int times, long everyMillis) {
            this.repeats = times;
            this.everyMillis = everyMillis;
            return this;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        /** An error body as ThrowableToStringConverter reads it: {"error":{"message":…}}. */
        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("error", error);
            body.addProperty("message", message);
            return json(status, body);
        }
    }

    /** What a handler gets: path, query, form, JSON or text body and the device headers. */
    static final class Request {
        static final class BadRequest extends RuntimeException {
            BadRequest(String message) {
                super(message);
            }
        }

        final String method;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String body;
        final JsonElement json;
        final String deviceCode;
        final String deviceId;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            deviceCode = exchange.getRequestHeaders().getFirst("X-Device-Code");
            deviceId = exchange.getRequestHeaders().getFirst("X-Device-Id");
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) parseForm(query);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(buffer);
            body = buffer.toString(StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            JsonElement parsed = null;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, buffer.toByteArray());
            } else if (!body.isBlank() && (type.contains("json") || body.trim().startsWith("{") || body.trim().startsWith("["))) {
                try {
                    parsed = JsonParser.parseString(body);
                } catch (RuntimeException notJson) {
                    parsed = null;
                }
            }
            json = parsed;
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    addJson(e.getKey(), e.getValue());
                }
            }
        }

        private void addJson(String key, JsonElement value) {
            if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) addJson(key, item);
            } else if (value.isJsonPrimitive()) {
                add(key, value.getAsString());
            } else if (!value.isJsonNull()) {
                add(key, value.toString());
            }
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                add(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        /** Text parts only; a file part (it has a filename) is kept as its name. */
        private void parseMultipart(String type, byte[] raw) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                add(name.group(1), file.find() ? file.group(1)
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private void add(String key, String value) {
            if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        String path(String name) {
            return pathParams.get(name);
        }

        long pathLong(String name) {
            try {
                return Long.parseLong(pathParams.get(name));
            } catch (NumberFormatException e) {
                throw new BadRequest("Bad " + name);
            }
        }

        /** First value of a query, form or JSON-body field, or null. */
        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String required(String name) {
            String value = param(name);
            if (value == null || value.isBlank()) throw new BadRequest("Field " + name + " is required");
            return value.trim();
        }

        /** Every value of a field; "1,2,3" counts as three. */
        List<Long> longs(String name) {
            List<Long> out = new ArrayList<>();
            for (String value : params.getOrDefault(name, List.of())) {
                for (String piece : value.replaceAll("[\\[\\]\\s]", "").split(",")) {
                    if (piece.isEmpty()) continue;
                    try {
                        out.add(Long.parseLong(piece));
                    } catch (NumberFormatException e) {
                        throw new BadRequest("Bad " + name + ": " + piece);
                    }
                }
            }
            return out;
        }
    }
}
