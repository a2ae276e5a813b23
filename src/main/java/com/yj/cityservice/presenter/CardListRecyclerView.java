/*
 * Adds a chooseItem callback that carries a type code alongside the position.
 */
package com.yj.cityservice.presenter;

public interface CardListRecyclerView extends BaseRecyclerView {

    void chooseItem(int type, int position);

}
