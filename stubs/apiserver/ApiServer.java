package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Replacement for the maker's API server (which can't be had), on loopback. It reads the app's own
 * network settings (src/main/res/raw/zz123.json and the key assets it names), checks each request
 * as the app sends it (x-token; for a POST also the HMAC-MD5 signature in Authorization and the
 * AES body whose IV is in X-Yolo-Auth), and answers {"error","data","msg"}, encrypted under a new
 * IV, from the request and its data files in stubs/apiserver/data: an unknown visitor gets 1, a wrong
 * token 6, a blocked one 9, a dropped account 72. Paths: microbic.tinamou_2,
 * microbic.LOGIN_PATH, unemancipated.escapee_2, coryphee.again.
 *
 * Start: mvn -q -o compile exec:java -Dexec.mainClass=apiserver.ApiServer (from the project's root;
 * it listens on the port of the settings' hostUrl).
 */
public final class ApiServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String IV_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** The business and the common settings: token, HMAC key, AES key. */
    private final Map<String, String[]> flavours = new HashMap<>();
    private final File dataDir;
    private final HttpServer server;
    /** Visitors: uid to token. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Visitors the server has blocked (9) or whose account it has dropped (72, once: a new login makes it again). */
    public final Set<String> blocked = ConcurrentHashMap.newKeySet();
    public final Set<String> dropped = ConcurrentHashMap.newKeySet();
    /** Devices whose install was reported. */
    private final Set<String> installs = ConcurrentHashMap.newKeySet();
    /** Reports received (connect, usage), as JSON, for a look at what the app sent. */
    public final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();
    /** Data that a test gives in place of a data file, by the file's name. */
    public final Map<String, JsonElement> givenData = new ConcurrentHashMap<>();

    public ApiServer(File projectRoot, int port) throws IOException {
        JsonObject settings = JsonParser.parseString(read(new File(projectRoot, "src/main/res/raw/zz123.json"))).getAsJsonObject();
        for (String name : new String[]{"http_business", "http_common"}) {
            JsonObject s = settings.getAsJsonObject(name);
            String key = read(new File(projectRoot, "src/main/assets/" + s.get("assetsResXTokenName").getAsString()));
            flavours.put(name, new String[]{s.get("headerXToken").getAsString(), s.get("hmacMd5Key").getAsString(), key});
        }
        dataDir = new File(projectRoot, "stubs/apiserver/data");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // one thread a connection: the profiles point at this server, and a latency probe that
        // holds its connection must not hold up the API's requests
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    }

    /** The port of the settings' business hostUrl. */
    public static int settingsPort(File projectRoot) throws IOException {
        JsonObject settings = JsonParser.parseString(read(new File(projectRoot, "src/main/res/raw/zz123.json"))).getAsJsonObject();
        return URI.create(settings.getAsJsonObject("http_business").get("hostUrl").getAsString()).getPort();
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : ".");
        ApiServer server = new ApiServer(root, settingsPort(root)).start();
        System.out.println("API server on " + server.server.getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            String flavour = (path.equals(microbic.tinamou_2.KEEP_ALIVE_PATH) || path.equals(microbic.tinamou_2.INSTALL_PATH)) ? "http_common" : "http_business";
            String[] keys = flavours.get(flavour);
            if (!keys[0].equals(exchange.getRequestHeaders().getFirst("x-token"))) {
                plain(exchange, 401, "bad x-token");
                return;
            }
            JsonObject request;
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (!hmacMd5(body, keys[1]).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    plain(exchange, 401, "bad signature");
                    return;
                }
                String iv = exchange.getRequestHeaders().getFirst("X-Yolo-Auth");
                byte[] json = crypt(Cipher.DECRYPT_MODE, keys[2], iv, Base64.getMimeDecoder().decode(body.trim()));
                request = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                request = query(exchange.getRequestURI().getRawQuery());
            }
            lastRequests.put(path, request);
            answer(exchange, keys[2], route(path, request, exchange.getRequestHeaders().getFirst("Host")));
        } catch (Exception e) {
            plain(exchange, 400, "bad request: " + e);
        }
    }

    /** The answer to one request: error code, data and message. */
    private Object[] route(String path, JsonObject request, String host) throws Exception {
        if (path.equals(microbic.LoginKt.LOGIN_PATH)) {
            String uid = "v" + hex(MessageDigest.getInstance("SHA-1").digest(text(request, "did").getBytes(StandardCharsets.UTF_8))).substring(0, 15);
            String token = randomText(32);
            tokens.put(uid, token);
            JsonObject data = new JsonObject();
            data.addProperty("uid", uid);
            data.addProperty("token", token);
            JsonObject profile = new JsonObject();
            profile.addProperty("is_visitor", true);
            data.add("profile", profile);
            return ok(data);
        }
        String uid = text(request, "uid");
        if (!uid.isEmpty() && !tokens.containsKey(uid)) {
            return new Object[]{1, null, "unknown user"};
        }
        if (!uid.isEmpty() && !tokens.get(uid).equals(text(request, "token"))) {
            return new Object[]{6, null, "token expired"};
        }
        if (blocked.contains(uid)) {
            return new Object[]{9, null, "user blocked"};
        }
        if (dropped.remove(uid)) {
            return new Object[]{72, null, "account no longer valid"};
        }
        switch (path) {
            case microbic.tinamou_2.INSTALL_PATH: {
                JsonObject data = new JsonObject();
                data.addProperty("cnl", text(request, "cnl").isEmpty() ? "gp" : text(request, "cnl"));
                // 7: this device's install was reported before
                return new Object[]{installs.add(text(request, "did")) ? 0 : 7, data, "ok"};
            }
            case coryphee.again.CLOUD_CONFIG_PATH:
                return ok(data("cloud_config.json"));
            case coryphee.again.SERVER_LIST_PATH:
            case coryphee.again.SERVER_LIST_NEW_USER_PATH:
                return ok(serverList(host));
            case unemancipated.escapee_2.REVIEW_PATH:
                return ok(data("review_info.json"));
            case coryphee.again.CREDIT_NEXT_PLAY_PATH:
                return ok(data("credit_next_play.json"));
            case coryphee.again.CREDIT_REWARD_PATH:
                return ok(data("credit_reward.json"));
            case microbic.tinamou_2.REGION_FLAG_PATH:
                return ok(new com.google.gson.JsonPrimitive(!limited(data("region.json").getAsJsonObject(), request)));
            case microbic.tinamou_2.LIMIT_CODE_PATH: {
                JsonObject region = data("region.json").getAsJsonObject();
                if (contains(region, "whitelist_did", text(request, "did"))) {
                    return new Object[]{0, null, "whitelisted"};
                }
                // 9: the region is limited; 2: it is not (the app keeps checking)
                return limited(region, request) ? new Object[]{9, null, "region limited"} : new Object[]{2, null, "not limited"};
            }
            case microbic.tinamou_2.KEEP_ALIVE_PATH:
            case coryphee.again.CONNECT_REPORT_PATH:
            case coryphee.again.USAGE_PATH:
                return ok(null);
            default:
                return new Object[]{404, null, "no such endpoint: " + path};
        }
    }

    private static boolean limited(JsonObject region, JsonObject request) {
        return contains(region, "limited_mcc", text(request, "mcc")) || contains(region, "limited_lang", text(request, "lang"));
    }

    /** The server list, each profile without host and port pointed at this server. */
    private JsonElement serverList(String host) throws IOException {
        JsonObject list = data("server_list.json").getAsJsonObject();
        String hostName = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
        for (JsonElement group : list.getAsJsonArray("server_list")) {
            for (JsonElement profile : group.getAsJsonObject().getAsJsonArray("servers")) {
                JsonObject p = profile.getAsJsonObject();
                if (!p.has("host")) {
                    p.addProperty("host", hostName);
                    p.addProperty("remote_port", port());
                }
            }
        }
        return list;
    }

    private JsonElement data(String name) throws IOException {
        JsonElement given = givenData.get(name);
        return given != null ? given.deepCopy() : JsonParser.parseString(read(new File(dataDir, name)));
    }

    private static Object[] ok(Object data) {
        return new Object[]{0, data, "ok"};
    }

    private static boolean contains(JsonObject object, String list, String value) {
        if (!object.has(list) || value.isEmpty()) {
            return false;
        }
        for (JsonElement e : object.getAsJsonArray(list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject query(String raw) {
        JsonObject o = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    o.addProperty(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return o;
    }

    private void answer(HttpExchange exchange, String key, Object[] result) throws Exception {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("error", (Integer) result[0]);
        envelope.add("data", result[1] == null ? null : GSON.toJsonTree(result[1]));
        envelope.addProperty("msg", (String) result[2]);
        String iv = randomText(16);
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, key, iv, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().add("X-Yolo-Auth", iv);
        send(exchange, 200, Base64.getEncoder().encode(encrypted));
    }

    private static void plain(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] crypt(int mode, String key, String iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    static String hmacMd5(String text, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String randomText(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        }
        return sb.toString();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
