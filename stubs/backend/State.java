package backend;

// Part of the backend replacement (see Backend): the in-memory state, loaded from seed.json, and shared helpers.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class State {
    static final int PAGE = 10;
    static final long HOUR = 3600_000L;
    final JSONObject seed;
    final Map<Integer, JSONObject> users, regions, types, stores, categories, brands, goods, sales, slides, coupons, messages,
            integrals, addresses, classifies, posts, comments, rules, notices;
    final Map<Integer, JSONObject> specs = new HashMap<>(), ucoupons = new LinkedHashMap<>(), carts = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>(), favs = new LinkedHashMap<>(), gfavs = new LinkedHashMap<>(),
            views = new LinkedHashMap<>(), tops = new LinkedHashMap<>();
    /** token -> uid; "saleId:uid" -> quantity bought; "kind+phone" -> {code, time}. */
    final Map<String, Integer> tokens = new HashMap<>(), bought = new HashMap<>();
    final Map<String, long[]> codes = new HashMap<>();
    /** "uid:postId" likes, "uid:userId" follows, "uid:messageId" reads. */
    final Set<String> likes = new HashSet<>(), follows = new HashSet<>(), reads = new HashSet<>(), qiniuTokens = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Payments other than orders (pins) issued and not yet notified: payment number -> what its notice completes. */
    final Map<String, Backend.H> payNotices = new HashMap<>();
    int lastUid, seq = 1000;

    State() {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            seed = JSON.parseObject(new String(Backend.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users = table("users");
        regions = table("regions");
        types = table("types");
        stores = table("stores");
        categories = table("categories");
        brands = table("brands");
        goods = table("goods");
        sales = table("sales");
        slides = table("slides");
        coupons = table("coupons");
        messages = table("messages");
        integrals = table("integrals");
        addresses = table("addresses");
        classifies = table("classifies");
        posts = table("posts");
        comments = table("comments");
        rules = table("rules");
        notices = table("notices");
        for (JSONObject g : goods.values())
            for (Object o : g.getJSONArray("spec")) {
                JSONObject sp = (JSONObject) o;
                sp.put("goods_id", g.get("id"));
                specs.put(sp.getInteger("id"), sp);
            }
        long now = System.currentTimeMillis();
        for (JSONObject s : sales.values()) {
            s.put("start", now + (long) (s.getDoubleValue("start") * HOUR));
            s.put("end", now + (long) (s.getDoubleValue("end") * HOUR));
        }
        likes.addAll(seed.getJSONArray("likes").toJavaList(String.class));
        follows.addAll(seed.getJSONArray("follows").toJavaList(String.class));
    }

    private Map<Integer, JSONObject> table(String key) {
        Map<Integer, JSONObject> m = new LinkedHashMap<>();
        JSONArray a = seed.getJSONArray(key);
        long now = System.currentTimeMillis();
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (o.containsKey("ago")) o.put("t", now - (long) (o.getDoubleValue("ago") * HOUR));
            m.put(o.getInteger("id"), o);
        }
        return m;
    }

    /** Adds a new record with a fresh id and the current time as "t". */
    JSONObject add(Map<Integer, JSONObject> table, JSONObject o) {
        o.put("id", ++seq);
        o.putIfAbsent("t", System.currentTimeMillis());
        table.put(seq, o);
        return o;
    }

    /** Keeps the bytes under /public/uploads/NAME and returns NAME. */
    String save(String ext, byte[] data) {
        String name = fmt(System.currentTimeMillis(), "yyyyMMdd") + "/" + (++seq) + Long.toHexString(System.nanoTime()) + ext;
        uploads.put(name, data);
        return name;
    }

    /** An absolute URL for a stored image or video: seed and upload names live under /public/uploads/. */
    String img(String base, String v) {
        return v == null || v.isEmpty() || v.startsWith("http") ? (v == null ? "" : v) : base + "public/uploads/" + v;
    }

    List<JSONObject> where(Map<Integer, JSONObject> t, Predicate<JSONObject> p) {
        return t.values().stream().filter(p).collect(Collectors.toList());
    }

    JSONObject own(Map<Integer, JSONObject> t, int id, int uid, String missing) {
        JSONObject o = t.get(id);
        if (o == null || o.getIntValue("uid") != uid) throw new Backend.Fail(missing);
        return o;
    }

    String regionName(int id) {
        JSONObject r = regions.get(id);
        return r == null ? "" : r.getString("name");
    }

    /** The region and its ancestors. */
    List<Integer> regionChain(int id) {
        List<Integer> l = new ArrayList<>();
        for (JSONObject r = regions.get(id); r != null && !l.contains(r.getInteger("id")); r = regions.get(r.getIntValue("pid")))
            l.add(r.getInteger("id"));
        return l;
    }

    void message(int uid, int type, String title, String contents) {
        add(messages, kv("uid", uid, "type", type, "title", title, "contents", contents));
    }

    void integral(JSONObject u, String title, int n) {
        u.put("integral", u.getIntValue("integral") + n);
        add(integrals, kv("uid", u.get("id"), "title", title, "integral", n));
    }

    static JSONObject kv(Object... a) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < a.length; i += 2) o.put((String) a[i], a[i + 1]);
        return o;
    }

    static String fmt(long t, String pattern) {
        return t == 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    static String time(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm:ss");
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** A plain one-colour PNG, the placeholder picture for seed images. */
    static byte[] png(String name) throws IOException {
        int w = 160, c = name.hashCode() | 0x606060;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            raw[i] = x == 0 ? 0 : (byte) (c >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
