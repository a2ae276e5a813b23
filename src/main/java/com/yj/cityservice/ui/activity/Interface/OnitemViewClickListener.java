package com.yj.cityservice.ui.activity.Interface;

import android.view.View;

/**
 * Row callbacks: a click on a view inside the row, and a change of the row's check state.
 */
public interface OnitemViewClickListener {
    /**
     * Tell the clicked views apart by view.getId().
     */
    void onViewClick(View view, int position);

    /**
     * isCheck is the row's new check state.
     */
    void checkGroup(int position, boolean isCheck);
}
