/*
 * An empty FragmentActivity subclass that adds no behaviour of its own.
 */
package com.yj.cityservice.ui.activity.base;

import android.support.v4.app.FragmentActivity;

public class FinalFragmentActivity extends FragmentActivity {
}
