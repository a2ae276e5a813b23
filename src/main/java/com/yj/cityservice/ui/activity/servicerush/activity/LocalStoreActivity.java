/*
 * Starts a location request and, on each fix, records the city, shows the address and runs a place
 * search for the street; the search button runs the same search with a typed keyword. Both
 * searches refill one list of places and one adapter of display strings kept in the same order, so
 * a tapped row index selects the matching place.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.LocationUtils;
import com.yj.cityservice.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place for an address: places in the located city along the current street, or matching a
 * typed keyword. The chosen place goes back as "poiItem" under result code 88.
 */
public class LocalStoreActivity extends BaseActivity2 {
    /**
     * Parallel to adapter: entry i here is the place behind row i, so both must be cleared and
     * filled together.
     */
    private final List<PoiItem> pois = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LocationUtils locationUtils;
    private TextView locationTv;
    private EditText searchEt;
    /**
     * Empty until the first fix, so a typed search before that is not tied to the located city.
     */
    private String city = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_store;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        locationTv = findViewById(R.id.location_tv);
        searchEt = findViewById(R.id.search_et);
        ListView listView = findViewById(R.id.poi_list);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("poiItem", pois.get(position));
            CommonUtils.goResult(mContext, bundle, 88);
        });
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.search_tv).setOnClickListener(v -> {
            // Empty trimmed input only shows a hint and sends no search.
            if (searchEt.getText().toString().trim().isEmpty()) {
                showToastShort("请输入搜索关键字");
            } else {
                search(searchEt.getText().toString().trim());
            }
        });
        locationUtils = new LocationUtils();
        locationUtils.init(mContext);
        locationUtils.setaMapLocationListener(location -> {
            city = location.getCity();
            locationTv.setText(String.format("当前位置：%s", location.getAddress()));
            // Each fix starts a new street search, replacing whatever list is shown, including the
            // results of a typed search.
            search(location.getStreet());
        });
        locationUtils.start();
    }

    private void search(String keyword) {
        PoiSearch poiSearch = new PoiSearch(mContext, new PoiSearch.Query(keyword, "", city));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Clears first so a failed or empty search leaves an empty list rather than the
                // previous results.
                pois.clear();
                adapter.clear();
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    pois.addAll(result.getPois());
                }
                for (PoiItem item : pois) {
                    // Each row is the title, a line break, then the city name and snippet run
                    // together.
                    adapter.add(item.getTitle() + "\n" + item.getCityName() + item.getSnippet());
                }
                if (pois.isEmpty()) {
                    // The hint also shows when the search failed, since a failure leaves pois
                    // empty.
                    showToastShort("没有找到相关地点");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the base teardown.
        locationUtils.onDestroy();
        super.onDestroy();
    }
}
