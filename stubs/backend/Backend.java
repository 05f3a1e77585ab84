// Stand-in for the app's backend server, which can't be had here: user info, add points and posts, each answer
// computed from a store of users and posts loaded from store.tsv at start and kept in memory, and the posts'
// thumbnails served from this folder. Plain JDK HTTP server on loopback.
// Start: java -cp target/classes backend.Backend PORT   (then run the app with -Dapp.server=http://127.0.0.1:PORT/)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    static final long HOUR = 60 * 60 * 1000;

    final File folder;
    public final Map<String, Map<String, String>> users = new HashMap<>();
    final List<String[]> posts = new ArrayList<>();
    public final Map<String, Long> lastCheck = new HashMap<>();
    public final HttpServer server;

    public Backend(int port, File store) throws IOException {
        folder = store.getParentFile();
        String[] userColumns = null;
        for (String line : Files.readAllLines(store.toPath())) {
            String[] cells = line.split("\t");
            if (line.startsWith("#user")) {
                userColumns = cells;
            } else if (cells[0].equals("user")) {
                Map<String, String> user = new HashMap<>();
                for (int i = 1; i < cells.length; i++) {
                    user.put(userColumns[i], cells[i]);
                }
                users.put(user.get("email"), user);
            } else if (cells[0].equals("post")) {
                posts.add(cells);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.parseInt(args[0]), new File("stubs/backend/store.tsv"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String answer;
        if (name.equals("userinfo.php")) {
            answer = userInfo(form);
        } else if (name.equals("addpoints.php")) {
            answer = addPoints(form);
        } else if (name.equals("allpostdata2.php")) {
            answer = posts("http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        } else if (name.endsWith(".png") && new File(folder, name).isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, name).toPath()));
            return;
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The user whose email and password the form gives, or null after putting the reason in form's "message"
    Map<String, String> signedIn(Map<String, String> form) {
        String email = form.getOrDefault("email", ""), password = form.getOrDefault("password", "");
        Map<String, String> user = users.get(email);
        if (email.isEmpty() || password.isEmpty()) {
            form.put("message", "Email and password are required");
        } else if (user == null) {
            form.put("message", "No account with this email");
        } else if (!user.get("password").equals(password)) {
            form.put("message", "Wrong password");
        } else {
            return user;
        }
        return null;
    }

    String userInfo(Map<String, String> form) {
        Map<String, String> user = signedIn(form);
        if (user == null) {
            return "{\"error\":true,\"message\":" + quote(form.get("message")) + "}";
        }
        Long last = lastCheck.get(user.get("email"));
        String checking = last == null || System.currentTimeMillis() - last > HOUR ? "Claim" : "Claimed";
        StringBuilder json = new StringBuilder("{\"error\":false");
        for (String key : new String[] {"name", "email", "t_referral_join", "bdt", "t_refer_cradit", "User_Stat"}) {
            json.append(',').append(quote(key)).append(':').append(quote(user.get(key)));
        }
        return json.append(",\"checking\":").append(quote(checking)).append('}').toString();
    }

    String addPoints(Map<String, String> form) {
        Map<String, String> user = signedIn(form);
        String points = form.getOrDefault("points", "");
        if (user != null && !points.matches("[1-9][0-9]{0,8}")) {
            form.put("message", "Points must be a whole number above zero");
            user = null;
        }
        if (user == null) {
            return "{\"error\":true,\"message\":" + quote(form.get("message")) + "}";
        }
        user.put("bdt", String.valueOf(Long.parseLong(user.get("bdt")) + Long.parseLong(points)));
        if ("checking".equals(form.get("way"))) {
            lastCheck.put(user.get("email"), System.currentTimeMillis());
        }
        return "{\"error\":false}";
    }

    String posts(String imageBase) {
        StringBuilder json = new StringBuilder("{\"postdata\":[");
        for (String[] post : posts) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"thumburl\":").append(quote(imageBase + post[1]))
                    .append(",\"post_title\":").append(quote(post[2]))
                    .append(",\"html\":").append(quote(post[3])).append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
