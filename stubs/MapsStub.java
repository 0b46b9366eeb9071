// Stand-in for the Google Maps web services (place/autocomplete/json, distancematrix/json) over a few
// real places, with great-circle distances. Start: java stubs/MapsStub.java PORT (on loopback).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class MapsStub {
    static final String[] NAMES = {"Colombo", "Kandy", "Galle", "Jaffna", "Negombo", "Matara",
        "Anuradhapura", "Trincomalee"};
    static final double[][] COORDINATES = {{6.9271, 79.8612}, {7.2906, 80.6337}, {6.0535, 80.2210},
        {9.6615, 80.0255}, {7.2008, 79.8737}, {5.9549, 80.5550}, {8.3114, 80.4037}, {8.5874, 81.2152}};

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/place/autocomplete/json", exchange -> {
            String input = param(exchange, "input").toLowerCase(), predictions = "";
            for (String name : NAMES) {
                if (name.toLowerCase().contains(input)) {
                    predictions += (predictions.isEmpty() ? "" : ",") + "{\"description\":\"" + name + "\"}";
                }
            }
            reply(exchange, "{\"status\":\"" + (predictions.isEmpty() ? "ZERO_RESULTS" : "OK")
                    + "\",\"predictions\":[" + predictions + "]}");
        });
        server.createContext("/distancematrix/json", exchange -> {
            // A name is found only by exact, case-insensitive match on the fixed list. The real
            // service resolves free-text addresses.
            int a = find(param(exchange, "origins")), b = find(param(exchange, "destinations"));
            String element = "{\"status\":\"NOT_FOUND\"}";
            if (a >= 0 && b >= 0) {
                double lat1 = Math.toRadians(COORDINATES[a][0]), lat2 = Math.toRadians(COORDINATES[b][0]);
                double dlon = Math.toRadians(COORDINATES[b][1] - COORDINATES[a][1]);
                double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                        + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dlon / 2), 2);
                element = "{\"status\":\"OK\",\"distance\":{\"value\":"
                        + Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))) + "}}";
            }
            reply(exchange, "{\"status\":\"OK\",\"rows\":[{\"elements\":[" + element + "]}]}");
        });
        server.start();
    }

    static int find(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    static String param(HttpExchange exchange, String name) throws IOException {
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    static void reply(HttpExchange exchange, String json) throws IOException {
        // The key parameter is never read, so any key or none gets a reply. The real service
        // refuses requests without a valid key.
        byte[] body = json.getBytes();
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
