/*
 * Drives a buyer with an address from the main screen's hot-goods strip into the flash-sale home,
 * checks the running and upcoming tabs, then buys one item on sale through its quantity dialog,
 * the order preview and the payment page. Each screen is reached with Buyer.next after a click on
 * the one before. The last checks compare what the payment page shows with the order the backend
 * stored for the buyer.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.PaymentPageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceRobGoodsHomeActivity;
import com.yj.cityservice.ui.activity.servicerush.fragment.AdditionalServicesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.yj.cityservice.ui.activity.servicerush.Buyer.row;
import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The flash sale, from the home page's strip to the order of an item on sale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FlashSaleJobsTest {

    /**
     * Runs after each test, pass or fail, so Buyer.close is reached even when an assertion stops a
     * test early.
     */
    @After
    public void close() {
        Buyer.close();
    }

    @Test
    public void flashSaleShowsSalesNowAndUpcomingAndBuysOne() {
        Buyer b = new Buyer().address();
        Activity main = Host.launch(b.phone);
        RecyclerView strip = Buyer.fragment(main, AdditionalServicesFragment.class).getView().findViewById(R.id.hotGoods_recy);
        // The strip fills in after the screen opens, so the click waits until at least one row
        // exists.
        Host.waitFor(() -> strip.getChildCount() > 0);
        Host.click(strip.getChildAt(0));
        ServiceRobGoodsHomeActivity rob = Buyer.next(ServiceRobGoodsHomeActivity.class);
        ViewGroup list = rob.findViewById(R.id.home_rv);
        // The sold count is not fixed, so only its form is matched, for example 已抢12件.
        assertTrue(text(row(list, "海南香蕉"), R.id.sale_status).matches("已抢\\d+件"));

        TabLayout tabs = rob.findViewById(R.id.rob_home_tab);
        // Tab 1 shows the upcoming sales. These rows show the stock left instead of a sold count,
        // and the time tabs become visible.
        tabs.getTabAt(1).select();
        assertEquals("剩余20份", text(row(list, "卤肉饭"), R.id.sale_status));
        assertEquals(View.VISIBLE, rob.findViewById(R.id.time_tab_layout).getVisibility());
        // Back on tab 0, the banana row from the running sales is in the list again.
        tabs.getTabAt(0).select();
        Host.click(row(list, "海南香蕉").findViewById(R.id.shopping_view));

        View dialog = rob.getSupportFragmentManager().findFragmentByTag("rob_goods").getView();
        assertEquals("抢购价¥5.90/斤", text(dialog, R.id.shop_price));
        assertEquals("起购1斤   限购3斤", text(dialog, R.id.limit_tips_tv));
        // The quantity starts at the minimum of 1 斤, so minus is refused with a toast.
        Host.click(dialog.findViewById(R.id.minus));
        assertEquals("最少购买1斤", ShadowToast.getTextOfLatestToast());
        Host.click(dialog.findViewById(R.id.submit_tv));

        ServiceOrderPreviewActivity2 preview = Buyer.next(ServiceOrderPreviewActivity2.class);
        View p = preview.getWindow().getDecorView();
        Host.waitFor(() -> text(p, R.id.red_pack_tv).equals("无可用红包") && text(p, R.id.delivery_time_tv).startsWith("预计送达时间约"));
        assertEquals("海南香蕉", text(p, R.id.goodname));
        assertEquals("1", text(p, R.id.goodsnum));
        // Starting from 1, the first two clicks reach the limit of 3 and the third is refused with
        // the toast checked below.
        for (int i = 0; i < 3; i++) Host.click(preview, R.id.add_img);
        assertEquals("此商品最大购买数量为3", ShadowToast.getTextOfLatestToast());
        // The goods cost 3 × 5.90 = 17.70, and the shown subtotal is 3.00 higher.
        assertEquals("小计:¥20.70", text(p, R.id.shop_order_price_tv));
        Host.click(preview, R.id.submit_tv);

        PaymentPageActivity pay = Buyer.next(PaymentPageActivity.class);
        JSONObject order = b.order(0);
        // The stored total is the goods alone, 17.70, while the payment page shows the 20.70
        // subtotal from the preview.
        assertEquals("17.70", order.getString("total_money"));
        assertEquals(4, order.getIntValue("order_status"));
        assertEquals("￥20.70", text(pay.getWindow().getDecorView(), R.id.order_price_tv));
    }
}
