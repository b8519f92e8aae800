/*
 * Stand-in for the shop's backend server, which is not available here: a JDK HttpServer on 127.0.0.1
 * with in-memory state seeded from seed.json beside this file. Every answer is computed from the request
 * and that state, in the envelope {"code":1,"msg":"success","data":...}; a refused request gets code 0 and a msg.
 */
package com.cynerix.shop.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    /** a route answers JSON, or a web page as a JSON string */
    interface Route {
        JsonElement answer(Map<String, String> params);
    }

    /** the whole state: one JSON array a table, as seeded */
    public final JsonObject state;
    /** the routes called so far, in order, e.g. "user/login" */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** the parameters of the last call of each route */
    public final Map<String, Map<String, String>> lastParams = new ConcurrentHashMap<>();
    /** the parameters of every call of each route, in order */
    public final Map<String, List<Map<String, String>>> allParams = new ConcurrentHashMap<>();
    /** the files stored by upload/image (a temp folder), served at /uploads/<name> */
    final Path uploadDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private ShopServer() throws IOException {
        try (InputStream seed = ShopServer.class.getResourceAsStream("seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        new UserRoutes(this).register(routes);
        new ShopRoutes(this).register(routes);
        new OrderRoutes(this).register(routes);
        new UserOrderRoutes(this).register(routes);
        new AfterSaleRoutes(this).register(routes);
        new WorkOrderRoutes(this).register(routes);
        new MarketRoutes(this).register(routes);
        uploadDir = Files.createTempDirectory("shop-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/", this::handle);
        http.createContext("/uploads/", this::serveUpload);
        http.start();
    }

    public static ShopServer start() throws IOException {
        return new ShopServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** the URL of a file in uploadDir */
    String uploadUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/uploads/" + name;
    }

    public void stop() {
        http.stop(0);
        for (File file : uploadDir.toFile().listFiles()) {
            file.delete();
        }
        uploadDir.toFile().delete();
    }

    /** the row of table whose key has the given value, or null */
    public JsonObject find(String table, String key, String value) {
        for (JsonElement row : state.getAsJsonArray(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** one more than the largest key of table (1 for an empty table): the id of a new row */
    public int nextId(String table, String key) {
        int max = 0;
        for (JsonElement row : state.getAsJsonArray(table)) {
            max = Math.max(max, row.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** a refusal of the calls the app reads as BaseBean, which shows data: the msg is the data too */
    static JsonObject failText(String msg) {
        JsonObject answer = fail(msg);
        answer.addProperty("data", msg);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring("/api/".length());
        calls.add(route);
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        lastParams.put(route, params);
        allParams.computeIfAbsent(route, r -> Collections.synchronizedList(new ArrayList<Map<String, String>>())).add(params);
        Route handler = routes.get(route);
        JsonElement answer;
        synchronized (this) {
            answer = handler == null ? fail("no such api: " + route) : handler.answer(params);
        }
        if (answer.isJsonPrimitive()) {
            send(exchange, "text/html; charset=utf-8", answer.getAsString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveUpload(HttpExchange exchange) throws IOException {
        Path file = uploadDir.resolve(exchange.getRequestURI().getPath().substring("/uploads/".length())).normalize();
        if (!file.startsWith(uploadDir) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.toString());
        send(exchange, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * multipart/form-data: a text part goes into params; a file part's bytes are saved in uploadDir, and params gets
     * the saved file's path under the part's name and the sender's file name under name + ".filename"
     */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params) throws IOException {
        // ISO-8859-1 has one char a byte, so the parts are cut as text and turned back into the very bytes
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            // the content ends with the CRLF before the next boundary
            byte[] content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String key = name.group(1);
            if (fileName.find()) {
                Path saved = Files.createTempFile(uploadDir, "part", ".tmp");
                Files.write(saved, content);
                params.put(key, saved.toString());
                params.put(key + ".filename", fileName.group(1));
            } else {
                params.put(key, new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
