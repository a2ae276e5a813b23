package com.yj.cityservice.view.headfootrecycleview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * What a list supplies to a RecyclerView adapter: its items, their view types, and how to create
 * and fill a row.
 */
public interface IRecyclerViewIntermediary {

    /**
     * Positions passed to the other methods run from 0 to this count minus one.
     */
    int getItemCount();

    Object getItem(int position);

    /**
     * viewType is the value getItemViewType returned for the row being created.
     */
    RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    void populateViewHolder(RecyclerView.ViewHolder holder, int position);

    int getItemViewType(int position);
}
