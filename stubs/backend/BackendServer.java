// Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that serves
// the five calls of core.runtime.support.ApiService in ApiResult's form, from backend-data.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    public static final Path DEFAULT_DATA = Paths.get("stubs", "backend", "backend-data.json");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();

    /** Listens on 127.0.0.1 at the port (0: any free one), serving the data file. */
    public BackendServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/city/config", exchange -> answer(exchange, cityConfig()));
        server.createContext("/city/config/realtime", exchange -> answer(exchange, cityConfig()));
        server.createContext("/suite/info", exchange -> answer(exchange, data.get("suites")));
        server.createContext("/scene/track", exchange -> answer(exchange, null));
        server.createContext("/risk/report", exchange -> answer(exchange, null));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies of the requests received at the path, in order ("" for a GET). */
    public List<String> received(String path) {
        return received.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject cityConfig() {
        JsonObject config = new JsonObject();
        config.add("cityEnabled", data.get("cityEnabled"));
        config.addProperty("time", System.currentTimeMillis());
        return config;
    }

    private void answer(HttpExchange exchange, JsonElement payload) throws IOException {
        String path = exchange.getRequestURI().getPath();
        received(path).add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("msg", payload == null ? "received" : "ok");
        result.add("data", payload);
        byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the backend by hand: BackendServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        System.out.println("backend stand-in at " + new BackendServer(port, dataFile).baseUrl());
    }
}
