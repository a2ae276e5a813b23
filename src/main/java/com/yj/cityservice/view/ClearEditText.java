/*
 * EditText with a hand-drawn clear mark at its right edge. The constructor widens the right
 * padding so text stays clear of the mark. onDraw paints the mark and onTouchEvent empties the
 * text on a tap there, both only while the field has focus and text.
 */
package com.yj.cityservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText that, while focused and not empty, draws a clear mark at its right end; a tap on the
 * mark empties the text.
 */
public class ClearEditText extends AppCompatEditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private final int right;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 16 * density;
        // The layout's own right padding is kept, so the mark sits inside it rather than against
        // the edge.
        right = getPaddingRight();
        paint.setStrokeWidth(1.5f * density);
        // Adds the mark's width plus a 4 dp gap: at density 4 that is 64 + 16 = 80 px.
        setPadding(getPaddingLeft(), getPaddingTop(), right + (int) (size + 4 * density), getPaddingBottom());
    }

    private boolean showClear() {
        return hasFocus() && length() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showClear()) return;
        // Adds the scroll offsets because the canvas is shifted by the text's scroll. The cross
        // arms reach 0.4 of the radius from the centre.
        float r = size / 2, cx = getScrollX() + getWidth() - right - r, cy = getScrollY() + getHeight() / 2f, d = r / 2.5f;
        paint.setColor(0xFFBBBBBB);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is every x right of the mark's left edge, the original padding included; a
        // matching up event is consumed and not passed to the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && showClear() && event.getX() >= getWidth() - right - size) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
