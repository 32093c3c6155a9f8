/*
 * Stand-in for the radio's own server API, which cannot be had: a small local HTTP server
 * (com.sun.net.httpserver) that does the work from the data files in stubs/server/data, plus the
 * socket.io chat (ChatServer) and generated audio for the streams. Tests and the start command
 * call StubServer.start(); it points the app at this server through the system property
 * "recradio.server" (ApiClient.SERVER_PROPERTY).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String SERVER_PROPERTY = "recradio.server";
    static final ZoneId ZONE = ZoneId.of("Europe/Moscow");
    private static final String[] FAVORITE_KINDS = {"stations", "tracks", "podcasts", "podcast-tracks"};

    private static StubServer instance;

    final String base;
    private final HttpServer http;
    private final ChatServer chat;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final JsonArray stations;
    private final JsonArray tags;
    private final JsonArray tracks;
    private final JsonArray podcasts;
    private final JsonArray banners;
    private final JsonArray cities;
    private final JsonObject advertisement;

    /** device code -> user id, null while the device is signed out */
    final Map<String, String> devices = new ConcurrentHashMap<>();
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** e-mail -> the code last mailed to it */
    private final Map<String, String> mailbox = new ConcurrentHashMap<>();
    /** user id -> the code of the server's last call to the user's phone */
    private final Map<String, String> phoneCalls = new ConcurrentHashMap<>();
    /** device code -> push player id */
    final Map<String, String> pushIds = new ConcurrentHashMap<>();
    /** user id -> changes of the favourites, in order */
    private final Map<String, List<FavoriteChange>> favorites = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /**
     * Starts the server once per process, points the app at it and returns its port.
     */
    public static synchronized int start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(SERVER_PROPERTY, instance.base);
        return instance.http.getAddress().getPort();
    }

    public static StubServer get() {
        start();
        return instance;
    }

    /** What the mail stand-in delivered last to this address: the log-in code. */
    public String lastMailCode(String email) {
        return mailbox.get(email);
    }

    /** The number the server called the user from, as the phone would show it. */
    public String lastCallCode(String userId) {
        return phoneCalls.get(userId);
    }

    /** The same, found by the phone number of the user that was called. */
    public String lastCallCodeTo(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(string(user, "phone"))) {
                return phoneCalls.get(user.get("id").getAsString());
            }
        }
        return null;
    }

    /** Whether a device registered this push player id. */
    public boolean hasPushId(String playerId) {
        return pushIds.containsValue(playerId);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Local server: " + StubServer.get().base);
        Thread.currentThread().join();
    }

    private StubServer() throws IOException {
        // The server listens only on the loopback address, on a port the system picks. That is why
        // start() publishes base through the system property instead of a fixed address.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        stations = load("stations.json").getAsJsonArray();
        tags = load("tags.json").getAsJsonArray();
        tracks = load("tracks.json").getAsJsonArray();
        podcasts = load("podcasts.json").getAsJsonArray();
        banners = load("banners.json").getAsJsonArray();
        cities = load("cities.json").getAsJsonArray();
        advertisement = load("advertisement.json").getAsJsonObject();
        chat = new ChatServer(this);
        http.createContext("/", this::handle);
        http.createContext("/socket.io/", chat::proxy);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    private JsonElement load(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/data/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", base);
            return JsonParser.parseString(text);
        }
    }

    // ---- requests ----

    private static final class Request {
        final String method;
        final String[] path;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String deviceCode;
        final String contentType;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            body = exchange.getRequestBody().readAllBytes();
            deviceCode = exchange.getRequestHeaders().getFirst("device_code");
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            parseParams(exchange.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseParams(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        boolean is(String method, String... path) {
            if (!this.method.equals(method) || this.path.length != path.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!path[i].equals("*") && !path[i].equals(this.path[i])) {
                    return false;
                }
            }
            return true;
        }

        JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** An answer other than 200: the status and {"message": ...}. */
    static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            if (request.path[0].equals("audio") || request.path[0].equals("images")
                    || request.is("GET", "chat", "audio", "*")) {
                serveFile(exchange, request);
                return;
            }
            if (request.is("GET", "payment", "form")) {
                send(exchange, 200, "text/html; charset=utf-8", paymentForm(request.params.get("device")));
                return;
            }
            send(exchange, 200, "application/json", gson.toJson(route(request)).getBytes(StandardCharsets.UTF_8));
        } catch (HttpError e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            send(exchange, e.status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, body.length == 0 || head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(head ? new byte[0] : body);
        }
    }

    private JsonElement route(Request r) throws HttpError {
        if (r.is("POST", "device", "code")) {
            String code = UUID.randomUUID().toString();
            // A new device code is stored with an empty user id, which userOf treats as signed
            // out. Nothing ties the code to a real device.
            devices.put(code, "");
            return object("device_code", code);
        }
        if (r.is("POST", "auth", "mail")) {
            return authMail(r.params.get("email"));
        }
        if (r.is("POST", "auth", "mail", "code")) {
            return authMailCode(r, r.params.get("email"), r.params.get("code"));
        }
        if (r.is("POST", "auth")) {
            return authSocial(r);
        }
        if (r.is("DELETE", "auth")) {
            user(r);
            devices.put(r.deviceCode, "");
            return result(true);
        }
        if (r.is("GET", "profile")) {
            return authResult(r.deviceCode, user(r));
        }
        if (r.is("POST", "profile")) {
            return object("result", object("user", updateProfile(user(r), r.params)));
        }
        if (r.is("POST", "social")) {
            user(r).addProperty(connectKey(r.params.get("type")), true);
            return result(true);
        }
        if (r.is("DELETE", "social", "*")) {
            user(r).addProperty(connectKey(r.path[1]), false);
            return result(true);
        }
        if (r.is("POST", "push")) {
            pushIds.put(String.valueOf(r.deviceCode), r.params.get("player_id"));
            return result(true);
        }
        if (r.is("GET", "stations")) {
            // Stations, tags, cities, banners and the advertisement are served as loaded from the
            // data files. Every device gets the same lists.
            return stations;
        }
        if (r.is("GET", "stations", "tags")) {
            return tags;
        }
        if (r.is("GET", "stations", "cities")) {
            return result(cities);
        }
        if (r.is("GET", "stations", "now")) {
            return result(nowPlaying());
        }
        if (r.is("GET", "stations", "*", "history")) {
            JsonObject history = new JsonObject();
            history.add("history", Schedule.history(station(r.path[1]), tracks, LocalDate.parse(r.params.get("date")), base));
            return result(history);
        }
        if (r.is("GET", "podcasts")) {
            JsonArray list = new JsonArray();
            for (JsonElement podcast : podcasts) {
                JsonObject copy = podcast.getAsJsonObject().deepCopy();
                copy.addProperty("track_count", copy.remove("items").getAsJsonArray().size());
                list.add(copy);
            }
            return list;
        }
        if (r.is("GET", "podcasts", "*")) {
            return result(podcast(r.path[1]));
        }
        if (r.is("GET", "search")) {
            return result(search(r.params.getOrDefault("query", "")));
        }
        if (r.is("POST", "tracks", "check-show")) {
            JsonArray hidden = new JsonArray();
            for (JsonElement id : r.json().getAsJsonArray()) {
                JsonObject track = find(tracks, id.getAsLong());
                if (track != null && track.has("hidden") && track.get("hidden").getAsBoolean()) {
                    hidden.add(id.getAsLong());
                }
            }
            return result(hidden);
        }
        if (r.is("GET", "banners")) {
            return result(banners);
        }
        if (r.is("GET", "advertisement")) {
            return result(advertisement);
        }
        if (r.is("POST", "payment", "validate")) {
            // Store purchases cannot be checked here, so none is accepted: the user stays unpaid.
            user(r);
            JsonObject validation = new JsonObject();
            validation.addProperty("is_premium", false);
            return result(validation);
        }
        if (r.is("POST", "payment", "cancel")) {
            JsonObject user = user(r);
            boolean premium = user.get("is_premium").getAsBoolean();
            user.addProperty("is_premium", false);
            // Cancelling only clears the stored flag and reports whether it was set; no store or
            // bank is contacted.
            return object("request", premium);
        }
        if (r.path[0].equals("favorites")) {
            return favorites(r);
        }
        if (r.is("GET", "chat", "phone", "call")) {
            return phoneForCall(user(r));
        }
        if (r.is("POST", "chat", "phone", "call")) {
            return callUser(user(r));
        }
        if (r.is("POST", "chat", "phone", "code")) {
            return checkCallCode(user(r), new String(r.body, StandardCharsets.UTF_8).trim());
        }
        if (r.is("POST", "chat", "audio")) {
            String id = UUID.randomUUID().toString();
            // The upload lives only in memory until the process ends. It is served back as
            // audio/mp4 whatever format was sent.
            uploads.put(id, filePart(r));
            return object("url", base + "chat/audio/" + id);
        }
        throw new HttpError(404, "Not found");
    }

    // ---- log-in and profile ----

    private JsonElement authMail(String email) throws HttpError {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new HttpError(400, "Incorrect e-mail");
        }
        // No mail is sent: the four-digit code is printed to standard output and kept in mailbox,
        // where lastMailCode lets tests read it.
        String code = String.format("%04d", random.nextInt(10000));
        mailbox.put(email, code);
        System.out.println("Local server: mail to " + email + ": your code is " + code);
        return object("result", object("status", "ok"));
    }

    private JsonElement authMailCode(Request r, String email, String code) throws HttpError {
        if (code == null || !code.equals(mailbox.get(email))) {
            throw new HttpError(400, "Wrong code");
        }
        mailbox.remove(email);
        JsonObject user = userBy("email", email);
        return signIn(r, user);
    }

    /** VK and Facebook: the sign-in SDK's token is taken as proof; the account is found by e-mail or token. */
    private JsonElement authSocial(Request r) throws HttpError {
        String type = r.params.get("type");
        String token = r.params.get("token");
        // Only the token's presence is checked. It is never verified with VK or Facebook, so any
        // non-empty token signs in.
        if (token == null || token.isEmpty()) {
            throw new HttpError(400, "No token");
        }
        String email = r.params.get("email");
        JsonObject user = email != null ? userBy("email", email) : userBy(type + "_token", token);
        user.addProperty(type + "_token", token);
        user.addProperty(connectKey(type), true);
        return signIn(r, user);
    }

    private JsonElement signIn(Request r, JsonObject user) {
        String deviceCode = r.deviceCode != null ? r.deviceCode : UUID.randomUUID().toString();
        devices.put(deviceCode, user.get("id").getAsString());
        return authResult(deviceCode, user);
    }

    private static JsonElement authResult(String deviceCode, JsonObject user) {
        JsonObject result = new JsonObject();
        result.addProperty("device_code", deviceCode);
        result.add("user", user);
        return object("result", result);
    }

    private synchronized JsonObject userBy(String key, String value) {
        for (JsonObject user : users.values()) {
            if (user.has(key) && user.get(key).getAsString().equalsIgnoreCase(value)) {
                return user;
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(users.size() + 1));
        user.addProperty(key, value);
        user.addProperty("phone_confirmed", false);
        user.addProperty("is_push_promo", false);
        user.addProperty("is_premium", false);
        user.addProperty("is_connect_vk", false);
        user.addProperty("is_connect_fb", false);
        user.addProperty("chat_ban", false);
        user.addProperty("favorites_count", 0);
        users.put(user.get("id").getAsString(), user);
        return user;
    }

    JsonObject user(Request r) throws HttpError {
        JsonObject user = userOf(r.deviceCode);
        if (user == null) {
            throw new HttpError(401, "Unauthorized");
        }
        return user;
    }

    public JsonObject userOf(String deviceCode) {
        String id = deviceCode == null ? null : devices.get(deviceCode);
        return id == null || id.isEmpty() ? null : users.get(id);
    }

    private JsonObject updateProfile(JsonObject user, Map<String, String> params) {
        for (String key : new String[]{"firstname", "lastname", "email", "age", "phone"}) {
            if (params.containsKey(key)) {
                if (key.equals("phone") && !params.get(key).equals(string(user, "phone"))) {
                    user.addProperty("phone_confirmed", false);
                }
                user.addProperty(key, params.get(key));
            }
        }
        if (params.containsKey("is_push_promo")) {
            user.addProperty("is_push_promo", Boolean.parseBoolean(params.get("is_push_promo")));
        }
        if (params.containsKey("city")) {
            user.add("city", find(cities, Long.parseLong(params.get("city"))));
        }
        return user;
    }

    private static String connectKey(String type) throws HttpError {
        if ("VK".equals(type)) {
            return "is_connect_vk";
        }
        if ("FB".equals(type)) {
            return "is_connect_fb";
        }
        throw new HttpError(400, "Unknown type " + type);
    }

    // ---- payment ----

    /**
     * The payment page that the app's web view opens for the device's user. No bank can be reached
     * from here, so the page takes no payment and the user stays unpaid.
     */
    private byte[] paymentForm(String deviceCode) throws HttpError {
        if (userOf(deviceCode) == null) {
            throw new HttpError(401, "Unauthorized");
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Premium</title></head><body>"
                + "<h1>Premium</h1><p>A month or a year without ads, in high quality.</p>"
                + "<p>No payment can be made on the local server.</p><button disabled>Pay</button>"
                + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- phone confirmation by call ----

    private JsonElement phoneForCall(JsonObject user) throws HttpError {
        requirePhone(user);
        JsonObject call = new JsonObject();
        // The calling number is fixed and check_id is a fresh random value that no later request
        // looks at. Confirmation goes only by the code that callUser stores.
        call.addProperty("call_phone", "+78000000000");
        call.addProperty("check_id", UUID.randomUUID().toString());
        return result(call);
    }

    /** The server calls the user; the last four digits of the calling number are the code. */
    private JsonElement callUser(JsonObject user) throws HttpError {
        requirePhone(user);
        // No call is placed: the code is printed and kept in phoneCalls, where lastCallCode and
        // lastCallCodeTo let tests read it.
        String code = String.format("%04d", random.nextInt(10000));
        phoneCalls.put(user.get("id").getAsString(), code);
        System.out.println("Local server: calling " + string(user, "phone") + " from +7800000" + code);
        return callResult(true, "ok", "Call sent");
    }

    private JsonElement checkCallCode(JsonObject user, String code) {
        if (!code.equals(phoneCalls.get(user.get("id").getAsString()))) {
            return callResult(false, "error", "Wrong code");
        }
        phoneCalls.remove(user.get("id").getAsString());
        user.addProperty("phone_confirmed", true);
        return callResult(true, "ok", "Phone confirmed");
    }

    private static void requirePhone(JsonObject user) throws HttpError {
        if (string(user, "phone") == null) {
            throw new HttpError(400, "No phone in the profile");
        }
    }

    private static JsonElement callResult(boolean success, String status, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.addProperty("status_text", message);
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.add("response", response);
        JsonObject answer = object("result", result);
        // The app reads a message as a failure, so only a failure carries one.
        if (!success) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    // ---- stations, podcasts, search ----

    private JsonObject station(String id) throws HttpError {
        JsonObject station = find(stations, Long.parseLong(id));
        if (station == null) {
            throw new HttpError(404, "Station not found");
        }
        return station;
    }

    private JsonObject podcast(String id) throws HttpError {
        JsonObject podcast = find(podcasts, Long.parseLong(id));
        if (podcast == null) {
            throw new HttpError(404, "Podcast not found");
        }
        return podcast;
    }

    private JsonArray nowPlaying() {
        JsonArray now = new JsonArray();
        long time = System.currentTimeMillis() / 1000;
        for (JsonElement station : stations) {
            JsonObject current = new JsonObject();
            current.addProperty("id", station.getAsJsonObject().get("id").getAsLong());
            current.add("track", Schedule.playing(station.getAsJsonObject(), tracks, time, base));
            now.add(current);
        }
        return now;
    }

    private JsonObject search(String query) {
        String q = query.toLowerCase();
        JsonArray foundStations = new JsonArray();
        for (JsonElement station : stations) {
            if (matches(station.getAsJsonObject(), q, "title", "prefix", "tooltip")) {
                foundStations.add(station);
            }
        }
        JsonArray foundPodcasts = new JsonArray();
        for (JsonElement podcast : podcasts) {
            if (matches(podcast.getAsJsonObject(), q, "name", "description")) {
                foundPodcasts.add(podcast);
            }
        }
        JsonArray foundTracks = new JsonArray();
        for (JsonElement track : tracks) {
            if (matches(track.getAsJsonObject(), q, "artist", "song")) {
                foundTracks.add(Schedule.track(track.getAsJsonObject(), 0, base));
            }
        }
        JsonObject result = new JsonObject();
        result.add("stations", foundStations);
        result.add("podcasts", foundPodcasts);
        result.add("tracks", foundTracks);
        return result;
    }

    private static boolean matches(JsonObject item, String query, String... keys) {
        for (String key : keys) {
            String value = string(item, key);
            if (value != null && value.toLowerCase().contains(query)) {
                return true;
            }
        }
        return false;
    }

    // ---- favourites ----

    private static final class FavoriteChange {
        final String kind;
        final long id;
        final boolean add;
        final long time;

        FavoriteChange(String kind, long id, boolean add, long time) {
            this.kind = kind;
            this.id = id;
            this.add = add;
            this.time = time;
        }
    }

    private JsonElement favorites(Request r) throws HttpError {
        String userId = user(r).get("id").getAsString();
        List<FavoriteChange> changes = favorites.computeIfAbsent(userId, k -> new ArrayList<>());
        if (r.is("GET", "favorites", "sync")) {
            String date = r.params.get("date_sync");
            return sync(changes, date == null || date.isEmpty() ? 0 : Long.parseLong(date));
        }
        if (r.is("POST", "favorites", "migrate", "*")) {
            String kind = r.path[2].equals("tracks") ? "tracks" : "podcast-tracks";
            for (JsonElement old : r.json().getAsJsonArray()) {
                JsonObject match = migrated(kind, old.getAsJsonObject());
                if (match != null) {
                    change(changes, kind, match.get("id").getAsLong(), true);
                }
            }
            return result(true);
        }
        String kind = r.path.length > 1 ? r.path[1] : "";
        if (!List.of(FAVORITE_KINDS).contains(kind) || r.path.length > 3) {
            throw new HttpError(404, "Not found");
        }
        boolean add = r.method.equals("POST");
        if (r.path.length == 3) {
            change(changes, kind, Long.parseLong(r.path[2]), add);
        } else {
            for (JsonElement id : r.json().getAsJsonArray()) {
                change(changes, kind, id.getAsLong(), add);
            }
        }
        return result(true);
    }

    /** Each change gets its own time, so "after date" never skips one that came in the same millisecond. */
    private static synchronized void change(List<FavoriteChange> changes, String kind, long id, boolean add) {
        long time = System.currentTimeMillis();
        if (!changes.isEmpty()) {
            time = Math.max(time, changes.get(changes.size() - 1).time + 1);
        }
        changes.add(new FavoriteChange(kind, id, add, time));
    }

    /**
     * The favourites changed after date: for each kind, the ids added and removed (the last
     * change of an id wins), and the time of the newest change as the next date, or no date when
     * nothing changed.
     */
    private JsonElement sync(List<FavoriteChange> changes, long date) {
        Map<String, Map<Long, Boolean>> latest = new HashMap<>();
        long dateSync = 0;
        synchronized (StubServer.class) {
            for (FavoriteChange change : changes) {
                if (change.time > date) {
                    latest.computeIfAbsent(change.kind, k -> new HashMap<>()).put(change.id, change.add);
                    dateSync = change.time;
                }
            }
        }
        JsonObject result = new JsonObject();
        for (String kind : FAVORITE_KINDS) {
            JsonArray add = new JsonArray();
            JsonArray remove = new JsonArray();
            for (Map.Entry<Long, Boolean> entry : latest.getOrDefault(kind, Map.of()).entrySet()) {
                if (!entry.getValue()) {
                    remove.add(entry.getKey());
                } else if (kind.equals("tracks")) {
                    add.add(Schedule.track(find(tracks, entry.getKey()), 0, base));
                } else if (kind.equals("podcast-tracks")) {
                    add.add(podcastTrack(entry.getKey()));
                } else {
                    add.add(entry.getKey());
                }
            }
            JsonObject lists = new JsonObject();
            lists.add("add", add);
            lists.add("remove", remove);
            result.add(kind.equals("podcast-tracks") ? "podcastTracks" : kind, lists);
        }
        if (dateSync > 0) {
            result.addProperty("dateSync", dateSync);
        }
        return result(result);
    }

    private JsonObject podcastTrack(long id) {
        for (JsonElement podcast : podcasts) {
            JsonObject track = find(podcast.getAsJsonObject().getAsJsonArray("items"), id);
            if (track != null) {
                JsonObject copy = track.deepCopy();
                copy.addProperty("podcast_id", podcast.getAsJsonObject().get("id").getAsLong());
                return copy;
            }
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", id);
        return unknown;
    }

    /** An old favourite {mp3, song, title}: a track is matched by artist and song in either field, a podcast track by its media address or its names. */
    private JsonObject migrated(String kind, JsonObject old) {
        String mp3 = string(old, "mp3");
        String song = string(old, "song");
        String title = string(old, "title");
        if (kind.equals("tracks")) {
            for (JsonElement element : tracks) {
                JsonObject track = element.getAsJsonObject();
                String name = string(track, "artist") + " " + string(track, "song");
                if (name.equalsIgnoreCase(title + " " + song) || name.equalsIgnoreCase(song + " " + title)) {
                    return track;
                }
            }
            return null;
        }
        for (JsonElement podcast : podcasts) {
            for (JsonElement element : podcast.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject track = element.getAsJsonObject();
                if (string(track, "link").equals(mp3) || (string(track, "song").equalsIgnoreCase(String.valueOf(song))
                        && string(track, "title").equalsIgnoreCase(String.valueOf(title)))) {
                    return track;
                }
            }
        }
        return null;
    }

    // ---- files: generated tones and pictures, uploaded voice messages ----

    private void serveFile(HttpExchange exchange, Request r) throws IOException {
        String name = r.path[r.path.length - 1];
        if (r.path[0].equals("chat")) {
            byte[] upload = uploads.get(name);
            send(exchange, upload == null ? 404 : 200, "audio/mp4", upload == null ? new byte[0] : upload);
        } else if (r.path[0].equals("audio") && stationByPrefix(name.replace(".wav", "").split("-")[0]) != null) {
            stream(exchange, stationByPrefix(name.replace(".wav", "").split("-")[0]));
        } else if (r.path[0].equals("audio")) {
            // Track audio is a generated 10-second sine tone, not a recording. The pitch comes
            // from the file name, so the same track always sounds the same.
            send(exchange, 200, "audio/wav", tone(name, 10, 10 * RATE * 2));
        } else {
            // Pictures are a flat 64×64 colour whose hue comes from the file name's hash. The same
            // name always gives the same picture.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        }
    }

    /** The file in a multipart/form-data upload: the bytes between its part's headers and the next boundary. */
    private static byte[] filePart(Request r) {
        String boundary = "\r\n--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n") + 4;
        int end = body.indexOf(boundary, start);
        return body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonObject stationByPrefix(String prefix) {
        for (JsonElement station : stations) {
            if (prefix.equals(string(station.getAsJsonObject(), "prefix"))) {
                return station.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A station's live stream: a WAV that never ends, its tone repeated second by second until the
     * listener leaves. Asked with "Icy-MetaData: 1", it carries ICY metadata every second of audio:
     * the title on air whenever it changes (StreamTitle='Artist - Song';), else an empty block.
     */
    private void stream(HttpExchange exchange, JsonObject station) throws IOException {
        boolean icy = "1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"));
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        if (icy) {
            exchange.getResponseHeaders().set("icy-metaint", String.valueOf(RATE * 2));
            exchange.getResponseHeaders().set("icy-name", string(station, "title"));
        }
        exchange.sendResponseHeaders(200, 0);
        // The header announces nearly Integer.MAX_VALUE bytes of data, so a player reads the
        // endless stream as one very long WAV rather than stopping after the single second that
        // tone builds.
        byte[] second = tone(string(station, "prefix"), 1, Integer.MAX_VALUE - 44);
        byte[] samples = Arrays.copyOfRange(second, 44, second.length);
        // The tone repeats each second; with metadata every second of bytes, each block after the
        // first (which holds the 44-byte header) starts 44 bytes before the end of a second.
        byte[] block = new byte[samples.length];
        System.arraycopy(samples, samples.length - 44, block, 0, 44);
        System.arraycopy(samples, 0, block, 44, samples.length - 44);
        String title = null;
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(second, 0, icy ? samples.length : second.length);
            while (true) {
                if (icy) {
                    JsonObject track = Schedule.playing(station, tracks, System.currentTimeMillis() / 1000, base);
                    String now = track.get("artist").getAsString() + " - " + track.get("song").getAsString();
                    byte[] meta = now.equals(title) ? new byte[0]
                            : ("StreamTitle='" + now + "';").getBytes(StandardCharsets.UTF_8);
                    title = now;
                    out.write((meta.length + 15) / 16);
                    out.write(Arrays.copyOf(meta, (meta.length + 15) / 16 * 16));
                }
                out.write(icy ? block : samples);
            }
        } catch (IOException listenerLeft) {
            exchange.close();
        }
    }

    static final int RATE = 8000;

    /** A WAV file: 8 kHz, 16-bit mono, a sine whose pitch comes from the name, the given seconds of it and a header that announces dataSize bytes. */
    static byte[] tone(String name, int seconds, int dataSize) {
        int samples = RATE * seconds;
        int frequency = 220 + (name.hashCode() & 0x1ff);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * frequency * i / RATE) * 8000));
        }
        return wav.array();
    }

    // ---- helpers ----

    static JsonObject find(JsonArray items, long id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static String string(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : null;
    }

    static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonElement) {
            object.add(key, (JsonElement) value);
        } else if (value instanceof Boolean) {
            object.addProperty(key, (Boolean) value);
        } else {
            object.addProperty(key, String.valueOf(value));
        }
        return object;
    }

    static JsonObject result(Object value) {
        return object("result", value);
    }

    /** Copies a request to another local port and its answer back (the socket.io endpoint's way in). */
    static void forward(HttpExchange exchange, int port) throws IOException {
        URL url = new URL("http://127.0.0.1:" + port + exchange.getRequestURI());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((key, values) -> {
            if (!key.equalsIgnoreCase("Host") && !key.equalsIgnoreCase("Content-Length")
                    && !key.equalsIgnoreCase("Connection") && !key.equalsIgnoreCase("Accept-Encoding")) {
                connection.setRequestProperty(key, String.join(",", values));
            }
        });
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        byte[] answer = in == null ? new byte[0] : in.readAllBytes();
        String type = connection.getContentType();
        List<String> cookies = connection.getHeaderFields().get("Set-Cookie");
        if (cookies != null) {
            exchange.getResponseHeaders().put("Set-Cookie", cookies);
        }
        send(exchange, status, type == null ? "text/plain" : type, answer);
    }
}
