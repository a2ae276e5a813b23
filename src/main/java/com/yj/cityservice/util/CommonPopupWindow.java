/*
 * Builds a focusable, wrap-content pop-up from a Builder and dims the owning activity's window
 * while it is shown as a drop-down. The Builder collects the view, the outside-touch flag and the
 * dim level; the constructor copies them and registers a dismiss listener that sets the window
 * alpha back to 1.
 */
package com.yj.cityservice.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A pop-up around a given view. While it shows, the screen behind is dimmed to the background
 * level (1 = not dimmed).
 */
public class CommonPopupWindow extends PopupWindow {

    private final Activity activity;
    private final float level;

    private CommonPopupWindow(Builder b) {
        super(b.view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dimming needs an activity's window; with any other context the pop-up still shows but
        // nothing is dimmed.
        activity = b.context instanceof Activity ? (Activity) b.context : null;
        level = b.level;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(b.outsideTouchable);
        setOnDismissListener(() -> dim(1f));
    }

    /**
     * Only this show method applies the dim; the dismiss listener restores it.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        dim(level);
    }

    private void dim(float alpha) {
        // The check is on the configured level, not on the alpha passed in. A level of 1 or more
        // never touches the window at all, while a level of 0.5 sets alpha 0.5 on show and back to
        // 1 on dismiss.
        if (activity != null && level < 1f) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean outsideTouchable;
        /**
         * 1 means no dimming unless setBackGroundLevel lowers it.
         */
        private float level = 1f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
