package com.yj.cityservice.ui.activity.servicerush.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that, once started, scrolls itself a little every frame and goes back to the first
 * item when it reaches the end, until stopped.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Checks both axes so either layout orientation scrolls. The axis the layout manager
            // cannot scroll ignores its part of scrollBy.
            if (canScrollHorizontally(1) || canScrollVertically(1)) {
                scrollBy(2, 2);
            } else {
                scrollToPosition(0);
            }
            // Re-posts every 16 ms (about 60 times a second), so 2 px per step is about 120 px/s.
            postDelayed(this, 16);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing first keeps repeated start() calls from stacking runnables and speeding up the
        // scroll.
        removeCallbacks(poll);
        postDelayed(poll, 16);
    }

    public void stop() {
        removeCallbacks(poll);
    }
}
