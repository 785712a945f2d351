package app.zennorio.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's API server, which is not rebuilt: a JDK HttpServer on 127.0.0.1 that
 * answers from in-memory state that a run or test fills. Errors answer 4xx with errcode and errmsg.
 */
public final class GameApiServer {
    /**
     * Game code to name. A game's one region is this server's own address.
     */
    public final Map<String, String> games = new ConcurrentHashMap<>();
    /**
     * Codes of the user's playing games.
     */
    public final List<String> playing = new CopyOnWriteArrayList<>();
    /**
     * Game code to the seconds its last hang-up ran; readHangUps holds those already answered.
     */
    public final Map<String, Integer> hangUps = new ConcurrentHashMap<>();
    public final Set<String> readHangUps = ConcurrentHashMap.newKeySet();
    /**
     * "game_id/app_channel" to the micro config's JSON.
     */
    public final Map<String, String> microConfigs = new ConcurrentHashMap<>();
    /**
     * When set, every answer is errcode 1812: this client version is out of date.
     */
    public volatile boolean upgradeRequired;
    /**
     * Each request received, as "METHOD path".
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    public GameApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The host to point ApiUrls.env.host at.
     */
    public String url() {
        return "http://" + address();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String code = path.substring(path.lastIndexOf('/') + 1);
        requests.add(method + " " + path);
        Map<String, Object> answer = new HashMap<>();
        Object body = answer;
        int status = 200;
        if (upgradeRequired) {
            status = error(answer, 1812, "client version is out of date");
        } else if (method.equals("GET") && path.matches("/api/v[12]/games/[^/]+")) {
            if (games.containsKey(code)) {
                answer.put("game_code", code);
                answer.put("name", games.get(code));
                answer.put("regions", List.of(address()));
            } else {
                status = error(answer, 1201, "no such game: " + code);
            }
        } else if (method.equals("GET") && path.equals("/api/v2/users/@me/games-playing")) {
            if (playing.isEmpty()) {
                status = error(answer, 1301, "no playing games");
            } else {
                List<Map<String, String>> list = new ArrayList<>();
                for (String gameCode : playing) {
                    list.add(Map.of("game_code", gameCode));
                }
                body = list;
            }
        } else if (method.equals("DELETE") && path.startsWith("/api/v2/users/@me/games-playing/")) {
            playing.remove(code);
        } else if (method.equals("POST") && path.equals("/api/v2/game-hang-up")) {
            JsonObject params = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String gameCode = params.get("game_code").getAsString();
            if (params.get("operate_type").getAsInt() == 2) {
                answer.put("last_hang_up_time", hangUps.getOrDefault(gameCode, 0));
                answer.put("last_read", !readHangUps.add(gameCode));
            } else {
                status = error(answer, 400, "unknown operate_type");
            }
        } else if (method.equals("GET") && path.equals("/api/v1/micro_configs")) {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            String config = microConfigs.get(query.get("game_id") + "/" + query.get("app_channel"));
            if (config == null) {
                status = error(answer, 404, "no micro config");
            } else {
                body = gson.fromJson(config, JsonObject.class);
            }
        } else {
            status = error(answer, 404, "not found: " + method + " " + path);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int error(Map<String, Object> answer, int errcode, String errmsg) {
        answer.put("errcode", errcode);
        answer.put("errmsg", errmsg);
        return 400;
    }
}
