package com.yj.cityservice.util;

import android.app.Activity;
import android.widget.Toast;

import com.yj.cityservice.config.AppManager;

/**
 * A short toast from anywhere; it is shown over the activity that was opened last.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShortToast(String msg) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // With no open activity, the message is dropped without any error.
        if (activity != null) {
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
