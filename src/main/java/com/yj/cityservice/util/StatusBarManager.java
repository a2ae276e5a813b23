/*
 * Process-wide singleton that switches the light-status-bar flag on a window's decor view and
 * leaves the other system UI visibility bits as they were.
 */
package com.yj.cityservice.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarManager {

    private static final StatusBarManager instance = new StatusBarManager();

    private StatusBarManager() {
    }

    public static StatusBarManager getInstance() {
        return instance;
    }

    /** dark: dark icons and text for a light status bar; otherwise light ones. */
    public void setStatusBarTextColor(Window window, boolean dark) {
        // The light-status-bar flag exists only from API 23, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
