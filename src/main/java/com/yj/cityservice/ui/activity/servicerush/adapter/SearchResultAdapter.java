/*
 * Lists map search results (PoiItem), each with its title and its city joined to its snippet, and
 * marks one row as selected. Changing the selection refreshes every row so that only the new row
 * shows the marker.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;

import java.util.List;

public class SearchResultAdapter extends Common2Adapter<PoiItem> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    /**
     * Starts at 0, so the first result is marked before any choice; a value outside the list's
     * range marks no row.
     */
    private int selectedPosition = 0;

    public SearchResultAdapter(Context context, List<PoiItem> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItem poiItem = list.get(position);
        holder.getTextView(R.id.poi_name).setText(poiItem.getTitle());
        holder.getTextView(R.id.address_tv).setText(poiItem.getCityName() + poiItem.getSnippet());
        // INVISIBLE rather than GONE keeps the marker's space, so row text does not shift when the
        // selection moves.
        holder.getView(R.id.select_rb).setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh redraws both the previously selected row and the new one.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_search_result;
    }
}
