/*
 * Robolectric tests that open the payment page from an unpaid order's row and pay with Alipay or
 * WeChat Pay, checking through Buyer.order that the order stays unpaid until the provider result
 * says it succeeded. The result of each provider is set through a static switch,
 * PayTask.setResultStatus and WXAPIFactory.setErrCode. Each test turns a switch to success only
 * around the submit that should succeed and sets it back in a finally block, because the static
 * value outlives the test. payPage and paidDetails hold the shared steps before and after paying.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.PaymentPageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceOrderFragment;
import com.yj.cityservice.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.yj.cityservice.ui.activity.servicerush.Buyer.row;
import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order by Alipay or WeChat Pay; it stays unpaid until the payment provider confirms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PaymentJobsTest {

    @After
    public void close() {
        // Runs after every test, including failed ones, so the Buyer cleanup always happens.
        Buyer.close();
    }

    /** The unpaid order's "pay now" in the orders tab: the payment page. */
    private static PaymentPageActivity payPage(Buyer b) {
        // Reaches the payment page the way a user does, through the orders tab and the row's pay
        // button, so the page is opened with the order it would really get.
        Activity main = Host.launch(b.phone);
        Host.click(main, R.id.tab_order);
        ViewGroup list = Buyer.fragment(main, CityServiceOrderFragment.class).getView().findViewById(R.id.recycler_view);
        Host.click(row(list, "卤肉饭").findViewById(R.id.next_tv));
        PaymentPageActivity pay = Buyer.next(PaymentPageActivity.class);
        assertEquals("￥15.00", text(pay.getWindow().getDecorView(), R.id.order_price_tv));
        // WeChat is preselected, so a submit without touching the checkboxes pays by WeChat.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_weixin)).isChecked() && !((CheckBox) pay.findViewById(R.id.cb_zhifubao)).isChecked());
        return pay;
    }

    private static ServiceOrderDetailActivity paidDetails(String way) {
        // Advances the main looper clock by 200 ms, so that work the app posted with a delay of up
        // to that long runs before the next activity is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ServiceOrderDetailActivity details = Buyer.next(ServiceOrderDetailActivity.class);
        Host.waitFor(() -> text(details.getWindow().getDecorView(), R.id.payment_method_tv).equals(way));
        // After paying, the details title is expected to read as a new order.
        assertEquals("新订单", text(details.getWindow().getDecorView(), R.id.title_tv));
        return details;
    }

    @Test
    public void alipayPaysOnlyWhenAlipayConfirms() {
        Buyer b = new Buyer().address().cart(9, 301, 1);
        b.placeOrder(3);
        PaymentPageActivity pay = payPage(b);
        Host.click(pay, R.id.cb_zhifubao);
        Host.click(pay, R.id.submit_tv);
        // Fifty no-op waits give the failed Alipay attempt time to finish; the page must still be
        // open and the order still unpaid.
        for (int i = 0; i < 50; i++) Host.waitFor(() -> true);
        assertFalse(pay.isFinishing());
        assertEquals(0, b.order(0).getIntValue("is_pay"));

        // Result status 9000 makes this one submit succeed; the finally block puts back 6001, so
        // later tests start from a failing default.
        PayTask.setResultStatus("9000");
        try {
            Host.click(pay, R.id.submit_tv);
            Host.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.setResultStatus("6001");
        }
        paidDetails("支付宝支付");
        // A successful Alipay payment is expected to move order_status to 1.
        assertEquals(1, b.order(0).getIntValue("order_status"));
    }

    @Test
    public void wechatPayAnswersInItsResultScreen() {
        Buyer b = new Buyer().address().cart(9, 301, 1);
        b.placeOrder(3);
        PaymentPageActivity pay = payPage(b);
        // With the default error code, WeChat answers in its result screen with a cancelled toast,
        // and is_pay stays 0.
        Host.click(pay, R.id.submit_tv);
        Buyer.next(WXPayEntryActivity.class);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, b.order(0).getIntValue("is_pay"));

        // Error code 0 makes only the next submit succeed; -2 is restored in finally, whatever
        // happens.
        WXAPIFactory.setErrCode(0);
        try {
            Host.click(pay, R.id.submit_tv);
            Buyer.next(WXPayEntryActivity.class);
        } finally {
            WXAPIFactory.setErrCode(-2);
        }
        // split("P")[0] keeps the text before the first "P" of the last prepay id sent, or the
        // whole id if it holds no "P". That text must equal the order's order_no.
        assertEquals(b.order(0).getString("order_no"), WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1).prepayId.split("P")[0]);
        paidDetails("微信支付");
        assertEquals(1, b.order(0).getIntValue("is_pay"));
    }

    @Test
    public void aCancelledOrderCannotBePaid() {
        Buyer b = new Buyer().address().cart(9, 301, 1);
        String id = b.placeOrder(3);
        PaymentPageActivity pay = payPage(b);
        // The order is cancelled on the backend while the page is still open, so the page still
        // offers to pay and only the submit finds out the order was cancelled.
        b.api("cancelorder", "orderid", id);
        Host.click(pay, R.id.submit_tv);
        Host.waitFor(() -> "订单已取消，无需支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}
