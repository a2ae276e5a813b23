/*
 * Pairs tap and long-press item callbacks, both keyed by list position.
 */
package com.yj.cityservice.presenter;

public interface BaseRecyclerView {

   void onItemClick(int position);

   void onLongItemClick(int position);
}
