package configserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the remote config server (config.example:18889, which can't be had): answers, over
 * HTTPS, GET /api/app/func/list?app_id=&lt;package&gt; with {"data":[...]}, that app's entries from the
 * data file app_funcs.json beside this class ({"&lt;package&gt;": [entries]}); an unknown app gets
 * an empty list.
 */
public class ConfigServer {
    public static final int PORT = 18889;
    public static final String DATA_FILE = "stubs/configserver/app_funcs.json";

    public static final String KEY_STORE = "target/config-server.p12";

    /**
     * An HTTPS server on PORT with the key and certificate that the build made for config.example;
     * it takes its TLS from the first security provider, so under Robolectric it is made inside a
     * test, where the provider that the app's requests use is installed.
     */
    public static HttpsServer create() throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        try (InputStream in = Files.newInputStream(Paths.get(KEY_STORE))) {
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return server;
    }

    public static HttpServer start() throws IOException {
        HttpServer server = create();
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
