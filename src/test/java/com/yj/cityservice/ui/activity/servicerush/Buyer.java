package com.yj.cityservice.ui.activity.servicerush;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yj.cityservice.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Set-up for the shopping and order tests (an account with a cart and an address, made on the backend) and view look-ups. */
final class Buyer {
    /**
     * The session from login; every api() call sends uid and token first.
     */
    final String phone, uid, token;
    private String addressId;

    Buyer() {
        phone = Host.newUser();
        JSONObject d = Host.post("api/login", "username", phone, "password", Host.PASSWORD).getJSONObject("data");
        uid = d.getString("uid");
        token = d.getString("token");
    }

    /** A call to the backend as this buyer; it must succeed. */
    JSONObject api(String path, String... kv) {
        // The result is uid and token first, then the caller's pairs in their order. For example,
        // api("listcart", "store_id", "3") posts six strings. kv must hold whole key/value pairs.
        String[] all = new String[kv.length + 4];
        System.arraycopy(new String[]{"uid", uid, "token", token}, 0, all, 0, 4);
        System.arraycopy(kv, 0, all, 4, kv.length);
        JSONObject r = Host.post("api/" + path, all);
        // Status 1 means success; otherwise the backend's info text becomes the failure message.
        assertEquals(r.getString("info"), 1, r.getIntValue("status"));
        return r;
    }

    /**
     * Adds num of the spec to the buyer's cart and returns this, so calls can be chained.
     */
    Buyer cart(int goodsId, int specId, int num) {
        api("dolistcart", "goods_id", "" + goodsId, "goods_spec_id", "" + specId, "num", "" + num);
        return this;
    }

    /**
     * Adds a default address and keeps its id. It must run before placeOrder, or address_id is
     * sent as null.
     */
    Buyer address() {
        addressId = api("add_address", "shopname", "王五", "mobile", "13900000000", "sex", "先生", "address", "东莞市石排镇石排大道90号",
                "street_info", "2栋101", "lat", "23.0870", "lng", "113.9520", "is_default", "1", "province_id", "1", "city_id", "11", "region_id", "111").getJSONObject("data").getString("id");
        return this;
    }

    /** An unpaid order of the store's cart lines, placed on the backend; its id. */
    String placeOrder(int storeId) {
        StringBuilder ids = new StringBuilder();
        // Only the first store group of the cart list is read. Its line ids are joined by commas,
        // e.g. "12,13".
        for (Object g : api("listcart", "store_id", "" + storeId).getJSONArray("data").getJSONObject(0).getJSONArray("goods_list")) {
            ids.append(ids.length() > 0 ? "," : "").append(((JSONObject) g).getString("id"));
        }
        return api("doorder", "store_id", "" + storeId, "address_id", addressId, "order_type", "1", "pay_way", "1", "remark", "",
                "coupon_id", "0", "is_offline", "0", "ids", ids.toString()).getJSONObject("data").getString("orderid");
    }

    /** Pays the order by WeChat Pay as set-up: the test itself sends the provider's notice, dated minutesAgo. */
    void paid(String orderId, int minutesAgo) {
        // The prepay id returned here is the pay_no the payment notice must name.
        String no = api("pay", "orderid", orderId, "pay_type", "2").getJSONObject("data").getString("prepayid");
        // The long literal keeps the product in long. For example, 30 minutes ago is 1,800,000 ms
        // before now, written to the second.
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
        assertEquals(1, Host.post("pay/notify", "pay_no", no, "gmt_payment", at).getIntValue("status"));
    }

    /** The buyer's orders as the orders tab reads them, newest first. */
    JSONObject order(int index) {
        // Index 0 is the newest order.
        return api("orderlist", "order_status", "0", "keyword", "").getJSONArray("data").getJSONObject(index);
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Host.next, passing over the system's permission requests (intents without a screen of the app); close() ends the screen. */
    static <T extends Activity> T next(Class<T> c) {
        Intent[] got = new Intent[1];
        // A one-slot array lets the lambda keep the intent it read. Intents without a component
        // are taken off the queue and skipped.
        Host.waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && got[0].getComponent() != null);
        // The first intent with a component must start c, or the test fails.
        assertEquals(c.getName(), got[0].getComponent().getClassName());
        // setup() runs the screen through create, start and resume, as a real start would.
        ActivityController<T> controller = Robolectric.buildActivity(c, got[0]).setup();
        OPEN.add(controller);
        Host.idle();
        return controller.get();
    }

    /** Destroys the screens next() opened, as Android does after they finish, so none still listens to events. */
    static void close() {
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    /** Hands the result the screen from set to the screen to, which started it for a result. */
    static void result(Activity from, Activity to) {
        // The request intent is from's own starting intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Host.idle();
    }

    /**
     * Returns the first attached support fragment of class c; fails naming the class if none is
     * attached.
     */
    static <T extends Fragment> T fragment(Activity a, Class<T> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getName());
    }

    /** The shown TextView with exactly this text under root, or null. */
    static TextView find(View root, String text) {
        // A hidden view and everything under it is skipped, even when the text matches.
        if (!root.isShown()) return null;
        // The match is exact, on the plain string of the text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits for the text under root and returns the row of the list (the list's child) that holds it. */
    static View row(ViewGroup list, String text) {
        Host.waitFor(() -> find(list, text) != null);
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
