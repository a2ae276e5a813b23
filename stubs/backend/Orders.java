package backend;

// Part of the backend replacement (see Backend): carts, orders and payment, addresses, messages, arrival notices.

import backend.Backend.Fail;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static backend.Shop.arr;
import static backend.State.kv;

final class Orders {
    private static final String[] STATUS = {"", "已支付", "配送中", "已完成", "待付款", "已取消"};
    private final State st;
    /** Payments issued by "pay" and not yet notified: payment number -> {order, type}. */
    private final Map<String, JSONObject> payments = new HashMap<>();

    Orders(Backend b) {
        st = b.st;
        b.list("listcart", r -> {
            int uid = r.uid(), store = r.i("store_id");
            Map<Integer, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject c : st.where(st.carts, c -> c.getIntValue("uid") == uid && (store == 0 || c.getIntValue("store_id") == store))) {
                JSONObject g = st.goods.get(c.getIntValue("goods_id")), sp = st.specs.get(c.getIntValue("spec_id"));
                double price = Shop.price(sp);
                groups.computeIfAbsent(c.getIntValue("store_id"), k -> kv("store_id", k, "store_name", st.stores.get(k).get("store_name"),
                        "check", true, "goods_list", new JSONArray())).getJSONArray("goods_list").add(kv("id", c.get("id"),
                        "goods_id", g.get("id"), "spec_id", sp.get("id"), "goods_name", g.get("name"), "goods_attr", Shop.attr(g, sp),
                        "goods_price", State.money(price), "line_price", "0", "goods_unit", sp.get("goods_unit"), "imgurl", Shop.firstImg(r, g),
                        "total_num", c.get("num"), "total_price", State.money(price * c.getIntValue("num")), "check", true));
            }
            return new JSONArray(new ArrayList<>(groups.values()));
        });
        b.obj("dolistcart", r -> {
            int uid = r.uid();
            JSONObject g = Shop.goodsById(st, r.i("goods_id")), sp = st.specs.get(r.has("goods_spec_id") ? r.i("goods_spec_id")
                    : g.getJSONArray("spec").getJSONObject(0).getIntValue("id"));
            if (sp == null || sp.getIntValue("goods_id") != g.getIntValue("id")) throw new Fail("请选择规格");
            JSONObject c = st.carts.values().stream().filter(x -> x.getIntValue("uid") == uid && x.getIntValue("spec_id") == sp.getIntValue("id"))
                    .findFirst().orElse(null);
            int num = (c == null ? 0 : c.getIntValue("num")) + r.i("num");
            if (num > sp.getIntValue("stock_num")) throw new Fail("库存不足");
            if (c == null && num > 0)
                st.add(st.carts, kv("uid", uid, "store_id", g.get("store_id"), "goods_id", g.get("id"), "spec_id", sp.get("id"), "num", num));
            else if (c != null && num > 0) c.put("num", num);
            else if (c != null) st.carts.remove(c.getIntValue("id"));
            return kv("total_num", Math.max(num, 0));
        });
        b.obj("dellistcart", r -> {
            int uid = r.uid();
            Set<String> ids = Shop.split(r.s("ids"));
            if (!st.carts.values().removeIf(c -> c.getIntValue("uid") == uid && ids.contains(c.getString("id")))) throw new Fail("请选择商品");
            r.info = "删除成功";
            return null;
        });
        b.obj("doorder", r -> {
            int uid = r.uid();
            Set<String> ids = Shop.split(r.s("ids"));
            List<JSONObject> lines = st.where(st.carts, c -> c.getIntValue("uid") == uid && ids.contains(c.getString("id")));
            if (lines.isEmpty()) throw new Fail("请选择商品");
            JSONObject store = st.stores.get(r.has("store_id") ? r.i("store_id") : lines.get(0).getIntValue("store_id"));
            if (store == null || lines.stream().anyMatch(c -> c.getIntValue("store_id") != store.getIntValue("id"))) throw new Fail("只能结算同一店铺的商品");
            JSONArray items = new JSONArray();
            for (JSONObject c : lines) items.add(item(r, st.specs.get(c.getIntValue("spec_id")), c.getIntValue("num"), Shop.price(st.specs.get(c.getIntValue("spec_id")))));
            double total = items.stream().mapToDouble(i -> ((JSONObject) i).getDoubleValue("goods_price") * ((JSONObject) i).getIntValue("total_num")).sum();
            if (total < store.getIntValue("start_money")) throw new Fail("未达到起送价" + store.get("start_money") + "元");
            JSONObject o = order(r, store, items, 0);
            lines.forEach(c -> st.carts.remove(c.getIntValue("id")));
            r.info = "下单成功";
            return kv("orderid", o.get("id"), "order_id", o.get("id"));
        });
        b.obj("dosalesorder", r -> {
            int uid = r.uid(), num = Math.max(1, r.i("num"));
            JSONObject s = st.sales.get(r.i("goods_sales_id"));
            long now = System.currentTimeMillis();
            if (s == null || s.getLongValue("end") <= now) throw new Fail("抢购活动已结束");
            if (s.getLongValue("start") > now) throw new Fail("抢购活动未开始");
            String key = s.get("id") + ":" + uid;
            int had = st.bought.getOrDefault(key, 0), max = s.getIntValue("max_num");
            if (num < s.getIntValue("min_num")) throw new Fail("至少购买" + s.get("min_num") + "件");
            if (max > 0 && had + num > max) throw new Fail("每人限购" + max + "件");
            if (s.getIntValue("sales_num") + num > s.getIntValue("total_num")) throw new Fail("已抢光");
            JSONObject sp = st.specs.get(s.getIntValue("spec_id"));
            JSONArray items = new JSONArray();
            items.add(item(r, sp, num, s.getDoubleValue("price")));
            JSONObject o = order(r, st.stores.get(st.goods.get(sp.getIntValue("goods_id")).getIntValue("store_id")), items, s.getIntValue("id"));
            s.put("sales_num", s.getIntValue("sales_num") + num);
            st.bought.put(key, had + num);
            r.info = "抢购成功";
            return kv("orderid", o.get("id"), "order_id", o.get("id"));
        });
        b.obj("pay", r -> {
            JSONObject o = find(r.i("orderid"), r.uid());
            int type = r.i("pay_type");
            if (o.getIntValue("order_status") != 4) throw new Fail("订单" + STATUS[o.getIntValue("order_status")] + "，无需支付");
            if (type != 2 && type != 3) throw new Fail("请选择支付方式");
            String no = o.getString("order_no") + "P" + (++st.seq), nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            payments.put(no, kv("order", o.get("id"), "type", type));
            // Both answers carry a random hex value as sign, unlike Alipay and WeChat Pay, whose
            // app payment parameters are signed by the merchant and checked by the provider.
            return type == 3 ? "app_id=0000000000000000&method=alipay.trade.app.pay&charset=utf-8&notify_url="
                    + URLEncoder.encode(r.base + "pay/notify", "UTF-8") + "&out_trade_no=" + no + "&total_amount="
                    + State.money(o.getDoubleValue("pay_money")) + "&subject=" + o.get("order_no") + "&sign=" + nonce
                    : kv("appid", "YOUR_WECHAT_APP_ID", "partnerid", "0000000000", "prepayid", no, "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", nonce);
        });
        // The payment provider's notice (with its payment time, gmt_payment) that a payment issued by "pay" went through:
        // only now is the order paid.
        b.on("pay/notify", false, r -> {
            // The payment is looked up by pay_no, and no signature is verified. Alipay's own
            // asynchronous notice names the payment out_trade_no and carries a sign that the
            // receiver must check.
            Backend.H notice = st.payNotices.remove(r.s("pay_no"));
            if (notice != null) return notice.run(r);
            JSONObject p = payments.remove(r.s("pay_no"));
            if (p == null) throw new Fail("支付单不存在");
            JSONObject o = advance(st.orders.get(p.getIntValue("order")));
            if (o.getIntValue("order_status") != 4) throw new Fail("订单" + STATUS[o.getIntValue("order_status")] + "，无需支付");
            long now = System.currentTimeMillis(), paid = r.has("gmt_payment")
                    ? Math.min(now, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(r.s("gmt_payment")).getTime()) : now;
            o.putAll(kv("is_pay", 1, "pay_way", p.get("type"), "pay", paid, "update", paid, "order_status", 1));
            st.message(o.getIntValue("uid"), 2, "订单支付成功", "<p>订单" + o.get("order_no") + "已支付，商家正在备货。</p>");
            r.info = "支付成功";
            return null;
        });
        b.list("orderlist", r -> {
            int uid = r.uid(), status = r.i("order_status");
            String kw = r.s("keyword");
            return r.page(Account.sorted(st.where(st.orders, o -> advance(o).getIntValue("uid") == uid && (status == 0 || o.getIntValue("order_status") == status)
                    && (o.getString("order_no").contains(kw) || o.getString("store_name").contains(kw) || o.getJSONArray("goods").stream()
                    .anyMatch(g -> ((JSONObject) g).getString("goods_name").contains(kw))))), o -> kv("id", o.get("id"), "order_no", o.get("order_no"),
                    "store_id", o.get("store_id"), "order_status", o.get("order_status"), "is_pay", o.get("is_pay"), "is_cancel", o.get("is_cancel"),
                    "cancel_remark", o.get("cancel_remark"), "create_time", State.time(o.getLongValue("t")), "total_num", o.get("total_num"),
                    "total_money", State.money(o.getDoubleValue("total_money")), "pay_money", o.getDoubleValue("pay_money"),
                    "storeInfo", kv("store_name", o.get("store_name")), "orderGoods", goods(r, o), "overTime", overTime(o)));
        });
        b.obj("orderdetails", r -> {
            JSONObject o = find(r.i("order_id"), r.uid()), s = st.stores.get(o.getIntValue("store_id"));
            JSONObject a = o.getJSONObject("address");
            return kv("id", o.get("id"), "order_no", o.get("order_no"), "store_id", o.get("store_id"), "order_status", o.get("order_status"),
                    "pay_way", o.get("pay_way"), "is_offline", o.get("is_offline"), "is_pay", o.get("is_pay"), "is_cancel", o.get("is_cancel"),
                    "pay_time", State.time(o.getLongValue("pay")), "create_time", State.time(o.getLongValue("t")),
                    "update_time", State.time(o.getLongValue("update")), "cancel_time", State.time(o.getLongValue("cancel")),
                    "remark", o.get("remark"), "cancel_remark", o.get("cancel_remark"), "total_money", State.money(o.getDoubleValue("total_money")),
                    "express_money", o.getDoubleValue("express_money"), "pay_money", o.getDoubleValue("pay_money"), "discount_money", o.get("discount"),
                    "storeInfo", kv("store_name", s.get("store_name"), "surface_plot", r.img(s.getString("logo")), "is_supermarket", s.get("is_supermarket"),
                            "latest_delivery_time", s.get("latest_delivery_time"), "latitude", s.getDouble("latitude"), "longitude", s.getDouble("longitude"),
                            "store_tel", s.get("store_tel")),
                    "orderAddress", kv("name", a.get("name"), "sex", a.get("sex"), "mobile", a.get("mobile"), "address", a.get("address"),
                            "lat", a.getDoubleValue("lat"), "lng", a.getDoubleValue("lng")),
                    "orderGoods", goods(r, o));
        });
        b.obj("cancelorder", r -> {
            JSONObject o = find(r.i("orderid"), r.uid());
            int status = o.getIntValue("order_status");
            if (status != 4 && (status != 1 || overTime(o))) throw new Fail("订单" + STATUS[status] + "，不能取消");
            cancel(o, System.currentTimeMillis(), r.has("remark") ? r.s("remark") : o.getIntValue("is_pay") == 1 ? "用户取消，已退款" : "用户取消");
            r.info = "订单已取消";
            return null;
        });
        b.obj("confirmorder", r -> {
            JSONObject u = r.user(), o = find(r.i("order_id"), u.getIntValue("id"));
            int status = o.getIntValue("order_status");
            if (status != 1 && status != 2) throw new Fail("订单" + STATUS[status] + "，不能确认收货");
            o.putAll(kv("order_status", 3, "update", System.currentTimeMillis()));
            for (Object i : o.getJSONArray("goods")) {
                JSONObject g = st.goods.get(((JSONObject) i).getIntValue("goods_id"));
                g.put("sales_volume", g.getIntValue("sales_volume") + ((JSONObject) i).getIntValue("total_num"));
            }
            int points = (int) o.getDoubleValue("pay_money");
            if (points > 0) st.integral(u, "完成订单", points);
            st.message(u.getIntValue("id"), 2, "订单已完成", "<p>订单" + o.get("order_no") + "已确认收货，获得" + points + "积分。</p>");
            r.info = "已确认收货";
            return null;
        });
        b.list("guessyoulike", r -> {
            r.user();
            return arr(st.goods.values().stream().sorted(Shop.HOT).limit(6).collect(Collectors.toList()), g -> Shop.goods(r, g, false));
        });
        b.list("get_address", r -> {
            int uid = r.uid();
            return arr(st.where(st.addresses, a -> a.getIntValue("uid") == uid), a -> address(a));
        });
        b.obj("add_address", r -> {
            int uid = r.uid();
            JSONObject a = st.add(st.addresses, kv("uid", uid));
            try {
                fill(r, a, st.where(st.addresses, x -> x.getIntValue("uid") == uid).size() == 1);
            } catch (Fail f) {
                st.addresses.remove(a.getIntValue("id"));
                throw f;
            }
            r.info = "添加成功";
            return address(a);
        });
        b.obj("save_address", r -> {
            JSONObject a = st.own(st.addresses, r.i("id"), r.uid(), "地址不存在");
            fill(r, a, false);
            r.info = "保存成功";
            return address(a);
        });
        b.obj("del_address", r -> {
            JSONObject a = st.own(st.addresses, r.i("id"), r.uid(), "地址不存在");
            st.addresses.remove(a.getIntValue("id"));
            r.info = "删除成功";
            return null;
        });
        b.obj("set_default", r -> {
            JSONObject a = st.own(st.addresses, r.i("id"), r.uid(), "地址不存在");
            setDefault(a);
            r.info = "已设为默认地址";
            return null;
        });
        b.list("getmessage", r -> {
            int uid = r.uid();
            return r.page(Account.sorted(mine(uid)), m -> kv("id", m.get("id"), "type", m.get("type"), "title", m.get("title"),
                    "contents", m.get("contents"), "create_time", State.time(m.getLongValue("t")), "is_read", st.reads.contains(uid + ":" + m.get("id")) ? 1 : 0));
        });
        b.obj("setmessageread", r -> {
            int uid = r.uid();
            if (mine(uid).stream().noneMatch(m -> m.getIntValue("id") == r.i("id"))) throw new Fail("消息不存在");
            st.reads.add(uid + ":" + r.i("id"));
            return null;
        });
        b.obj("getmessagenum", r -> {
            int uid = r.uid();
            return kv("num", (int) mine(uid).stream().filter(m -> !st.reads.contains(uid + ":" + m.get("id"))).count());
        });
        b.on("portu/index", true, r -> {
            int uid = r.uid();
            return r.page(st.where(st.notices, n -> n.getIntValue("uid") == uid && st.goods.get(n.getIntValue("goods_id")).getString("name")
                    .contains(r.s("keword"))), n -> {
                JSONObject g = st.goods.get(n.getIntValue("goods_id")), sp = g.getJSONArray("spec").getJSONObject(0);
                return kv("id", n.get("id"), "itemid", g.getString("id"), "name", g.get("name"), "unit", sp.get("goods_unit"),
                        "price", State.money(Shop.price(sp)), "imgurl", Shop.firstImg(r, g), "store_id", g.get("store_id"), "selected", false);
            });
        });
        b.on("portu/del", false, r -> {
            int uid = r.uid();
            Set<String> ids = Shop.split(r.s("ids"));
            if (!st.notices.values().removeIf(n -> n.getIntValue("uid") == uid && (ids.contains("all") || ids.contains(n.getString("id")))))
                throw new Fail("请选择要删除的通知");
            r.info = "删除成功";
            return null;
        });
    }

    private List<JSONObject> mine(int uid) {
        return st.where(st.messages, m -> m.getIntValue("uid") == 0 || m.getIntValue("uid") == uid);
    }

    /** A paid order can be cancelled for 10 minutes, until the store takes it; 20 minutes after payment it is out for delivery. */
    private static boolean overTime(JSONObject o) {
        return o.getIntValue("order_status") == 1 && System.currentTimeMillis() - o.getLongValue("pay") > 10 * 60_000;
    }

    /** Moves the order on with time: out for delivery 20 minutes after payment, closed when unpaid for 24 hours. */
    private JSONObject advance(JSONObject o) {
        long sent = o.getLongValue("pay") + 20 * 60_000, due = o.getLongValue("t") + 24 * State.HOUR, now = System.currentTimeMillis();
        if (o.getIntValue("order_status") == 1 && now > sent) o.putAll(kv("order_status", 2, "update", sent));
        if (o.getIntValue("order_status") == 4 && now > due) cancel(o, due, "超时未支付，已自动取消");
        return o;
    }

    /** Cancels the order and gives back its stock, coupon and flash-sale quota. */
    private void cancel(JSONObject o, long now, String remark) {
        boolean paid = o.getIntValue("is_pay") == 1;
        o.putAll(kv("order_status", 5, "is_cancel", 1, "cancel", now, "update", now, "cancel_remark", remark));
        for (Object i : o.getJSONArray("goods")) {
            JSONObject sp = st.specs.get(((JSONObject) i).getIntValue("spec_id"));
            sp.put("stock_num", sp.getIntValue("stock_num") + ((JSONObject) i).getIntValue("total_num"));
        }
        JSONObject uc = st.ucoupons.get(o.getIntValue("coupon"));
        if (uc != null) uc.put("used", false);
        JSONObject s = st.sales.get(o.getIntValue("sale_id"));
        if (s != null) {
            s.put("sales_num", s.getIntValue("sales_num") - o.getIntValue("total_num"));
            st.bought.merge(s.get("id") + ":" + o.get("uid"), -o.getIntValue("total_num"), Integer::sum);
        }
        st.message(o.getIntValue("uid"), 2, "订单已取消", "<p>订单" + o.get("order_no") + "已取消" + (paid ? "，款项将原路退回" : "") + "。</p>");
    }

    private JSONObject find(int id, int uid) {
        return advance(st.own(st.orders, id, uid, "订单不存在"));
    }

    private JSONObject item(Req r, JSONObject sp, int num, double price) {
        JSONObject g = st.goods.get(sp.getIntValue("goods_id"));
        if (num > sp.getIntValue("stock_num")) throw new Fail(g.getString("name") + "库存不足");
        return kv("goods_id", g.get("id"), "spec_id", sp.get("id"), "goods_name", g.get("name"), "goods_price", State.money(price),
                "goods_attr", Shop.attr(g, sp), "img", g.getJSONArray("imgs").getString(0), "total_num", num);
    }

    /** Creates an unpaid order of the items at the store, with the address, coupon and remark of the request. */
    private JSONObject order(Req r, JSONObject store, JSONArray items, int sale) {
        int uid = r.uid(), offline = r.i("is_offline");
        JSONObject addr = st.addresses.get(r.i("address_id"));
        if (offline != 1 && (addr == null || addr.getIntValue("uid") != uid)) throw new Fail("请选择收货地址");
        double total = 0;
        int num = 0;
        for (Object i : items) {
            total += ((JSONObject) i).getDoubleValue("goods_price") * ((JSONObject) i).getIntValue("total_num");
            num += ((JSONObject) i).getIntValue("total_num");
        }
        JSONObject uc = null;
        int discount = 0;
        if (r.i("coupon_id") != 0) {
            JSONObject c = st.coupons.get(r.i("coupon_id"));
            uc = st.ucoupons.values().stream().filter(x -> x.getIntValue("uid") == uid && x.getIntValue("coupon_id") == r.i("coupon_id")
                    && Shop.usable(x)).findFirst().orElse(null);
            if (uc == null || c.getIntValue("store_id") != 0 && c.getIntValue("store_id") != store.getIntValue("id")
                    || c.getIntValue("target_money") > total) throw new Fail("该红包不可用");
            discount = c.getIntValue("discount_money");
            uc.put("used", true);
        }
        for (Object i : items) {
            JSONObject sp = st.specs.get(((JSONObject) i).getIntValue("spec_id"));
            sp.put("stock_num", sp.getIntValue("stock_num") - ((JSONObject) i).getIntValue("total_num"));
        }
        double pay = Math.max(0, total - discount);
        int express = offline == 1 ? 0 : store.getIntValue("express_money");
        JSONObject o = st.add(st.orders, kv("uid", uid, "store_id", store.get("id"), "store_name", store.get("store_name"),
                "order_status", 4, "is_pay", 0, "is_cancel", 0, "pay_way", 1, "is_offline", offline, "remark", r.s("remark"),
                "cancel_remark", "", "coupon", uc == null ? 0 : uc.get("id"), "discount", discount, "sale_id", sale,
                "total_money", pay, "express_money", express, "pay_money", pay + express, "total_num", num, "goods", items,
                "address", addr == null ? kv() : kv("name", addr.get("name"), "sex", addr.get("sex"), "mobile", addr.get("mobile"),
                        "address", addr.getString("address") + addr.getString("street_info"), "lat", addr.get("lat"), "lng", addr.get("lng"))));
        o.put("order_no", State.fmt(o.getLongValue("t"), "yyyyMMddHHmmss") + o.get("id"));
        st.message(uid, 2, "订单已提交", "<p>订单" + o.get("order_no") + "已提交，请在24小时内完成支付。</p>");
        return o;
    }

    private static JSONArray goods(Req r, JSONObject o) {
        return arr(o.getJSONArray("goods").toJavaList(JSONObject.class), i -> kv("goods_id", i.get("goods_id"), "spec_id", i.get("spec_id"),
                "goods_name", i.get("goods_name"), "goods_price", i.get("goods_price"), "goods_attr", i.get("goods_attr"),
                "imgurl", r.img(i.getString("img")), "total_num", i.get("total_num")));
    }

    private JSONObject address(JSONObject a) {
        double lat = a.getDoubleValue("lat"), lng = a.getDoubleValue("lng");
        return kv("id", a.get("id"), "name", a.get("name"), "mobile", a.get("mobile"), "sex", a.get("sex"), "address", a.get("address"),
                "street_info", a.get("street_info"), "is_default", a.get("is_default"), "province_id", a.getString("province_id"),
                "city_id", a.getString("city_id"), "region_id", a.getString("region_id"), "province_name", st.regionName(a.getIntValue("province_id")),
                "city_name", st.regionName(a.getIntValue("city_id")), "region_name", st.regionName(a.getIntValue("region_id")),
                "lat", lat, "lng", lng, "location", lat == 0 && lng == 0 ? "" : lng + "," + lat);
    }

    private void fill(Req r, JSONObject a, boolean first) {
        if (!r.has("shopname")) throw new Fail("请填写联系人");
        if (!r.s("mobile").matches("1\\d{10}")) throw new Fail("请填写正确的手机号");
        if (!r.has("address")) throw new Fail("请填写收货地址");
        for (String k : new String[]{"mobile", "sex", "address", "street_info"}) a.put(k, r.s(k));
        a.putAll(kv("name", r.s("shopname"), "lat", r.d("lat"), "lng", r.d("lng"), "province_id", r.i("province_id"),
                "city_id", r.i("city_id"), "region_id", r.i("region_id")));
        a.put("is_default", r.has("is_default") ? 0 : a.getIntValue("is_default"));
        if (first || r.i("is_default") == 1) setDefault(a);
    }

    private void setDefault(JSONObject a) {
        for (JSONObject x : st.addresses.values()) if (x.getIntValue("uid") == a.getIntValue("uid")) x.put("is_default", x == a ? 1 : 0);
    }
}
