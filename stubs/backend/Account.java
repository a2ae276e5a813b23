package backend;

// Part of the backend replacement (see Backend): accounts, codes, tokens, profile, points and the region list.

import backend.Backend.Fail;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.State.kv;

final class Account {
    private final State st;
    private final Random rnd = new Random();

    Account(Backend b) {
        st = b.st;
        b.obj("getlogincode", r -> code(r, "login", true));
        b.obj("registercode", r -> code(r, "register", false));
        b.obj("forgotpasswordcode", r -> code(r, "forgot", true));
        b.obj("login", r -> {
            JSONObject u = byPhone(r.s("username"));
            if (u == null || !u.getString("password").equals(r.s("password"))) throw new Fail("手机号或密码错误");
            return login(r, u);
        });
        b.obj("codedologin", r -> {
            JSONObject u = byPhone(r.s("username"));
            if (u == null) throw new Fail("验证码错误或已过期");
            takeCode(r, "login");
            return login(r, u);
        });
        b.obj("register", r -> {
            String phone = r.s("username");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            if (!st.regions.containsKey(r.i("areaid"))) throw new Fail("请选择所在地区");
            password(r);
            takeCode(r, "register");
            JSONObject u = st.add(st.users, kv("username", phone, "password", r.s("password"), "nickname", phone, "avatar", "",
                    "areaid", r.i("areaid"), "money", "0.00", "integral", 0));
            st.integral(u, "用户注册", 100);
            st.message(u.getIntValue("id"), 1, "注册成功", "<p>欢迎加入，注册赠送的100积分已到账。</p>");
            r.info = "注册成功";
            return null;
        });
        b.obj("forgotpassword", r -> {
            JSONObject u = byPhone(r.s("username"));
            if (u == null) throw new Fail("该手机号未注册");
            String password = password(r);
            takeCode(r, "forgot");
            u.put("password", password);
            r.info = "密码已重置，请重新登录";
            return null;
        });
        b.obj("changepsw", r -> {
            JSONObject u = r.user();
            if (!u.getString("password").equals(r.s("oldpassword"))) throw new Fail("原密码错误");
            u.put("password", password(r));
            r.info = "密码修改成功";
            return null;
        });
        b.obj("userinfo", r -> {
            JSONObject u = r.user();
            int uid = u.getIntValue("id");
            long coupons = st.ucoupons.values().stream().filter(c -> c.getIntValue("uid") == uid && Shop.usable(c)).count();
            return kv("id", uid, "nickname", u.get("nickname"), "username", u.get("username"), "avatar", r.img(u.getString("avatar")),
                    "money", u.get("money"), "coupon_num", (int) coupons, "integral", u.getIntValue("integral"),
                    "areaid", u.getIntValue("areaid"), "area_name", st.regionName(u.getIntValue("areaid")),
                    "service_tel", st.seed.getString("service_tel"));
        });
        b.obj("updateavatar", r -> {
            JSONObject u = r.user();
            String f = r.s("file").replaceFirst("^data:[^,]*,", "");
            if (f.isEmpty()) throw new Fail("请选择图片");
            u.put("avatar", st.save(".png", Base64.getMimeDecoder().decode(f)));
            r.info = "头像已更新";
            return kv("avatar", r.img(u.getString("avatar")));
        });
        b.obj("updateuserinfo", r -> {
            JSONObject u = r.user();
            if (!r.has("nickname")) throw new Fail("请输入昵称");
            u.put("nickname", r.s("nickname"));
            r.info = "修改成功";
            return null;
        });
        b.list("getregion", r -> r.page(st.where(st.regions, g -> g.getIntValue("pid") == r.i("pid")),
                g -> kv("id", g.get("id"), "pid", g.get("pid"), "name", g.get("name"))));
        b.obj("appd", r -> {
            throw new Fail("已是最新版本");
        });
    }

    static List<JSONObject> sorted(List<JSONObject> l) {
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("t")).thenComparingInt(o -> o.getIntValue("id")).reversed());
        return l;
    }

    private JSONObject byPhone(String phone) {
        return st.users.values().stream().filter(u -> u.getString("username").equals(phone)).findFirst().orElse(null);
    }

    private Object code(Req r, String kind, boolean registered) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (registered != (byPhone(m) != null)) throw new Fail(registered ? "该手机号未注册" : "该手机号已注册");
        int code = 100000 + rnd.nextInt(900000);
        st.codes.put(kind + m, new long[]{code, System.currentTimeMillis()});
        r.info = "验证码已发送：" + code;
        return kv("code", code);
    }

    /** Takes the code sent to the phone of "username" for that kind of request; a wrong or expired code is refused. */
    private void takeCode(Req r, String kind) {
        long[] c = st.codes.get(kind + r.s("username"));
        if (c == null || !String.valueOf(c[0]).equals(r.s("code")) || System.currentTimeMillis() - c[1] > 10 * 60_000)
            throw new Fail("验证码错误或已过期");
        st.codes.remove(kind + r.s("username"));
    }

    private static String password(Req r) {
        if (!r.has("password")) throw new Fail("请输入密码");
        if (!r.s("password").equals(r.s("repassword"))) throw new Fail("两次输入的密码不一致");
        return r.s("password");
    }

    private Object login(Req r, JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.getInteger("id"));
        st.lastUid = u.getIntValue("id");
        r.info = "登录成功";
        return kv("uid", u.get("id"), "token", token, "username", u.get("username"), "nickname", u.get("nickname"),
                "avatar", r.img(u.getString("avatar")));
    }
}
