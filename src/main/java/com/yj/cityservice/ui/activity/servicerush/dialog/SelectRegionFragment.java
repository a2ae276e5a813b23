/*
 * Builds its layout in code: a title, and a list four fifths of the screen wide and half of it
 * tall. It asks the server for the top level (pid "0") at once. A tap appends the chosen id and
 * name, then either reports the three-level result or requests that region's children. shownLevel
 * records how many picks the list on screen belongs to. The click handler and the request
 * callbacks compare it with ids.size() to block taps while a level loads and to drop a pick whose
 * level never arrived.
 */
package com.yj.cityservice.ui.activity.servicerush.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.view.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Region picker: a province, then one of its cities, then one of its regions, each list loaded from
 * the server by parent id. The listener gets "provinceId,cityId,regionId" and the three names.
 */
public class SelectRegionFragment extends DialogFragment {
    /**
     * Indexed by ids.size() when a level arrives, so its length, three, is also the number of
     * picks that completes the selection.
     */
    private static final String[] TITLES = {"请选择省份", "请选择城市", "请选择区县"};

    public interface OnRegionListener {
        void onRegion(String regionIds, String regionName);
    }

    private OnRegionListener listener;
    private final List<JSONObject> regions = new ArrayList<>();
    private final List<String> ids = new ArrayList<>(), names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView titleTv;
    /**
     * Equals ids.size() while the shown list is current; a tap raises ids.size() by one until the
     * next level loads.
     */
    private int shownLevel;

    public static SelectRegionFragment newInstance() {
        return new SelectRegionFragment();
    }

    public SelectRegionFragment setListenter(OnRegionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = CommonUtils.dip2px(getActivity(), 12);
        titleTv = new TextView(getActivity());
        titleTv.setPadding(pad, pad, pad, pad);
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A pick is still waiting for its level, so further taps are ignored. For example,
            // after choosing a province ids.size() is 1, while shownLevel stays 0 until the cities
            // arrive.
            if (ids.size() != shownLevel) {
                return;
            }
            ids.add(regions.get(position).getString("id"));
            names.add(regions.get(position).getString("name"));
            if (ids.size() == TITLES.length) {
                listener.onRegion(TextUtils.join(",", ids), TextUtils.join(" ", names));
                dismiss();
            } else {
                getRegion(ids.get(ids.size() - 1));
            }
        });
        root.addView(titleTv);
        root.addView(listView, new LinearLayout.LayoutParams(CommonUtils.screenWidth(getActivity()) * 4 / 5,
                CommonUtils.screenHeight(getActivity()) / 2));
        getRegion("0");
        return root;
    }

    private void getRegion(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        HttpHelper.getInstance().post(getActivity(), Contants.ServicePort.API_GETREGION, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a reply that passes JsonUtils.isOk with status 1 replaces the list and
                // raises shownLevel to the picks made; any other reply leaves the previous level
                // on screen.
                if (JsonUtils.isOk(response.body()) && JsonUtils.getStatus(response.body()) == 1) {
                    regions.clear();
                    regions.addAll(JSONObject.parseObject(response.body()).getJSONArray("data").toJavaList(JSONObject.class));
                    adapter.clear();
                    for (JSONObject region : regions) {
                        adapter.add(region.getString("name"));
                    }
                    titleTv.setText(TITLES[ids.size()]);
                    shownLevel = ids.size();
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish when the request ends, whatever the outcome. After a failure
                // shownLevel is still below ids.size(), so the unconfirmed pick is removed and the
                // user can choose again from the list still shown.
                while (ids.size() > shownLevel) {
                    ids.remove(ids.size() - 1);
                    names.remove(names.size() - 1);
                }
            }
        });
    }
}
