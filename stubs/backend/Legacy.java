package backend;

// Part of the backend replacement (see Backend): the legacy shop-keeper endpoints (Contants.PortU) besides the arrival
// notice list (in Orders): goods details, setting a notice, the shop-keeper's delivery address and a category's new goods.

import backend.Backend.Fail;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Shop.arr;
import static backend.State.kv;

final class Legacy {
    private final State st;
    private final Map<Integer, JSONObject> addresses = new LinkedHashMap<>();

    Legacy(Backend b) {
        st = b.st;
        b.on("portu/goodsdetail", false, r -> {
            JSONObject u = r.userOrNull(), g = Shop.goodsById(st, r.i("itemid")), s = st.stores.get(g.getIntValue("store_id"));
            JSONObject o = spec(g, g.getJSONArray("spec").getJSONObject(0)), n = u == null ? null : notice(u.getIntValue("id"), g.getIntValue("id"));
            o.put("name", g.get("name"));
            o.put("imgurl", Shop.firstImg(r, g));
            o.put("brand", name(st.brands, g.getIntValue("brand_id")));
            o.put("barcode", g.get("goods_no"));
            o.put("classify", name(st.categories, g.getIntValue("category_id")));
            o.put("industry", name(st.types, s.getIntValue("store_type_id")));
            o.put("sales", g.get("sales_volume"));
            o.put("details", g.getJSONArray("content").stream().map(i -> "<img src=\"" + r.img((String) i) + "\" width=\"100%\"/>")
                    .collect(Collectors.joining()));
            o.put("notice_id", n == null ? 0 : n.get("id"));
            o.put("specs", arr(g.getJSONArray("spec").toJavaList(JSONObject.class), sp -> spec(g, sp)));
            return o;
        });
        b.on("portu/addnotice", false, r -> {
            int uid = r.uid(), id = Shop.goodsById(st, r.i("itemid")).getIntValue("id");
            JSONObject n = notice(uid, id);
            if (n == null) n = st.add(st.notices, kv("uid", uid, "goods_id", id));
            r.info = "已设置到货通知";
            return kv("notice_id", n.get("id"));
        });
        b.on("portu/saveaddress", false, r -> {
            int uid = r.uid();
            if (!r.has("name")) throw new Fail("请输入联系人");
            if (!r.s("phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (!r.has("address")) throw new Fail("请输入详细地址");
            JSONObject a = addresses.values().stream().filter(x -> x.getIntValue("uid") == uid).findFirst()
                    .orElseGet(() -> st.add(addresses, kv("uid", uid)));
            for (String k : new String[]{"name", "shopname", "phone", "tel", "address", "lat", "lng", "is_default"}) a.put(k, r.s(k));
            r.info = "保存成功";
            return kv("address_id", a.get("id"));
        });
        b.on("portu/newgoods", true, r -> r.page(st.goods.values().stream().filter(g -> {
            JSONObject c = st.categories.get(g.getIntValue("category_id"));
            return c != null && (c.getIntValue("id") == r.i("cid") || c.getIntValue("pid") == r.i("cid"));
        }).sorted(Shop.NEW).collect(Collectors.toList()), g -> {
            JSONObject sp = g.getJSONArray("spec").getJSONObject(0);
            double price = Shop.price(sp);
            return kv("name", g.get("name"), "imgurl", Shop.firstImg(r, g), "price", State.money(price),
                    "vipprice", price < sp.getDoubleValue("goods_price") ? sp.get("goods_price") : "0.00", "give_msg", "",
                    "itemsum", sp.getString("stock_num"), "localhost", st.stores.get(g.getIntValue("store_id")).get("store_name"),
                    "sale_status", sp.getIntValue("stock_num") > 0 ? "1" : "0");
        }));
    }

    private JSONObject notice(int uid, int goodsId) {
        return st.notices.values().stream().filter(n -> n.getIntValue("uid") == uid && n.getIntValue("goods_id") == goodsId).findFirst().orElse(null);
    }

    private static String name(Map<Integer, JSONObject> t, int id) {
        return t.containsKey(id) ? t.get(id).getString("name") : "";
    }

    private static JSONObject spec(JSONObject g, JSONObject sp) {
        return kv("spec_id", sp.get("id"), "spec", Shop.attr(g, sp), "price", State.money(Shop.price(sp)), "unit", sp.get("goods_unit"),
                "stock", sp.get("stock_num"));
    }
}
