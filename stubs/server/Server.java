/*
 * Stand-in for the app's HTTP backend, which can't be had: a small server on the JDK's
 * com.sun.net.httpserver, listening on 127.0.0.1 only, keeping its state in memory (Api). It
 * answers every path of com.mineria.eh.service.BaseApi with the {"code","msg","data"} envelope,
 * stores uploads and serves them back at absolute URLs, draws plain placeholder images for its seed
 * data (img/RRGGBB.png), serves the web pages the app opens under its base URL (Pages), and is
 * the log host: it keeps each batch of log lines posted to log/add (logs()).
 * Billing answers unpaid: a payment stays unpaid until the provider's notify route (pay/notify,
 * called only by tests) or payNotify marks it paid. No SMS goes out: tests read codes with smsCode.
 * Start: `java -cp <classes> server.Server [port]` (or -Deh.port; default 8080); tests: start(0).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class Server {
    /**
     * Set by whoever runs the server beside the in-memory IM stand-in, to carry what the backend
     * does in IM: the accounts it signs in (user id, nickname, the usersig it issued), the group it
     * opens for a paid order (members: buyer and owner user ids) and the messages it posts (to a
     * group id, or to a user id for the customer-service welcome).
     */
    public interface Im {
        void account(String userId, String nickname, String usersig);

        void group(String groupId, String name, List<String> members);

        void send(String from, String to, boolean group, String text);

        /** The offline push ext ({"entity": ...}) of a call invite still ringing for the user, or null. */
        default String pendingCall(String userId) {
            return null;
        }
    }

    public static volatile Im im;
    private static final byte[] KEY = new byte[32];

    static { // eh.imSecret lets an IM stand-in in another process check signatures too
        String k = System.getProperty("eh.imSecret");
        if (k != null) System.arraycopy(Arrays.copyOf(k.getBytes(StandardCharsets.UTF_8), 32), 0, KEY, 0, 32);
        else new SecureRandom().nextBytes(KEY);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final List<String> logs = new java.util.concurrent.CopyOnWriteArrayList<>();

    private Server(HttpServer http) {
        this.http = http;
        api = new Api("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "eh-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", x -> {
            try {
                handle(x);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(x, 500, "text/plain", new byte[0]);
            } finally {
                x.close();
            }
        });
        http.start();
    }

    /** Starts on 127.0.0.1 at this port (0 = a free one). */
    public static Server start(int port) {
        try {
            return new Server(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting points at, ending in "/". */
    public String baseUrl() {
        return api.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The log batches posted to log/add, oldest first. */
    public List<String> logs() {
        return logs;
    }

    /** The newest valid SMS code sent to this phone (login or change of phone), or null. */
    public String smsCode(String phone) {
        return api.smsCode(phone);
    }

    /** The out_trade_no of the newest payment made by the user with this phone, or null. */
    public String lastPayment(String phone) {
        return api.lastPayment(phone);
    }

    /** What the payment provider's notify call does: marks the payment paid; false if unknown. */
    public boolean payNotify(String outTradeNo) {
        return api.notify(outTradeNo);
    }

    /** Moves the server's clock on, so order timing (due, overdue, renewal) can be exercised. */
    public void advance(long seconds) {
        synchronized (api) {
            api.offset += seconds;
        }
    }

    /** Sets the launch advert the guide call answers (status "normal"); a null image removes it. */
    public void advert(String image, String url, int seconds) {
        synchronized (api) {
            api.advert = image == null ? null : Api.m("status", "normal", "image", image, "show", seconds,
                    "type", url == null || url.isEmpty() ? "0" : "1", "url", url == null ? "" : url);
        }
    }

    /** The IM signature issued at login for this user id; the IM stand-in checks it with sigValid. */
    public static String usersig(String userId) {
        return sign("usersig:" + userId);
    }

    public static boolean sigValid(String userId, String sig) {
        return usersig(userId).equals(sig);
    }

    static String sign(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("eh.port", 8080));
        s.api.log = true;
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange x) throws IOException {
        URI u = x.getRequestURI(); // "//index/..." parses as an authority: put it back in the path
        String path = ((u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "") + u.getRawPath())
                .replaceAll("/{2,}", "/").replaceFirst("^/", "");
        if (path.equals("log/add")) { // the body is the batch as it is, not a form
            logs.add(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8));
            send(x, 200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Api.Req r = request(x);
        if (path.startsWith("api/")) {
            send(x, 200, "application/json; charset=utf-8", Json.write(api.call(path.substring(4), r)).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("upload/")) {
            Object[] f;
            synchronized (api) {
                f = api.files.get(path.substring(7));
            }
            if (f == null) send(x, 404, "text/plain", new byte[0]);
            else send(x, 200, String.valueOf(f[0]), (byte[]) f[1]);
        } else if (path.matches("img/[0-9a-f]{6}\\.png")) {
            BufferedImage b = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(path.substring(4, 10), 16);
            for (int i = 0; i < 64 * 64; i++) b.setRGB(i % 64, i / 64, rgb);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(b, "png", o);
            send(x, 200, "image/png", o.toByteArray());
        } else if (path.equals("pay/notify")) {
            send(x, 200, "text/plain", (api.notify(r.s("out_trade_no")) ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
        } else {
            String html = Pages.page(path, r, api);
            if (html == null) send(x, 404, "text/plain", new byte[0]);
            else send(x, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Headers, query, and the body as url-encoded form or multipart parts (an empty body is fine). */
    private static Api.Req request(HttpExchange x) throws IOException {
        Api.Req r = new Api.Req();
        String multipart = null;
        for (Map.Entry<String, List<String>> e : x.getRequestHeaders().entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (!e.getValue().isEmpty()) r.h.put(k, e.getValue().get(0));
            if (k.equals("content-type"))
                for (String v : e.getValue()) if (v.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart = v;
        }
        form(r, x.getRequestURI().getRawQuery());
        byte[] body = readAll(x.getRequestBody());
        if (multipart == null) {
            form(r, new String(body, StandardCharsets.UTF_8));
            return r;
        }
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(multipart);
        if (!bm.find()) return r;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int p = find(body, delim, 0);
        while (p >= 0) {
            int s = p + delim.length + 2, he = find(body, crlf2, s), next = he < 0 ? -1 : find(body, delim, he + 4);
            if (next < 0) break;
            String head = new String(body, s, he - s, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, he + 4, next - 2);
            String name = group(head, "name=\"([^\"]*)\""), file = group(head, "filename=\"([^\"]*)\"");
            if (file == null) r.f.put(name, new String(data, StandardCharsets.UTF_8));
            else {
                String type = group(head, "(?i)content-type:\\s*([^\\s;]+)");
                r.files.add(new Object[]{name, file, type == null ? "application/octet-stream" : type, data});
            }
            p = next;
        }
        return r;
    }

    private static void form(Api.Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static String group(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] b, byte[] w, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - w.length; i++) {
            for (int j = 0; j < w.length; j++) if (b[i + j] != w[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }
}
