package com.yj.cityservice.ui.activity;

import android.util.Log;

/**
 * Logs server replies and other debug text under one tag.
 */
public final class ShowLog {

    private static final String TAG = "cityservice";

    private ShowLog() {
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into "null", so logging null still works.
        Log.e(TAG, String.valueOf(msg));
    }
}
