/*
 * Static helpers that start screens and return results through Intents, convert dp and sp to
 * pixels, read the screen size and the app version code, check phone numbers, and delete files
 * through FileUtils.
 */
package com.yj.cityservice.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.regex.Pattern;

/**
 * Screen navigation, unit conversion and small checks used across the app.
 */
public final class CommonUtils {

    /**
     * Anchored at both ends, so a number with spaces or a +86 prefix does not match.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private CommonUtils() {
    }

    public static void goActivity(Context context, Class<?> cls, Bundle bundle) {
        goActivity(context, cls, bundle, false);
    }

    /** Opens cls with the bundle as extras; finish closes the calling activity afterwards. */
    public static void goActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = intent(context, cls, bundle);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The finish flag is ignored when the context is not an activity.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Opens cls for a result; the context must be the activity that receives it. */
    public static void goActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode, boolean finish) {
        // A non-activity context fails this cast with a ClassCastException.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent(context, cls, bundle), requestCode);
        if (finish) {
            activity.finish();
        }
    }

    /** Returns the bundle to the screen that opened this one, under resultCode, and closes. */
    public static void goResult(Context context, Bundle bundle, int resultCode) {
        Activity activity = (Activity) context;
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is set before finish() so the opener's onActivityResult receives this code
        // and the extras.
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, int sp) {
        // scaledDensity includes the user's font-size setting, unlike density.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getVerCode(Context context) {
        try {
            // Any failure to read the package info yields 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static void deleteFile(String path) {
        FileUtils.deleteFile(path);
    }
}
