/*
 * A small stand-in of the app's remote API, written for this project's runs and tests; it is not
 * the real backend. It listens on 127.0.0.1:443 (system property stubs.port) with TLS and answers
 * /mobileapps/yks/api/index.php?get=KEY[&id=..][&ara=..] for every host name the same way. Each
 * answer is computed from the data file (system property stubs.data, default stubs/data.json)
 * and the request: JSON answers whose values are all strings, the HTML pages (news article, topic
 * text, about, score calculator) and a placeholder PNG for any /img/<name> path.
 *
 * Tests can read what reached it (requests(), reports()), swap the data (setData, reset)
 * and make every request fail with HTTP 500 (failAll). Robolectric may load this class more than
 * once (one copy per sandbox class loader), so the running server and its state are kept in JDK
 * objects under one system-properties entry, shared by every copy.
 */
package com.obvovan.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    static final String PATH = "/mobileapps/yks/api/index.php";
    static final String STATE = "stubs.apiserver.state";
    static final Locale TR = new Locale("tr", "TR");

    // parsed data of this copy of the class, kept while the shared text stays the same
    private static String parsedText;
    private static JSONObject parsed;

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static HttpsServer start() {
        synchronized (System.getProperties()) {
            Map<String, Object> s = state();
            if (s.get("server") != null) return (HttpsServer) s.get("server");
            try {
                int port = Integer.parseInt(System.getProperty("stubs.port", "443"));
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls()));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stubs-api");
                    t.setDaemon(true);
                    return t;
                }));
                server.createContext("/", ApiServer::handle);
                // started from a daemon thread so that its dispatcher thread is a daemon too and
                // never keeps the JVM alive
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                s.put("server", server);
                return server;
            } catch (Exception e) {
                throw new IllegalStateException("API server did not start: " + e, e);
            }
        }
    }

    /** The query strings (decoded, e.g. "get=testsoru&id=101") received at index.php, in order. */
    public static List<String> requests() {
        return copy("requests");
    }

    /** The question ids reported through get=hatalisoru, in order. */
    public static List<String> reports() {
        return copy("reports");
    }

    /** While on, every request answers HTTP 500. */
    public static void failAll(boolean on) {
        ((AtomicBoolean) state().get("fail")).set(on);
    }

    /** A fresh copy of the data being served, to change and hand back to setData. */
    public static JSONObject data() {
        try {
            return new JSONObject(text());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves other data from now on: a JSONObject or JSON text. */
    public static void setData(Object json) {
        String text = json.toString();
        try {
            new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object: " + e.getMessage());
        }
        dataRef().set(text);
    }

    /** Back to the default data file, no failure, empty request and report lists. */
    public static void reset() {
        dataRef().set(null);
        failAll(false);
        ((List<?>) state().get("requests")).clear();
        ((List<?>) state().get("reports")).clear();
    }

    // ---- shared state ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        synchronized (System.getProperties()) {
            Object s = System.getProperties().get(STATE);
            if (s == null) {
                Map<String, Object> m = Collections.synchronizedMap(new HashMap<>());
                m.put("requests", Collections.synchronizedList(new ArrayList<String>()));
                m.put("reports", Collections.synchronizedList(new ArrayList<String>()));
                m.put("fail", new AtomicBoolean());
                m.put("data", new AtomicReference<String>());
                System.getProperties().put(STATE, m);
                s = m;
            }
            return (Map<String, Object>) s;
        }
    }

    @SuppressWarnings("unchecked")
    static List<String> copy(String name) {
        List<String> list = (List<String>) state().get(name);
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    @SuppressWarnings("unchecked")
    static AtomicReference<String> dataRef() {
        return (AtomicReference<String>) state().get("data");
    }

    static String text() {
        String t = dataRef().get();
        if (t == null) {
            t = read(System.getProperty("stubs.data", "stubs/data.json"));
            dataRef().compareAndSet(null, t);
        }
        return t;
    }

    static synchronized JSONObject current() throws JSONException {
        String t = text();
        if (!t.equals(parsedText)) {
            parsed = new JSONObject(t);
            parsedText = t;
        }
        return parsed;
    }

    static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + path + ": " + e);
        }
    }

    static SSLContext tls() throws Exception {
        String path = System.getProperty("stubs.keystore");
        if (path == null) throw new IllegalStateException("system property stubs.keystore is not set");
        char[] pass = "stubpass".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        // the JDK's own TLS server fails once Robolectric has put Conscrypt first
        SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- requests ----

    @SuppressWarnings("unchecked")
    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery();
            if (path.equals(PATH)) ((List<String>) state().get("requests")).add(query == null ? "" : query);
            if (((AtomicBoolean) state().get("fail")).get()) {
                send(ex, 500, "application/json", json("hata", "sunucu hatası"));
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.equals(PATH)) {
                api(ex, params(ex.getRequestURI().getRawQuery()));
            } else {
                send(ex, 404, "text/html", page("Bulunamadı", "<p>Sayfa bulunamadı.</p>"));
            }
        } catch (Exception e) {
            send(ex, 500, "application/json", json("hata", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    static void api(HttpExchange ex, Map<String, String> q) throws Exception {
        JSONObject d = current();
        String get = q.getOrDefault("get", "");
        String id = q.getOrDefault("id", "");
        switch (get) {
            case "config":
                answer(ex, get, list(row(d.getJSONObject("config"), d.getJSONObject("config").keys())));
                return;
            case "siniflar":
                answer(ex, get, children(d.getJSONArray("testler"), "", true, "id", "tip", "adi", "ss"));
                return;
            case "testkategoriler":
            case "testliste":
                if (find(d.getJSONArray("testler"), "id", id) == null) break;
                JSONArray rows = get.equals("testliste")
                        ? children(d.getJSONArray("testler"), id, false, "id", "adi", "ss")
                        : children(d.getJSONArray("testler"), id, true, "id", "tip", "adi", "ss");
                answer(ex, get, rows);
                return;
            case "testsoru": {
                JSONObject test = find(d.getJSONArray("testler"), "id", id);
                if (test == null || !test.has("sorular")) break;
                JSONArray out = new JSONArray();
                JSONArray s = test.getJSONArray("sorular");
                for (int i = 0; i < s.length(); i++) out.put(question(s.getJSONObject(i)));
                answer(ex, get, out);
                return;
            }
            case "aratestliste":
            case "favorisorular": {
                List<String> ids = ids(id);
                if (ids.isEmpty()) {
                    send(ex, 400, "application/json", json("hata", "id listesi boş"));
                    return;
                }
                JSONArray out = new JSONArray();
                for (String one : ids) {
                    JSONObject test = find(d.getJSONArray("testler"), "id", one);
                    if (get.equals("aratestliste") && test != null && test.has("sorular")) {
                        out.put(row(test, "id", "adi", "ss"));
                    }
                    JSONObject question = get.equals("favorisorular") ? question(d, one) : null;
                    if (question != null) out.put(question(question));
                }
                if (out.length() == 0) break;
                answer(ex, get, out);
                return;
            }
            case "hatalisoru":
                if (id.isEmpty() || question(d, id) == null) break;
                reportList().add(id);
                answer(ex, get, list(row(new JSONObject().put("id", id).put("durum", "kaydedildi"), "id", "durum")));
                return;
            case "konus":
                answer(ex, get, children(d.getJSONArray("konular"), "", true, "id", "tip", "adi"));
                return;
            case "konukategoriler":
            case "konuliste":
                if (find(d.getJSONArray("konular"), "id", id) == null) break;
                answer(ex, get, get.equals("konuliste")
                        ? only(children(d.getJSONArray("konular"), id, true, "id", "tip", "adi"), "konu", "id", "adi")
                        : children(d.getJSONArray("konular"), id, true, "id", "tip", "adi"));
                return;
            case "haberler":
                answer(ex, get, all(d.getJSONArray("haberler"), "id", "baslik", "gorsel", "goruntulenme"));
                return;
            case "duyurular":
                answer(ex, get, all(d.getJSONArray("duyurular"), "id", "duyuru", "renk", "tarih"));
                return;
            case "kelimeler":
            case "kelimeara": {
                // the app reads both answers under the key "kelimeler"
                String ara = q.getOrDefault("ara", "").trim().toLowerCase(TR);
                JSONArray out = new JSONArray();
                JSONArray k = d.getJSONArray("kelimeler");
                for (int i = 0; i < k.length(); i++) {
                    JSONObject w = k.getJSONObject(i);
                    if (w.optString("kelime").toLowerCase(TR).contains(ara)) out.put(row(w, "kelime", "anlami"));
                }
                answer(ex, "kelimeler", out);
                return;
            }
            case "puanhesaplama":
                answer(ex, get, all(d.getJSONArray("puanhesaplama"), "kod", "baslik", "gorsel"));
                return;
            case "oneriler":
                answer(ex, get, all(d.getJSONArray("oneriler"), "id", "baslik", "gorsel", "link"));
                return;
            case "okuhaber": {
                JSONObject h = find(d.getJSONArray("haberler"), "id", id);
                if (h == null) break;
                html(ex, h.optString("baslik"), "<p><img src=\"" + esc(h.optString("gorsel")) + "\" alt=\"\" style=\"max-width:100%\"></p>"
                        + "<p><small>" + esc(h.optString("goruntulenme")) + " görüntülenme</small></p>" + h.optString("metin"));
                return;
            }
            case "okukonu": {
                JSONObject k = find(d.getJSONArray("konular"), "id", id);
                if (k == null || !k.optString("tip").contains("konu")) break;
                html(ex, k.optString("adi"), k.optString("metin"));
                return;
            }
            case "hakkimizda":
                html(ex, d.getJSONObject("hakkimizda").optString("baslik"), d.getJSONObject("hakkimizda").optString("metin"));
                return;
            case "puanhesapla": {
                JSONObject exam = find(d.getJSONArray("puanhesaplama"), "kod", id);
                if (exam == null) break;
                html(ex, exam.optString("baslik"), calculator(exam, q));
                return;
            }
            default:
                send(ex, 400, "application/json", json("hata", "bilinmeyen istek: " + get));
                return;
        }
        // every break above: nothing in the data for this id
        if (get.startsWith("oku") || get.equals("puanhesapla")) {
            send(ex, 404, "text/html", page("Bulunamadı", "<p>İçerik bulunamadı.</p>"));
        } else {
            send(ex, 404, "application/json", json("hata", "bulunamadı"));
        }
    }

    /**
     * The score calculator: a form of the exam's sections (right and wrong counts) that submits GET
     * to itself; given counts, each net is right - wrong / 4 and the score is the base plus the sum
     * of net x coefficient.
     */
    static String calculator(JSONObject exam, Map<String, String> q) throws JSONException {
        JSONArray parts = exam.getJSONArray("bolumler");
        boolean given = false;
        for (int i = 0; i < parts.length(); i++) {
            String ad = parts.getJSONObject(i).getString("ad");
            given |= q.containsKey("d_" + ad) || q.containsKey("y_" + ad);
        }
        double score = Double.parseDouble(exam.getString("taban"));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < parts.length(); i++) {
            JSONObject p = parts.getJSONObject(i);
            String ad = p.getString("ad");
            String dk = "d_" + ad, yk = "y_" + ad;
            int dogru = count(q.get(dk)), yanlis = count(q.get(yk));
            double net = dogru - yanlis / 4.0;
            score += net * Double.parseDouble(p.getString("katsayi"));
            rows.append("<tr><td>").append(esc(p.getString("baslik"))).append(" (").append(esc(p.getString("soru")))
                    .append(" soru)</td><td><input type=\"number\" min=\"0\" name=\"").append(dk).append("\" id=\"").append(dk)
                    .append("\" value=\"").append(q.getOrDefault(dk, "").trim().isEmpty() ? "" : dogru).append("\" size=\"3\"></td><td><input type=\"number\" min=\"0\" name=\"")
                    .append(yk).append("\" id=\"").append(yk).append("\" value=\"").append(q.getOrDefault(yk, "").trim().isEmpty() ? "" : yanlis)
                    .append("\" size=\"3\"></td><td id=\"net_").append(ad).append("\">").append(given ? fmt(net) : "").append("</td></tr>");
        }
        StringBuilder b = new StringBuilder();
        b.append("<form method=\"get\" action=\"index.php\">")
                .append("<input type=\"hidden\" name=\"get\" value=\"puanhesapla\">")
                .append("<input type=\"hidden\" name=\"id\" value=\"").append(esc(exam.getString("kod"))).append("\">")
                .append("<table><tr><th>Bölüm</th><th>Doğru</th><th>Yanlış</th><th>Net</th></tr>").append(rows).append("</table>")
                .append("<p><input type=\"submit\" value=\"Hesapla\"></p></form>")
                .append("<p>Taban puan: ").append(fmt(Double.parseDouble(exam.getString("taban")))).append("</p>");
        if (given) b.append("<p id=\"puan\"><b>Puanınız: ").append(fmt(score)).append("</b></p>");
        return b.toString();
    }

    static int count(String v) {
        try {
            return Math.max(0, Integer.parseInt(v.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- data helpers ----

    /** Rows under a parent ("" = top level) of a tree list; withGroups false keeps tests only. */
    static JSONArray children(JSONArray nodes, String parent, boolean withGroups, String... keys) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < nodes.length(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            if (!n.optString("ust").equals(parent)) continue;
            if (!withGroups && !n.has("sorular")) continue;
            out.put(row(n, keys));
        }
        return out;
    }

    static JSONArray only(JSONArray rows, String tip, String... keys) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString("tip").contains(tip)) out.put(row(rows.getJSONObject(i), keys));
        }
        return out;
    }

    static JSONArray all(JSONArray items, String... keys) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) out.put(row(items.getJSONObject(i), keys));
        return out;
    }

    static JSONArray list(JSONObject one) {
        return new JSONArray().put(one);
    }

    /** The named fields of an item, each as a string; ss is a test's question count, or "false". */
    static JSONObject row(JSONObject src, String... keys) throws JSONException {
        JSONObject r = new JSONObject();
        for (String k : keys) {
            if (k.equals("ss")) {
                r.put(k, src.has("sorular") ? String.valueOf(src.getJSONArray("sorular").length()) : "false");
            } else {
                r.put(k, src.has(k) ? String.valueOf(src.get(k)) : "");
            }
        }
        return r;
    }

    static JSONObject row(JSONObject src, java.util.Iterator<String> keys) throws JSONException {
        List<String> k = new ArrayList<>();
        while (keys.hasNext()) k.add(keys.next());
        return row(src, k.toArray(new String[0]));
    }

    static JSONObject question(JSONObject s) throws JSONException {
        return row(s, "id", "soru", "secenek1", "secenek2", "secenek3", "secenek4", "secenek5", "cevap");
    }

    /** A question by id, from any test. */
    static JSONObject question(JSONObject d, String id) throws JSONException {
        JSONArray tests = d.getJSONArray("testler");
        for (int i = 0; i < tests.length(); i++) {
            JSONArray s = tests.getJSONObject(i).optJSONArray("sorular");
            JSONObject q = s == null ? null : find(s, "id", id);
            if (q != null) return q;
        }
        return null;
    }

    static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        if (value == null || value.isEmpty()) return null;
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).opt(key)).equals(value)) return items.getJSONObject(i);
        }
        return null;
    }

    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> reportList() {
        return (List<String>) state().get("reports");
    }

    static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- answers ----

    static void answer(HttpExchange ex, String key, JSONArray rows) throws Exception {
        send(ex, 200, "application/json", new JSONObject().put(key, rows).toString().getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html", page(title, body));
    }

    static byte[] json(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html lang=\"tr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px}td,th{padding:4px;text-align:left}</style></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small one-coloured PNG, its colour taken from the image's name. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
