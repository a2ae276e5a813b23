/*
 * Keeps the chosen index and a drag distance, and draws every item at a vertical position worked
 * out from both, skipping items outside the view. A touch records where the finger went down and
 * each move updates the drag. Release turns the drag into whole rows, moves the choice by them,
 * clamps it to the list and resets the drag. The wanted height is 2 × offset + 1 rows.
 */
package com.yj.cityservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the chosen item sits between two lines in the middle, with `offset` items shown
 * above and below it. Dragging up or down moves the choice by the rows dragged.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One row is 40 dp in pixels. Text is drawn at 0.4 of this height.
     */
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selected;
    private float downY;
    /**
     * Finger travel since touch-down, in pixels, positive when dragging up. It slides every item
     * by that amount until release.
     */
    private float drag;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Keeps the old choice when it still fits the new list. An empty list gives max(0, -1) =
        // 0.
        selected = Math.max(0, Math.min(selected, items.size() - 1));
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setSeletion(int index) {
        selected = index;
        invalidate();
    }

    public int getSeletedIndex() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default offset 1 and density 2, the wanted height is 80 × 3 = 240 px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * (2 * offset + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, cx = getWidth() / 2f, half = itemHeight / 2;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, cy - half, getWidth(), cy - half, paint);
        canvas.drawLine(0, cy + half, getWidth(), cy + half, paint);
        paint.setTextSize(itemHeight * 0.4f);
        for (int i = 0; i < items.size(); i++) {
            // Item i sits (i - selected) rows from the centre. With selected 3, item 5 is two rows
            // below the centre line.
            float y = cy + (i - selected) * itemHeight - drag;
            if (y < -half || y > getHeight() + half) continue;
            paint.setColor(i == selected ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(items.get(i), cx, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true claims the gesture, so the move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                drag = downY - event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag of 1.6 rows rounds to 2 and moves the choice two items on. The result
                // stays between 0 and size - 1.
                selected = Math.max(0, Math.min(items.size() - 1, selected + Math.round(drag / itemHeight)));
                drag = 0;
                break;
        }
        invalidate();
        return true;
    }
}
