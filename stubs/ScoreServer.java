/*
 * Stand-in for the game's online score server, which can't be had: it keeps, in memory, the
 * scores that /wapsite/SubmitScore.asp is sent and lists them back, highest first, through
 * /wapsite/ShowScore.asp as name~~score~~name~~score. Start: java ScoreServer [port] (18080).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each handler reads its query through query, which keeps only pairs with a non-empty key. submit
 * places a score after every stored score at least as high, so ties keep their arrival order, and
 * trims the name. A missing or non-numeric score, or a missing name, answers "Bad score" and
 * stores nothing. Without top, ShowScore lists ten entries.
 */
public final class ScoreServer {

    private final List<String> names = new ArrayList<String>();
    private final List<Integer> scores = new ArrayList<Integer>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    public static HttpServer start(int port) throws IOException {
        final ScoreServer board = new ScoreServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapsite/SubmitScore.asp", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = query(exchange);
                String reply;
                try {
                    board.submit(query.get("name"), Integer.parseInt(query.get("score")));
                    reply = "OK";
                } catch (RuntimeException e) {
                    reply = "Bad score";
                }
                answer(exchange, reply);
            }
        });
        server.createContext("/wapsite/ShowScore.asp", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String top = query(exchange).get("top");
                answer(exchange, board.list(top == null ? 10 : Integer.parseInt(top)));
            }
        });
        server.start();
        return server;
    }

    synchronized void submit(String name, int score) {
        int at = 0;
        while (at < scores.size() && scores.get(at) >= score) {
            at++;
        }
        names.add(at, name.trim());
        scores.add(at, score);
    }

    synchronized String list(int top) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < top && i < names.size(); i++) {
            if (i > 0) {
                out.append("~~");
            }
            out.append(names.get(i)).append("~~").append(scores.get(i));
        }
        return out.toString();
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
