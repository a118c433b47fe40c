// Stand-in for the watch service's HTTP front: reads the app's query parameters and body, lets Endpoints answer
// under the request's key and iv, and writes the BaseResponse envelope, an error array, or an uploaded file.
package stubs.watchservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class ApiHandler implements HttpHandler {
    private final WatchServiceServer service;
    private final Endpoints endpoints;

    ApiHandler(WatchServiceServer service) {
        this.service = service;
        this.endpoints = new Endpoints(service);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (path.startsWith("/files/") && "GET".equals(exchange.getRequestMethod())) {
                byte[] file;
                synchronized (service) {
                    file = service.files.get(path.substring("/files/".length()));
                }
                if (file == null) throw ApiError.notFound("No such file");
                reply(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
                return;
            }
            if (!path.startsWith("/v2/")) throw ApiError.notFound("Unknown endpoint");
            Endpoints.Request request = new Endpoints.Request(exchange.getRequestMethod() + " " + path.substring(4),
                    query(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Host"));
            byte[] plain;
            synchronized (service) {
                Object result = endpoints.handle(request);
                plain = result instanceof byte[] ? media((byte[]) result) : json(WatchServiceServer.GSON.toJson(result));
            }
            replyJson(exchange, 200, envelope("0", "success", request.crypto.encrypt(plain)));
        } catch (ApiError error) {
            if (error.code == ApiError.TOKEN_EXPIRED) {
                replyJson(exchange, 200, envelope(String.valueOf(error.code), error.getMessage(), null));
            } else {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("code", error.code);
                entry.put("msg", error.getMessage());
                replyJson(exchange, error.status, Collections.singletonList(entry));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("code", 1000);
            entry.put("msg", "Server error: " + e);
            replyJson(exchange, 500, Collections.singletonList(entry));
        }
    }

    private static byte[] json(String json) {
        return (json + ApiCrypto.md5(json)).getBytes(StandardCharsets.UTF_8);
    }

    // The app Base64-encodes the decrypted bytes and drops the last 32 characters: the file, padded with zero
    // bytes to a multiple of 3 so that its Base64 stays whole, then 24 bytes (32 Base64 characters) of its md5.
    private static byte[] media(byte[] file) {
        int padded = (file.length + 2) / 3 * 3;
        byte[] out = new byte[padded + 24];
        System.arraycopy(file, 0, out, 0, file.length);
        byte[] hash = ApiCrypto.md5(file).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(hash, 0, out, padded, 24);
        return out;
    }

    private static Map<String, Object> envelope(String code, String msg, String data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        if (data != null) envelope.put("data", data);
        return envelope;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void replyJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = WatchServiceServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        reply(exchange, status, "application/json; charset=UTF-8", bytes);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
