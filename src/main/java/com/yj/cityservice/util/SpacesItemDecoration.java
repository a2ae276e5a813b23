/*
 * Adds spacing around each RecyclerView item and, when built with a colour, paints the gap under
 * each item. getItemOffsets reserves the space for every item; onDraw fills the band below each
 * attached child, and only when the three-argument constructor created a Paint.
 */
package com.yj.cityservice.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between list or grid items: leftRight split over both sides of each item and topBottom
 * under each item, optionally painted in a colour.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private Paint paint;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this(leftRight, topBottom);
        paint = new Paint();
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halves keep the two sides summing to leftRight even when it is odd: leftRight 5
        // gives left 2 and right 3; no space is added above an item.
        outRect.set(leftRight / 2, 0, leftRight - leftRight / 2, topBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + topBottom, paint);
        }
    }
}
