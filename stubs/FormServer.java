/*
 * Stand-in for the questionnaire's form server, the PHP scripts under /android/ that the screens
 * post to; that server can't be had here. It answers the eight scripts with the JSON replies that
 * the screens compare, keeps what it stores in memory, and prints each stored form.
 *
 * Start it on a port of this machine:  java stubs/FormServer.java 8080
 * then point the app at it with the system property icubepro.server=http://127.0.0.1:8080.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FormServer {

    static final String SAVED = "Votre Formulaire a été enregistré avec succèes";
    static final String EXISTS = "Ce participant est déjà existe il faut que tu changes votres informations";
    static final String UNKNOWN = "Erreur : aucun participant n'est enregistré sous cet email et ce téléphone";

    /** The script that registers participants; every other script takes a form for one of them. */
    static final String REGISTER = "qui_etes_vous.php";
    static final List<String> SCRIPTS = Arrays.asList(REGISTER, "votre_cursus.php", "cursus_niveau_etude.php",
            "motivation.php", "domaine.php", "perspective.php", "vision.php", "projet.php");

    private final Map<String, List<Map<String, String>>> stored = new HashMap<>();
    private final HttpServer server;

    private FormServer(int port) throws IOException {
        for (String script : SCRIPTS) {
            stored.put(script, new ArrayList<Map<String, String>>());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/android/", this::handle);
        server.start();
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static FormServer start(int port) throws IOException {
        return new FormServer(port);
    }

    public static void main(String[] args) throws IOException {
        FormServer formServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Form server on http://127.0.0.1:" + formServer.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The forms that the script has kept, oldest first. */
    public synchronized List<Map<String, String>> forms(String script) {
        return new ArrayList<>(stored.get(script));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String script = exchange.getRequestURI().getPath().substring("/android/".length());
        if (!SCRIPTS.contains(script) || !exchange.getRequestMethod().equals("POST")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String message = store(script, parseForm(readAll(exchange.getRequestBody())));
        byte[] reply = ("{\"message\": \"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Keeps the form unless its participant is unknown or already has one, and says which. */
    synchronized String store(String script, Map<String, String> form) {
        List<Map<String, String>> forms = stored.get(script);
        if (script.equals(REGISTER)) {
            for (Map<String, String> participant : forms) {
                if (same(participant, form, "email", "email") || same(participant, form, "telephone", "telephone")) {
                    return EXISTS;
                }
            }
        } else {
            if (!registered(form)) {
                return UNKNOWN;
            }
            for (Map<String, String> kept : forms) {
                if (same(kept, form, "id_participant_email", "id_participant_email")
                        && same(kept, form, "id_participant_telephone", "id_participant_telephone")) {
                    return EXISTS;
                }
            }
        }
        forms.add(form);
        System.out.println(script + " " + form);
        return SAVED;
    }

    private boolean registered(Map<String, String> form) {
        for (Map<String, String> participant : stored.get(REGISTER)) {
            if (same(participant, form, "email", "id_participant_email")
                    && same(participant, form, "telephone", "id_participant_telephone")) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Map<String, String> a, Map<String, String> b, String keyA, String keyB) {
        return a.get(keyA) != null && a.get(keyA).equals(b.get(keyB));
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? null : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            form.put(URLDecoder.decode(name, "UTF-8"), value);
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
