package backend;

// Part of the backend replacement (see Backend): home page, stores, catalogue, search, favourites, coupons, flash sales.

import backend.Backend.Fail;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.State.kv;

final class Shop {
    static final Comparator<JSONObject> HOT = Comparator.comparingInt((JSONObject g) -> -g.getIntValue("sales_volume"));
    static final Comparator<JSONObject> NEW = Comparator.comparingInt((JSONObject g) -> -g.getIntValue("id"));
    private final State st;

    Shop(Backend b) {
        st = b.st;
        b.list("getslide", r -> arr(st.slides.values(), s -> kv("imgurl", r.img(s.getString("img")), "store_id", s.get("store_id"),
                "goods_id", s.get("goods_id"), "store_name", st.stores.get(s.getIntValue("store_id")).get("store_name"))));
        b.list("gettype", r -> {
            JSONArray a = arr(st.types.values(), t -> kv("id", t.get("id"), "name", t.get("name"), "imgurl", r.img(t.getString("img")), "is_store_id", 0));
            a.add(0, kv("id", 0, "name", "全部", "imgurl", r.img("seed/type0.png"), "is_store_id", 0));
            return a;
        });
        b.list("getportal", r -> arr(st.where(st.stores, s -> s.getIntValue("portal") == 1),
                s -> kv("store_id", s.get("id"), "name", s.get("store_name"), "imgurl", r.img(s.getString("logo")))));
        b.list("getindexgoods", r -> r.page(goods(g -> r.i("store_type_id") == 0
                || store(g).getIntValue("store_type_id") == r.i("store_type_id"), HOT), g -> goods(r, g, false)));
        b.list("getnavs", r -> arr(st.seed.getJSONArray("navs").toJavaList(JSONObject.class), n -> {
            int type = n.getIntValue("type");
            List<JSONObject> l = type == 4 ? hotStores() : type == 1 ? goods(g -> true, HOT)
                    : goods(type == 2 ? g -> true : this::onSale, NEW);
            return kv("type", type, "title", n.get("title"), "list", arr(l.subList(0, Math.min(2, l.size())), o -> type == 4
                    ? kv("name", o.get("store_name"), "imgurl", r.img(o.getString("logo")))
                    : kv("name", o.get("name"), "imgurl", r.img(o.getJSONArray("imgs").getString(0)))));
        }));
        b.list("hotsaleslist", r -> sales(r, s -> s.getLongValue("end") > System.currentTimeMillis()));
        b.list("startsaleslist", r -> sales(r, s -> s.getLongValue("start") <= System.currentTimeMillis() && s.getLongValue("end") > System.currentTimeMillis()));
        b.list("waitsaleslist", r -> sales(r, s -> s.getLongValue("start") > System.currentTimeMillis()));
        b.list("getrecommendshop", r -> arr(st.where(st.stores, s -> s.getIntValue("quality") == 1),
                s -> kv("imgurl", r.img(s.getString("logo")), "store_id", s.get("id"), "store_name", s.get("store_name"))));
        b.obj("checkstore", r -> {
            JSONObject s = st.stores.get(r.i("store_id"));
            JSONObject d = kv("store_id", r.i("store_id"), "is_supermarket", s == null ? 0 : s.getIntValue("is_supermarket"));
            if (s == null) throw new Fail("店铺不存在", d, true);
            return d;
        });
        b.obj("getsearchkeyword", r -> kv("goods", arr(st.seed.getJSONArray("keywords").toJavaList(String.class), k -> kv("keyword", k))));
        b.list("searchgoods", r -> r.page(goods(g -> (r.has("goods_no") && r.s("goods_no").equals(g.getString("goods_no"))
                || g.getString("name").contains(r.s("keyword"))) && ofType(r, store(g)), HOT), g -> goods(r, g, false)));
        b.list("searchstore", r -> r.page(st.where(st.stores, s -> s.getString("store_name").contains(r.s("keyword")) && ofType(r, s)),
                s -> store(r, s)));
        b.list("gethotgoods", r -> r.page(goods(g -> true, HOT), g -> goods(r, g, false)));
        b.list("getnewgoods", r -> r.page(goods(g -> true, NEW), g -> goods(r, g, false)));
        b.list("getsalesgoods", r -> r.page(goods(this::onSale, HOT), g -> goods(r, g, false)));
        b.list("getqualitystore", r -> r.page(st.where(st.stores, s -> s.getIntValue("quality") == 1), s -> store(r, s)));
        b.list("gethotstore", r -> r.page(hotStores(), s -> store(r, s)));
        b.list("getstorelist", r -> r.page(st.where(st.stores, s -> ofType(r, s)), s -> store(r, s)));
        b.obj("getstoredetails", r -> {
            JSONObject s = st.stores.get(r.i("store_id"));
            if (s == null) throw new Fail("店铺不存在");
            JSONObject o = store(r, s);
            o.put("store_details", arr(s.getJSONArray("detail_imgs").toJavaList(String.class), r::img));
            o.put("latitude", s.getDouble("latitude"));
            o.put("longitude", s.getDouble("longitude"));
            for (String k : new String[]{"latest_delivery_time", "banking_hours", "is_stop"}) o.put(k, s.get(k));
            return o;
        });
        b.obj("getmindistancedot", r -> {
            JSONObject best = null;
            double min = Double.MAX_VALUE;
            for (Object o : st.stores.containsKey(r.i("store_id")) ? st.stores.get(r.i("store_id")).getJSONArray("dots") : new JSONArray()) {
                JSONObject d = (JSONObject) o;
                double m = meters(r.d("lat"), r.d("lng"), d.getDoubleValue("lat"), d.getDoubleValue("lng"));
                if (m <= d.getDoubleValue("radius") && m < min) {
                    min = m;
                    best = kv("id", d.get("id"), "lat", d.get("lat"), "lng", d.get("lng"), "distance", (int) m);
                }
            }
            if (best == null) r.info = "不在配送范围";
            return best;
        });
        b.obj("getstoremonthsales", r -> kv("month_sales", monthSales(r.i("store_id"))));
        b.obj("addfavorite", r -> {
            JSONObject s = st.stores.get(r.i("store_id"));
            if (s == null) throw new Fail("店铺不存在");
            r.info = "收藏成功";
            return kv("favorite_id", fav(st.favs, r.uid(), "store_id", s.getIntValue("id")));
        });
        b.obj("delfavorite", r -> {
            int uid = r.uid();
            Set<String> ids = split(r.s("favorite_ids"));
            if (!st.favs.values().removeIf(f -> f.getIntValue("uid") == uid && (ids.contains(f.getString("id"))
                    || r.has("store_id") && f.getIntValue("store_id") == r.i("store_id")))) throw new Fail("未收藏该店铺");
            r.info = "已取消收藏";
            return null;
        });
        b.list("getfavorite", r -> {
            int uid = r.uid();
            return r.page(st.where(st.favs, f -> f.getIntValue("uid") == uid).stream().map(f -> st.stores.get(f.getIntValue("store_id")))
                    .filter(s -> s.getString("store_name").contains(r.s("keyword"))).collect(Collectors.toList()), s -> store(r, s));
        });
        b.list("getcategory", r -> arr(st.where(st.categories, c -> c.getIntValue("store_id") == r.i("store_id") && c.getIntValue("pid") == 0), c -> {
            JSONObject o = category(r, c);
            o.put("children", arr(st.where(st.categories, k -> k.getIntValue("pid") == c.getIntValue("id")), k -> category(r, k)));
            return o;
        }));
        b.list("getbrandlists", r -> {
            Set<Integer> ids = new LinkedHashSet<>();
            goods(g -> g.getIntValue("store_id") == r.i("store_id") && inCategory(g, r.i("category_id")), Comparator.comparingInt(
                    g -> g.getIntValue("brand_id"))).forEach(g -> ids.add(g.getIntValue("brand_id")));
            return arr(ids, i -> kv("id", String.valueOf(i), "name", st.brands.get(i).get("name")));
        });
        b.list("getgoods", r -> r.page(goods(g -> g.getIntValue("store_id") == r.i("store_id") && inCategory(g, r.i("category_id"))
                        && (r.i("brand_id") == 0 || g.getIntValue("brand_id") == r.i("brand_id")) && g.getString("name").contains(r.s("keyword")),
                r.i("order") == 2 ? HOT : r.i("order") == 3 ? Comparator.comparingDouble(g -> price(g.getJSONArray("spec").getJSONObject(0)))
                        : Comparator.comparingInt(g -> g.getIntValue("id"))), g -> goods(r, g, false)));
        b.obj("getgoodsdetails", r -> goods(r, goodsById(st, r.i("goods_id")), true));
        b.list("getstorehotgoods", r -> {
            List<JSONObject> l = goods(g -> g.getIntValue("store_id") == r.i("store_id"), HOT);
            return arr(l.subList(0, Math.min(6, l.size())), g -> goods(r, g, false));
        });
        b.obj("addgoodsfavorite", r -> {
            r.info = "收藏成功";
            return kv("goods_favorite_id", fav(st.gfavs, r.uid(), "goods_id", goodsById(st, r.i("goods_id")).getIntValue("id")));
        });
        b.obj("delgoodsfavorite", r -> {
            int uid = r.uid();
            if (!st.gfavs.values().removeIf(f -> f.getIntValue("uid") == uid && f.getIntValue("goods_id") == r.i("goods_id")))
                throw new Fail("未收藏该商品");
            r.info = "已取消收藏";
            return null;
        });
        b.list("getgoodsfavorite", r -> {
            int uid = r.uid();
            return r.page(st.where(st.gfavs, f -> f.getIntValue("uid") == uid), f -> goods(r, st.goods.get(f.getIntValue("goods_id")), true));
        });
        b.list("coupon", r -> claimable(r, 0));
        b.list("store_coupon", r -> claimable(r, r.i("store_id")));
        b.obj("get_coupon", r -> {
            int uid = r.uid();
            JSONObject c = st.coupons.get(r.i("coupon_id"));
            if (c == null) throw new Fail("红包不存在");
            if (claimed(uid, c.getIntValue("id"))) throw new Fail("已领取");
            st.add(st.ucoupons, kv("uid", uid, "coupon_id", c.get("id"), "used", false,
                    "end", System.currentTimeMillis() + c.getIntValue("days") * 24 * State.HOUR));
            r.info = "领取成功";
            return null;
        });
        b.list("mycoupon", r -> {
            int uid = r.uid(), store = r.i("store_id");
            return arr(st.where(st.ucoupons, u -> u.getIntValue("uid") == uid && usable(u)).stream().filter(u -> {
                JSONObject c = st.coupons.get(u.getIntValue("coupon_id"));
                return (store == 0 || c.getIntValue("store_id") == 0 || c.getIntValue("store_id") == store)
                        && (!r.has("money") || c.getIntValue("target_money") <= r.d("money"));
            }).collect(Collectors.toList()), u -> coupon(st.coupons.get(u.getIntValue("coupon_id")), u.getLongValue("end")));
        });
    }

    static <T> JSONArray arr(Collection<T> c, Function<T, Object> f) {
        JSONArray a = new JSONArray();
        for (T t : c) a.add(f.apply(t));
        return a;
    }

    static Set<String> split(String ids) {
        Set<String> s = new LinkedHashSet<>();
        for (String i : ids.split(",")) if (!i.trim().isEmpty()) s.add(i.trim());
        return s;
    }

    static JSONObject goodsById(State st, int id) {
        JSONObject g = st.goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    /** The price charged for a spec: the promotion price when it is lower than the normal price. */
    static double price(JSONObject spec) {
        double g = spec.getDoubleValue("goods_price"), l = spec.getDoubleValue("line_price");
        return l > 0 && l < g ? l : g;
    }

    /** The running flash sale of a spec with stock left, or null. */
    static JSONObject sale(State st, int specId) {
        long now = System.currentTimeMillis();
        for (JSONObject s : st.sales.values())
            if (s.getIntValue("spec_id") == specId && s.getLongValue("start") <= now && now < s.getLongValue("end")
                    && s.getIntValue("sales_num") < s.getIntValue("total_num")) return s;
        return null;
    }

    /** The spec's values joined with "/", e.g. "6个装". */
    static String attr(JSONObject g, JSONObject spec) {
        StringBuilder sb = new StringBuilder();
        JSONArray sku = spec.getJSONArray("sku");
        if (sku != null)
            for (Object id : sku)
                for (Object grp : g.getJSONArray("speclist"))
                    for (Object v : ((JSONObject) grp).getJSONArray("list"))
                        if (((JSONObject) v).get("spec_value_id").equals(id))
                            sb.append(sb.length() > 0 ? "/" : "").append(((JSONObject) v).getString("spec_value"));
        return sb.toString();
    }

    static String firstImg(Req r, JSONObject g) {
        return r.img(g.getJSONArray("imgs").getString(0));
    }

    static JSONObject goods(Req r, JSONObject g, boolean details) {
        State st = r.st;
        JSONObject u = r.userOrNull();
        int id = g.getIntValue("id"), uid = u == null ? 0 : u.getIntValue("id");
        JSONArray speclist = g.getJSONArray("speclist"), specs = new JSONArray(), cart = new JSONArray();
        for (Object o : g.getJSONArray("spec")) {
            JSONObject sp = (JSONObject) o, sale = sale(st, sp.getIntValue("id"));
            specs.add(kv("id", sp.get("id"), "spec_sku_id", sp.containsKey("sku") ? sp.getJSONArray("sku").stream().map(String::valueOf)
                            .collect(Collectors.joining("_")) : "", "goods_price", sp.get("goods_price"), "line_price", sp.get("line_price"),
                    "price", sale == null ? "0" : sale.get("price"), "goods_unit", sp.get("goods_unit"), "goods_attr", attr(g, sp),
                    "stock_num", sp.get("stock_num"), "min_num", sale == null ? 0 : sale.get("min_num"),
                    "max_num", sale == null ? 0 : sale.get("max_num"), "goods_sales", sale == null ? 0 : sale.get("sales_num"),
                    "goods_sales_id", sale == null ? 0 : sale.get("id")));
        }
        for (JSONObject c : st.carts.values())
            if (c.getIntValue("uid") == uid && c.getIntValue("goods_id") == id)
                cart.add(kv("goods_spec_id", c.get("spec_id"), "total_num", c.get("num")));
        JSONObject o = kv("id", id, "store_id", g.get("store_id"), "store_name", store(r.st, g).get("store_name"), "name", g.get("name"),
                "spec_type", speclist == null ? 1 : 2, "sales_volume", g.get("sales_volume"),
                "imgs", arr(g.getJSONArray("imgs").toJavaList(String.class), i -> kv("imgurl", r.img(i))), "spec", specs, "listcart", cart);
        if (speclist != null) o.put("speclist", speclist);
        if (details) {
            o.put("content", arr(g.getJSONArray("content").toJavaList(String.class), r::img));
            JSONObject f = st.gfavs.values().stream().filter(x -> x.getIntValue("uid") == uid && x.getIntValue("goods_id") == id)
                    .findFirst().orElse(null);
            o.put("goods_favorite_id", f == null ? 0 : f.getIntValue("id"));
        }
        return o;
    }

    private static JSONObject store(State st, JSONObject g) {
        return st.stores.get(g.getIntValue("store_id"));
    }

    private JSONObject store(JSONObject g) {
        return store(st, g);
    }

    private JSONObject store(Req r, JSONObject s) {
        int id = s.getIntValue("id");
        JSONObject u = r.userOrNull(), f = u == null ? null : st.favs.values().stream()
                .filter(x -> x.getIntValue("uid") == u.getIntValue("id") && x.getIntValue("store_id") == id).findFirst().orElse(null);
        JSONObject t = st.types.get(s.getIntValue("store_type_id"));
        return kv("id", id, "store_name", s.get("store_name"), "store_type_id", s.getString("store_type_id"), "type", t == null ? "" : t.get("name"),
                "store_tel", s.get("store_tel"), "store_contacts", s.get("store_contacts"), "store_address", s.get("store_address"),
                "store_details", s.get("intro"), "area_name", st.regionName(s.getIntValue("area_id")), "surface_plot", r.img(s.getString("logo")),
                "imgurl", r.img(s.getString("logo")), "business_licence", r.img(s.getString("licence")), "bg", r.img(s.getString("bg")),
                "latitude", s.getString("latitude"), "longitude", s.getString("longitude"), "favorite_id", f == null ? 0 : f.getIntValue("id"),
                "is_supermarket", s.get("is_supermarket"), "express_money", s.get("express_money"), "start_money", s.get("start_money"),
                "month_sales", monthSales(id));
    }

    private boolean ofType(Req r, JSONObject s) {
        return r.i("store_type_id") == 0 || s.getIntValue("store_type_id") == r.i("store_type_id");
    }

    private JSONObject category(Req r, JSONObject c) {
        return kv("id", c.get("id"), "name", c.get("name"), "imgurl", r.img(c.getString("img")));
    }

    private boolean inCategory(JSONObject g, int cat) {
        JSONObject c = st.categories.get(g.getIntValue("category_id"));
        return cat == 0 || c.getIntValue("id") == cat || c.getIntValue("pid") == cat;
    }

    private List<JSONObject> goods(Predicate<JSONObject> p, Comparator<JSONObject> order) {
        return st.goods.values().stream().filter(p).sorted(order).collect(Collectors.toList());
    }

    private boolean onSale(JSONObject g) {
        for (Object o : g.getJSONArray("spec"))
            if (price((JSONObject) o) < ((JSONObject) o).getDoubleValue("goods_price") || sale(st, ((JSONObject) o).getIntValue("id")) != null)
                return true;
        return false;
    }

    private List<JSONObject> hotStores() {
        return st.stores.values().stream().sorted(Comparator.comparingInt((JSONObject s) -> -goods(g -> g.getIntValue("store_id")
                == s.getIntValue("id"), HOT).stream().mapToInt(g -> g.getIntValue("sales_volume")).sum())).collect(Collectors.toList());
    }

    /** Goods sold by the store in paid, not cancelled orders of the last 30 days. */
    private int monthSales(int store) {
        long since = System.currentTimeMillis() - 30 * 24 * State.HOUR;
        return st.orders.values().stream().filter(o -> o.getIntValue("store_id") == store && o.getIntValue("is_pay") == 1
                && o.getIntValue("is_cancel") == 0 && o.getLongValue("pay") >= since).mapToInt(o -> o.getIntValue("total_num")).sum();
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The id of the user's favourite of the item, added when absent. */
    private int fav(Map<Integer, JSONObject> t, int uid, String key, int id) {
        for (JSONObject f : t.values()) if (f.getIntValue("uid") == uid && f.getIntValue(key) == id) return f.getIntValue("id");
        return st.add(t, kv("uid", uid, key, id)).getIntValue("id");
    }

    private JSONArray sales(Req r, Predicate<JSONObject> p) {
        JSONObject u = r.userOrNull();
        return arr(st.sales.values().stream().filter(p).sorted(Comparator.comparingLong(s -> s.getLongValue("start"))).collect(Collectors.toList()), s -> {
            JSONObject sp = st.specs.get(s.getIntValue("spec_id")), g = st.goods.get(sp.getIntValue("goods_id"));
            Integer n = u == null ? null : st.bought.get(s.get("id") + ":" + u.get("id"));
            return kv("id", s.get("id"), "goods_id", g.get("id"), "spec_id", sp.get("id"), "store_id", g.get("store_id"),
                    "store_name", store(g).get("store_name"), "goods_name", g.get("name"), "goods_attr", attr(g, sp),
                    "goods_unit", sp.get("goods_unit"), "imgurl", firstImg(r, g), "goods_price", sp.get("goods_price"), "price", s.get("price"),
                    "min_num", s.get("min_num"), "max_num", s.get("max_num"), "total_num", s.get("total_num"), "sales_num", s.get("sales_num"),
                    "start_time", State.time(s.getLongValue("start")), "end_time", State.time(s.getLongValue("end")),
                    "is_already", n != null && n > 0 ? 1 : 0);
        });
    }

    static boolean usable(JSONObject uc) {
        return !uc.getBooleanValue("used") && uc.getLongValue("end") > System.currentTimeMillis();
    }

    private boolean claimed(int uid, int coupon) {
        return st.ucoupons.values().stream().anyMatch(u -> u.getIntValue("uid") == uid && u.getIntValue("coupon_id") == coupon);
    }

    private JSONArray claimable(Req r, int store) {
        int uid = r.uid();
        return arr(st.where(st.coupons, c -> c.getIntValue("store_id") == store && !claimed(uid, c.getIntValue("id"))),
                c -> coupon(c, System.currentTimeMillis() + c.getIntValue("days") * 24 * State.HOUR));
    }

    private JSONObject coupon(JSONObject c, long end) {
        JSONObject s = st.stores.get(c.getIntValue("store_id"));
        return kv("id", c.get("id"), "title", c.get("title"), "remark", c.get("remark"), "type", s == null ? 1 : 2,
                "discount_money", c.get("discount_money"), "target_money", c.get("target_money"), "end_time", State.fmt(end, "yyyy-MM-dd"),
                "store_id", c.get("store_id"), "store_name", s == null ? "平台通用" : s.get("store_name"));
    }
}
