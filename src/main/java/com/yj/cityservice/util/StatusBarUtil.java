/*
 * Static helper that paints an activity's status bar in a solid colour, darkened by an alpha
 * amount.
 */
package com.yj.cityservice.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Colours the status bar; statusBarAlpha (0-255) darkens the colour by that much. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Scale factor per channel: alpha 0 keeps the colour and 255 gives black; alpha 51 gives a
        // = 0.8, so red 200 becomes (int)(160 + 0.5) = 160.
        float a = 1 - statusBarAlpha / 255f;
        int c = Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(c);
    }
}
