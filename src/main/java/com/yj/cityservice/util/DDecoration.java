/*
 * Reserves space below every RecyclerView child and paints a divider drawable there, spanning the
 * list's width inside its padding. The offsets and the drawing both use height(), so the gap and
 * the drawn strip are always the same size.
 */
package com.yj.cityservice.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider drawable under each item of a vertical list; by default the theme's list divider.
 */
public class DDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DDecoration(Context context) {
        // Reads the current theme's listDivider drawable; the TypedArray is recycled once it has
        // been read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    private int height() {
        // With no divider there is no gap; a drawable without an intrinsic height (for example -1)
        // still gets 1 pixel.
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts below the child's bottom margin, inside the space that
            // getItemOffsets reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height());
            divider.draw(c);
        }
    }
}
