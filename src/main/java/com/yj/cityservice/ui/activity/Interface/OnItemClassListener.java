package com.yj.cityservice.ui.activity.Interface;

import android.view.View;

import com.yj.cityservice.ui.activity.servicerush.bean.ServiceSort;

/**
 * Reports the service category that was tapped.
 */
public interface OnItemClassListener {
    /**
     * Passes the tapped category item itself, not its position.
     */
    void onItemClick(View view, ServiceSort.DataBean item);
}
