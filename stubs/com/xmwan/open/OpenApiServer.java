/*
 * Stand-in for the xmwan open API (sign-in and billing) on 127.0.0.1, for the example and the
 * tests. /v2/oauth2/access_token issues an access token for a code and remembers it;
 * /v2/purchases takes an order only with a token it issued and a sign that matches. Anything else
 * gets an HTTP error. Point XiongMaowanServer at it with the system property xmwan.host=url().
 */
package com.xmwan.open;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OpenApiServer {
    private final String clientId;
    private final String clientSecret;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<String, String>> received = new ConcurrentHashMap<>();
    private int serial;
    private HttpServer server;

    public OpenApiServer(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/oauth2/access_token", exchange -> answer(exchange, token(form(exchange))));
        server.createContext("/v2/purchases", exchange -> answer(exchange, purchase(form(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Where the server listens, such as http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The form fields of the last request to a path. */
    public Map<String, String> lastForm(String path) {
        return received.get(path);
    }

    private String token(Map<String, String> form) {
        if (!"authorization_code".equals(form.get("grant_type")) || !client(form) || empty(form.get("code"))) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\"}";
    }

    private synchronized String purchase(Map<String, String> form) {
        String sign = md5("amount=" + form.get("amount") + "&app_order_id=" + form.get("app_order_id")
                + "&app_user_id=" + form.get("app_user_id") + "&notify_url=" + form.get("notify_url")
                + "&timestamp=" + form.get("timestamp") + "&client_secret=" + clientSecret);
        if (!client(form) || !tokens.contains(form.get("access_token")) || !sign.equals(form.get("sign"))) {
            return null;
        }
        serial++;
        return "{\"serial\":\"" + serial + "\",\"app_order_id\":\"" + form.get("app_order_id") + "\",\"amount\":\""
                + form.get("amount") + "\"}";
    }

    private boolean client(Map<String, String> form) {
        return clientId.equals(form.get("client_id")) && clientSecret.equals(form.get("client_secret"));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        received.put(exchange.getHttpContext().getPath(), form);
        return form;
    }

    /** A null answer is refused: 400 for a request that is not a POST or fails the checks. */
    private static void answer(HttpExchange exchange, String json) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            json = null;
        }
        byte[] body = (json == null ? "{\"error\":\"invalid_request\"}" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 400 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
