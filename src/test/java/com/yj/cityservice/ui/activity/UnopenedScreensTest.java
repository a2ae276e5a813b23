/*
 * Opens screens and dialogs directly under Robolectric and checks what each one visibly does.
 * Activities start through Host.open. Fragments are added to an empty FinalFragmentActivity by
 * host(). Pager adapters are placed in a ViewPager that becomes the whole content, via pager().
 * The helpers force measure and layout so ViewPager pages and RecyclerView rows exist before
 * assertions search them. The expected names and row counts in the new-goods test come from
 * whatever Host.backend() serves.
 */
package com.yj.cityservice.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.dialog.GoodsPositionDialogFragment;
import com.yj.cityservice.ubeen.GoodData;
import com.yj.cityservice.ui.activity.adapter.ClassPagerAdpter;
import com.yj.cityservice.ui.activity.adapter.GoodsDetailSpgerAdpter;
import com.yj.cityservice.ui.activity.adapter.WNewGoodsPageAdpter;
import com.yj.cityservice.ui.activity.base.FinalFragmentActivity;
import com.yj.cityservice.ui.activity.convenient.CashWithdrawalActivity;
import com.yj.cityservice.ui.activity.convenient.dialog.BottomCategoryDialog;
import com.yj.cityservice.ui.activity.servicerush.fragment.ServiceRobGoodsOrderFragment;
import com.yj.cityservice.ui.activity.servicerush.utils.ButtonDialog;
import com.yj.cityservice.ui.activity.servicerush.utils.TimeSelectDialog;
import com.yj.cityservice.ui.activity.shopkeeper.HistoryShopRecommend;
import com.yj.cityservice.ui.activity.shopkeeper.SCartActivity;
import com.yj.cityservice.ui.activity.wholesale.Add2ModifyActivity;
import com.yj.cityservice.ui.activity.wholesale.BasicInfoActivity;
import com.yj.cityservice.ui.activity.wholesale.CityServiceManageActivity;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.wbeen.ClassList;
import com.yj.cityservice.wbeen.Classify;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app opens, opened as their manifest entry or host allows, each doing its job. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     * Visibility is not checked, so hidden views also match, unlike Buyer.find, which requires
     * isShown.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * commitNow attaches the fragment synchronously into android.R.id.content, so its view exists
     * and findViewById on the returned activity reaches the fragment's views.
     */
    private static FinalFragmentActivity host(Fragment f) {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Host.idle();
        return a;
    }

    /**
     * FragmentPagerAdapter tags its fragments with the container id, so the pager gets a generated
     * id before the adapter is set. Page fragments are only created once the pager measures and
     * lays out, hence the explicit passes before any page view is searched.
     */
    private static ViewPager pager(FragmentPagerAdapter adapter, FinalFragmentActivity a) {
        ViewPager pager = new ViewPager(a);
        pager.setId(View.generateViewId());
        a.setContentView(pager);
        pager.setAdapter(adapter);
        // A spec of 0 is UNSPECIFIED with size 0; the 1080x1920 layout that follows gives the
        // pager its real bounds.
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        Host.idle();
        return pager;
    }

    /**
     * Without a measure and layout pass a RecyclerView in a test binds no children, so getChildAt
     * and shows() would find nothing.
     */
    private static RecyclerView laidOut(RecyclerView r) {
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    @Test
    public void titleOnlyScreensShowTheirTitle() {
        Host.backend();
        assertTrue(shows(Host.open(CashWithdrawalActivity.class, new Intent()).getWindow().getDecorView(), "提现"));
        assertTrue(shows(Host.open(Add2ModifyActivity.class, new Intent()).getWindow().getDecorView(), "添加/修改"));
        assertTrue(shows(Host.open(BasicInfoActivity.class, new Intent()).getWindow().getDecorView(), "基本信息"));
        // SCartActivity is a fragment despite its name, so it goes through host(), and its title
        // is read by id instead of searched.
        assertEquals("我的购物车", ((TextView) host(new SCartActivity()).findViewById(R.id.title)).getText().toString());
    }

    /**
     * The link runs both ways. Clicking the order button must move the pager to page 1, and moving
     * the pager to page 2 must check the service_my radio button.
     */
    @Test
    public void manageHubKeepsTabsAndPagesInStep() {
        Activity a = Host.open(CityServiceManageActivity.class, new Intent());
        ViewPager pager = a.findViewById(R.id.service_viewpager);
        Host.click(a, R.id.service_order);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        Host.idle();
        assertEquals(R.id.service_my, ((RadioGroup) a.findViewById(R.id.service_rg)).getCheckedRadioButtonId());
    }

    @Test
    public void robOrderFragmentShowsItsFourRows() {
        FinalFragmentActivity a = host(new ServiceRobGoodsOrderFragment());
        // The count is asserted right after the fragment is attached, with no wait for a load.
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.center_rl)).getAdapter().getItemCount());
    }

    @Test
    public void historyShowAllLabelToggles() {
        FinalFragmentActivity a = host(new HistoryShopRecommend());
        TextView showAll = a.findViewById(R.id.show_all_tv);
        // Each click flips the label, so a second click must bring back the starting text.
        Host.click(showAll);
        assertEquals("隐藏折叠", showAll.getText().toString());
        Host.click(showAll);
        assertEquals("显示全部", showAll.getText().toString());
    }

    @Test
    public void goodsPositionDialogStartsOnItsPlaceholderTab() {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        GoodsPositionDialogFragment d = new GoodsPositionDialogFragment();
        // This dialog is a framework DialogFragment, so it is shown through getFragmentManager and
        // not the support manager used elsewhere in this class.
        d.show(a.getFragmentManager(), "position");
        Host.idle();
        TabLayout tabs = d.getView().findViewById(R.id.tab_layout);
        // Before anything is chosen, the layout holds exactly one tab, the placeholder, and it is
        // selected.
        assertEquals(1, tabs.getTabCount());
        assertEquals("请选择", tabs.getTabAt(0).getText().toString());
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void bottomCategoryDialogClosesOnlyOnClose() {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        BottomCategoryDialog d = new BottomCategoryDialog();
        d.show(a.getSupportFragmentManager(), "category");
        Host.idle();
        // A submit click must leave the dialog attached; isAdded turns false only after the close
        // view is clicked.
        Host.click(d.getView().findViewById(R.id.submit_tv));
        assertTrue(d.isAdded());
        Host.click(d.getView().findViewById(R.id.close_tv));
        assertFalse(d.isAdded());
    }

    @Test
    public void buttonDialogReportsTheFirstChoiceAndCancels() {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        // A one-element array lets the lambda write back the reported value, since a captured
        // local must be effectively final.
        int[] got = {0};
        new ButtonDialog(a).setListener((dialog, psi) -> got[0] = psi).show();
        Dialog d = ShadowDialog.getLatestDialog();
        // checkBox2 is chosen before radioTextView2 confirms, and the listener must then report 1.
        // radioTextView afterwards must dismiss the dialog.
        Host.click(d.findViewById(R.id.checkBox2));
        Host.click(d.findViewById(R.id.radioTextView2));
        assertEquals(1, got[0]);
        Host.click(d.findViewById(R.id.radioTextView));
        assertFalse(d.isShowing());
    }

    @Test
    public void timeSelectDialogReturnsTheChosenHourSlot() {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        // The hour is read before the dialog opens, so the expected slot is built from the same
        // hour the dialog uses.
        int hour = DateUtils.getHour(System.currentTimeMillis());
        String[] got = {null};
        new TimeSelectDialog(a).setListener((dialog, text) -> got[0] = text).show();
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.radioTextView2));
        // The slot is the next full hour: at hour 14 it is "15:00-16:00". From hour 23 there is no
        // later hour in the day, so the expected text is "23:00-24:00", which is also what hour 22
        // produces.
        assertEquals(hour < 23 ? (hour + 1) + ":00-" + (hour + 2) + ":00" : "23:00-24:00", got[0]);
    }

    @Test
    public void goodsDetailPagerShowsTheGoodsAndItsDetails() {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        // fastjson accepts unquoted keys and single-quoted values, so the bean is built from a
        // compact literal.
        GoodData.DataBean bean = JSON.parseObject("{name:'新西兰金果',brand:'佳沛',barcode:'6901000000011',spec:'6个装',details:'<p>果香浓郁</p>'}",
                GoodData.DataBean.class);
        // Two titles give two pages. The first holds the name and brand views, and the second
        // holds m_LinearLayout with a WebView for the details.
        GoodsDetailSpgerAdpter adapter = new GoodsDetailSpgerAdpter(a.getSupportFragmentManager(), new String[]{"商品", "详情"});
        adapter.setBean(bean);
        ViewPager pager = pager(adapter, a);
        assertEquals("新西兰金果", ((TextView) pager.findViewById(R.id.shopname)).getText().toString());
        assertEquals("品牌：佳沛", ((TextView) pager.findViewById(R.id.shopbrand)).getText().toString());
        ViewGroup details = pager.findViewById(R.id.m_LinearLayout);
        // The detail HTML must reach the WebView unchanged; Robolectric's shadow records the data
        // of the last loadDataWithBaseURL call.
        assertEquals("<p>果香浓郁</p>", shadowOf((WebView) details.getChildAt(0)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void classPagerShowsTheSubCategoriesOfEachPage() {
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        ClassPagerAdpter adapter = new ClassPagerAdpter(a.getSupportFragmentManager());
        // One parent category with two children: one page titled with the parent name, and a grid
        // with one cell per child.
        adapter.setClassLists(JSON.parseArray("[{name:'水果',list:[{name:'进口水果'},{name:'国产水果'}]}]", ClassList.class));
        ViewPager pager = pager(adapter, a);
        assertEquals("水果", adapter.getPageTitle(0));
        // The grid is laid out again here because shows() only finds cells that have been bound.
        RecyclerView grid = laidOut(pager.findViewById(R.id.classi_gv));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(shows(grid, "国产水果"));
    }

    @Test
    public void newGoodsPageListsTheCategorysGoodsNewestFirst() {
        Host.backend();
        FinalFragmentActivity a = Host.open(FinalFragmentActivity.class, new Intent());
        // Category cid 3. The page loads its goods itself after being created, so the count is
        // awaited before the first laid-out row is checked for the expected goods.
        Classify drinks = JSON.parseObject("{cid:'3',name:'饮料'}", Classify.class);
        ViewPager pager = pager(new WNewGoodsPageAdpter(a.getSupportFragmentManager(), Collections.singletonList(drinks)), a);
        RecyclerView list = pager.findViewById(R.id.newgoods_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(laidOut(list).getChildAt(0), "农夫山泉1.5L"));
    }
}
