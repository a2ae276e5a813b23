/*
 * Robolectric tests drive the logged-in app from its home screen into the service store, the
 * store's info menu, its goods search, the goods details pages and the community-retail store.
 * They check on-screen text, toasts, dialogs and started intents against the fixed data the tests
 * expect. They also confirm cart and favourite state by posting to the app's API through
 * Host.post. Most tests start at storePage, which opens the first home category and waits for the
 * store header to load. The helpers at the bottom find fragments, the "goodscar" add-to-cart
 * dialog and popup-menu entries, and read text through HomeJobsTest.text. Setup resets the
 * EventBus and grants permissions, and teardown clears the fake location properties that one test
 * sets.
 */
package com.yj.cityservice.ui.activity.servicerush;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.retail.RetailActivity;
import com.yj.cityservice.retail.RetailClassifyFragment;
import com.yj.cityservice.retail.RetailGoodsCardFragment;
import com.yj.cityservice.retail.RetailGoodsDetailsActivity;
import com.yj.cityservice.retail.RetailGoodsListActivity;
import com.yj.cityservice.retail.RetailSearchActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceOrderPreviewActivity2;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreDetailActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreSearchActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceStoreShopDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.StorePositionActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreShop;
import com.yj.cityservice.ui.activity.servicerush.fragment.ServiceStoreShopListFragment;
import com.yj.cityservice.util.PreferenceUtils;

import org.junit.After;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.yj.cityservice.ui.activity.servicerush.HomeJobsTest.confirm;
import static com.yj.cityservice.ui.activity.servicerush.HomeJobsTest.count;
import static com.yj.cityservice.ui.activity.servicerush.HomeJobsTest.home;
import static com.yj.cityservice.ui.activity.servicerush.HomeJobsTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service stores, store info, store search, goods details and the community-retail store, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Before
    public void grant() throws Exception {
        // Setting EventBus's static defaultInstance to null makes the next EventBus.getDefault()
        // build a fresh bus, so subscribers registered by activities in an earlier test cannot
        // receive events posted in this one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Grants location, storage and phone permissions up front, so screens that check them
        // (store position, dialling) carry on instead of waiting on a permission prompt that
        // Robolectric never answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    @After
    public void clearLocation() {
        // storeInfoFavouriteCallAndPosition sets these properties to place the device near or far
        // from the store; clearing them after each test keeps the next test from inheriting that
        // position.
        System.clearProperty("cityservice.lat");
        System.clearProperty("cityservice.lng");
    }

    @Test
    public void storePageListsCategoriesBrandsGoodsAndAddsToTheCart() {
        Activity main = Host.loggedIn();
        ServiceStoreDetailActivity store = storePage(main);
        Fragment shop = fragment(store, ServiceStoreShopListFragment.class);
        View list = shop.getView();
        RecyclerView goods = list.findViewById(R.id.my_recyclerview);
        TabLayout brands = list.findViewById(R.id.brand_tab_layout);
        // The store's goods list and brand tabs fill in separately, so the test waits on both
        // counts before reading any row.
        Host.waitFor(() -> count(goods) == 3 && brands.getTabCount() == 3);
        // The category list on the left has two groups for this store.
        assertEquals(2, ((ExpandableListView) list.findViewById(R.id.my_list)).getExpandableListAdapter().getGroupCount());
        assertEquals("6个装 新西兰金果", text(item(goods, 0), R.id.shopname));
        assertEquals("抢购价￥5.90/斤", text(item(goods, 1), R.id.shop_price));
        // Selecting the second brand tab narrows the list to one product; reselecting the first
        // tab brings back all three.
        brands.getTabAt(1).select();
        Host.waitFor(() -> count(goods) == 1);
        brands.getTabAt(0).select();
        Host.waitFor(() -> count(goods) == 3);

        // This row adds straight to the cart with no dialog, so the bottom bar's total goes from
        // nothing to 1 item.
        Host.click(item(goods, 1).findViewById(R.id.iv_goods_add));
        Host.waitFor(() -> text(store, R.id.total_tv).equals("共计: 1件"));
        assertEquals("1", text(item(goods, 1), R.id.tv_goods_count));
        // Rows with nothing in the cart show an empty count, not "0".
        assertEquals("", text(item(goods, 0), R.id.tv_goods_count));
        // Below the minimum order, the settle button shows the 20-yuan minimum instead of a
        // checkout label, and tapping it opens a dialog saying the minimum is not reached.
        assertEquals("20元起送", text(store, R.id.settlement_tv));
        Host.click(store, R.id.settlement_tv);
        assertTrue(dialogText().contains("未达起送金额20元"));

        // This row opens the quantity card dialog instead of adding directly; its minus button
        // refuses to go under one jin, and one tap on plus brings it to 2.
        Host.click(item(goods, 2).findViewById(R.id.iv_goods_add));
        View card = dialog(shop.getChildFragmentManager());
        assertEquals("￥10.80", text(card, R.id.shop_price));
        Host.click(card.findViewById(R.id.minus));
        assertEquals("商品最少购买一斤", ShadowToast.getTextOfLatestToast());
        Host.click(card.findViewById(R.id.addNumber));
        assertEquals("2", text(card, R.id.shop_num_tv));
        Host.click(card.findViewById(R.id.submit_tv));
        // Submitting the card adds 2 to the 1 already in the cart, so the total reads 3 items, the
        // minimum is now met and the button switches to the checkout label.
        Host.waitFor(() -> text(store, R.id.total_tv).equals("共计: 3件"));
        assertEquals("去结算", text(store, R.id.settlement_tv));
        assertTrue(text(store, R.id.total_amount_tv).startsWith("合计: ￥34.5"));
        assertEquals("2", text(item(goods, 2), R.id.tv_goods_count));

        // The first row has several specs, so its add button opens the spec dialog; tapping the
        // second option in the first row of the selector renames the item to the 12-pack, and
        // submitting makes 4 items.
        Host.click(item(goods, 0).findViewById(R.id.iv_goods_add));
        View specs = dialog(shop.getChildFragmentManager());
        Host.click(((ViewGroup) ((ViewGroup) specs.findViewById(R.id.shoppingSelectView)).getChildAt(0)).getChildAt(1));
        assertEquals("12个装 新西兰金果", text(specs, R.id.shop_name));
        Host.click(specs.findViewById(R.id.submit_tv));
        Host.waitFor(() -> text(store, R.id.total_tv).equals("共计: 4件"));
        // Lowering a multi-spec item from the goods list is refused with a toast; it can only be
        // lowered from the cart.
        Host.click(item(goods, 0).findViewById(R.id.iv_goods_reduce));
        assertEquals("多规格请到购物车减少数量", ShadowToast.getTextOfLatestToast());

        // The cart panel holds three lines: the two single-spec goods and the 12-pack spec, which
        // is listed last.
        Host.click(store, R.id.button_goodcar_layout);
        assertEquals(View.VISIBLE, store.findViewById(R.id.goods_carlist_datails_layout).getVisibility());
        RecyclerView cart = store.findViewById(R.id.goods_recy);
        assertEquals(3, count(cart));
        assertEquals("12个装 新西兰金果", text(item(cart, 2), R.id.item_name_tv));
        // Lowering the second cart line by one takes the total from 4 back to 3.
        Host.click(item(cart, 1).findViewById(R.id.reduce_img));
        Host.waitFor(() -> text(store, R.id.total_tv).equals("共计: 3件"));
        // Emptying the cart asks for confirmation; once confirmed, the bar reads "no goods
        // selected" and the server-side cart for store 1 is empty too.
        Host.click(store, R.id.empty_list_tv);
        confirm();
        Host.waitFor(() -> text(store, R.id.total_tv).equals("未选中商品"));
        assertEquals(0, cart(main, 1).size());
    }

    @Test
    public void storeInfoFavouriteCallAndPosition() {
        // These coordinates put the device about 2.2 km from the store, which the position page
        // checks below, and the store shows as open.
        System.setProperty("cityservice.lat", "23.1068");
        System.setProperty("cityservice.lng", "113.9531");
        Activity main = Host.loggedIn();
        ServiceStoreDetailActivity store = storePage(main);
        assertEquals(View.GONE, store.findViewById(R.id.stop_business_tv).getVisibility());
        // The favourite entry in the store's popup menu toggles: the first tap adds store 1 to the
        // server's favourite list and the second tap removes it.
        menu(store, R.id.textView216);
        Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites(main).size());
        menu(store, R.id.textView216);
        Host.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, favourites(main).size());

        menu(store, R.id.textView241);
        // The store-info entry shows a fragment tagged "storeDetails" through the platform
        // fragment manager, not the support one.
        View info = store.getFragmentManager().findFragmentByTag("storeDetails").getView();
        assertEquals("鲜果时光", text(info, R.id.title));
        assertEquals("0769-81000001", text(info, R.id.storePhone_tv));
        // The frame layout inside the info view holds two children.
        assertEquals(2, count(info.findViewById(R.id.mframelayout)));
        // Tapping the address opens the position page, which works out the distance from the
        // location set above.
        Host.click(info.findViewById(R.id.store_address_tv));
        StorePositionActivity position = Host.next(StorePositionActivity.class);
        assertEquals("东莞市石排镇石排大道100号", text(position, R.id.store_address_tv));
        Host.waitFor(() -> text(position, R.id.distance_tv).startsWith("距离约:2.2公里"));

        menu(store, R.id.textView246);
        // The call entry asks for confirmation first; the positive button starts a dial intent
        // with the store's number as a tel: URI.
        Host.click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0769-81000001", dial.getDataString());

        // A second store page opened from a far-away position shows the paused-business notice,
        // and the settle button only answers with a "store paused" toast.
        System.setProperty("cityservice.lat", "39.908823");
        System.setProperty("cityservice.lng", "116.39747");
        ServiceStoreDetailActivity far = storePage(main);
        Host.waitFor(() -> far.findViewById(R.id.stop_business_tv).getVisibility() == View.VISIBLE);
        Host.click(far, R.id.settlement_tv);
        assertEquals("店铺暂停营业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeSearchFindsGoodsAndAddsThemToTheCart() {
        Activity main = Host.loggedIn();
        ServiceStoreDetailActivity store = storePage(main);
        Host.click(store, R.id.search_img);
        ServiceStoreSearchActivity search = Host.next(ServiceStoreSearchActivity.class);
        // The search page gets the store's id as the dot_id extra, 1 for this store.
        assertEquals(1, search.getIntent().getIntExtra("dot_id", 0));
        // The store page is paused and stopped while search is on top, as a phone would do, so the
        // test also covers a stopped store page while the cart changes.
        covered(store);
        // Searching with an empty box only gives a toast asking for a name or keyword.
        Host.click(search, R.id.search_btn);
        assertEquals("请输入商品名或关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.input_et)).setText("果");
        Host.click(search, R.id.search_btn);
        RecyclerView found = search.findViewById(R.id.recy);
        // The one-character query matches two goods, and after this one search the flow layout
        // holds one child.
        Host.waitFor(() -> count(found) == 2);
        assertEquals("红富士苹果", text(item(found, 1), R.id.goods_name));
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.flowLayout)).getChildCount());
        // Adding from search opens the quantity card; one tap on plus and a submit put 2 of this
        // item in the cart, and the server cart agrees with total_num 2.
        Host.click(item(found, 1).findViewById(R.id.add_goodscard));
        View card = dialog(search.getSupportFragmentManager());
        Host.click(card.findViewById(R.id.addNumber));
        Host.click(card.findViewById(R.id.submit_tv));
        Host.waitFor(() -> text(search, R.id.store_button_goods_total_tv).equals("共计: 2件"));
        assertEquals("去结算", text(search, R.id.store_button_goods_tv));
        assertEquals(2, cart(main, 1).getJSONObject(0).getJSONArray("goods_list").getJSONObject(0).getIntValue("total_num"));

        ((TextView) search.findViewById(R.id.input_et)).setText("蛋糕");
        // A query with no matches hides the results list and leaves it with zero rows.
        Host.click(search, R.id.search_btn);
        Host.waitFor(() -> !found.isShown());
        assertEquals(0, count(found));
        ((TextView) search.findViewById(R.id.input_et)).setText("青");
        Host.click(search, R.id.search_btn);
        Host.waitFor(() -> count(found) == 1);
        // Tapping the single match opens its details page with goodsId "4" as a string extra.
        Host.click(item(found, 0));
        assertEquals("4", Host.next(ServiceStoreShopDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void goodsDetailsPickSpecFavouriteAndHotGoods() {
        Activity main = Host.loggedIn();
        ServiceStoreDetailActivity store = storePage(main);
        // The details page is opened from the first goods row, the multi-spec product.
        RecyclerView goods = fragment(store, ServiceStoreShopListFragment.class).getView().findViewById(R.id.my_recyclerview);
        Host.waitFor(() -> count(goods) == 3);
        Host.click(item(goods, 0).findViewById(R.id.titlebar_layout));
        ServiceStoreShopDetailsActivity details = Host.next(ServiceStoreShopDetailsActivity.class);
        RecyclerView hot = details.findViewById(R.id.hotGoodsRecy);
        // Name, hot-goods list and store name load separately, so the test waits on all three.
        Host.waitFor(() -> text(details, R.id.shopname).equals("6个装 新西兰金果") && count(hot) == 4
                && text(details, R.id.store_name_tv).equals("鲜果时光"));
        assertEquals("促销价￥35.90", text(details, R.id.shop_price));
        assertEquals("已售:120", text(details, R.id.sales_tv));
        // As on the list, reducing a multi-spec item on its details page is refused with a toast.
        Host.click(details, R.id.good_reduce_img);
        assertEquals("多规格请到购物车减少数量", ShadowToast.getTextOfLatestToast());
        Host.click(details, R.id.spec_layout);
        View spec = dialog(details.getSupportFragmentManager());
        // Picking the second spec and tapping plus once gives quantity 2; after submit the server
        // cart's first line has spec_id 102.
        Host.click(((ViewGroup) ((ViewGroup) spec.findViewById(R.id.shoppingSelectView)).getChildAt(0)).getChildAt(1));
        Host.click(spec.findViewById(R.id.addNumber));
        assertEquals("2", text(spec, R.id.shop_number));
        Host.click(spec.findViewById(R.id.submit_tv));
        Host.waitFor(() -> text(details, R.id.totalTv).equals("共计: 2件"));
        assertEquals(102, cart(main, 1).getJSONObject(0).getJSONArray("goods_list").getJSONObject(0).getIntValue("spec_id"));
        Host.click(details, R.id.collection_img);
        Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Favouriting the goods shows in the goods-favourite API, a separate list from the store
        // favourites.
        assertEquals(1, Host.post("api/getgoodsfavorite", "uid", uid(main), "token", token(main)).getJSONArray("data").size());

        assertEquals("上海青", text(item(hot, 3), R.id.shop_name));
        // Opening a hot item starts a new details page and finishes the current one; the new page
        // reads the same cart and starts at 2 items.
        Host.click(item(hot, 3).findViewById(R.id.itemView));
        ServiceStoreShopDetailsActivity greens = Host.next(ServiceStoreShopDetailsActivity.class);
        assertTrue(details.isFinishing());
        Host.waitFor(() -> text(greens, R.id.shopname).equals("上海青") && text(greens, R.id.totalTv).equals("共计: 2件"));
        // This product adds straight from the details page, taking the cart from 2 to 3 with 1
        // shown for this product.
        Host.click(greens, R.id.good_add_img);
        Host.waitFor(() -> text(greens, R.id.totalTv).equals("共计: 3件"));
        assertEquals("1", text(greens, R.id.goods_num_tv));

        // The home feed shows ten goods; the fifth belongs to the retail store and opens the
        // retail details page.
        RecyclerView feed = home(main).findViewById(R.id.shop_list_rv);
        Host.waitFor(() -> count(feed) == 10);
        assertEquals("250ml×12 伊利纯牛奶", text(item(feed, 4), R.id.shop_name));
        Host.click(item(feed, 4));
        RetailGoodsDetailsActivity milk = Host.next(RetailGoodsDetailsActivity.class);
        Host.waitFor(() -> text(milk, R.id.shopname).equals("250ml×12 伊利纯牛奶") && text(milk, R.id.store_name_tv).equals("邻里便利超市"));
        // With the retail cart empty, settling only gives an "empty cart" toast.
        Host.click(milk, R.id.settlement_tv);
        assertEquals("购物车无商品", ShadowToast.getTextOfLatestToast());
        // The add button lives inside the bottom cart bar; picking the second spec and submitting
        // puts one item in store 2's cart with spec_id 203.
        Host.click(milk.findViewById(R.id.button_goodcar_layout).findViewById(R.id.add_goodscard));
        View milkSpec = dialog(milk.getSupportFragmentManager());
        Host.click(((ViewGroup) ((ViewGroup) milkSpec.findViewById(R.id.shoppingSelectView)).getChildAt(0)).getChildAt(1));
        Host.click(milkSpec.findViewById(R.id.submit_tv));
        Host.waitFor(() -> text(milk, R.id.goods_car_num_tv).equals("1"));
        assertEquals(203, cart(main, 2).getJSONObject(0).getJSONArray("goods_list").getJSONObject(0).getIntValue("spec_id"));
        Host.click(milk, R.id.collection_img);
        Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The goods-favourite list now holds two entries, one from each store.
        assertEquals(2, Host.post("api/getgoodsfavorite", "uid", uid(main), "token", token(main)).getJSONArray("data").size());
    }

    @Test
    public void retailStoreCategoriesGoodsSearchAndCart() {
        Activity main = Host.loggedIn();
        RecyclerView grid = home(main).findViewById(R.id.content_recy);
        // The third home category opens the retail store, whose classify tab lists two top-level
        // classes with child categories nested in each row.
        Host.waitFor(() -> count(grid) == 10);
        assertEquals("邻里便利超市", text(item(grid, 2), R.id.item_text));
        Host.click(item(grid, 2));
        RetailActivity retail = Host.next(RetailActivity.class);
        View classify = fragment(retail, RetailClassifyFragment.class).getView();
        RecyclerView classes = classify.findViewById(R.id.recycler_view);
        Host.waitFor(() -> count(classes) == 2);
        assertEquals("邻里便利超市", text(classify, R.id.title_tv));
        assertEquals("饮料", text(item(classes, 0), R.id.classify_tv));
        RecyclerView children = item(classes, 0).findViewById(R.id.classify_recy);
        assertEquals("饮用水", text(item(children, 0), R.id.item_text));
        Host.click(item(children, 0));
        RetailGoodsListActivity water = Host.next(RetailGoodsListActivity.class);
        RecyclerView list = water.findViewById(R.id.recyclerView);
        Host.waitFor(() -> count(list) == 2);
        assertEquals("饮用水", text(water, R.id.title_tv));
        // Items on this list add directly with a success toast, raising the cart badge by one each
        // time.
        Host.click(item(list, 0).findViewById(R.id.add_goodscard));
        Host.waitFor(() -> text(water, R.id.goods_car_num_tv).equals("1"));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        Host.click(item(list, 1).findViewById(R.id.add_goodscard));
        Host.waitFor(() -> text(water, R.id.goods_car_num_tv).equals("2"));
        // After tapping right_img, the second row is checked by name.
        Host.click(water, R.id.right_img);
        assertEquals("农夫山泉1.5L", text(item(list, 1), R.id.goods_name));

        Host.click(water, R.id.search_rl);
        RetailSearchActivity search = Buyer.next(RetailSearchActivity.class);
        // As in the store search, an empty query only gives a toast.
        Host.click(search, R.id.search2Btn);
        assertEquals("请输入商品名或关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.inputEt)).setText("牛奶");
        Host.click(search, R.id.search2Btn);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        Host.waitFor(() -> count(found) == 1);
        Host.click(item(found, 0));
        // The milk search finds one item, and tapping it opens the retail details page with
        // goodsId "6".
        assertEquals("6", Host.next(RetailGoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));
        ((TextView) search.findViewById(R.id.inputEt)).setText("饼干");
        Host.click(search, R.id.search2Btn);
        Host.waitFor(() -> count(found) == 1 && text(item(found, 0), R.id.goods_name).equals("奥利奥夹心饼干"));
        // For this item, submitting the add dialog goes straight to the order preview, which
        // carries retail store 7 in the retail_bean extra.
        Host.click(item(found, 0).findViewById(R.id.add_goodscard));
        Host.click(dialog(search.getSupportFragmentManager()).findViewById(R.id.submit_tv));
        ServiceOrderPreviewActivity2 rush = Host.next(ServiceOrderPreviewActivity2.class);
        assertEquals(7, rush.getIntent().<ServiceStoreShop.DataBean>getParcelableExtra("retail_bean").getId());
        Host.settle();
        // After the order flow, the retail cart on the server still holds two lines, so ordering
        // this way leaves the cart lines in place.
        assertEquals(2, cart(main, 2).getJSONObject(0).getJSONArray("goods_list").size());
        Buyer.close();

        // The floating button opens another RetailActivity showing its cart fragment, with the two
        // lines added from the goods list, 2 items in all.
        Host.click(water, R.id.floatingActionButton);
        RetailActivity cartPage = Host.next(RetailActivity.class);
        View card = fragment(cartPage, RetailGoodsCardFragment.class).getView();
        RecyclerView lines = card.findViewById(R.id.recyclerView);
        Host.waitFor(() -> count(lines) == 2);
        assertEquals("共2件商品", text(card, R.id.all_num_tv));
        assertEquals("合计:5.5", text(card, R.id.total_price));
        // Raising the first line makes 3 items, but the total is still under the 30-yuan minimum,
        // so submitting only gives a toast.
        Host.click(item(lines, 0).findViewById(R.id.add));
        Host.waitFor(() -> text(card, R.id.all_num_tv).equals("共3件商品"));
        Host.click(card.findViewById(R.id.submit_tv));
        assertEquals("未达起送金额30元", ShadowToast.getTextOfLatestToast());
        // Unticking the second line (quantity 1) leaves only the first line (quantity 2) selected,
        // so the count reads 2 selected items.
        Host.click(item(lines, 1).findViewById(R.id.select_cb));
        assertEquals(false, ((CheckBox) item(lines, 1).findViewById(R.id.select_cb)).isChecked());
        assertEquals("已选2件", text(card, R.id.select_number_tv));
        // The manage action asks for confirmation and then removes a line, leaving one.
        Host.click(card.findViewById(R.id.manage_tv));
        confirm();
        Host.waitFor(() -> count(lines) == 1);
        assertEquals("农夫山泉1.5L", text(item(lines, 0), R.id.shop_name));

        // The original retail page's own cart tab loads the same server cart, so it also shows one
        // item.
        Host.click(retail.findViewById(R.id.goods_car_radio_btn));
        View retailCard = fragment(retail, RetailGoodsCardFragment.class).getView();
        Host.waitFor(() -> text(retailCard, R.id.all_num_tv).equals("共1件商品"));
        Host.click(classify.findViewById(R.id.search_rl));
        RetailSearchActivity fromClassify = Host.next(RetailSearchActivity.class);
        ((TextView) fromClassify.findViewById(R.id.inputEt)).setText("牛奶");
        Host.click(fromClassify, R.id.search2Btn);
        RecyclerView milk = fromClassify.findViewById(R.id.recyclerView);
        Host.waitFor(() -> count(milk) == 1);
        // Adding milk from a search opened off the classify tab updates the cart fragment on the
        // original retail page, without reopening it, to two items.
        Host.click(item(milk, 0).findViewById(R.id.add_goodscard));
        Host.click(dialog(fromClassify.getSupportFragmentManager()).findViewById(R.id.submit_tv));
        Host.waitFor(() -> text(retailCard, R.id.all_num_tv).equals("共2件商品"));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    /** The first home category is the portal of store 1 (鲜果时光): its page once the delivery point is known. */
    static ServiceStoreDetailActivity storePage(Activity main) {
        RecyclerView grid = home(main).findViewById(R.id.content_recy);
        Host.waitFor(() -> count(grid) == 10);
        Host.click(item(grid, 0));
        ServiceStoreDetailActivity store = Host.next(ServiceStoreDetailActivity.class);
        // The page counts as loaded once the store name shows and either a delivery estimate or
        // the paused-business notice appears; the far location in one test only ever shows the
        // notice.
        Host.waitFor(() -> text(store, R.id.store_name_tv).equals("鲜果时光")
                && (text(store, R.id.estimated_time_tv).startsWith("预计送达") || store.findViewById(R.id.stop_business_tv).isShown()));
        return store;
    }

    /**
     * Returns the first fragment in the support manager that is an instance of the given class;
     * when there is none, the AssertionError names the class and fails the test.
     */
    static Fragment fragment(Activity a, Class<? extends Fragment> c) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f;
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** The add-to-cart dialog the screen just showed. */
    static View dialog(FragmentManager fm) {
        // The dialog fragment is added when the main looper runs, so the looper is drained before
        // the lookup; if no "goodscar" fragment exists, findFragmentByTag returns null and the
        // getView call fails the test.
        Host.idle();
        return ((android.support.v4.app.DialogFragment) fm.findFragmentByTag("goodscar")).getView();
    }

    /**
     * Opens the store's customer-service popup and taps the entry with the given id in the most
     * recent popup window, since the menu entries only exist while it is showing.
     */
    static void menu(Activity store, int id) {
        Host.click(store, R.id.customer_service_img);
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** A screen the app covers with another one stops, as on a phone. */
    static void covered(Activity a) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(a);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(a);
        Host.idle();
    }

    /**
     * Collects every TextView's text in the latest dialog, one per line, so callers can check a
     * message without knowing the dialog's layout.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        texts(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Buttons are TextViews too, so action labels are collected along with the message,
        // depth-first in child order.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    static String text(Activity a, int id) {
        // Searching from the decor view reaches views anywhere in the window, including ones
        // outside the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return HomeJobsTest.text(v, id);
    }

    /**
     * uid and token are read from the app's preferences, where the logged-in session stores them,
     * and are sent with every API check below.
     */
    static String uid(Activity a) {
        return PreferenceUtils.getPrefString(a, "service_uid", "");
    }

    static String token(Activity a) {
        return PreferenceUtils.getPrefString(a, "service_token", "");
    }

    /**
     * Lists the server-side cart for one store; these tests use 1 for the fruit store and 2 for
     * the community-retail store.
     */
    static JSONArray cart(Activity main, int store) {
        return Host.post("api/listcart", "uid", uid(main), "token", token(main), "store_id", String.valueOf(store)).getJSONArray("data");
    }

    /**
     * Lists the store favourites, which the favourite toggle on the store page changes.
     */
    static JSONArray favourites(Activity main) {
        return Host.post("api/getfavorite", "uid", uid(main), "token", token(main), "keyword", "").getJSONArray("data");
    }
}
