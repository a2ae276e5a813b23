/*
 * Drives the service cart tab of the main screen for a buyer whose cart lines are placed on the
 * backend through Buyer, then follows checkout into ServiceConfirmOrderActivity. Each test
 * launches the app as that buyer's phone, switches to the cart tab and acts on rows found by goods
 * or store text. close() destroys the screens opened by Buyer.next after every test, so their
 * listeners do not react in later tests. The qualifier gives a tall 360dp by 1200dp screen.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ExpandableListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceConfirmOrderActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceShopCartActivity;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceOrderFragment;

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
import static org.junit.Assert.assertNull;

/** The cart tab across stores, and its checkout screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CartJobsTest {

    @After
    public void close() {
        Buyer.close();
    }

    /**
     * Clicking the cart tab makes the cart fragment present. Its view is then the root for every
     * cart lookup, and a fresh call re-reads it after the tab content changes.
     */
    private static View cart(Activity main) {
        Host.click(main, R.id.tab_cart);
        return Buyer.fragment(main, ServiceShopCartActivity.class).getView();
    }

    @Test
    public void cartChecksChangesDeletesAndChecksOut() {
        // Three lines: goods 3 with spec 104 twice, goods 2 with spec 103 once, and goods 9 with
        // spec 301 once. The test expects them under more than one store.
        Activity main = Host.launch(new Buyer().cart(3, 104, 2).cart(2, 103, 1).cart(9, 301, 1).phone);
        View cart = cart(main);
        ExpandableListView list = cart.findViewById(R.id.recycler_view);
        row(list, "卤肉饭");
        assertNotNull(find(list, "鲜果时光"));
        // The expected totals repeat the same double additions in the same order, so any float
        // rounding in the shown text is reproduced instead of being written by hand.
        assertEquals("合计:" + (0.0 + 21.6 + 9.9 + 15.0), text(cart, R.id.total_num));

        // Unchecking the banana line drops its 9.9 from the total.
        Host.click(row(list, "海南香蕉").findViewById(R.id.checkBox));
        assertEquals("合计:" + (0.0 + 21.6 + 15.0), text(cart, R.id.total_num));

        // The quantity changes asynchronously, so the row is re-found and polled until it shows 3.
        // The total then uses 10.8 times 3 as a double.
        Host.click(row(list, "红富士苹果").findViewById(R.id.add));
        Host.waitFor(() -> text(row(list, "红富士苹果"), R.id.num).equals("3"));
        assertEquals("合计:" + (0.0 + 10.8 * 3 + 15.0), text(cart, R.id.total_num));
        Host.click(row(list, "红富士苹果").findViewById(R.id.cutdown));
        Host.waitFor(() -> text(row(list, "红富士苹果"), R.id.num).equals("2"));
        // A line at quantity 1 cannot go lower: a toast is shown and the row still reads 1.
        Host.click(row(list, "卤肉饭").findViewById(R.id.cutdown));
        assertEquals("最少购买一件", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(list, "卤肉饭"), R.id.num));

        // The banana is rechecked and the select-all box toggled before the banana's box is
        // clicked once more. Delete then asks for confirmation through a MaterialDialog, and its
        // positive button carries it out.
        Host.click(row(list, "海南香蕉").findViewById(R.id.checkBox));
        Host.click(cart.findViewById(R.id.my_checkbox));
        Host.click(row(list, "海南香蕉").findViewById(R.id.checkBox));
        Host.click(cart.findViewById(R.id.del_goods));
        Host.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Afterwards the banana must be gone, and the rice line must remain.
        Host.waitFor(() -> find(list, "海南香蕉") == null && find(list, "卤肉饭") != null);
        assertEquals("合计:" + (0.0 + 21.6 + 15.0), text(cart, R.id.total_num));

        // Submit opens the confirm screen for the checked lines. 21.6 + 15.0 is shown with two
        // decimals as 36.60, and the deleted goods appear nowhere in its shop info.
        Host.click(cart.findViewById(R.id.submit_order));
        ServiceConfirmOrderActivity confirm = Buyer.next(ServiceConfirmOrderActivity.class);
        assertEquals("合计:¥36.60", text(confirm.getWindow().getDecorView(), R.id.total_tv));
        assertNotNull(find(confirm.findViewById(R.id.shopinfo), "石排小厨"));
        assertNull(find(confirm.findViewById(R.id.shopinfo), "海南香蕉"));
    }

    /**
     * Waits until the store row is shown, so the submit click acts on a loaded cart.
     */
    private static ServiceConfirmOrderActivity checkout(Activity main) {
        View cart = cart(main);
        row(cart.findViewById(R.id.recycler_view), "鲜果时光");
        Host.click(cart.findViewById(R.id.submit_order));
        return Buyer.next(ServiceConfirmOrderActivity.class);
    }

    @Test
    public void checkoutOrdersEachStoreAndShowsThemUnpaid() {
        Buyer b = new Buyer().address().cart(3, 104, 2).cart(9, 301, 1);
        Activity main = Host.launch(b.phone);
        ServiceConfirmOrderActivity confirm = checkout(main);
        // The address loads asynchronously, and submit waits until it shows as the address joined
        // with its street info.
        Host.waitFor(() -> text(confirm.getWindow().getDecorView(), R.id.useraddress).equals("东莞市石排镇石排大道90号2栋101"));
        Host.click(confirm, R.id.submitTv);
        // Placing the order both finishes the confirm screen and checks the orders tab of the main
        // screen, so the two are awaited together.
        Host.waitFor(() -> confirm.isFinishing() && ((RadioButton) main.findViewById(R.id.tab_order)).isChecked());
        ViewGroup orders = Buyer.fragment(main, CityServiceOrderFragment.class).getView().findViewById(R.id.recycler_view);
        // Each store's goods become their own unpaid order.
        assertEquals("待付款", text(row(orders, "卤肉饭"), R.id.order_status_tv));
        assertEquals("待付款", text(row(orders, "红富士苹果"), R.id.order_status_tv));
        // Reads the order at index 1 of the backend list, which must total 21.60.
        assertEquals("21.60", b.order(1).getString("total_money"));
        // The ordered lines leave the cart; cart(main) is called on every poll so the lookup uses
        // the current tab view.
        Host.waitFor(() -> find(cart(main), "鲜果时光") == null);
    }

    @Test
    public void checkoutNeedsAnAddressAndTheStoresMinimumOrderAmount() {
        Buyer b = new Buyer().cart(2, 103, 1);
        ServiceConfirmOrderActivity confirm = checkout(Host.launch(b.phone));
        Host.click(confirm, R.id.submitTv);
        // Without a saved address, submit is refused with a toast before any order is made.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // Adding the address and relaunching gives a new main screen. The wait on the phone field
        // shows that the address has loaded before submit.
        ServiceConfirmOrderActivity again = checkout(Host.launch(b.address().phone));
        Host.waitFor(() -> ((TextView) again.findViewById(R.id.userphone)).length() > 0);
        Host.click(again, R.id.submitTv);
        // The single line is below the store's minimum of 20, so submission is refused with that
        // toast, and the backend order list stays empty.
        Host.waitFor(() -> "未达到起送价20元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, b.api("orderlist", "order_status", "0", "keyword", "").getJSONArray("data").size());
    }
}
