/*
 * Walks a buyer through checkout on the two order previews. One starts from the store page reached
 * through the main screen's first category, the other from a supermarket cart reached through the
 * third. On the way, the tests switch to a second saved address and write a remark in a dialog.
 * They also apply a coupon from the dialog that the first submit opens. Then they compare the
 * payment page and the backend's stored order with the totals shown. The preview helper holds the
 * shared route to a store checkout, and Buyer.close runs after each test.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.retail.RetailGoodsCardFragment;
import com.yj.cityservice.ui.activity.servicerush.activity.PaymentPageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceAddressActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.fragment.AdditionalServicesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yj.cityservice.ui.activity.servicerush.Buyer.row;
import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Placing an order from a store's checkout (or a supermarket's cart) with an address, a coupon, a remark and the delivery estimate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrderPreviewJobsTest {

    @After
    public void close() {
        Buyer.close();
    }

    /** The store page of the home page's first category (鲜果时光) and its checkout: the order preview. */
    private static ServiceOrderPreviewActivity2 preview(Buyer b) {
        // Launches the main screen logged in as the buyer's phone. The category grid fills in
        // later, so the click waits for its first cell.
        Activity main = Host.launch(b.phone);
        RecyclerView grid = Buyer.fragment(main, AdditionalServicesFragment.class).getView().findViewById(R.id.content_recy);
        Host.waitFor(() -> grid.getChildCount() > 0);
        Host.click(grid.getChildAt(0));
        ServiceStoreDetailActivity store = Buyer.next(ServiceStoreDetailActivity.class);
        // Waits until the settlement button reads 去结算 before clicking through to the preview.
        Host.waitFor(() -> text(store.getWindow().getDecorView(), R.id.settlement_tv).equals("去结算"));
        Host.click(store, R.id.settlement_tv);
        return Buyer.next(ServiceOrderPreviewActivity2.class);
    }

    @Test
    public void orderWithAnotherAddressACouponARemarkAndTheDeliveryEstimate() {
        // The buyer starts with a default address and goods in the cart. The second address is
        // added with is_default 0 so the switch below has something to pick.
        Buyer b = new Buyer().address().cart(3, 104, 3);
        b.api("add_address", "shopname", "李四", "mobile", "13900000001", "sex", "女士", "address", "东莞市南城街道宏图路10号",
                "street_info", "A座1201", "lat", "23.0113", "lng", "113.7521", "is_default", "0", "province_id", "1", "city_id", "11", "region_id", "112");
        // Three coupons are claimed, but the coupon dialog later lists only two rows.
        for (String coupon : new String[]{"1", "2", "3"}) b.api("get_coupon", "coupon_id", coupon);
        ServiceOrderPreviewActivity2 preview = preview(b);
        View p = preview.getWindow().getDecorView();
        // With coupons claimed, the red-pack line asks for a choice instead of reading 无可用红包. Both
        // it and the delivery estimate appear after the screen opens, so the test waits for both.
        Host.waitFor(() -> text(p, R.id.red_pack_tv).equals("请选择可用红包") && text(p, R.id.delivery_time_tv).startsWith("预计送达时间约"));
        // Before any switch, the consignee comes from the buyer's default address.
        assertEquals("收货人：王先生", text(p, R.id.consignee_tv));
        assertTrue(p.findViewById(R.id.consignee_tv).isShown() && !p.findViewById(R.id.empty_address_layout).isShown());
        assertEquals("小计:¥35.40", text(p, R.id.shop_order_price_tv));

        Host.click(preview, R.id.default_address_layout);
        ServiceAddressActivity addresses = Buyer.next(ServiceAddressActivity.class);
        Host.click(row(addresses.findViewById(R.id.recyclerView), "李四").findViewById(R.id.titlebar_layout));
        Buyer.result(addresses, preview);
        // The added address, with name 李四 and sex 女士, is shown as surname plus title: 李女士.
        assertEquals("收货人：李女士", text(p, R.id.consignee_tv));

        // Tapping the remark field opens a dialog, and its submit copies the typed text back into
        // the field.
        Host.click(preview, R.id.remark_et);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_input_et)).setText("少放辣");
        Host.click(remark.findViewById(R.id.submit_tv));
        assertEquals("少放辣", text(p, R.id.remark_et));

        // With coupons available, the first submit opens the coupon dialog instead of placing the
        // order. The submit further down then goes on to payment.
        Host.click(preview, R.id.submit_tv);
        RecyclerView packs = ShadowDialog.getLatestDialog().findViewById(R.id.redpack_rv);
        Host.waitFor(() -> packs.getChildCount() == 2);
        // This coupon needs an order of 20 yuan or more. At 35.40 it applies and takes 5 off:
        // 35.40 − 5 = 30.40.
        Host.click(row(packs, "满20元可用").findViewById(R.id.apply_tv));
        assertEquals("-5", text(p, R.id.red_pack_tv));
        assertEquals("小计:¥30.40", text(p, R.id.shop_order_price_tv));
        Host.click(preview, R.id.submit_tv);

        PaymentPageActivity pay = Buyer.next(PaymentPageActivity.class);
        assertEquals("￥30.40", text(pay.getWindow().getDecorView(), R.id.order_price_tv));
        // b.order(0) only supplies the id here. The order-details call returns the remark, the
        // stored total and the delivery address.
        JSONObject order = b.api("orderdetails", "order_id", b.order(0).getString("id")).getJSONObject("data");
        assertEquals("少放辣", order.getString("remark"));
        // 27.40 is the shown 30.40 less 3.00, the same gap between the shown and the stored total
        // as in the flash-sale test.
        assertEquals("27.40", order.getString("total_money"));
        assertEquals("李四", order.getJSONObject("orderAddress").getString("name"));
    }

    @Test
    public void supermarketCartOrdersThroughTheOlderPreview() {
        // No address is added yet, so the first preview must show the empty-address layout.
        Buyer b = new Buyer().cart(6, 202, 1);
        for (String coupon : new String[]{"5", "6"}) b.api("get_coupon", "coupon_id", coupon);
        Activity main = Host.launch(b.phone);
        RecyclerView grid = Buyer.fragment(main, AdditionalServicesFragment.class).getView().findViewById(R.id.content_recy);
        // The supermarket is the third cell, so the wait needs more than two children before index
        // 2 is clicked.
        Host.waitFor(() -> grid.getChildCount() > 2);
        Host.click(grid.getChildAt(2));
        RetailActivity retail = Buyer.next(RetailActivity.class);
        Host.click(retail, R.id.goods_car_radio_btn);
        View card = Buyer.fragment(retail, RetailGoodsCardFragment.class).getView();
        Host.waitFor(() -> text(card, R.id.all_num_tv).equals("共1件商品"));
        Host.click(card.findViewById(R.id.submit_tv));
        ServiceOrderPreviewActivity empty = Buyer.next(ServiceOrderPreviewActivity.class);
        Host.waitFor(() -> empty.findViewById(R.id.empty_address_layout).isShown());
        assertFalse(empty.findViewById(R.id.consignee_tv).isShown());
        // Submitting with no address is refused with the toast 地址为空.
        Host.click(empty, R.id.submit_tv);
        assertEquals("地址为空", ShadowToast.getTextOfLatestToast());

        // The address is added only now. The first preview is finished and a new one is opened
        // from the cart so that it loads the address.
        b.address();
        empty.finish();
        Host.click(card.findViewById(R.id.submit_tv));
        ServiceOrderPreviewActivity preview = Buyer.next(ServiceOrderPreviewActivity.class);
        View p = preview.getWindow().getDecorView();
        Host.waitFor(() -> text(p, R.id.consignee_tv).equals("收货人：王先生"));
        assertTrue(p.findViewById(R.id.consignee_tv).isShown() && !p.findViewById(R.id.empty_address_layout).isShown());
        Host.click(preview, R.id.remark_et);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_input_et)).setText("不要袋子");
        Host.click(remark.findViewById(R.id.submit_tv));

        Host.click(preview, R.id.submit_tv);
        RecyclerView packs = ShadowDialog.getLatestDialog().findViewById(R.id.redpack_rv);
        // Of the two coupons claimed for this buyer, the dialog lists one.
        Host.waitFor(() -> packs.getChildCount() == 1);
        Host.click(row(packs, "满20元可用").findViewById(R.id.apply_tv));
        assertEquals("小计:¥42.00", text(p, R.id.shop_order_price_tv));
        Host.click(preview, R.id.submit_tv);

        Buyer.next(PaymentPageActivity.class);
        JSONObject order = b.api("orderdetails", "order_id", b.order(0).getString("id")).getJSONObject("data");
        assertEquals("不要袋子", order.getString("remark"));
        // The stored total of 37.00 is 5.00 below the shown subtotal of 42.00.
        assertEquals("37.00", order.getString("total_money"));
    }
}
