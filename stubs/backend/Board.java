package backend;

// Part of the backend replacement (see Backend): the convenient board (posts, comments, likes, follows, history, pins)
// and uploads, including the Qiniu cloud stand-in's POST /qiniu/upload.

import backend.Backend.Fail;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Shop.arr;
import static backend.State.kv;

final class Board {
    private final State st;

    Board(Backend b) {
        st = b.st;
        b.list("getinfolists", r -> {
            JSONObject u = r.userOrNull();
            int me = u == null ? 0 : u.getIntValue("id");
            String cond = r.s("condition"), kw = r.s("keyword");
            List<JSONObject> l = st.where(st.posts, p -> (r.i("user_id") == 0 || p.getIntValue("user_id") == r.i("user_id"))
                    && (r.i("classify_id") == 0 || p.getIntValue("classify_id") == r.i("classify_id"))
                    && (p.getString("title").contains(kw) || p.getString("contents").contains(kw))
                    && (!cond.equals("is_follow") || st.follows.contains(me + ":" + p.get("user_id")))
                    && (!cond.equals("is_video") || p.getIntValue("type") == 2)
                    && (!cond.equals("is_area") || u == null || sameArea(u, st.users.get(p.getIntValue("user_id")))));
            l.sort(Comparator.comparing((JSONObject p) -> !pinned(p)).thenComparing(Comparator.comparingLong((JSONObject p) -> p.getLongValue("t")).reversed()));
            return r.page(l, p -> post(r, p));
        });
        b.list("getmyfollowlists", r -> {
            int me = r.uid();
            return r.page(st.where(st.users, x -> st.follows.contains(me + ":" + x.get("id"))), x -> user(r, x));
        });
        b.list("getmyfanslists", r -> {
            int me = r.uid();
            return r.page(st.where(st.users, x -> st.follows.contains(x.get("id") + ":" + me)), x -> user(r, x));
        });
        b.obj("addfollow", r -> {
            int me = r.uid();
            if (!st.users.containsKey(r.i("user_id"))) throw new Fail("用户不存在");
            if (me == r.i("user_id")) throw new Fail("不能关注自己");
            if (!st.follows.add(me + ":" + r.i("user_id"))) throw new Fail("已关注");
            r.info = "关注成功";
            return null;
        });
        b.obj("delfollow", r -> {
            if (!st.follows.remove(r.uid() + ":" + r.i("user_id"))) throw new Fail("未关注");
            r.info = "已取消关注";
            return null;
        });
        b.obj("addmylike", r -> {
            JSONObject p = post(r.i("information_id"));
            if (!st.likes.add(r.uid() + ":" + p.get("id"))) throw new Fail("已点赞");
            r.info = "点赞成功";
            return kv("like", likes(p));
        });
        b.obj("delmylike", r -> {
            JSONObject p = post(r.i("information_id"));
            if (!st.likes.remove(r.uid() + ":" + p.get("id"))) throw new Fail("未点赞");
            r.info = "已取消点赞";
            return kv("like", likes(p));
        });
        b.obj("getinformationdetails", r -> {
            JSONObject p = post(r.i("information_id")), u = r.userOrNull();
            p.put("view", p.getIntValue("view") + 1);
            if (u != null) {
                st.views.values().removeIf(v -> v.getIntValue("uid") == u.getIntValue("id") && v.getIntValue("information_id") == p.getIntValue("id"));
                st.add(st.views, kv("uid", u.get("id"), "information_id", p.get("id")));
            }
            return post(r, p);
        });
        b.list("getinformationcommentlists", r -> {
            int id = post(r.i("information_id")).getIntValue("id");
            return r.page(Account.sorted(st.where(st.comments, c -> c.getIntValue("information_id") == id && c.getIntValue("comment_id") == 0)),
                    c -> comment(r, c));
        });
        b.obj("addcommnet", r -> {
            JSONObject u = r.user(), c = st.comments.get(r.i("comment_id"));
            JSONObject p = post(r.has("information_id") || c == null ? r.i("information_id") : c.getIntValue("information_id"));
            if (!r.has("contents") && !r.has("imgurl")) throw new Fail("请输入评论内容");
            int parent = 0, to = p.getIntValue("user_id");
            if (r.i("type") == 2 || r.i("comment_id") != 0) {
                if (c == null || c.getIntValue("information_id") != p.getIntValue("id")) throw new Fail("评论不存在");
                parent = c.getIntValue("comment_id") == 0 ? c.getIntValue("id") : c.getIntValue("comment_id");
                to = st.users.containsKey(r.i("to_uid")) ? r.i("to_uid") : c.getIntValue("from_uid");
            }
            JSONObject n = st.add(st.comments, kv("information_id", p.get("id"), "comment_id", parent, "from_uid", u.get("id"),
                    "to_uid", to, "contents", r.s("contents"), "imgurl", r.s("imgurl")));
            r.info = "评论成功";
            return comment(r, n);
        });
        b.obj("getreplydetails", r -> {
            JSONObject c = st.comments.get(r.i("comment_id"));
            if (c == null) throw new Fail("评论不存在");
            return comment(r, c.getIntValue("comment_id") == 0 ? c : st.comments.get(c.getIntValue("comment_id")));
        });
        b.list("getclassifylists", r -> arr(st.classifies.values(), c -> kv("id", c.get("id"), "name", c.get("name"),
                "imgurl", r.img(c.getString("img")), "type", c.get("type"))));
        b.obj("qiniu_upload", r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw new Fail("请选择文件");
            String name = st.save(ext(r.fileNames.get("file")), f);
            r.info = "上传成功";
            return kv("url", r.img(name), "key", name);
        });
        b.obj("getqiniutoken", r -> {
            String t = UUID.randomUUID().toString().replace("-", "");
            st.qiniuTokens.add(t);
            return kv("token", t);
        });
        b.raw("qiniu/upload", r -> {
            byte[] f = r.files.get("file");
            // Any token that getqiniutoken has handed out is accepted as it is, unlike Qiniu,
            // whose upload tokens are signed put policies checked against the account's access
            // key.
            if (!st.qiniuTokens.contains(r.s("token"))) throw new Fail("invalid upload token");
            if (f == null) throw new Fail("file is missing");
            String key = r.has("key") ? r.s("key") : st.save(ext(r.fileNames.get("file")), f);
            st.uploads.put(key, f);
            // The hash returned here is the hex MD5 of the file bytes, unlike Qiniu, whose upload
            // answer gives the file's etag, a URL-safe Base64 value built from SHA-1 digests.
            return kv("key", key, "hash", new BigInteger(1, MessageDigest.getInstance("MD5").digest(f)).toString(16));
        });
        b.obj("saveqiniufileinfo", r -> {
            byte[] f = st.uploads.get(r.s("key"));
            if (f == null) throw new Fail("文件不存在");
            return kv("url", r.img(r.s("key")), "key", r.s("key"), "hash", r.s("hash"), "type", r.s("type"), "size", f.length);
        });
        b.obj("addinfo", r -> {
            JSONObject u = r.user(), c = st.classifies.get(r.i("classify_id"));
            // A post from a draft comes without its category (classify_id 0): it is kept uncategorised.
            if (c == null && (r.i("classify_id") != 0 || r.i("type") != 1 && r.i("type") != 2)) throw new Fail("请选择分类");
            if (!r.has("title")) throw new Fail("请输入标题");
            int type = r.has("type") || c == null ? r.i("type") : c.getIntValue("type");
            if (type == 2 && !r.has("video")) throw new Fail("请上传视频");
            JSONObject p = st.add(st.posts, kv("user_id", u.get("id"), "classify_id", r.i("classify_id"), "type", type, "title", r.s("title"),
                    "contents", r.s("contents"), "imgs", new ArrayList<>(Shop.split(r.s("imgs"))), "video", r.s("video"), "address", r.s("address"),
                    "tel", r.s("tel"), "lat", r.d("lat"), "lng", r.d("lng"), "view", 0));
            r.info = "发布成功";
            return kv("id", p.get("id"));
        });
        b.list("getmyinformationlist", r -> {
            int me = r.uid();
            return r.page(Account.sorted(st.where(st.posts, p -> p.getIntValue("user_id") == me)), p -> post(r, p));
        });
        b.list("gettoprule", r -> arr(st.rules.values(), x -> kv("id", x.get("id"), "title", x.get("title"), "money", x.get("money"))));
        // A pin is bought like an order: the answer is an Alipay order string, and only the payment notice pins the post.
        b.obj("dotop", r -> {
            int me = r.uid();
            JSONObject p = post(r.i("information_id")), rule = st.rules.get(r.i("rule_id"));
            if (p.getIntValue("user_id") != me) throw new Fail("只能置顶自己的信息");
            if (rule == null) throw new Fail("请选择置顶时长");
            String no = "TOP" + (++st.seq);
            st.payNotices.put(no, n -> {
                long start = Math.max(System.currentTimeMillis(), st.tops.values().stream().filter(t -> t.getIntValue("information_id") == p.getIntValue("id"))
                        .mapToLong(t -> t.getLongValue("end")).max().orElse(0));
                st.add(st.tops, kv("uid", me, "information_id", p.get("id"), "start", start, "end", start + rule.getIntValue("days") * 24 * State.HOUR,
                        "money", rule.get("money"), "title", rule.get("title")));
                n.info = "置顶成功";
                return null;
            });
            // The sign field is random hex, unlike Alipay, where an app-pay order string carries
            // an RSA signature over its parameters made with the merchant's private key.
            return "app_id=0000000000000000&method=alipay.trade.app.pay&charset=utf-8&notify_url=" + URLEncoder.encode(r.base + "pay/notify", "UTF-8")
                    + "&out_trade_no=" + no + "&total_amount=" + State.money(rule.getDoubleValue("money")) + "&subject=" + no
                    + "&sign=" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        });
        b.list("getmyinformationtoplists", r -> {
            int me = r.uid();
            return r.page(Account.sorted(st.where(st.tops, t -> t.getIntValue("uid") == me)), t -> {
                JSONObject p = st.posts.get(t.getIntValue("information_id")), a = st.users.get(p.getIntValue("user_id"));
                return kv("id", t.get("id"), "information_id", p.get("id"), "start_time", State.time(t.getLongValue("start")),
                        "end_time", State.time(t.getLongValue("end")), "money", t.get("money"), "title", t.get("title"),
                        "information", kv("classify_id", p.get("classify_id"), "nickname", a.get("nickname"), "create_time", time(p),
                                "title", p.get("title"), "avatar", r.img(a.getString("avatar"))));
            });
        });
        b.list("getmycommentlists", r -> {
            int me = r.uid();
            return r.page(Account.sorted(st.where(st.comments, c -> c.getIntValue("to_uid") == me && c.getIntValue("from_uid") != me
                    && st.comments.values().stream().noneMatch(x -> x.getIntValue("from_uid") == me && x.getIntValue("to_uid") == c.getIntValue("from_uid")
                    && x.getIntValue("comment_id") == (c.getIntValue("comment_id") == 0 ? c.getIntValue("id") : c.getIntValue("comment_id"))
                    && x.getLongValue("t") >= c.getLongValue("t")))), c -> comment(r, c));
        });
        b.list("getmyviewhistory", r -> {
            int me = r.uid();
            return r.page(Account.sorted(st.where(st.views, v -> v.getIntValue("uid") == me && st.posts.containsKey(v.getIntValue("information_id")))),
                    v -> kv("id", v.get("id"), "information_id", v.get("information_id"), "create_time", State.time(v.getLongValue("t")),
                            "information", post(r, st.posts.get(v.getIntValue("information_id")))));
        });
        b.obj("delmyviewhistory", r -> {
            int me = r.uid();
            if (!st.views.values().removeIf(v -> v.getIntValue("uid") == me && v.getIntValue("information_id") == r.i("information_id")))
                throw new Fail("记录不存在");
            r.info = "删除成功";
            return null;
        });
    }

    private JSONObject post(int id) {
        JSONObject p = st.posts.get(id);
        if (p == null) throw new Fail("信息不存在");
        return p;
    }

    private static String time(JSONObject o) {
        return State.fmt(o.getLongValue("t"), "yyyy.MM.dd HH:mm:ss");
    }

    private static String ext(String fileName) {
        return fileName != null && fileName.matches(".*\\.\\w{1,5}") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
    }

    private int likes(JSONObject p) {
        return (int) st.likes.stream().filter(k -> k.endsWith(":" + p.get("id"))).count();
    }

    private boolean pinned(JSONObject p) {
        long now = System.currentTimeMillis();
        return st.tops.values().stream().anyMatch(t -> t.getIntValue("information_id") == p.getIntValue("id")
                && t.getLongValue("start") <= now && now < t.getLongValue("end"));
    }

    private boolean sameArea(JSONObject a, JSONObject b) {
        return st.regionChain(a.getIntValue("areaid")).contains(b.getIntValue("areaid")) || st.regionChain(b.getIntValue("areaid")).contains(a.getIntValue("areaid"));
    }

    private JSONObject user(Req r, JSONObject u) {
        return kv("id", u.get("id"), "nickname", u.get("nickname"), "avatar", r.img(u.getString("avatar")));
    }

    private JSONObject post(Req r, JSONObject p) {
        JSONObject u = r.userOrNull(), a = st.users.get(p.getIntValue("user_id")), c = st.classifies.get(p.getIntValue("classify_id"));
        int me = u == null ? 0 : u.getIntValue("id"), id = p.getIntValue("id");
        return kv("id", id, "user_id", a.get("id"), "classify_id", p.get("classify_id"), "classify_name", c == null ? "" : c.get("name"), "type", p.get("type"),
                "title", p.get("title"), "contents", p.get("contents"), "imgs", arr(p.getJSONArray("imgs").toJavaList(String.class), r::img),
                "video", r.img(p.getString("video")), "nickname", a.get("nickname"), "avatar", r.img(a.getString("avatar")), "create_time", time(p),
                "view", p.getIntValue("view"), "comment", (int) st.comments.values().stream().filter(x -> x.getIntValue("information_id") == id).count(),
                "like", likes(p), "is_like", st.likes.contains(me + ":" + id) ? 1 : 0, "is_follow", st.follows.contains(me + ":" + a.get("id")) ? 1 : 0,
                "is_top", pinned(p) ? 1 : 0, "address", p.get("address"), "tel", p.get("tel"), "lat", p.get("lat"), "lng", p.get("lng"));
    }

    private JSONObject comment(Req r, JSONObject c) {
        JSONObject f = st.users.get(c.getIntValue("from_uid")), t = st.users.get(c.getIntValue("to_uid"));
        int id = c.getIntValue("id");
        List<JSONObject> replies = st.where(st.comments, x -> x.getIntValue("comment_id") == id && c.getIntValue("comment_id") == 0);
        replies.sort(Comparator.comparingLong(x -> x.getLongValue("t")));
        return kv("id", id, "information_id", c.get("information_id"), "comment_id", c.get("comment_id"), "type", c.getIntValue("comment_id") == 0 ? 1 : 2,
                "from_uid", f.get("id"), "from_name", f.get("nickname"), "from_avatar", r.img(f.getString("avatar")),
                "to_uid", t.get("id"), "to_name", t.get("nickname"), "to_avatar", r.img(t.getString("avatar")), "contents", c.get("contents"),
                "imgurl", r.img(c.getString("imgurl")), "create_time", time(c),
                "children", replies.stream().map(x -> comment(r, x)).collect(Collectors.toList()));
    }
}
