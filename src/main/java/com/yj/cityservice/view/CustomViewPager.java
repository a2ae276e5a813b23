/*
 * ViewPager with one switch for user swiping and another for whether page changes made in code
 * animate.
 */
package com.yj.cityservice.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off (setScanScroll) and whose setCurrentItem(int) can jump
 * without the slide (setOpenAnimation).
 */
public class CustomViewPager extends ViewPager {
    private boolean scanScroll = true;
    private boolean openAnimation = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean enabled) {
        scanScroll = enabled;
    }

    public void setOpenAnimation(boolean enabled) {
        openAnimation = enabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form follows openAnimation; setCurrentItem(item, smooth) still
        // uses the caller's flag.
        super.setCurrentItem(item, openAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, touches are neither intercepted nor handled, so children still receive
        // them and pages change only from code.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
