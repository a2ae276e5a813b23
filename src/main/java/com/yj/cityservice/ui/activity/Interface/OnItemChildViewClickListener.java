package com.yj.cityservice.ui.activity.Interface;

import android.view.View;

/**
 * Reports a click on a view inside a row, with the row position.
 */
public interface OnItemChildViewClickListener {
    /**
     * Tell the clicked views apart by view.getId().
     */
    void onChildViewClickListener(View view, int position);
}
