/*
 * Adds a CardClick callback by position to the base tap and long-press callbacks.
 */
package com.yj.cityservice.presenter;

public interface GoodsRecyclerView extends BaseRecyclerView {

    void CardClick(int position);

}
