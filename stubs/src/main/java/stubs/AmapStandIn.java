/*
 * Stand-in for the AMap web service that HttpService calls (that server can't be reached here).
 * A small HTTP server on 127.0.0.1 serving the three paths BusinessApi names, every answer computed
 * from the request and the data in stubs/amap-data.json:
 *   /v3/ip            the caller's city, looked up from the caller's address
 *   /v3/place/text    the places of a city whose name or type holds the keywords, paged
 *   /restapi/soa2/10129/json/GetTravelListForMobile   the travel guides matching fxpcqlniredt
 * Tests start it in-process; point the app at it with -Dtoto.baseUrl=<baseUrl()>.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the records in stubs/amap-data.json once, then answers on the loopback address with JSON
 * built from each request's query string. The server is already running when start returns, and
 * stop must be called to free the port.
 */
public class AmapStandIn {
    private final JsonObject data;
    private final HttpServer server;

    private AmapStandIn(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/amap-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v3/ip", ex -> answer(ex, ip(ex)));
        server.createContext("/v3/place/text", ex -> answer(ex, places(query(ex))));
        server.createContext("/restapi/soa2/10129/json/GetTravelListForMobile", ex -> answer(ex, guides(query(ex))));
        server.start();
    }

    /** Starts the stand-in on the given port, 0 for a free one. */
    public static AmapStandIn start(int port) throws IOException {
        return new AmapStandIn(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject ip(HttpExchange ex) {
        // Any non-empty key is accepted here, unlike AMap, which checks the key against registered
        // keys.
        if (query(ex).getOrDefault("key", "").isEmpty()) {
            return status("0", "INVALID_USER_KEY");
        }
        // The city comes only from the connection's own address, and an ip query parameter is
        // ignored, unlike AMap's IP location service, which locates the ip it is given.
        String address = ex.getRemoteAddress().getAddress().getHostAddress();
        for (JsonElement e : data.getAsJsonArray("ip")) {
            JsonObject range = e.getAsJsonObject();
            if (address.startsWith(range.get("prefix").getAsString())) {
                JsonObject answer = status("1", "OK");
                answer.addProperty("province", range.get("province").getAsString());
                answer.addProperty("city", range.get("city").getAsString());
                return answer;
            }
        }
        return status("0", "UNKNOWN_IP");
    }

    private JsonObject places(Map<String, String> q) {
        String keywords = q.getOrDefault("keywords", "");
        if (q.getOrDefault("key", "").isEmpty()) {
            return status("0", "INVALID_USER_KEY");
        }
        if (keywords.isEmpty()) {
            return status("0", "INVALID_PARAMS");
        }
        String city = q.getOrDefault("city", "").replaceFirst("市$", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pois")) {
            JsonObject poi = e.getAsJsonObject();
            boolean inCity = city.isEmpty() || poi.get("cityname").getAsString().replaceFirst("市$", "").equals(city);
            if (inCity && (poi.get("name").getAsString().contains(keywords) || poi.get("type").getAsString().contains(keywords))) {
                found.add(poi);
            }
        }
        int offset = Integer.parseInt(q.getOrDefault("offset", "20"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * offset; i < Math.min(page * offset, found.size()); i++) {
            pois.add(found.get(i));
        }
        JsonObject answer = status("1", "OK");
        answer.addProperty("count", String.valueOf(found.size()));
        answer.add("pois", pois);
        return answer;
    }

    private JsonObject guides(Map<String, String> q) {
        String keyword = q.getOrDefault("fxpcqlniredt", "");
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("guides")) {
            if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                result.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private static JsonObject status(String status, String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("info", info);
        return answer;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static void answer(HttpExchange ex, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
