/*
 * newInstance stores "type", the number of levels to pick, and initData loads the top level with
 * pid "0". Each successful load replaces regions, adds a selected tab and fills the list. Each tap
 * records a name, labels the newest tab with it, and then either loads the next level or reports.
 * The tab count thus equals the levels loaded and names.size() the picks made; the click handler
 * and onFinish compare the two to block taps during a load and to undo a pick whose level failed.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.dialog.BaseDialogFragment;
import com.yj.cityservice.http.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Region picker: the backend's regions level by level, one tab per level picked. After type levels
 * (or at a region without sub-regions) it reports the last region's id and the picked names.
 */
public class AddressFragment extends BaseDialogFragment {
    TabLayout tabLayout;
    ListView mylistView;
    private OnRegionListener listener;
    private JSONArray regions = new JSONArray();
    private final List<String> names = new ArrayList<>();
    private String regionId;

    public interface OnRegionListener {
        void onRegion(String regionId, String regionName);
    }

    public static AddressFragment newInstance(int type) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressFragment setListenter(OnRegionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    protected void initData() {
        mylistView.setOnItemClickListener((parent, view, position, id) -> {
            // Picks have caught up with the loaded tabs, so a pick is already waiting for its
            // sub-level and further taps are ignored.
            if (names.size() >= tabLayout.getTabCount()) return;
            JSONObject region = regions.getJSONObject(position);
            regionId = region.getString("id");
            names.add(region.getString("name"));
            tabLayout.getTabAt(tabLayout.getTabCount() - 1).setText(region.getString("name"));
            // Example with type 3: the province pick and the city pick each load a sub-level. The
            // third pick makes names.size() 3 and reports without another request.
            if (names.size() < getArguments().getInt("type")) {
                load(regionId);
            } else {
                pick();
            }
        });
        load("0");
    }

    private void pick() {
        listener.onRegion(regionId, TextUtils.join(" ", names));
        dismiss();
    }

    private void load(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETREGION, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject obj = JSONObject.parseObject(response.body());
                if (obj.getInteger("status") != 1) return;
                // A region with no children ends the selection early with its own id. regionId is
                // null only before the first pick, so an empty top level is shown as an empty list
                // instead.
                if (obj.getJSONArray("data").isEmpty() && regionId != null) {
                    pick();
                    return;
                }
                regions = obj.getJSONArray("data");
                List<String> items = new ArrayList<>();
                for (int i = 0; i < regions.size(); i++) {
                    items.add(regions.getJSONObject(i).getString("name"));
                }
                tabLayout.addTab(tabLayout.newTab().setText("请选择"), true);
                mylistView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, items));
            }

            @Override
            public void onFinish() {
                // Runs after success or failure. If no new tab was added, the last pick has no
                // level under it, so it is dropped and can be made again.
                if (!names.isEmpty() && names.size() >= tabLayout.getTabCount()) names.remove(names.size() - 1);
            }
        });
    }
}
