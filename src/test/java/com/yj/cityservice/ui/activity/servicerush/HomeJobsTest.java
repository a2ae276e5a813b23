/*
 * Drives the logged-in main screen from launch: the home tab, the location picker, coupon dialogs,
 * search, and the list screens behind the home entrances and store grid. home() picks the
 * AdditionalServicesFragment view among the main screen's fragments, and every later lookup starts
 * from it. Screens are followed through Host.next, and results between screens are handed over
 * with receiveResult because Robolectric does not deliver them itself. RecyclerView rows come from
 * item(), which forces a layout when a holder is not bound. Before each test, grant() resets the
 * EventBus default instance and grants location and storage permissions.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.engine.www.coloZXing.activity.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceHotListActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceSearchActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreListActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreShopDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.fragment.AdditionalServicesFragment;
import com.yj.cityservice.ui.activity.servicerush.utils.DialogRedPack;
import com.yj.cityservice.ui.activity.shopkeeper.HighQualityStoreActivity;
import com.yj.cityservice.ui.activity.shopkeeper.LocationActivity;
import com.yj.cityservice.ui.activity.shopkeeper.SearchPoiActivity;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.SnapUpCountDownTimerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page, its location, coupons, search and goods/store lists, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * EventBus.getDefault keeps a static singleton. Clearing the private field by reflection gives
     * each test a new bus, so subscribers registered by earlier tests' activities receive nothing.
     */
    @Before
    public void grant() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // With these permissions granted up front, location and storage work proceeds without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeShowsBannerCategoriesEntrancesFlashSaleFeedAndTicker() throws Exception {
        // The home lists fill from separate loads, so one wait covers all of them: a feed of 10,
        // four entrances, a store grid of 10 and one convenience row.
        View home = home(Host.loggedIn());
        RecyclerView feed = home.findViewById(R.id.shop_list_rv);
        Host.waitFor(() -> count(feed) == 10 && count(home.findViewById(R.id.entrance_rv)) == 4
                && count(home.findViewById(R.id.content_recy)) == 10 && count(home.findViewById(R.id.conventient_recy)) == 1);
        assertEquals("热销", text(item(home.findViewById(R.id.entrance_rv), 0), R.id.entrance_name));
        assertEquals("鲜果时光", text(item(home.findViewById(R.id.content_recy), 0), R.id.item_text));
        assertEquals("农夫山泉550ml", text(item(feed, 0), R.id.shop_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.flash_sale_view).getVisibility());
        // The countdown's remaining seconds must be more than one hour and at most five hours.
        long left = seconds(home.findViewById(R.id.snap_up_cd));
        assertTrue("countdown " + left, left > 3600 && left <= 5 * 3600);
        assertEquals("石排大道", ((TextView) home.findViewById(R.id.location_tv)).getText().toString());

        TabLayout tabs = home.findViewById(R.id.home_tab);
        assertEquals("全部", text(tabs.getTabAt(0).getCustomView(), R.id.tab_title));
        // Selecting tab 2 reloads the feed with that category's six goods.
        tabs.getTabAt(2).select();
        Host.waitFor(() -> count(feed) == 6);
        assertEquals("海南香蕉", text(item(feed, 0), R.id.shop_name));
        // A pull-to-refresh must not rebuild the tabs or lose the selection. The tab count and
        // position stay, and the feed still shows tab 2's goods.
        int n = tabs.getTabCount();
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        Host.settle();
        assertEquals(n, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("海南香蕉", text(item(feed, 0), R.id.shop_name));
        Host.click(item(feed, 0));
        ServiceStoreShopDetailsActivity details = Host.next(ServiceStoreShopDetailsActivity.class);
        Host.waitFor(() -> text(details.getWindow().getDecorView(), R.id.shopname).equals("海南香蕉"));

        // Tab 5 has no goods, so the feed view becomes GONE and its adapter reports zero.
        tabs.getTabAt(5).select();
        Host.waitFor(() -> home.findViewById(R.id.shop_list_rv).getVisibility() == View.GONE);
        assertEquals(0, count(feed));
    }

    @Test
    public void locationPicksSavedAddressOrSearchedPlace() {
        Activity main = Host.loggedIn();
        // The session saved in preferences under these keys is reused to call the backend directly
        // as the same user.
        String uid = PreferenceUtils.getPrefString(main, "service_uid", ""), token = PreferenceUtils.getPrefString(main, "service_token", "");
        // Both addresses are added before the home view is fetched, so the location screen lists
        // two.
        Host.post("api/add_address", "uid", uid, "token", token, "shopname", "王五", "mobile", "13900000001", "sex", "先生",
                "address", "东莞市石排镇中心路1号", "street_info", "1栋", "lat", "23.0851", "lng", "113.9498");
        Host.post("api/add_address", "uid", uid, "token", token, "shopname", "赵六", "mobile", "13900000002", "sex", "女士",
                "address", "东莞市南城街道宏图路10号", "street_info", "A座", "lat", "23.0113", "lng", "113.7521");
        View home = home(main);
        Host.click(home.findViewById(R.id.location_tv));
        LocationActivity loc = Host.next(LocationActivity.class);
        RecyclerView list = loc.findViewById(R.id.shippingAddress_recy);
        // current_address must show the same located place as the home label, and the city label
        // must name the city.
        Host.waitFor(() -> count(list) == 2 && text(loc.getWindow().getDecorView(), R.id.current_address).equals("石排大道"));
        assertEquals("东莞市", text(loc.getWindow().getDecorView(), R.id.city_tv));

        // Making the second address default goes through a confirmation. The backend then flags
        // index 1 and clears index 0.
        Host.click(item(list, 1).findViewById(R.id.default_imag));
        confirm();
        Host.waitFor(() -> addresses(uid, token).getJSONObject(1).getIntValue("is_default") == 1);
        assertEquals(0, addresses(uid, token).getJSONObject(0).getIntValue("is_default"));
        Host.click(item(list, 0).findViewById(R.id.delete_address_tv));
        confirm();
        Host.waitFor(() -> count(list) == 1);
        assertEquals(1, addresses(uid, token).size());
        // Tapping the remaining row sets result code 999 on the location screen. Main only sees it
        // once receiveResult hands it over, and then the home label shows that address.
        Host.click(item(list, 0).findViewById(R.id.titlebar_layout));
        assertEquals(999, shadowOf(loc).getResultCode());
        shadowOf(main).receiveResult(loc.getIntent(), 999, shadowOf(loc).getResultIntent());
        assertEquals("东莞市南城街道宏图路10号", text(home, R.id.location_tv));

        Host.click(home.findViewById(R.id.location_tv));
        LocationActivity loc2 = Host.next(LocationActivity.class);
        Host.waitFor(() -> text(loc2.getWindow().getDecorView(), R.id.current_address).equals("石排大道"));
        Host.click(loc2.findViewById(R.id.addres_edit));
        SearchPoiActivity poi = Host.next(SearchPoiActivity.class);
        // The search screen is started with the located city's code as the citycode extra.
        assertEquals("0769", poi.getIntent().getStringExtra("citycode"));
        Host.click(poi.findViewById(R.id.search_btn));
        // An empty search is refused with a toast before any lookup.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        ((TextView) poi.findViewById(R.id.input_et)).setText("石排公园");
        Host.click(poi.findViewById(R.id.search_btn));
        RecyclerView places = poi.findViewById(R.id.recycler_view);
        Host.waitFor(() -> count(places) == 10);
        // Picking a place sets 444 on the search screen. Once delivered, the location screen
        // passes it on as its own 999, and delivering that to main shows the chosen place on the
        // home label.
        Host.click(item(places, 1));
        assertEquals(444, shadowOf(poi).getResultCode());
        shadowOf(loc2).receiveResult(poi.getIntent(), 444, shadowOf(poi).getResultIntent());
        assertEquals(999, shadowOf(loc2).getResultCode());
        shadowOf(main).receiveResult(loc2.getIntent(), 999, shadowOf(loc2).getResultIntent());
        assertEquals("石排公园2号", text(home, R.id.location_tv));
    }

    @Test
    public void welcomeAndStoreCouponsAreClaimedOnce() {
        // A brand-new user sees the coupon dialog on first launch, and its pager has two coupons.
        String phone = Host.newUser();
        Activity main = Host.launch(phone);
        DialogRedPack welcome = redPack(null);
        ViewPager pager = welcome.findViewById(R.id.dialog_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("新人红包", text(pager.getChildAt(0), R.id.title_tv));
        assertEquals("通用红包", text(pager.getChildAt(0), R.id.redpack_type_tv));
        // Claiming a coupon advances the pager. Claiming the last one closes the dialog.
        Host.click(pager.getChildAt(0).findViewById(R.id.receive_tv));
        Host.waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Host.click(pager.getChildAt(1).findViewById(R.id.receive_tv));
        Host.waitFor(() -> !welcome.isShowing());

        // Opening the first store in the grid brings up a store coupon dialog. Passing the welcome
        // dialog to redPack makes the wait skip it while it is still the latest.
        RecyclerView grid = home(main).findViewById(R.id.content_recy);
        Host.waitFor(() -> count(grid) == 10);
        Host.click(item(grid, 0));
        Host.next(ServiceStoreDetailActivity.class);
        DialogRedPack storePack = redPack(welcome);
        ViewPager storePager = storePack.findViewById(R.id.dialog_viewpager);
        assertEquals("店铺红包", text(storePager.getChildAt(0), R.id.redpack_type_tv));
        assertEquals("鲜果时光红包", text(storePager.getChildAt(0), R.id.title_tv));
        Host.click(storePager.getChildAt(0).findViewById(R.id.receive_tv));
        Host.waitFor(() -> storePager.getCurrentItem() == 1);
        // Returning to a claimed coupon and claiming it again is refused with a toast, and the
        // pager stays on page 0.
        storePager.setCurrentItem(0);
        Host.click(storePager.getChildAt(0).findViewById(R.id.receive_tv));
        Host.waitFor(() -> "已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, storePager.getCurrentItem());

        // A second launch as the same user shows no new coupon dialog, since the store dialog is
        // still the latest. The backend then holds three coupons: two welcome and one store.
        RecyclerView feed = home(Host.launch(phone)).findViewById(R.id.shop_list_rv);
        Host.waitFor(() -> count(feed) == 10);
        assertEquals(storePack, ShadowDialog.getLatestDialog());
        JSONObject mine = Host.post("api/mycoupon", "uid", PreferenceUtils.getPrefString(main, "service_uid", ""),
                "token", PreferenceUtils.getPrefString(main, "service_token", ""));
        assertEquals(3, mine.getJSONArray("data").size());
    }

    @Test
    public void searchFindsGoodsAndStoresByKeywordOrScannedCode() {
        Activity main = Host.loggedIn();
        View home = home(main);
        Host.click(home.findViewById(R.id.search_rl));
        ServiceSearchActivity search = Host.next(ServiceSearchActivity.class);
        ViewGroup recommend = search.findViewById(R.id.flowlayout_recommend);
        // Four recommended keywords load. Searching with empty input leaves the results area GONE.
        Host.waitFor(() -> recommend.getChildCount() == 4);
        Host.click(search, R.id.search2Btn);
        assertEquals(View.GONE, search.findViewById(R.id.smart_refresh_layout).getVisibility());
        // A recommended keyword fills the input. Searching it finds one goods and leaves one entry
        // in the history.
        Host.click(recommend.getChildAt(0));
        assertEquals("苹果", ((TextView) search.findViewById(R.id.inputEt)).getText().toString());
        Host.click(search, R.id.search2Btn);
        RecyclerView results = search.findViewById(R.id.contentRecy);
        Host.waitFor(() -> count(results) == 1);
        assertEquals("红富士苹果", text(item(results, 0), R.id.shop_name));
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.flowLayout_history)).getChildCount());
        ((TabLayout) search.findViewById(R.id.search_tab)).getTabAt(1).select();
        // Tab 1 switches to stores and hides the goods results until a new search brings two
        // stores.
        Host.waitFor(() -> search.findViewById(R.id.contentRecy).getVisibility() == View.GONE);
        ((TextView) search.findViewById(R.id.inputEt)).setText("超市");
        Host.click(search, R.id.search2Btn);
        Host.waitFor(() -> count(results) == 2);
        assertEquals("邻里便利超市", text(item(results, 0), R.id.shopname));
        // Opening the second store starts RetailActivity with storeId 4.
        Host.click(item(results, 1));
        RetailActivity retail = Host.next(RetailActivity.class);
        assertEquals(4, retail.getIntent().getIntExtra("storeId", 0));

        // The code the scan step yields is set as a system property and cleared in finally, so
        // later tests do not inherit it.
        System.setProperty("cityservice.scan_code", "6901000000028");
        try {
            Host.click(home.findViewById(R.id.searchBtn));
            Host.next(CaptureActivity.class);
            ServiceSearchActivity scanned = Host.next(ServiceSearchActivity.class);
            RecyclerView found = scanned.findViewById(R.id.contentRecy);
            Host.waitFor(() -> count(found) == 1);
            assertEquals("海南香蕉", text(item(found, 0), R.id.shop_name));
            // A code matching no goods yields a search screen whose results stay hidden and empty.
            System.setProperty("cityservice.scan_code", "6900000000000");
            Host.click(home.findViewById(R.id.searchBtn));
            Host.next(CaptureActivity.class);
            ServiceSearchActivity unknown = Host.next(ServiceSearchActivity.class);
            Host.waitFor(() -> unknown.findViewById(R.id.contentRecy).getVisibility() == View.GONE);
            assertEquals(0, count(unknown.findViewById(R.id.contentRecy)));
        } finally {
            System.clearProperty("cityservice.scan_code");
        }
    }

    @Test
    public void hotNewSaleListsAndStoreListsOpenTheirGoodsAndStores() {
        Activity main = Host.loggedIn();
        View home = home(main);
        RecyclerView entrances = home.findViewById(R.id.entrance_rv), grid = home.findViewById(R.id.content_recy);
        Host.waitFor(() -> count(entrances) == 4 && count(grid) == 10);
        // Entrance 0 opens the hot list titled with its entrance name, with a first page of 10.
        Host.click(item(entrances, 0));
        ServiceHotListActivity hot = Host.next(ServiceHotListActivity.class);
        RecyclerView hotList = hot.findViewById(R.id.recycler_view);
        Host.waitFor(() -> count(hotList) == 10);
        assertEquals("热销", text(hot.getWindow().getDecorView(), R.id.title));
        // One pull-up loads a second page of 3, for 13 in all. A further pull adds nothing, and
        // the count stays 13.
        pullUp(hot.findViewById(R.id.smart_refresh_layout), hotList);
        Host.waitFor(() -> count(hotList) == 13);
        pullUp(hot.findViewById(R.id.smart_refresh_layout), hotList);
        Host.idle();
        assertEquals(13, count(hotList));
        Host.click(item(hotList, 11));
        Host.next(ServiceStoreShopDetailsActivity.class);

        // Entrance 2 lists 7 goods. Its third item opens retail goods details with goodsId "6",
        // passed as a string extra.
        Host.click(item(entrances, 2));
        ServiceHotListActivity sale = Host.next(ServiceHotListActivity.class);
        RecyclerView saleList = sale.findViewById(R.id.recycler_view);
        Host.waitFor(() -> count(saleList) == 7);
        Host.click(item(saleList, 2));
        RetailGoodsDetailsActivity retailGoods = Host.next(RetailGoodsDetailsActivity.class);
        assertEquals("6", retailGoods.getIntent().getStringExtra("goodsId"));

        // Entrance 3 lists four stores. The second one opens store details with storeId 3.
        Host.click(item(entrances, 3));
        HighQualityStoreActivity stores = Host.next(HighQualityStoreActivity.class);
        RecyclerView storeList = stores.findViewById(R.id.recycler_view);
        Host.waitFor(() -> count(storeList) == 4);
        assertEquals("邻里便利超市", text(item(storeList, 0), R.id.shop_name));
        Host.click(item(storeList, 1));
        assertEquals(3, Host.next(ServiceStoreDetailActivity.class).getIntent().getIntExtra("storeId", 0));

        // Grid cell 8 opens the store list for its category, titled with the cell text. It has two
        // stores, and each row opens a different screen: RetailActivity with storeId 4, or store
        // details with storeId 1.
        assertEquals("生鲜果蔬", text(item(grid, 8), R.id.item_text));
        Host.click(item(grid, 8));
        ServiceStoreListActivity typeStores = Host.next(ServiceStoreListActivity.class);
        RecyclerView typeList = typeStores.findViewById(R.id.recycler_view);
        Host.waitFor(() -> count(typeList) == 2);
        assertEquals("生鲜果蔬", text(typeStores.getWindow().getDecorView(), R.id.title));
        assertEquals("0.0km", text(item(typeList, 0), R.id.distance_tv));
        assertEquals("社区生鲜超市", text(item(typeList, 1), R.id.shop_name));
        Host.click(item(typeList, 1));
        assertEquals(4, Host.next(RetailActivity.class).getIntent().getIntExtra("storeId", 0));
        Host.click(item(typeList, 0));
        assertEquals(1, Host.next(ServiceStoreDetailActivity.class).getIntent().getIntExtra("storeId", 0));

        // Grid cell 3 has no stores, so the list is not shown while the title still names the
        // category.
        Host.click(item(grid, 3));
        ServiceStoreListActivity none = Host.next(ServiceStoreListActivity.class);
        Host.waitFor(() -> !none.findViewById(R.id.recycler_view).isShown());
        assertEquals("鲜花绿植", text(none.getWindow().getDecorView(), R.id.title));
    }

    /**
     * The home content is a fragment of the main screen, so it is found by type among the support
     * fragments. The test fails when the fragment is absent.
     */
    static View home(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof AdditionalServicesFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    static void confirm() {
        // The tests accept a confirmation by clicking this dialog's left button.
        Host.click(((DialogProduct.ConfirmDialog) ShadowDialog.getLatestDialog()).getTvButtonLeft());
    }

    static JSONArray addresses(String uid, String token) {
        return Host.post("api/get_address", "uid", uid, "token", token).getJSONArray("data");
    }

    /** The next coupon dialog shown after the given one. */
    static DialogRedPack redPack(Dialog before) {
        // Without the check against before, a dialog still showing would satisfy the wait at once,
        // and the next coupon dialog would be missed.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogRedPack && ShadowDialog.getLatestDialog() != before);
        return (DialogRedPack) ShadowDialog.getLatestDialog();
    }

    /** A pull up at the end of the list, as a user asks for the next page. */
    static void pullUp(View refresh, RecyclerView list) {
        // The list is first scrolled to its last item, so the drag acts at the end. The drag
        // itself is one ACTION_DOWN at y 400 and one ACTION_UP at y 10, sent to the refresh
        // layout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.idle();
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.idle();
    }

    static int count(RecyclerView rv) {
        // A null adapter counts as 0, so waits can poll before a list has its adapter.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Scrolling to a position usually binds its holder. When the list has no real size, nothing is
     * bound, so it is measured exactly at 1080 by 4000 and laid out, binding rows within that
     * height. A position still unbound after that ends in a NullPointerException.
     */
    static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Host.idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            h = rv.findViewHolderForAdapterPosition(position);
        }
        return h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The countdown's private seconds field is read by reflection, so the test checks the
     * remaining time and not its formatted text.
     */
    private static long seconds(SnapUpCountDownTimerView v) throws Exception {
        Field f = SnapUpCountDownTimerView.class.getDeclaredField("seconds");
        f.setAccessible(true);
        return f.getLong(v);
    }
}
