// Backend stand-in: the app's REST backend (network.api.ApiService), an HTTP server on 127.0.0.1 answering from data/data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP plumbing: routes each request of ApiService to {@link Store}, parses query strings,
 * url-encoded and multipart bodies, and serves the media files the data points at.
 */
public class BackendServer {
    private static final Pattern PART_NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Store store;

    private BackendServer(int port) throws IOException {
        byte[] data = read("data.json");
        if (data == null) throw new IOException("data.json not found: set -Dbackend.data=<stubs/backend/data>");
        store = new Store(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with fresh data from data.json; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(Integer.getInteger("backend.port", 8089));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.getPort() + "/");
        Thread.currentThread().join();
    }

    /** A parsed request: its parameters (query, form or multipart text parts), path id and file. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        int pathId = -1;
        byte[] file;
        String fileName;

        String s(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        float f(String name) {
            try {
                return Float.parseFloat(s(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && (path.startsWith("/media/") || path.startsWith("/uploads/")
                    || path.equals("/gtv-videos-bucket/sample/BigBuckBunny.mp4"))) {
                serveFile(ex, path);
                return;
            }
            Req req = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            }
            // numeric path segments are the path parameter ({course_id}, {topic_id})
            StringBuilder route = new StringBuilder(method).append(' ');
            for (String seg : path.replaceAll("^/+|/+$", "").split("/")) {
                if (seg.matches("\\d+")) {
                    req.pathId = Integer.parseInt(seg);
                    seg = "*";
                }
                route.append(seg).append('/');
            }
            String json = store.answer(route.substring(0, route.length() - 1), req);
            if (json == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        ("{\"code\":404,\"message\":\"No such endpoint: " + method + " " + path + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            // media paths in the data become URLs of this server, as the client reached it
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            json = json.replace("\"/media/", "\"" + base + "/media/").replace("\"/uploads/", "\"" + base + "/uploads/");
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/uploads/")) {
            bytes = store.upload(name);
        } else if (name.matches("\\w[\\w.-]*")) {
            bytes = read("media/" + (path.startsWith("/gtv-") ? "video.mp4" : name));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".wav") ? "audio/wav" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void parseMultipart(byte[] body, String type, Req req) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = PART_NAME.matcher(headers);
            Matcher file = PART_FILE.matcher(headers);
            if (file.find()) {
                req.file = content;
                req.fileName = file.group(1);
            } else if (name.find()) {
                req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * A data file: from the directory in the system property "backend.data", else from the class
     * path (the build copies data/ to backend/), else from stubs/backend/data above the working
     * directory.
     */
    static byte[] read(String rel) throws IOException {
        String dir = System.getProperty("backend.data");
        if (dir == null) {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/" + rel);
            if (in != null) return readAll(in);
            for (File d = new File("").getAbsoluteFile(); d != null && dir == null; d = d.getParentFile()) {
                if (new File(d, "stubs/backend/data").isDirectory()) dir = new File(d, "stubs/backend/data").getPath();
            }
        }
        File f = new File(dir == null ? "." : dir, rel);
        return f.isFile() ? readAll(new FileInputStream(f)) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
