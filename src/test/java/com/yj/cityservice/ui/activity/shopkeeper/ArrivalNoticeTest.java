/*
 * Logs in a fresh user through api/login and stores the uid and token under service_uid and
 * service_token, so the screens make their requests as that user. One long test sets notices for
 * two goods from their detail screens, lists them, opens one, deletes one, buys the other after
 * adding a delivery address, and clears the list. The test checks the cart and the notice list
 * directly through Host.post, alongside the screen state.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Arrival notices set from the goods details, listed, opened, bought and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ArrivalNoticeTest {
    private String uid, token;

    @Before
    public void login() {
        String phone = Host.newUser();
        // The login reply's data object holds the uid and token that the later direct requests
        // reuse.
        JSONObject d = Host.post("api/login", "username", phone, "password", Host.PASSWORD).getJSONObject("data");
        uid = d.getString("uid");
        token = d.getString("token");
        PreferenceUtils.setPrefString(Host.app(), "service_uid", uid);
        PreferenceUtils.setPrefString(Host.app(), "service_token", token);
    }

    private static View row(ArrivalNoticeActivity a, int i, int id) {
        // Forcing a measure and a layout at 1080x1920 makes the RecyclerView create its child
        // rows; without a layout, getChildAt returns null. For this short list, index i is also
        // the adapter position.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        return a.recyclerView.getChildAt(i).findViewById(id);
    }

    @Test
    public void noticesAreSetListedOpenedBoughtAndDeleted() {
        for (String id : new String[]{"6", "1"}) {
            SGoodsDetailActivity d = Host.open(SGoodsDetailActivity.class, new Intent(Host.app(), SGoodsDetailActivity.class).putExtra("goodsId", id));
            // The shop name text is the signal that the details have loaded before the notice
            // label is read.
            Host.waitFor(() -> d.shopname.getText().length() > 0);
            assertEquals("到货通知", d.maek.getText().toString());
            Host.click(d.maekRe);
            Host.waitFor(() -> d.maek.getText().toString().equals("取消通知"));
        }
        ArrivalNoticeActivity a = Host.open(ArrivalNoticeActivity.class, new Intent());
        // Two notices were set, so the list must show exactly two rows.
        Host.waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("伊利纯牛奶", ((TextView) row(a, 0, R.id.shop_name)).getText().toString());

        Host.click(row(a, 0, R.id.titlebar_layout));
        SGoodsDetailActivity d = Host.next(SGoodsDetailActivity.class);
        Host.waitFor(() -> "伊利纯牛奶".equals(d.shopname.getText().toString()));
        assertEquals("取消通知", d.maek.getText().toString());

        // Selecting row 1 puts the count at 1, and submit deletes the selected row, leaving one.
        Host.click(row(a, 1, R.id.select_cb));
        assertEquals("数量:1", a.cartTotalPriceTv.getText().toString());
        Host.click(a.findViewById(R.id.submit));
        Host.waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 1);

        // With no address saved yet, add-to-cart shows a dialog, and its positive button opens the
        // address screen.
        Host.click(row(a, 0, R.id.addcartTv));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        SAddressRefreshActivity s = Host.next(SAddressRefreshActivity.class);
        s.addAddressNameEdt.setText("王店长");
        s.addAddressPhoneEdt.setText("13900000000");
        // The refresh button fills in the detail address, which the test waits for before
        // submitting.
        Host.click(s.refreshBtn);
        Host.waitFor(() -> s.addAddressDetailEdt.getText().length() > 0);
        Host.click(s.submit);
        Host.waitFor(s::isFinishing);
        // After the address screen finishes, the notice screen must hold a non-empty address id.
        assertTrue(a.getAddressId().length() > 0);

        Host.click(row(a, 0, R.id.addcartTv));
        // The second add-to-cart, now with an address, opens the buy dialog under the tag "123".
        DialogFragment buy = (DialogFragment) a.getFragmentManager().findFragmentByTag("123");
        View v = buy.getView();
        Host.waitFor(() -> ((TextView) v.findViewById(R.id.type_two)).getText().length() > 0);
        Host.click(v.findViewById(R.id.type_two));
        // One press raises the quantity to 2, which the subtotal and the cart check below rely on.
        Host.click(v.findViewById(R.id.addNumber));
        assertEquals("小计：¥136.00", ((TextView) v.findViewById(R.id.Conversion_tv)).getText().toString());
        Host.click(v.findViewById(R.id.bayGoodsCar));
        Host.waitFor(() -> !buy.isAdded());
        // The first goods entry of the first cart group must be the chosen spec 203 with quantity
        // 2.
        JSONObject line = Host.post("api/listcart", "uid", uid, "token", token).getJSONArray("data").getJSONObject(0)
                .getJSONArray("goods_list").getJSONObject(0);
        assertEquals(203, line.getIntValue("spec_id"));
        assertEquals(2, line.getIntValue("total_num"));

        Host.click(a.idRightBtu);
        Host.waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 0);
        // After clearing, portu/index must return an empty data array for this user.
        assertEquals(0, Host.post("portu/index", "uid", uid, "token", token).getJSONArray("data").size());
    }
}
