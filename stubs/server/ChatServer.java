/*
 * Part of the local server stand-in (see StubServer): the studio chat over socket.io
 * (netty-socketio, long-polling, reached through StubServer's own port under /socket.io/). It
 * stores each conversation's messages and relays them to every socket of that conversation. A
 * socket that sends the header "studio" with a conversation's key (the user id) writes as the
 * studio.
 */
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ChatServer {
    private final StubServer server;
    private final SocketIOServer socketIo;
    private final int port;
    /** conversation key -> its messages, oldest first */
    private final Map<String, List<Map<String, Object>>> conversations = new ConcurrentHashMap<>();
    private long lastId;

    ChatServer(StubServer server) throws IOException {
        this.server = server;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setTransports(Transport.POLLING);
        socketIo = new SocketIOServer(config);
        socketIo.addConnectListener(client -> client.joinRoom(key(client)));
        socketIo.addEventListener("get_initial_data", Object.class, (client, data, ack) -> {
            JsonObject user = server.userOf(header(client, "device_code"));
            boolean ok = studio(client) || (user != null && user.get("phone_confirmed").getAsBoolean());
            client.sendEvent("get_initial_data", Map.of("status", ok ? "ok" : "error"));
        });
        // Messages are kept only in this process's memory. The read flag belongs to the message,
        // not to a reader: one messages_read_notification from any socket marks the studio's
        // messages read for every socket of that conversation.
        socketIo.addEventListener("get_messages", Map.class, (client, data, ack) -> {
            long after = data == null || data.get("last_message_id") == null ? 0
                    : ((Number) data.get("last_message_id")).longValue();
            List<Map<String, Object>> messages = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> message : messages(key(client))) {
                if ((Long) message.get("id") > after) {
                    messages.add(message);
                }
                if (Boolean.TRUE.equals(message.get("from_admin")) && !Boolean.TRUE.equals(message.get("read"))) {
                    unread++;
                }
            }
            client.sendEvent("get_messages", Map.of("messages", messages, "unread_count", unread));
        });
        socketIo.addEventListener("post_message", Map.class, (client, data, ack) -> {
            Map<String, Object> message = store(client, data);
            client.sendEvent("message_was_send_notification", Map.of("client_id", message.get("client_id")));
            socketIo.getRoomOperations(key(client)).sendEvent("message_notification", message);
        });
        socketIo.addEventListener("messages_read_notification", Object.class, (client, data, ack) -> {
            for (Map<String, Object> message : messages(key(client))) {
                message.put("read", true);
            }
            client.sendEvent("messages_read_notification");
        });
        socketIo.start();
    }

    void proxy(HttpExchange exchange) throws IOException {
        StubServer.forward(exchange, port);
    }

    private synchronized Map<String, Object> store(SocketIOClient client, Map<?, ?> data) {
        List<Map<String, Object>> messages = messages(key(client));
        // A message sent again under its client id (a voice message, before and after its audio is
        // uploaded) is the same message: it takes the audio once there is one.
        for (Map<String, Object> sent : messages) {
            if (sent.get("client_id").equals(data.get("client_id"))) {
                if (data.get("audio") != null && !data.get("audio").toString().isEmpty()) {
                    sent.put("audio", data.get("audio"));
                }
                return sent;
            }
        }
        JsonObject user = server.userOf(header(client, "device_code"));
        Map<String, Object> message = new HashMap<>();
        message.put("id", ++lastId);
        message.put("prev_id", messages.isEmpty() ? 0L : messages.get(messages.size() - 1).get("id"));
        message.put("text", data.get("text") == null ? "" : data.get("text"));
        message.put("audio", data.get("audio") == null ? "" : data.get("audio"));
        message.put("client_id", data.get("client_id") == null ? "" : data.get("client_id"));
        message.put("created_at", System.currentTimeMillis() / 1000);
        message.put("from_admin", studio(client));
        String name = studio(client) ? "Studio" : user == null ? header(client, "phone")
                : StubServer.string(user, "firstname") != null ? StubServer.string(user, "firstname")
                : StubServer.string(user, "phone");
        message.put("author", Map.of("name", name == null ? "" : name));
        messages.add(message);
        return message;
    }

    private List<Map<String, Object>> messages(String key) {
        return conversations.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The conversation: the signed-in user's id, else the device code. */
    private String key(SocketIOClient client) {
        if (studio(client)) {
            return header(client, "studio");
        }
        JsonObject user = server.userOf(header(client, "device_code"));
        return user != null ? user.get("id").getAsString() : String.valueOf(header(client, "device_code"));
    }

    private static boolean studio(SocketIOClient client) {
        return header(client, "studio") != null;
    }

    private static String header(SocketIOClient client, String name) {
        return client.getHandshakeData().getHttpHeaders().get(name);
    }
}
