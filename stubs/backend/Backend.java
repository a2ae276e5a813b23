package backend;

// Stands in for the app's own server, which cannot be had: a small HTTP server on 127.0.0.1 with in-memory state
// (seeded from seed.json) that answers the app's endpoints ({status, info, data}) and serves uploaded files.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    interface H {
        Object run(Req r) throws Exception;
    }

    /** A refused request: status 0 with the message in info. */
    static final class Fail extends RuntimeException {
        final Object data;
        final boolean withData;

        Fail(String info) {
            this(info, null, false);
        }

        Fail(String info, Object data, boolean withData) {
            super(info);
            this.data = data;
            this.withData = withData;
        }
    }

    final State st = new State();
    private final HttpServer server;
    private final Map<String, H> routes = new HashMap<>(), raws = new HashMap<>();
    private final Set<String> lists = new HashSet<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        new Account(this);
        new Shop(this);
        new Orders(this);
        new Board(this);
        new Legacy(this);
        server.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("cityservice.base_url", "http://127.0.0.1:18080/")).getPort();
        System.out.println("backend on http://127.0.0.1:" + start(port < 0 ? 80 : port).port() + "/");
    }

    void obj(String name, H h) {
        routes.put("api/" + name, h);
    }

    void list(String name, H h) {
        obj(name, h);
        lists.add("api/" + name);
    }

    void on(String path, boolean list, H h) {
        routes.put(path, h);
        if (list) lists.add(path);
    }

    void raw(String path, H h) {
        raws.put(path, h);
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceAll("^/+", "");
            String host = x.getRequestHeaders().getFirst("Host");
            Req r = new Req(st, "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/", x, readAll(x.getRequestBody()));
            if (path.startsWith("public/uploads/")) {
                file(x, path.substring(15));
                return;
            }
            H raw = raws.get(path);
            if (raw != null) {
                try {
                    send(x, 200, "application/json; charset=utf-8", json(raw.run(r)));
                } catch (Fail f) {
                    send(x, 401, "application/json; charset=utf-8", json(State.kv("error", f.getMessage())));
                } catch (Exception e) {
                    send(x, 500, "application/json; charset=utf-8", json(State.kv("error", e.toString())));
                }
                return;
            }
            H h = routes.get(path);
            JSONObject o = new JSONObject(true);
            Object data;
            try {
                if (h == null) throw new Fail("接口不存在: " + path);
                data = h.run(r);
                o.put("status", 1);
                o.put("info", r.info);
            } catch (Fail f) {
                o.put("status", 0);
                o.put("info", f.getMessage());
                data = f.withData ? f.data : lists.contains(path) ? new JSONArray() : null;
            } catch (Exception e) {
                e.printStackTrace();
                o.put("status", 0);
                o.put("info", "服务器错误: " + e);
                data = lists.contains(path) ? new JSONArray() : null;
            }
            o.put("data", data);
            send(x, 200, "application/json; charset=utf-8", json(o));
        } finally {
            x.close();
        }
    }

    private static byte[] json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private void file(HttpExchange x, String name) throws IOException {
        byte[] b = st.uploads.get(name);
        if (b == null && name.startsWith("seed/") && name.endsWith(".png")) b = State.png(name);
        if (b == null) {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        send(x, 200, ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream", b);
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: its form or multipart fields, its files, the caller and the base URL it came in on. */
    static final class Req {
        final State st;
        final String base;
        final Map<String, String> p = new HashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String info = "操作成功";
        private boolean resolved;
        private JSONObject user;

        Req(State st, String base, HttpExchange x, byte[] body) throws IOException {
            this.st = st;
            this.base = base;
            form(x.getRequestURI().getRawQuery());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (m.find()) multipart(body, m.group(1));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(b, delim, 0); at >= 0; ) {
                int after = at + delim.length, start = after + 2, next = indexOf(b, delim, start);
                if (after + 1 >= b.length || b[after] == '-' || next < 0) break;
                int h = indexOf(b, sep, start);
                if (h < 0 || h > next) break;
                String head = new String(b, start, h - start, StandardCharsets.UTF_8);
                String name = attr(head, "name"), fn = attr(head, "filename");
                byte[] v = Arrays.copyOfRange(b, h + 4, Math.max(h + 4, next - 2));
                if (name != null && fn != null) {
                    files.put(name, v);
                    fileNames.put(name, fn);
                } else if (name != null) {
                    p.put(name, new String(v, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] k, int from) {
            outer:
            for (int i = Math.max(0, from); i <= b.length - k.length; i++) {
                for (int j = 0; j < k.length; j++) if (b[i + j] != k[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The field, with missing, "" and "null" all read as "". */
        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v;
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k) {
            return (int) d(k);
        }

        double d(String k) {
            try {
                return has(k) ? Double.parseDouble(s(k).trim()) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String img(String v) {
            return st.img(base, v);
        }

        /** The caller: uid and token must match a token issued at login; a call without both is the last active user. */
        JSONObject userOrNull() {
            if (!resolved) {
                resolved = true;
                String t = s("token"), uid = s("uid");
                if (t.isEmpty() && uid.isEmpty()) {
                    user = st.users.get(st.lastUid);
                } else {
                    Integer id = st.tokens.get(t);
                    if (id == null || !uid.isEmpty() && !uid.equals(String.valueOf(id))) throw new Fail("登录已失效，请重新登录");
                    st.lastUid = id;
                    user = st.users.get(id);
                }
            }
            return user;
        }

        JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) throw new Fail("请先登录");
            return u;
        }

        int uid() {
            return user().getIntValue("id");
        }

        /** Page p (10 a page) of the list, or all of it when p is not sent, each item mapped by f. */
        JSONArray page(List<JSONObject> l, Function<JSONObject, Object> f) {
            int from = has("p") ? (Math.max(1, i("p")) - 1) * State.PAGE : 0, to = has("p") ? from + State.PAGE : l.size();
            JSONArray a = new JSONArray();
            for (JSONObject o : new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(to, l.size())))) a.add(f.apply(o));
            return a;
        }
    }
}
