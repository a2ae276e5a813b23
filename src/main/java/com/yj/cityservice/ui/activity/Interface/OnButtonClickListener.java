package com.yj.cityservice.ui.activity.Interface;

/**
 * Reports the position of the row whose button was pressed.
 */
public interface OnButtonClickListener {
    /**
     * Gives only the row position, not the button view.
     */
    void onButton(int position);
}
