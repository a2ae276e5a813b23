/*
 * Robolectric tests that start from a logged-in main screen and drive the "me" and messages tabs:
 * delivery addresses, coupons, favourite stores and goods, profile, password, avatar and messages.
 * The screens are reached through tab, which switches tabs. screen and nextIntent take the intents
 * the app starts, and giveBack hands an activity's result back to its caller, since the caller
 * gets nothing until receiveResult is called. api calls the backend as the stored user, both to
 * set up data and to check what the screens saved. Native graphics mode is used because badgeShown
 * reads real pixels.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.ChangePswActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.LocalStoreActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceAddAddressActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceAddressActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceCollectionActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceCollectionGoodsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceCouponActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceIntegralActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceIntegralRuleActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceMessageActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceNoticeDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreShopDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceUserDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.TailoringActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceAddress;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceMessage;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceMyFragment;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher: addresses, coupons, favourites, the profile and messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @Test
    public void deliveryAddressesListAddEditDefaultDeleteAndPick() {
        // A new user has no addresses, so the list first shows its empty layout.
        Activity main = start();
        View me = tab(main, R.id.tab_my, CityServiceMyFragment.class);
        Host.click(me.findViewById(R.id.service_address_layout));
        // The controller is kept so the list can be paused and resumed later to make it load
        // again.
        ActivityController<ServiceAddressActivity> listScreen = screen(ServiceAddressActivity.class);
        ServiceAddressActivity list = listScreen.get();
        Host.waitFor(() -> list.findViewById(R.id.no_address_layout).getVisibility() == View.VISIBLE);

        Host.click(list, R.id.add_address_btn);
        ServiceAddAddressActivity add = Host.next(ServiceAddAddressActivity.class);
        // Each submit reports only the first missing field, in order: phone, then house number,
        // then region. The asserts below follow that order as the fields get filled one by one.
        type(add, R.id.ContactTv, "李四");
        Host.click(add, R.id.submitTv);
        assertEquals("手机号码未填", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phoneTv, "13912345678");
        // Selecting this option is what gets saved as sex 女士, checked further down.
        Host.click(add, R.id.lady_tv);
        Host.click(add, R.id.submitTv);
        assertEquals("门牌号未填", ShadowToast.getTextOfLatestToast());
        type(add, R.id.house_number, "5栋101");
        Host.click(add, R.id.submitTv);
        assertEquals("地区未选择", ShadowToast.getTextOfLatestToast());
        // The region is chosen in three steps of the same dialog: province, city, then town.
        Host.click(add, R.id.select_region_layout);
        pickRegion(add, "广东省");
        pickRegion(add, "东莞市");
        pickRegion(add, "石排镇");
        assertEquals("广东省 东莞市 石排镇", text(add, R.id.select_region_tv));
        Host.click(add, R.id.address_tv);
        LocalStoreActivity place = Host.next(LocalStoreActivity.class);
        ListView pois = place.findViewById(R.id.poi_list);
        Host.waitFor(() -> pois.getCount() > 0);
        assertEquals("当前位置：广东省东莞市石排镇石排大道100号", text(place, R.id.location_tv));
        Host.click(place, R.id.search_tv);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        type(place, R.id.search_et, "石排中学");
        Host.click(place, R.id.search_tv);
        Host.waitFor(() -> pois.getItemAtPosition(0).toString().startsWith("石排中学1号"));
        // Picking a place returns it to the form through giveBack. The form then fills in the
        // address and clears the house number, so the number has to be typed again.
        pois.performItemClick(null, 0, 0);
        giveBack(add, place);
        assertEquals("东莞市石排中学路1号", text(add, R.id.address_tv));
        assertEquals("", text(add, R.id.house_number));
        type(add, R.id.house_number, "5栋101");
        Host.click(add, R.id.submitTv);
        Host.waitFor(add::isFinishing);

        // The list is paused and resumed so that it fetches again and shows the new address.
        listScreen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(rows, 0), R.id.username));
        // The shown address joins the picked address and the house number with no separator.
        assertEquals("东莞市石排中学路1号5栋101", text(row(rows, 0), R.id.userAddress));
        JSONObject saved = addresses().getJSONObject(0);
        assertEquals("女士", saved.getString("sex"));
        assertEquals("石排镇", saved.getString("region_name"));
        // The only address a user has is saved as the default.
        assertEquals(1, saved.getIntValue("is_default"));

        Host.click(row(rows, 0).findViewById(R.id.modify_address_tv));
        ServiceAddAddressActivity edit = Host.next(ServiceAddAddressActivity.class);
        assertEquals("更新地址", text(edit, R.id.address_title));
        assertEquals("13912345678", text(edit, R.id.phoneTv));
        type(edit, R.id.house_number, "6栋202");
        Host.click(edit, R.id.submitTv);
        Host.waitFor(edit::isFinishing);
        listScreen.pause().resume();
        Host.waitFor(() -> text(row(rows, 0), R.id.userAddress).endsWith("6栋202"));

        // A second address is added straight through the backend to set up the default and delete
        // steps.
        api("api/add_address", "shopname", "王五", "mobile", "13900001111", "sex", "先生", "address", "东莞市石排镇石排大道88号",
                "street_info", "3栋502", "lat", "23.0875", "lng", "113.9512", "province_id", "1", "city_id", "11", "region_id", "111");
        listScreen.pause().resume();
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        Host.click(row(rows, 1).findViewById(R.id.default_imag));
        confirm();
        // Making the second address the default clears the flag on the first, so only one default
        // is held.
        Host.waitFor(() -> addresses().getJSONObject(1).getIntValue("is_default") == 1);
        assertEquals(0, addresses().getJSONObject(0).getIntValue("is_default"));

        // Deleting the first row leaves only the address added through the backend.
        Host.click(row(rows, 0).findViewById(R.id.delete_address_tv));
        confirm();
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("王五", text(row(rows, 0), R.id.username));
        assertEquals(1, addresses().size());

        // An order preview opens the list with status 1 and takes the address the user taps.
        ServiceAddressActivity pick = Host.open(ServiceAddressActivity.class,
                new Intent(Host.app(), ServiceAddressActivity.class).putExtra("status", 1));
        RecyclerView pickRows = pick.findViewById(R.id.recyclerView);
        // With status 1, tapping a row finishes the list with result code 666 and the chosen
        // address as a parcelable extra instead of opening the editor.
        Host.click(row(pickRows, 0));
        assertEquals(666, shadowOf(pick).getResultCode());
        ServiceAddress.DataBean chosen = shadowOf(pick).getResultIntent().getParcelableExtra("address");
        assertEquals("王五", chosen.getName());
        assertEquals("13900001111", chosen.getMobile());
    }

    @Test
    public void myCouponsListUseAtCheckoutAndGoToTheStore() {
        Activity main = start();
        View me = tab(main, R.id.tab_my, CityServiceMyFragment.class);
        Host.click(me.findViewById(R.id.my_red_envelope_layout));
        ServiceCouponActivity none = Host.next(ServiceCouponActivity.class);
        // Before any coupon is claimed, the loading layout shows its no-data text.
        Host.waitFor(() -> shows(none.findViewById(R.id.loading), "暂无数据"));
        none.finish();

        api("api/get_coupon", "coupon_id", "1");
        api("api/get_coupon", "coupon_id", "3");
        // Switching to home and back to "me" is how the test gets the coupon count refreshed after
        // the two claims.
        tab(main, R.id.tab_home, null);
        tab(main, R.id.tab_my, null);
        Host.waitFor(() -> text(me, R.id.redpack_num_tv).equals("共2个红包"));
        Host.click(me.findViewById(R.id.my_red_envelope_layout));
        ServiceCouponActivity coupons = Host.next(ServiceCouponActivity.class);
        RecyclerView rows = coupons.findViewById(R.id.center_rl);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("满20元可用", text(row(rows, 0), R.id.target_tv));
        assertEquals("鲜果时光", text(row(rows, 1), R.id.store_name_tv));
        // Row 1 carries a store's name, and its apply button opens that store, store 1.
        Host.click(row(rows, 1).findViewById(R.id.apply_tv));
        Intent store = nextIntent();
        assertEquals(ServiceStoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("storeId", 0));
        // Row 0 closes the coupon screen, and the main screen switches to the home tab.
        Host.click(row(rows, 0).findViewById(R.id.apply_tv));
        assertTrue(coupons.isFinishing());
        Host.waitFor(() -> ((RadioGroup) main.findViewById(R.id.service_tab_group)).getCheckedRadioButtonId() == R.id.tab_home);

        // At checkout the order preview opens the list with its store and takes the coupon chosen.
        ServiceCouponActivity pick = Host.open(ServiceCouponActivity.class,
                new Intent(Host.app(), ServiceCouponActivity.class).putExtra("store_id", 1));
        RecyclerView pickRows = pick.findViewById(R.id.center_rl);
        Host.waitFor(() -> pickRows.getAdapter().getItemCount() == 2);
        Host.click(row(pickRows, 1).findViewById(R.id.apply_tv));
        // Opened with a store_id, the list instead returns result code 777 with the coupon's id
        // and amount as extras.
        assertEquals(777, shadowOf(pick).getResultCode());
        assertEquals(3, shadowOf(pick).getResultIntent().getIntExtra("coupon_id", 0));
        assertEquals(3, shadowOf(pick).getResultIntent().getIntExtra("coupon_money", 0));
    }

    @Test
    public void favouriteStoresAndGoods() {
        Activity main = start();
        // Two stores and two goods are made favourites through the backend before the tabs are
        // opened, so the lists load them.
        api("api/addfavorite", "store_id", "1");
        api("api/addfavorite", "store_id", "3");
        api("api/addgoodsfavorite", "goods_id", "2");
        api("api/addgoodsfavorite", "goods_id", "9");
        api("api/dolistcart", "goods_id", "9", "num", "1");
        View me = tab(main, R.id.tab_my, CityServiceMyFragment.class);

        Host.click(me.findViewById(R.id.store_collection_layout));
        ServiceCollectionActivity stores = Host.next(ServiceCollectionActivity.class);
        RecyclerView storeRows = stores.findViewById(R.id.content_recyclerview);
        Host.waitFor(() -> storeRows.getAdapter().getItemCount() == 2);
        assertEquals("鲜果时光", text(row(storeRows, 0), R.id.shopname));
        assertEquals("石排小厨", text(row(storeRows, 1), R.id.shopname));
        // Deleting asks for confirmation, and the backend list is then checked to have shrunk as
        // well, not only the screen.
        Host.click(row(storeRows, 1).findViewById(R.id.delete_item_layotu));
        confirm();
        Host.waitFor(() -> storeRows.getAdapter().getItemCount() == 1);
        assertEquals(1, api("api/getfavorite", "keyword", "").getJSONArray("data").size());
        Host.click(row(storeRows, 0));
        Intent store = nextIntent();
        assertEquals(ServiceStoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("storeId", 0));
        stores.finish();

        Host.click(me.findViewById(R.id.shop_collection_layout));
        ServiceCollectionGoodsActivity goods = Host.next(ServiceCollectionGoodsActivity.class);
        RecyclerView goodsRows = goods.findViewById(R.id.content_recyclerview);
        Host.waitFor(() -> goodsRows.getAdapter().getItemCount() == 2);
        assertEquals("海南香蕉", text(row(goodsRows, 0), R.id.shop_name));
        // The two goods rows format their prices differently: the first has a rush-price prefix,
        // the second a plain yen sign.
        assertEquals("抢购价￥5.90", text(row(goodsRows, 0), R.id.shop_price));
        assertEquals("卤肉饭", text(row(goodsRows, 1), R.id.shop_name));
        assertEquals("¥15.00", text(row(goodsRows, 1), R.id.shop_price));
        Host.click(row(goodsRows, 1));
        Intent details = nextIntent();
        assertEquals(ServiceStoreShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The goods id is passed as a string extra, so getIntExtra would not find it.
        assertEquals("9", details.getStringExtra("goodsId"));
        // Row 0 is deleted twice. left is a separate final copy of the count, because the lambda
        // cannot capture i, which the loop changes.
        for (int i = 2; i > 0; i--) {
            Host.click(row(goodsRows, 0).findViewById(R.id.delete_item_layotu));
            confirm();
            int left = i - 1;
            Host.waitFor(() -> goodsRows.getAdapter().getItemCount() == left);
        }
        assertTrue(shows(goods.findViewById(R.id.loading), "暂无数据"));
        assertEquals(0, api("api/getgoodsfavorite", "p", "1").getJSONArray("data").size());
    }

    @Test
    public void profileBalancePointsAndCustomerServiceCall() {
        Activity main = start();
        View me = tab(main, R.id.tab_my, CityServiceMyFragment.class);
        // A new user is expected to start with 100 points; the wait also ensures the profile has
        // loaded before the other texts are read.
        Host.waitFor(() -> text(me, R.id.integral_tv).equals("100分"));
        String phone = PreferenceUtils.getPrefString(main, "service_phone", "");
        // With no nickname set, both the name and the mobile lines show the phone stored at login.
        assertEquals(phone, text(me, R.id.username));
        assertEquals(phone, text(me, R.id.usermoble));
        assertEquals("0.00", text(me, R.id.account_balance_tv));
        assertEquals("无红包", text(me, R.id.redpack_num_tv));
        assertEquals("400-800-1234", text(me, R.id.customer_service_tv));

        // CALL_PHONE is granted first, so the tap goes on to the confirm dialog and the dial
        // intent instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.click(me.findViewById(R.id.customer_service_layout));
        confirm();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        Host.click(me.findViewById(R.id.my_integral_layout));
        ServiceIntegralActivity points = Host.next(ServiceIntegralActivity.class);
        Host.click(points, R.id.integral_rule_tv);
        ServiceIntegralRuleActivity rules = Host.next(ServiceIntegralRuleActivity.class);
        Host.click(rules, R.id.back_imag);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void changePassword() {
        Activity main = start();
        String phone = PreferenceUtils.getPrefString(main, "service_phone", "");
        View me = tab(main, R.id.tab_my, CityServiceMyFragment.class);
        Host.click(me.findViewById(R.id.change_password_layout));
        ChangePswActivity psw = Host.next(ChangePswActivity.class);
        // The first submit has a wrong old password. The second has the right one but a
        // confirmation that differs. Only the third passes, with the new password still typed from
        // the start.
        type(psw, R.id.old_psw_et, "000000");
        type(psw, R.id.new_psw_et, "654321");
        type(psw, R.id.confirm_psw_et, "654321");
        Host.click(psw, R.id.submit_tv);
        Host.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(psw, R.id.old_psw_et, Host.PASSWORD);
        type(psw, R.id.confirm_psw_et, "654320");
        Host.click(psw, R.id.submit_tv);
        Host.waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        type(psw, R.id.confirm_psw_et, "654321");
        Host.click(psw, R.id.submit_tv);
        Host.waitFor(psw::isFinishing);
        assertEquals("654321", PreferenceUtils.getPrefString(main, "service_psw", ""));
        // The backend must reject the old password and accept the new one, so the change reached
        // the server and not only the stored preference.
        assertEquals(0, Host.post("api/login", "username", phone, "password", Host.PASSWORD).getIntValue("status"));
        assertEquals(1, Host.post("api/login", "username", phone, "password", "654321").getIntValue("status"));
    }

    @Test
    public void userDetailsNicknameAndAvatar() throws IOException {
        Activity main = start();
        View me = tab(main, R.id.tab_my, CityServiceMyFragment.class);
        Host.waitFor(() -> !text(me, R.id.usermoble).isEmpty());
        Host.click(me.findViewById(R.id.user_phot_img));
        ServiceUserDetailsActivity details = Host.next(ServiceUserDetailsActivity.class);
        assertEquals(text(me, R.id.usermoble), text(details, R.id.phone_tv));
        // An empty nickname is refused with a toast before any save.
        type(details, R.id.nickname_et, "");
        Host.click(details, R.id.save_tv);
        Host.waitFor(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        type(details, R.id.nickname_et, "石排小明");
        Host.click(details, R.id.save_tv);
        Host.waitFor(() -> text(me, R.id.username).equals("石排小明"));

        // A 400 by 300 PNG is written to the public pictures folder so that the image picker has
        // one image to offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Host.click(details, R.id.user_phot_img);
        ImagePickerActivity picker = Host.next(ImagePickerActivity.class);
        // The picker's views are reached by child index: its list is the second child of the
        // content root, and the view tapped to confirm is the first.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) pickerRoot.getChildAt(1)).performItemClick(null, 0, 0);
        Host.click(pickerRoot.getChildAt(0));
        // The picker's result goes back to the details screen, which then starts the crop screen;
        // the crop result is handed back the same way.
        giveBack(details, picker);
        TailoringActivity crop = Host.next(TailoringActivity.class);
        Host.click(crop, R.id.submit_tv);
        Host.waitFor(crop::isFinishing);
        giveBack(details, crop);
        // The saved avatar must be a PNG address that the server actually serves with status 200.
        String avatar = api("api/userinfo").getJSONObject("data").getString("avatar");
        assertTrue(avatar, avatar.endsWith(".png"));
        HttpURLConnection c = (HttpURLConnection) new URL(avatar).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void messagesMarkReadBadgeAndMessageCentre() {
        Activity main = start();
        View messages = tab(main, R.id.tab_message, CityServiceMessage.class);
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        // The new user has three messages, each unread at first, which makes the dot on row 0 and
        // the tab badge visible.
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("系统公告", text(row(rows, 0), R.id.title_tv));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.round_view).getVisibility());
        Host.waitFor(() -> badgeShown(main));
        Host.click(row(rows, 0));
        Host.waitFor(() -> row(rows, 0).findViewById(R.id.round_view).getVisibility() == View.GONE);
        // Reading one message lowers the backend's unread count from three to two, and the badge
        // stays while any remain.
        assertEquals(2, api("api/getmessagenum").getJSONObject("data").getIntValue("num"));
        assertTrue(badgeShown(main));
        Host.click(row(rows, 1));
        Host.click(row(rows, 2));
        Host.waitFor(() -> !badgeShown(main));
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.round_view).getVisibility());

        View home = tab(main, R.id.tab_home, null);
        // The message centre is reached from the home tab's right button and lists the same three
        // messages.
        Host.click(home.findViewById(R.id.id_right_btu));
        ServiceMessageActivity centre = Host.next(ServiceMessageActivity.class);
        RecyclerView centreRows = centre.findViewById(R.id.recycler_view);
        Host.waitFor(() -> centreRows.getAdapter().getItemCount() == 3);
        Host.click(row(centreRows, 1));
        ServiceNoticeDetailsActivity notice = Host.next(ServiceNoticeDetailsActivity.class);
        assertEquals("新人红包活动", text(notice, R.id.title));
        assertEquals("新用户登录即可领取平台通用红包，满20元减5元。", text(notice, R.id.content_tv).trim());
        Host.click(notice, R.id.forewadImg);
        assertTrue(notice.isFinishing());
    }

    /** The main screen for a new user, who granted the permissions the app asks for at its first start. */
    private static Activity start() {
        // The storage and location permissions are granted before login, so no first-start
        // permission request stands in the way of the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        return Host.loggedIn();
    }

    /** Shows a tab of the main screen and returns its fragment's view (the shown one when cls is null). */
    private static View tab(Activity main, int tabId, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment that is of the given class, or, with cls null,
        // the first one visible. It throws if none matches.
        Host.click(main, tabId);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls == null ? f.isVisible() : cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab fragment");
    }

    /** The next screen the app starts, opened with the app's intent, with its controller (to come back to it). */
    private static <T extends Activity> ActivityController<T> screen(Class<T> c) {
        // The app's own intent is used, so the screen gets exactly the extras the app sent; the
        // class check catches a wrong screen early.
        Intent intent = nextIntent();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and the idle lets its first
        // loads run.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        Host.idle();
        return controller;
    }

    private static Intent nextIntent() {
        // The one-element array lets the lambda store the intent it polls for. Each
        // getNextStartedActivity call takes the intent off the queue, so a later call returns the
        // next started screen.
        Intent[] got = new Intent[1];
        Host.waitFor(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Hands the result the callee set back to the screen that started it for a result. */
    private static void giveBack(Activity caller, Activity callee) {
        // The callee must already have finished. Its own intent is passed so the shadow can match
        // it to the request the caller made.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Host.idle();
    }

    private static View row(RecyclerView rows, int position) {
        // Tries up to 500 times, advancing the looper 20 ms each time, about 10 s of looper time.
        // A row is returned only when no layout is pending, so it is bound to current data.
        for (int i = 0; i < 500; i++) {
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(position);
            if (h != null && !rows.isLayoutRequested()) return h.itemView;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        throw new AssertionError("no row " + position);
    }

    private static void pickRegion(Activity a, String name) {
        // The region dialog is the fragment tagged "select", and its options are in the second
        // child of its view.
        DialogFragment dialog = (DialogFragment) a.getFragmentManager().findFragmentByTag("select");
        assertNotNull(dialog);
        ListView list = (ListView) ((ViewGroup) dialog.getView()).getChildAt(1);
        int[] at = {-1};
        Host.waitFor(() -> {
            // The whole list is scanned each poll, so if a name appears twice the last match is
            // the one clicked.
            for (int i = 0; i < list.getCount(); i++) if (name.equals(list.getItemAtPosition(i))) at[0] = i;
            return at[0] >= 0;
        });
        list.performItemClick(null, at[0], at[0]);
        Host.idle();
    }

    private static void confirm() {
        // Taps the newest confirm dialog's left button, which the flows here need in order to go
        // on.
        Host.click(((DialogProduct.ConfirmDialog) ShadowDialog.getLatestDialog()).getTvButtonLeft());
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Whether the loading layout shows the given state text. */
    private static boolean shows(ViewGroup loading, String state) {
        // Only visible TextView children count, so a hidden state text does not match.
        for (int i = 0; i < loading.getChildCount(); i++) {
            View v = loading.getChildAt(i);
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && state.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

    /** Whether the red unread badge is drawn on the messages tab. */
    private static boolean badgeShown(Activity main) {
        View t = main.findViewById(R.id.tab_message);
        // createBitmap throws for a zero width or height, so the tab must be laid out first. The
        // tab is drawn off-screen and every pixel is compared against one exact ARGB value.
        Bitmap b = Bitmap.createBitmap(t.getWidth(), t.getHeight(), Bitmap.Config.ARGB_8888);
        t.draw(new Canvas(b));
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) if (b.getPixel(x, y) == 0xFFE84E40) return true;
        return false;
    }

    private static JSONArray addresses() {
        return api("api/get_address").getJSONArray("data");
    }

    /** A call to the backend as the logged-in user (test set-up and reading back what it holds). */
    private static JSONObject api(String path, String... kv) {
        // The uid and token stored at login are put in front of the caller's key and value pairs.
        String[] all = new String[kv.length + 4];
        all[0] = "uid";
        all[1] = PreferenceUtils.getPrefString(Host.app(), "service_uid", "");
        all[2] = "token";
        all[3] = PreferenceUtils.getPrefString(Host.app(), "service_token", "");
        System.arraycopy(kv, 0, all, 4, kv.length);
        JSONObject r = Host.post(path, all);
        // Any status other than 1 fails the test with the backend's info text, except for login,
        // which callers use to test refused passwords.
        if (r.getIntValue("status") != 1 && !path.equals("api/login")) fail(path + ": " + r.getString("info"));
        return r;
    }
}
