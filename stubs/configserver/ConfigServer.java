package configserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the remote config server (config.example:18889, which can't be had): answers
 * GET /api/app/func/list?app_id=&lt;package&gt; with {"data":[...]}, that app's entries from the
 * data file app_funcs.json beside this class ({"&lt;package&gt;": [entries]}); an unknown app gets
 * an empty list.
 */
public class ConfigServer {
    public static final int PORT = 18889;
    public static final String DATA_FILE = "stubs/configserver/app_funcs.json";

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/api/app/func/list", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String appId = "";
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("app_id=")) {
                        appId = URLDecoder.decode(pair.substring(7), "UTF-8");
                    }
                }
                String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
                JsonObject apps = JsonParser.parseString(text).getAsJsonObject();
                JsonObject answer = new JsonObject();
                answer.add("data", apps.has(appId) ? apps.getAsJsonArray(appId) : new JsonArray());
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }
}
