/*
 * Stand-in for the app's gateway server (the ApiService paths on SP_IP) and its H5 / document host (SP_H5_IP).
 * A small server on the JDK's com.sun.net.httpserver: POST app/api/... and app_token/... answer JSON
 * {code, msg, data} from GatewayApi's state (seeded from stubs/gateway/seed.json); GET serves the document and H5
 * pages it hands out (plain HTML), generated PNG placeholders (img/, poster/, merge/) and uploaded avatars.
 * Start: new GatewayServer(port, Paths.get("stubs/gateway/seed.json")).start(); port 0 picks a free port.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class GatewayServer {

    private final HttpServer server;
    private final GatewayApi api;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "gateway");
        t.setDaemon(true);
        return t;
    });

    public GatewayServer(int port, Path seed) {
        try {
            api = new GatewayApi(JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public void start() {
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/gateway/seed.json");
        GatewayServer gateway = new GatewayServer(port, seed);
        gateway.start();
        System.out.println("gateway listening on http://127.0.0.1:" + gateway.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject resp;
                try {
                    JSONObject req = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
                    resp = api.call(apiPath(path), req == null ? new JSONObject() : req,
                            ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("agentCode"));
                } catch (RuntimeException e) {
                    resp = GatewayApi.result("400", "请求格式错误", null);
                }
                send(ex, "application/json;charset=UTF-8", JSON.toJSONString(resp).replace("{base}", base)
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/avatar/")) {
                byte[] image = api.avatar(path.substring(8).replace(".jpg", ""));
                if (image == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, "image/jpeg", image);
                }
            } else if (path.endsWith(".png")) {
                String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
                List<String> lines = path.startsWith("/merge/") ? api.promotionLines(name) : null;
                send(ex, "image/png", png(path.startsWith("/merge/") ? api.promotionPoster(name) : name, lines,
                        path.startsWith("/merge/") || path.startsWith("/poster/")));
            } else if (path.startsWith("/doc/") && path.endsWith(".html")) {
                String[] doc = api.doc(path.substring(5, path.length() - 5));
                send(ex, "text/html;charset=UTF-8", page(doc[0], doc[1]));
            } else {
                String query = ex.getRequestURI().getRawQuery();
                send(ex, "text/html;charset=UTF-8", page(path, query == null ? "" : query));
            }
        } finally {
            ex.close();
        }
    }

    /** The path from "app/api/" or "app_token/" on, so that SP_IP may carry a path prefix. */
    private static String apiPath(String path) {
        int i = path.indexOf("app/api/");
        if (i < 0) i = path.indexOf("app_token/");
        return i < 0 ? path : path.substring(i);
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] page(String title, String text) {
        String t = escape(title);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>" + escape(text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A solid placeholder: background and one shape in colours taken from the name; a poster gets text lines. */
    private static byte[] png(String name, List<String> lines, boolean poster) throws IOException {
        int w = poster ? 360 : name.startsWith("banner") ? 750 : name.startsWith("home") ? 330 : 160;
        int h = poster ? 640 : name.startsWith("banner") ? 320 : name.startsWith("home") ? 180 : 160;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.darker());
        g.fillOval(w / 4, h / 4 - (poster ? h / 8 : 0), w / 2, poster ? w / 2 : h / 2);
        if (lines != null && !lines.isEmpty()) {
            g.setColor(Color.WHITE);
            g.fillRect(0, h - 30 * lines.size() - 20, w, 30 * lines.size() + 20);
            g.setColor(Color.DARK_GRAY);
            try {
                for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 20, h - 30 * (lines.size() - i) + 10);
            } catch (RuntimeException | Error noFonts) {
                // a machine without fonts gets the band without text
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
