/*
 * Robolectric tests that place orders for a Buyer, open the orders tab and follow each order
 * through the status filter tabs, the details screen, the payment page and search, asserting the
 * status texts and toasts the app shows. Each test builds its orders through Buyer first and only
 * then launches the main screen, so the first list load already holds them. The helpers orders,
 * agree and details share the steps the tests repeat, and close runs after every test so that no
 * Buyer state is carried into the next one.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.PaymentPageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderSearchActivity;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceOrderFragment;
import com.yj.cityservice.util.dialogutils.DialogProduct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yj.cityservice.ui.activity.servicerush.Buyer.find;
import static com.yj.cityservice.ui.activity.servicerush.Buyer.row;
import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Tracking orders in the orders tab, their details, cancelling, confirming receipt, paying later, and searching. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrderJobsTest {

    @After
    public void close() {
        // JUnit runs this after every test, including failed ones, so the Buyer cleanup is never
        // skipped.
        Buyer.close();
    }

    /**
     * Opens the main screen for this buyer's phone and switches to the orders tab, then returns
     * the order fragment's root view, where the callers find the list and the filter tabs.
     */
    private static View orders(Buyer b) {
        Activity main = Host.launch(b.phone);
        Host.click(main, R.id.tab_order);
        return Buyer.fragment(main, CityServiceOrderFragment.class).getView();
    }

    /**
     * Taps the left button of the newest confirm dialog; the receipt and cancel flows below only
     * go on after that tap.
     */
    private static void agree() {
        Host.click(((DialogProduct.ConfirmDialog) ShadowDialog.getLatestDialog()).getTvButtonLeft());
    }

    /**
     * Returns the decor view only once the title shows the expected status, so later reads see the
     * loaded order rather than an empty layout.
     */
    private static View details(ServiceOrderDetailActivity details, String title) {
        View d = details.getWindow().getDecorView();
        Host.waitFor(() -> text(d, R.id.title_tv).equals(title));
        return d;
    }

    @Test
    public void ordersByStatusConfirmReceiptPayLaterAndCancel() {
        // The first order is left unpaid and the second is paid through paid(..., 30), which is
        // why the rice row reads as awaiting payment and the apple row as in delivery.
        Buyer b = new Buyer().address().cart(9, 301, 1);
        b.placeOrder(3);
        b.cart(3, 104, 2);
        b.paid(b.placeOrder(1), 30);
        View orders = orders(b);
        ViewGroup list = orders.findViewById(R.id.recycler_view);
        TabLayout tabs = orders.findViewById(R.id.order_tablayout);
        assertEquals("待付款", text(row(list, "卤肉饭"), R.id.order_status_tv));
        assertEquals("配送中", text(row(list, "红富士苹果"), R.id.order_status_tv));

        // Tab 2 leaves out unpaid orders, so waiting for the rice row to disappear shows the
        // filter was applied before the apple row is tapped.
        tabs.getTabAt(2).select();
        Host.waitFor(() -> find(list, "卤肉饭") == null);
        Host.click(row(list, "红富士苹果").findViewById(R.id.navigation_btn));
        agree();
        // Both conditions are checked together because the toast can appear before the list
        // reloads without the received order.
        Host.waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()) && find(list, "红富士苹果") == null);
        tabs.getTabAt(3).select();
        assertEquals("已完成", text(row(list, "红富士苹果"), R.id.order_status_tv));

        tabs.getTabAt(1).select();
        Host.click(row(list, "卤肉饭").findViewById(R.id.titlebar_layout));
        ServiceOrderDetailActivity details = Buyer.next(ServiceOrderDetailActivity.class);
        View d = details(details, "待付款");
        // The order was placed moments ago, so the countdown is expected to start from its full 23
        // hours 59 minutes.
        Host.waitFor(() -> text(d, R.id.countDownTv).equals("23小时59分钟订单自动关闭"));
        assertEquals("未付款", text(d, R.id.payment_method_tv));
        Host.click(details, R.id.confirm_button_tv);
        // Leaving the payment page with back opens a new details screen for the same order, which
        // the next line picks up as a separate activity.
        PaymentPageActivity pay = Buyer.next(PaymentPageActivity.class);
        Host.click(pay, R.id.back_tv);
        ServiceOrderDetailActivity later = Buyer.next(ServiceOrderDetailActivity.class);
        details(later, "待付款");
        Host.click(later, R.id.cancel_button_tv);
        agree();
        // Cancelling closes the details screen and removes the order from the unpaid tab; tab 4
        // then lists it as cancelled.
        Host.waitFor(() -> later.isFinishing() && find(list, "卤肉饭") == null);
        tabs.getTabAt(4).select();
        assertEquals("已取消", text(row(list, "卤肉饭"), R.id.order_status_tv));
    }

    /** A supermarket order paid after the store's latest delivery time (23:59) on the last day of a month arrives on the 1st. */
    @Test
    public void orderPaidAfterTheCutoffIsDeliveredTheNextDay() {
        Buyer b = new Buyer().address().cart(6, 202, 1);
        String id = b.placeOrder(2);
        // The prepay id from the pay call is the key the notify post below uses to mark this order
        // paid.
        String no = b.api("pay", "orderid", id, "pay_type", "2").getJSONObject("data").getString("prepayid");
        // The payment time posted lies just past the store's last delivery time on a month's final
        // day, so the delivery date asserted below rolls over into the next month.
        Host.post("pay/notify", "pay_no", no, "gmt_payment", "2025-01-31 23:59:30");
        Host.launch(b.phone);
        ServiceOrderDetailActivity details = Host.open(ServiceOrderDetailActivity.class,
                new Intent(Host.app(), ServiceOrderDetailActivity.class).putExtra("order_id", id));
        assertEquals("2025-2-1", text(details(details, "配送中"), R.id.delivery_time_tv));
    }

    @Test
    public void searchFindsOrdersByKeyword() {
        // Same two orders as the first test, but neither is paid here, so the apple order opens
        // with the awaiting-payment title.
        Buyer b = new Buyer().address().cart(9, 301, 1);
        b.placeOrder(3);
        b.cart(3, 104, 2);
        b.placeOrder(1);
        Host.click(orders(b).findViewById(R.id.ordersearch_img));
        ServiceOrderSearchActivity search = Buyer.next(ServiceOrderSearchActivity.class);
        // Searching with the input empty is rejected with a toast and opens no results.
        Host.click(search, R.id.search_btn);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.input_et)).setText("苹果");
        Host.click(search, R.id.search_btn);
        ViewGroup list = search.findViewById(R.id.recycler_view);
        assertNotNull(row(list, "红富士苹果"));
        // The keyword matches only the apple order, so the rice order must be absent from the
        // results.
        assertEquals(null, find(list, "卤肉饭"));
        Host.click(row(list, "红富士苹果").findViewById(R.id.titlebar_layout));
        details(Buyer.next(ServiceOrderDetailActivity.class), "待付款");
    }
}
