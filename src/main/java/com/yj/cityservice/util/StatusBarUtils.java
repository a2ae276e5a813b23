/*
 * Builder-style status bar setup for one activity: from() wraps it, the setters record choices,
 * and process() applies them to the window in one pass. process must come after the setters. Each
 * call adds the status bar height to the action bar view again, so calling it twice pads the view
 * twice.
 */
package com.yj.cityservice.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Fluent status-bar setup: a transparent bar drawn over the content, the title view pushed down
 * by the bar's height, and dark bar icons for light screens.
 */
public class StatusBarUtils {

    private final Activity activity;
    private View actionbarView;
    private boolean transparent;
    private boolean light;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils from(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setActionbarView(View view) {
        actionbarView = view;
        return this;
    }

    public StatusBarUtils setTransparentStatusbar(boolean transparent) {
        this.transparent = transparent;
        return this;
    }

    public StatusBarUtils setLightStatusBar(boolean light) {
        this.light = light;
        return this;
    }

    public void process() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Starts from the current flags so bits set elsewhere survive; they are written back once,
        // at the end.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Content is now laid out under the status bar, which is why the action bar view gets
            // the extra top space below.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (actionbarView != null) {
                int top = statusBarHeight(activity);
                ViewGroup.LayoutParams lp = actionbarView.getLayoutParams();
                // Only a fixed pixel height grows; match_parent and wrap_content are negative
                // constants and keep their value, and the padding alone moves the content down.
                if (lp != null && lp.height > 0) {
                    lp.height += top;
                    actionbarView.setLayoutParams(lp);
                }
                actionbarView.setPadding(actionbarView.getPaddingLeft(), actionbarView.getPaddingTop() + top,
                        actionbarView.getPaddingRight(), actionbarView.getPaddingBottom());
            }
        }
        if (light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private static int statusBarHeight(Activity activity) {
        // Reads the platform's status_bar_height dimension; returns 0 when it is not found, and
        // then nothing is pushed down.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
