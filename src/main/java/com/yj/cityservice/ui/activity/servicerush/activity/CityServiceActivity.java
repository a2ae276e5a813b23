/*
 * Adds all five tab fragments hidden in one transaction, then shows one at a time by hiding the
 * previous one, so each keeps its state while switching. The radio group, sticky EventMassg events
 * and showTab all go through one current index. User info is fetched at start and again each time
 * the "me" tab opens, pushing a fresh profile over EventBus.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceUserInfo;
import com.yj.cityservice.ui.activity.servicerush.fragment.AdditionalServicesFragment;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceMessage;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceMyFragment;
import com.yj.cityservice.ui.activity.servicerush.fragment.CityServiceOrderFragment;
import com.yj.cityservice.view.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The main screen after login: home, cart, orders, messages and "me" as tabs. EventMassg "order"
 * and "home" switch the tab; the unread count, fetched at start and then reported by the messages tab
 * through setBadgeView, shows as a badge on the messages tab.
 */
public class CityServiceActivity extends BaseActivity2 {
    /**
     * Order matters: TABS[i] is the radio button for fragments[i], and showTab and onEvent rely on
     * fixed indexes 0, 2 and 4.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_cart, R.id.tab_order, R.id.tab_message, R.id.tab_my};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private RadioGroup tabGroup;
    private Badge badge;
    /**
     * -1 means nothing is shown yet, so the first showTab has no fragment to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_service;
    }

    @Override
    protected void initData() {
        fragments[0] = new AdditionalServicesFragment();
        fragments[1] = new ServiceShopCartActivity();
        fragments[2] = new CityServiceOrderFragment();
        fragments[3] = new CityServiceMessage();
        fragments[4] = new CityServiceMyFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            ft.add(R.id.service_content, f).hide(f);
        }
        // commitNow runs the adds at once, so the fragments exist before showTab's own transaction
        // hides and shows them.
        ft.commitNow();
        // Anchors the unread badge to the messages tab button, offset 12 dp horizontally.
        badge = new QBadgeView(this).bindTarget(findViewById(R.id.tab_message)).setGravityOffset(12, 0, true);
        tabGroup = findViewById(R.id.service_tab_group);
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) showTab(i);
            }
        });
        // Runs after tabGroup is assigned, since showTab reads and checks the group.
        showTab(0);
        // Registered after the home tab is shown; a pending sticky EventMassg is delivered here
        // and may switch straight to orders or home.
        EventBus.getDefault().register(this);
        getUserInfo();
        getMessageNum();
    }

    private void showTab(int index) {
        // Returning early on the same index also stops the loop where tabGroup.check below fires
        // the listener, which calls showTab again with the index already stored.
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) ft.hide(fragments[current]);
        // commitAllowingStateLoss lets a switch made from an event go through even after the
        // activity has saved its state.
        ft.show(fragments[index]).commitAllowingStateLoss();
        current = index;
        if (tabGroup.getCheckedRadioButtonId() != TABS[index]) tabGroup.check(TABS[index]);
        // Opening the "me" tab refetches user info so its profile is current.
        if (index == 4) getUserInfo();
    }

    public void setBadgeView(int num) {
        badge.setBadgeNumber(num);
    }

    private void getMessageNum() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETMESSAGENUM, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JsonUtils.isOk(response.body()) && JsonUtils.getStatus(response.body()) == 1) {
                    // Reads data.num; the badge keeps its previous value when the request fails or
                    // the status is not 1.
                    setBadgeView(JSONObject.parseObject(response.body()).getJSONObject("data").getIntValue("num"));
                }
            }
        });
    }

    /** The "me" tab fills its profile from the ServiceUserInfo.DataBean posted here. */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_USERINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (JsonUtils.isOk(response.body()) && JsonUtils.getStatus(response.body()) == 1) {
                    ServiceUserInfo info = JSONObject.parseObject(response.body(), ServiceUserInfo.class);
                    EventBus.getDefault().post(info.getData());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMassg massg) {
        // Any other message leaves the tab unchanged.
        if ("order".equals(massg.getMessage())) {
            showTab(2);
        } else if ("home".equals(massg.getMessage())) {
            showTab(0);
        }
    }

    /** A sticky tab request is served once the screen shows (also a new instance, which gets it on register). */
    @Override
    protected void onResume() {
        super.onResume();
        // Removes whatever sticky EventMassg is held, whatever its message, not only the tab
        // requests.
        EventBus.getDefault().removeStickyEvent(EventMassg.class);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
