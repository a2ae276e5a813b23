package com.yj.cityservice.ui.activity.Interface;

import android.view.View;

/**
 * Callbacks of a goods row: its check box, and its clickable views (told apart by view id).
 */
public interface GoodsItemListener {
    /**
     * isChecked is the check box's state after the click.
     */
    void onCheckBoxClick(int position, boolean isChecked);

    /**
     * Tell the clicked views apart by view.getId().
     */
    void onClick(View view, int position);
}
