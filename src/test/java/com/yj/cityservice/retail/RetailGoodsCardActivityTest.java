/*
 * Drives RetailGoodsCardActivity against the backend replacement. The test logs a new user in over
 * HTTP and stores the uid and token where the screen reads them. It fills the cart through the
 * same API, then opens the screen for store 2 and checks totals, deletion and the order-preview
 * intent.
 */
package com.yj.cityservice.retail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceShopCard;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart of one supermarket store: change a quantity, uncheck, delete the checked lines, submit the rest. */
@RunWith(RobolectricTestRunner.class)
public class RetailGoodsCardActivityTest {

    /**
     * Measures and lays out the list on each call, so the rows exist as children after the adapter
     * changes, then finds the view in row i.
     */
    private static View row(RetailGoodsCardActivity a, int i, int id) {
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1080, 1920);
        return a.recyclerView.getChildAt(i).findViewById(id);
    }

    @Test
    public void storeCartChangesDeletesAndSubmits() {
        JSONObject d = Host.post("api/login", "username", Host.newUser(), "password", Host.PASSWORD).getJSONObject("data");
        String uid = d.getString("uid"), token = d.getString("token");
        PreferenceUtils.setPrefString(Host.app(), "service_uid", uid);
        PreferenceUtils.setPrefString(Host.app(), "service_token", token);
        Host.post("api/dolistcart", "uid", uid, "token", token, "goods_id", "5", "goods_spec_id", "201", "num", "2");
        Host.post("api/dolistcart", "uid", uid, "token", token, "goods_id", "7", "goods_spec_id", "204", "num", "1");
        Host.post("api/dolistcart", "uid", uid, "token", token, "goods_id", "9", "goods_spec_id", "301", "num", "1");

        // Three lines were added, but only two are expected in store 2's list.
        RetailGoodsCardActivity a = Host.open(RetailGoodsCardActivity.class, new Intent().putExtra("store_id", "2"));
        Host.waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 2);
        Host.click(row(a, 0, R.id.add));
        Host.waitFor(() -> "3".equals(((TextView) row(a, 0, R.id.num)).getText().toString()));
        assertEquals("合计:14.5", a.totalPrice.getText().toString());
        assertTrue(a.isAllCheck.isChecked());

        Host.click(row(a, 1, R.id.select_cb));
        // Unchecking row 1 removes its 8.5 from 14.5. That leaves 6.0, the three items of row 0 at
        // 2.0 each.
        assertEquals("合计:6.0", a.totalPrice.getText().toString());
        // Manage deletes the checked line, row 0, once the dialog's left button confirms. The
        // unchecked line stays.
        Host.click(a.manageTv);
        Host.click(((DialogProduct.ConfirmDialog) ShadowDialog.getLatestDialog()).getTvButtonLeft());
        Host.waitFor(() -> a.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("奥利奥夹心饼干", ((TextView) row(a, 0, R.id.shop_name)).getText().toString());

        Host.click(a.submitTv);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceOrderPreviewActivity.class.getName(), next.getComponent().getClassName());
        ServiceShopCard.DataBean carlist = next.getParcelableExtra("carlist");
        assertEquals(1, carlist.getGoods_list().size());
        // Spec 204 belongs to goods 7, the line left in the cart.
        assertEquals(204, carlist.getGoods_list().get(0).getSpec_id());
    }
}
