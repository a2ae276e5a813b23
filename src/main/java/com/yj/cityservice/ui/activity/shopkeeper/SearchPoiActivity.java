/*
 * Lets the user type a place name, runs an asynchronous AMap POI search for it, and lists the
 * hits. search() starts each query with this activity as its listener, onPoiSearched fills the one
 * shared adapter, and a tap on a row hands that row's point and title back to the caller and
 * closes this screen.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.DDecoration;
import com.yj.cityservice.util.StatusBarUtils;

/**
 * 搜索地址: searches places by keyword in the city of extra citycode; a tapped place goes back to
 * LocationActivity as result 444 with its point and name (extras point, poiname).
 */
public class SearchPoiActivity extends BaseActivity2 implements PoiSearch.OnPoiSearchListener {
    private EditText inputEt;
    private Common2Adapter<PoiItem> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true).setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        inputEt = findViewById(R.id.input_et);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Rows show each PoiItem's title and snippet; the list starts empty and is filled only by
        // onPoiSearched.
        adapter = new Common2Adapter<PoiItem>(mContext) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_search_poi;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                holder.getTextView(R.id.poi_title_tv).setText(list.get(position).getTitle());
                holder.getTextView(R.id.poi_snippet_tv).setText(list.get(position).getSnippet());
            }
        };
        // The row is read from adapter.getList() at the tapped position, so the result always
        // matches the list on screen; goResult sets code 444 and finishes this activity.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("point", adapter.getList().get(position).getLatLonPoint());
            bundle.putString("poiname", adapter.getList().get(position).getTitle());
            CommonUtils.goResult(mContext, bundle, 444);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DDecoration(mContext));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        // Both the keyboard's search key and the search button run the same search(); returning
        // false leaves the editor action to its default handling as well.
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
    }

    private void search() {
        // Trimming makes whitespace-only input count as empty, so it only shows the prompt and
        // sends no query.
        String keyword = inputEt.getText().toString().trim();
        if (keyword.isEmpty()) {
            showToastShort("请输入地址");
            return;
        }
        hideImm(inputEt);
        // The empty second argument leaves the category type open, and the city comes from the
        // starting intent's "citycode" extra; a fresh PoiSearch is made per call, so whichever
        // reply arrives last fills the list.
        PoiSearch poiSearch = new PoiSearch(mContext, new PoiSearch.Query(keyword, "", getIntent().getStringExtra("citycode")));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A non-success code, a null result or a null list keeps the previous list on screen and
        // only shows the toast.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null) {
            showToastShort("没有找到相关地址");
            return;
        }
        // An empty result still replaces the old list, so the screen clears before the "not found"
        // toast.
        adapter.setList(result.getPois());
        if (result.getPois().isEmpty()) {
            showToastShort("没有找到相关地址");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }
}
