// Stand-in for the order server and the ad-tactics server, which are not part of this project:
// one small HTTP server on this machine, which the tests start in-process.
package com.welretia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves two JSON endpoints on loopback from construction until stop: /order returns a random UUID
 * as the cp order id, and the tactics path returns the data putTactics stored for the app_udid and
 * channel_id pair, else new_status 0; every reply has HTTP status 200.
 */
public class StandInServer {
    private final HttpServer server;
    /** The tactics' data objects, by app id and channel name. */
    private final Map<String, String> tactics = new ConcurrentHashMap<>();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Creates an order with a fresh cp order id for each request that names a product.
        server.createContext("/order", exchange -> {
            String productId = query(exchange).get("product_id");
            reply(exchange, productId == null || productId.isEmpty()
                    ? "{\"state\":0,\"msg\":\"no product id\"}"
                    : "{\"state\":1,\"data\":{\"cp_order_id\":\"" + UUID.randomUUID()
                    + "\",\"product_id\":" + JSONObject.quote(productId) + "}}");
        });
        server.createContext("/cbc/API/get_game_ad_tactics.php", exchange -> {
            Map<String, String> query = query(exchange);
            String data = tactics.get(query.get("app_udid") + "/" + query.get("channel_id"));
            reply(exchange, "{\"message\":\"ok\",\"status\":1,\"data\":" + (data == null ? "{\"new_status\":0}" : data) + "}");
        });
        server.start();
    }

    public void putTactics(String appId, String channelName, String data) {
        tactics.put(appId + "/" + channelName, data);
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
