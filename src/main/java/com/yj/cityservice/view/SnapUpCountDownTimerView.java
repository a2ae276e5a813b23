/*
 * Stores the time left as one count of seconds and derives the three two-digit fields from it on
 * every measure and draw. setTime replaces the count and asks for a new layout and drawing. start
 * posts the tick Runnable, which takes one second off, redraws and posts itself again while time
 * remains; stop removes it. Boxes and colons are placed left to right with the same widths in
 * onMeasure and onDraw.
 */
package com.yj.cityservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flash-sale count-down: shows the time left as hours, minutes and seconds in three dark boxes
 * and, once started, takes one second off every second until it reaches 0:00:00.
 */
public class SnapUpCountDownTimerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float pad;
    /**
     * Total seconds left; the tick never takes it below 0.
     */
    private long seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) seconds--;
            invalidate();
            if (seconds > 0) postDelayed(this, 1000);
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pad = 3 * density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTime(int hour, int minute, int second) {
        // Long arithmetic keeps large hour counts from overflowing int. setTime(1, 2, 3) gives
        // 3723 seconds.
        seconds = hour * 3600L + minute * 60L + second;
        requestLayout();
        invalidate();
    }

    public void start() {
        // Removing any pending tick first keeps repeated start calls to a single one-second chain,
        // so the count never runs faster.
        removeCallbacks(tick);
        if (seconds > 0) postDelayed(tick, 1000);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private String[] parts() {
        // For 3723 seconds: 3723 / 3600 = 1, 3723 % 3600 / 60 = 2, and 3723 % 60 = 3, giving 01,
        // 02 and 03.
        return new String[]{String.format("%02d", seconds / 3600), String.format("%02d", seconds % 3600 / 60), String.format("%02d", seconds % 60)};
    }

    private float boxWidth(String s) {
        return paint.measureText(s) + 2 * pad;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two colons, each with pad on both sides, plus the three boxes. The +1 covers the
        // fraction lost when casting to int.
        float w = 2 * paint.measureText(":") + 4 * pad;
        for (String s : parts()) w += boxWidth(s);
        setMeasuredDimension(resolveSize((int) w + 1, widthMeasureSpec),
                resolveSize((int) (paint.descent() - paint.ascent() + 2 * pad), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ascent is negative, so this baseline centres the text vertically in the box.
        float x = 0, h = getHeight(), baseline = (h - paint.ascent() - paint.descent()) / 2, colon = paint.measureText(":") + 2 * pad;
        String[] parts = parts();
        for (int i = 0; i < parts.length; i++) {
            float w = boxWidth(parts[i]);
            rect.set(x, 0, x + w, h);
            // One Paint is shared, so its colour is set again before each box, digit and colon.
            paint.setColor(0xFF333333);
            canvas.drawRoundRect(rect, pad, pad, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(parts[i], x + w / 2, baseline, paint);
            x += w;
            if (i < 2) {
                paint.setColor(0xFF333333);
                canvas.drawText(":", x + colon / 2, baseline, paint);
                x += colon;
            }
        }
    }
}
