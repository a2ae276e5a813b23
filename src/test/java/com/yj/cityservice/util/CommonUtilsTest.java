/*
 * Checks the navigation helpers of CommonUtils on a bare Activity, using Robolectric's shadow to
 * read results and started intents. goResult must set the result code, put the bundle's extras
 * into the result intent and finish. goActivity must copy extras and finish only when asked.
 * goActivityForResult must pass the request code.
 */
package com.yj.cityservice.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void goResultReturnsBundleAndCloses() {
        // setup() takes the activity through create, start and resume, so finishing and starting
        // activities behave as they do on a live screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("coupon_id", "5");
        CommonUtils.goResult(activity, bundle, 777);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(777, shadow.getResultCode());
        assertEquals("5", shadow.getResultIntent().getStringExtra("coupon_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goActivityPassesExtrasAndFinishesOnlyWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", 3);
        CommonUtils.goActivity(activity, Activity.class, bundle);
        // getNextStartedActivity takes the recorded intent off the shadow's queue.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("storeId", 0));
        assertFalse(activity.isFinishing());
        // A null bundle is accepted, and the extra true flag is what finishes the caller.
        CommonUtils.goActivity(activity, Activity.class, null, true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goActivityForResultUsesRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The false flag leaves the caller running; only the request code is checked here.
        CommonUtils.goActivityForResult(activity, Activity.class, null, 999, false);
        assertEquals(999, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
