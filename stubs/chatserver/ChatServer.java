// Stands in for the chat server the app's chat talks to (ChatSocket's socket.io address and
// AudioApi's upload address), which these machines cannot reach: a socket.io server on 127.0.0.1
// (netty-socketio) that speaks the chat's events, keeps each user's messages, takes voice-message
// uploads and serves them back, and lets the station's side post a reply. It knows a device by
// asking the backend (stand-in) whose profile its X-Device-Code opens.
package chatserver;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer;

/**
 * Events (ChatSocket's names): {@code get_messages {last_message_id}} answers the user's messages
 * after that id with the unread count; {@code post_message {text, audio, client_id}} keeps the
 * message, acknowledges it with {@code message_was_send_notification {client_id}} and delivers it
 * to the user's sockets as {@code message_notification}; {@code messages_read_notification} zeroes
 * the unread count and tells the user's sockets. HTTP: {@code POST /file/} (multipart part
 * {@code file}) keeps a voice message and answers {@code {fileUrl}}, served by {@code GET /file/NAME};
 * {@code POST /station/reply[?user=ID]} with the text as body is the station's reply, to that user or
 * to the one who wrote last.
 * <p>
 * {@link #startForApp()} starts it (and the backend stand-in) in-process and points the app's chat
 * at it through the system property {@code recradio.chat}; on its own:
 * {@code mvn -q -B exec:java -Dexec.mainClass=chatserver.ChatServer -Dexec.classpathScope=compile
 * -Dexec.args="PORT BACKEND_BASE_URL"}.
 */
public final class ChatServer {

    private static ChatServer running;

    private final SocketIOServer io;
    private final int port;
    private final String backend;
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long lastId;
    private String lastWriter;

    /** One user's chat: messages oldest first, and the station's messages not read yet. */
    private static final class Chat {
        final List<Map<String, Object>> messages = new ArrayList<>();
        int unread;
    }

    private ChatServer(int port, String backend) {
        this.port = port;
        this.backend = backend;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(16 * 1024 * 1024);
        config.setAuthorizationListener(this::authorize);
        io = new SocketIOServer(config);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(PACKET_HANDLER, "chatHttp", new Http());
            }
        });
        io.addConnectListener(client -> client.joinRoom(user(client)));
        io.addEventListener("get_messages", Map.class, (client, data, ack) -> {
            Object last = data == null ? null : data.get("last_message_id");
            client.sendEvent("get_messages", history(user(client), last instanceof Number ? ((Number) last).longValue() : 0));
        });
        io.addEventListener("post_message", Map.class, (client, data, ack) -> post(client, data));
        io.addEventListener("messages_read_notification", Object.class, (client, data, ack) -> {
            synchronized (this) {
                chat(user(client)).unread = 0;
            }
            io.getRoomOperations(user(client)).sendEvent("messages_read_notification");
        });
        io.start();
    }

    /** Starts the server on the given port (0: a free one), or returns the one already running. */
    public static synchronized ChatServer start(int port, String backendBaseUrl) {
        if (running == null) {
            if (port == 0) {
                try (ServerSocket free = new ServerSocket(0)) {
                    port = free.getLocalPort();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            running = new ChatServer(port, backendBaseUrl);
        }
        return running;
    }

    /**
     * Starts the backend stand-in and this server (or takes the running ones) and points the app's
     * chat at it through {@code recradio.chat}, which ChatSocket and AudioApi read when built.
     */
    public static synchronized String startForApp() {
        start(0, BackendServer.startForApp());
        System.setProperty("recradio.chat", running.baseUrl());
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.io.stop();
            running = null;
        }
    }

    /** The running server; null when none runs. */
    public static synchronized ChatServer get() {
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : BackendServer.start().origin() + "/api/");
        System.out.println("chat: serving " + running.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ---- the station's side ----

    /**
     * Posts the station's reply into a user's chat (null: the user who wrote last) and delivers it
     * to that user's sockets; false when there is no such chat.
     */
    public boolean stationReply(String userId, String text) {
        Map<String, Object> message;
        synchronized (this) {
            String user = userId != null ? userId : lastWriter;
            if (user == null || !chats.containsKey(user)) return false;
            Map<String, Object> author = new LinkedHashMap<>();
            author.put("name", "Студия");
            author.put("photo", "");
            message = add(user, text, "", "", true, author);
            chats.get(user).unread++;
            userId = user;
            System.out.println("chat: the station answered user " + user + ": " + text);
        }
        io.getRoomOperations(userId).sendEvent("message_notification", message);
        return true;
    }

    // ---- socket events ----

    /** A socket opens only for a device the backend knows; its user id names its room. */
    private AuthorizationResult authorize(HandshakeData handshake) {
        String userId = userOf(handshake.getHttpHeaders().get("X-Device-Code"));
        if (userId == null) return AuthorizationResult.FAILED_AUTHORIZATION;
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("user", userId);
        return new AuthorizationResult(true, store);
    }

    private static String user(SocketIOClient client) {
        return client.get("user");
    }

    private synchronized Map<String, Object> history(String user, long after) {
        Chat chat = chat(user);
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> message : chat.messages) {
            if ((Long) message.get("id") > after) messages.add(message);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("messages", messages);
        answer.put("unread_count", chat.unread);
        return answer;
    }

    /**
     * Keeps a message the user wrote. A message sent again (same client id) is acknowledged, not
     * kept twice; one with neither text nor audio (a voice message whose upload is under way) is
     * not taken yet.
     */
    private void post(SocketIOClient client, Map<?, ?> data) {
        String user = user(client);
        String text = string(data.get("text"));
        String audio = string(data.get("audio"));
        String clientId = string(data.get("client_id"));
        if (text.isEmpty() && audio.isEmpty()) return;
        Map<String, Object> message = null;
        synchronized (this) {
            boolean known = false;
            for (Map<String, Object> kept : chat(user).messages) {
                known |= !clientId.isEmpty() && clientId.equals(kept.get("client_id"));
            }
            if (!known) {
                Map<String, Object> author = new LinkedHashMap<>();
                author.put("name", "");
                author.put("photo", "");
                message = add(user, text, audio, clientId, false, author);
                System.out.println("chat: user " + user + " wrote " + (audio.isEmpty() ? text : audio));
            }
            lastWriter = user;
        }
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("client_id", clientId);
        client.sendEvent("message_was_send_notification", sent);
        if (message != null) io.getRoomOperations(user).sendEvent("message_notification", message);
    }

    private Map<String, Object> add(String user, String text, String audio, String clientId,
                                    boolean fromAdmin, Map<String, Object> author) {
        List<Map<String, Object>> messages = chat(user).messages;
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ++lastId);
        message.put("prev_id", messages.isEmpty() ? 0L : messages.get(messages.size() - 1).get("id"));
        message.put("created_at", System.currentTimeMillis() / 1000);
        message.put("text", text);
        message.put("audio", audio);
        message.put("from_admin", fromAdmin);
        message.put("author", author);
        message.put("client_id", clientId);
        messages.add(message);
        return message;
    }

    private Chat chat(String user) {
        return chats.computeIfAbsent(user, u -> new Chat());
    }

    private static String string(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The backend's user id for a device code, or null when the backend doesn't know it. */
    private String userOf(String deviceCode) {
        if (deviceCode == null || deviceCode.isEmpty()) return null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend + "user/profile/").openConnection();
            connection.setRequestProperty("X-Device-Code", deviceCode);
            if (connection.getResponseCode() != 200) return null;
            try (InputStream in = connection.getInputStream()) {
                JsonObject user = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("user");
                return user == null || user.get("id").isJsonNull() ? null : user.get("id").getAsString();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // ---- HTTP: uploads, their files, the station's reply ----

    /** Takes the HTTP requests that are not socket.io's; passes the others on. */
    private final class Http extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest)) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            String path = new QueryStringDecoder(request.uri()).path();
            if (!path.startsWith("/file/") && !path.startsWith("/station/")) {
                ctx.fireChannelRead(msg);
                return;
            }
            try {
                reply(ctx, answer(request, path));
            } finally {
                request.release();
            }
        }

        private FullHttpResponse answer(FullHttpRequest request, String path) {
            if (path.equals("/file/") && request.method().equals(HttpMethod.POST)) return upload(request);
            if (path.startsWith("/file/") && request.method().equals(HttpMethod.GET)) {
                byte[] file = files.get(path.substring("/file/".length()));
                if (file == null) return json(HttpResponseStatus.NOT_FOUND, "message", "Файл не найден");
                FullHttpResponse response = response(HttpResponseStatus.OK, file);
                response.headers().set(HttpHeaderNames.CONTENT_TYPE, "audio/aac");
                return response;
            }
            if (path.equals("/station/reply") && request.method().equals(HttpMethod.POST)) {
                List<String> user = new QueryStringDecoder(request.uri()).parameters().get("user");
                String text = request.content().toString(StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) return json(HttpResponseStatus.BAD_REQUEST, "message", "Пустой ответ");
                return stationReply(user == null ? null : user.get(0), text)
                        ? json(HttpResponseStatus.OK, "message", "Отправлено")
                        : json(HttpResponseStatus.NOT_FOUND, "message", "Нет такого чата");
            }
            return json(HttpResponseStatus.NOT_FOUND, "message", "Нет такого адреса");
        }

        /** A voice message from a device the backend knows: kept under a new name. */
        private FullHttpResponse upload(FullHttpRequest request) {
            if (userOf(request.headers().get("X-Device-Code")) == null) {
                return json(HttpResponseStatus.UNAUTHORIZED, "message", "Войдите в аккаунт");
            }
            HttpPostRequestDecoder form = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
            try {
                InterfaceHttpData part = form.getBodyHttpData("file");
                if (!(part instanceof FileUpload)) {
                    return json(HttpResponseStatus.BAD_REQUEST, "message", "Нет файла");
                }
                String name;
                synchronized (ChatServer.this) {
                    name = "voice-" + (files.size() + 1) + ".aac";
                    files.put(name, ((FileUpload) part).get());
                }
                return json(HttpResponseStatus.OK, "fileUrl", baseUrl() + "file/" + name);
            } catch (IOException e) {
                return json(HttpResponseStatus.BAD_REQUEST, "message", String.valueOf(e.getMessage()));
            } finally {
                form.destroy();
            }
        }

        private FullHttpResponse json(HttpResponseStatus status, String key, String value) {
            JsonObject body = new JsonObject();
            body.addProperty(key, value);
            FullHttpResponse response = response(status, body.toString().getBytes(StandardCharsets.UTF_8));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
            return response;
        }

        private FullHttpResponse response(HttpResponseStatus status, byte[] body) {
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                    Unpooled.wrappedBuffer(body));
            response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
            return response;
        }

        private void reply(ChannelHandlerContext ctx, FullHttpResponse response) {
            response.headers().set(HttpHeaderNames.CONNECTION, "close");
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }
}
