/*
 * A plain stand-in for the app's backend, NOT the real server. It runs on 127.0.0.1 so that the
 * app's code has something to talk to: every "*.action" endpoint answers the {code, data, message}
 * envelope with data read from a data folder, web pages are plain generated HTML, files are served
 * from the data folder, and ChatRelay relays the chat WebSocket. It holds no business rules; the
 * one computed answer is the loan calculator's (LoanCalculator).
 * Every request is logged (getRequests() and a log file). See stubs/server/README.md.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** Code that the app's HttpCodeUtil takes as success. */
    public static final int SUCCESS = 100;
    /** The endpoint whose posted key encrypts the chat (UrlConfig.commitPrivateKey). */
    static final String PRIVATE_KEY_ENDPOINT = "appuser!privatekey.action";

    /** One logged request: an HTTP call, or a chat frame (method "WS", decrypted). */
    public static class Request {
        public final String method;
        public final String path;
        /** Last path segment, e.g. "appuser!login.action". */
        public final String endpoint;
        /** Query and form/multipart fields (the last value wins when a name repeats). */
        public final Map<String, String> params;
        /** Multipart file fields: field name -> uploaded file name. */
        public final Map<String, String> files;

        Request(String method, String path, Map<String, String> params, Map<String, String> files) {
            this.method = method;
            this.path = path;
            this.endpoint = path.substring(path.lastIndexOf('/') + 1);
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableMap(files);
        }

        @Override
        public String toString() {
            return method + " " + path + " params=" + params + (files.isEmpty() ? "" : " files=" + files);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<File> dataDirs = new ArrayList<>();
    private final File logFile;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final AtomicInteger inFlight = new AtomicInteger();
    private final HttpServer http;
    private final ChatRelay chat;

    /**
     * @param port    HTTP port, 0 for any free port
     * @param wsPort  chat WebSocket port, 0 for any free port
     * @param logFile request log file (appended), or null for the in-memory log only
     * @param dataDirs data folders, looked up in order (e.g. a test's own, then the shipped one)
     */
    public StubServer(int port, int wsPort, File logFile, File... dataDirs) throws IOException {
        for (File dir : dataDirs) {
            if (dir != null) this.dataDirs.add(dir);
        }
        this.logFile = logFile;
        if (logFile != null && logFile.getParentFile() != null) logFile.getParentFile().mkdirs();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        chat = new ChatRelay(new InetSocketAddress("127.0.0.1", wsPort), this);
    }

    public StubServer start() throws InterruptedException {
        http.start();
        chat.startAndWait();
        return this;
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getWsPort() {
        return chat.getPort();
    }

    /** Value for the PBLIC_HOME1 setting (the "*.action" endpoints). */
    public String getServer1() {
        return getServer2() + "app/";
    }

    /** Value for the PBLIC_HOME2 setting (web pages and relative file paths). */
    public String getServer2() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Value for the chat WebSocket setting; the app appends its token. */
    public String getWsUri() {
        return "ws://127.0.0.1:" + getWsPort() + "/websocket/socketServer.do?token=";
    }

    /** A copy of every request logged so far, oldest first. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The latest request to the given endpoint (last path segment), or null. */
    public Request lastRequest(String endpoint) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).endpoint.equals(endpoint)) return requests.get(i);
            }
        }
        return null;
    }

    /** HTTP requests being answered right now. */
    public int getInFlight() {
        return inFlight.get();
    }

    public void clearRequests() {
        requests.clear();
    }

    void log(Request request) {
        requests.add(request);
        if (logFile == null) return;
        synchronized (this) {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
                w.write(request + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The first data folder that holds the file, or null. */
    File findFile(String name) {
        for (File dir : dataDirs) {
            File f = new File(dir, name);
            if (f.isFile()) return f;
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Request request = new Request(ex.getRequestMethod(), path, params, files);
            log(request);

            int filesAt = path.lastIndexOf("/files/");
            if (filesAt >= 0) {
                serveFile(ex, path.substring(filesAt + 1));
            } else if (isApi(request)) {
                send(ex, 200, "application/json;charset=utf-8", answer(request).getBytes(StandardCharsets.UTF_8));
            } else {
                // Named like a download, as the app's DownloadUtil saves a page under this name.
                ex.getResponseHeaders().set("Content-Disposition", "inline; filename=" + request.endpoint);
                send(ex, 200, "text/html;charset=utf-8", page(path, ex.getRequestURI().getRawQuery()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /**
     * The data file for a request: in each data folder, first one chosen by a request field,
     * {@code <endpoint>/<field>=<value>.json} ('/' in the value written as '_'), for endpoints that
     * serve several things by a field (e.g. dataurl, parentid); then {@code <endpoint>.json}.
     */
    File dataFile(Request request) {
        for (File dir : dataDirs) {
            for (Map.Entry<String, String> p : request.params.entrySet()) {
                File f = new File(dir, request.endpoint + "/" + p.getKey() + "=" + p.getValue().replace('/', '_') + ".json");
                if (f.isFile()) return f;
            }
            File f = new File(dir, request.endpoint + ".json");
            if (f.isFile()) return f;
        }
        return null;
    }

    /** Posts, "class!method" calls and anything with a data file answer JSON; other GETs are pages. */
    private boolean isApi(Request request) {
        return !"GET".equals(request.method) || request.endpoint.contains("!")
                || findFile(request.endpoint + ".json") != null;
    }

    /** The envelope for an endpoint: its data file, or success with empty data. */
    String answer(Request request) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", SUCCESS);
        envelope.addProperty("message", "");
        envelope.add("data", new JsonObject());
        if (PRIVATE_KEY_ENDPOINT.equals(request.endpoint)) chat.commitKey(request.params);
        File file = dataFile(request);
        if (file == null && LoanCalculator.ENDPOINT.equals(request.endpoint)) {
            envelope.add("data", LoanCalculator.answer(this, request));
        } else if (file != null) {
            JsonElement json = readJson(file);
            if (isEnvelope(json)) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    envelope.add(e.getKey(), e.getValue());
                }
            } else {
                envelope.add("data", json);
            }
        }
        JsonElement data = envelope.get("data");
        if (data.isJsonObject() && data.getAsJsonObject().has("token")
                && data.getAsJsonObject().get("token").isJsonPrimitive()) {
            // Login hands out a new token; the chat key goes with it.
            chat.passKey(request.params.get("token"), data.getAsJsonObject().get("token").getAsString());
        }
        return gson.toJson(envelope);
    }

    /** A data file is a whole envelope when it is an object of only code/message/data, code a number. */
    private static boolean isEnvelope(JsonElement json) {
        if (!json.isJsonObject()) return false;
        JsonObject o = json.getAsJsonObject();
        if (!o.has("code") || !o.get("code").isJsonPrimitive() || !o.get("code").getAsJsonPrimitive().isNumber()) {
            return false;
        }
        for (String key : o.keySet()) {
            if (!key.equals("code") && !key.equals("message") && !key.equals("data")) return false;
        }
        return true;
    }

    /** Reads a data file; "${server}" in it becomes this server's address (no trailing slash). */
    JsonElement readJson(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            text = text.replace("${server}", "http://127.0.0.1:" + getPort());
            return JsonParser.parseString(text);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = name.contains("..") ? null : findFile(name);
        if (file == null) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(name), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain;charset=utf-8";
        if (n.endsWith(".html")) return "text/html;charset=utf-8";
        if (n.endsWith(".json")) return "application/json;charset=utf-8";
        return "application/octet-stream";
    }

    private static byte[] page(String path, String query) {
        String text = escapeHtml(path) + (query == null ? "" : "?" + escapeHtml(query));
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head>"
                + "<body><h3>Stand-in page</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body into fields and file names (file bytes are not kept). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, String> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so offsets in the string are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, utf8(fileName));
                    } else {
                        params.put(utf8(name), utf8(part.substring(headersEnd + 4)));
                    }
                }
            }
            at = next + 2;
        }
    }

    private static String headerParam(String headers, String key) {
        String lower = headers.toLowerCase();
        int i = 0;
        while ((i = lower.indexOf(key + "=\"", i)) >= 0) {
            // "name=" must not match the end of "filename=".
            if (i == 0 || !Character.isLetter(lower.charAt(i - 1))) {
                int s = i + key.length() + 2;
                return headers.substring(s, headers.indexOf('"', s));
            }
            i++;
        }
        return null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /**
     * Starts the stand-in. Settings, as arguments or system properties:
     * [port] or -Dstubserver.port (default 0 = any free port), [wsPort] or -Dstubserver.wsPort
     * (default 0), [dataDir] or -Dstubserver.data (default stubs/server/data; the shipped folder
     * stays the fallback), -Dstubserver.log (default target/server-log.txt).
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "0"));
        int wsPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("stubserver.wsPort", "0"));
        File shipped = new File("stubs/server/data");
        File data = new File(args.length > 2 ? args[2] : System.getProperty("stubserver.data", shipped.getPath()));
        File log = new File(System.getProperty("stubserver.log", "target/server-log.txt"));
        StubServer server = new StubServer(port, wsPort, log, data, shipped).start();
        System.out.println("Stand-in backend running (data " + data + ", log " + log + ")");
        System.out.println("  PBLIC_HOME1 setting: " + server.getServer1());
        System.out.println("  PBLIC_HOME2 setting: " + server.getServer2());
        System.out.println("  ws_uri setting:      " + server.getWsUri());
        Thread.currentThread().join();
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
