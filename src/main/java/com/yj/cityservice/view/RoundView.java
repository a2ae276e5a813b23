package com.yj.cityservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled round dot, centred in the view (the marker under the chosen login tab).
 */
public class RoundView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF01ABFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is half the shorter side, so the dot stays whole and centred when the view is not
        // square.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
