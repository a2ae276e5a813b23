package com.yj.cityservice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a tap toggles it and reports to the OnCheckedChangeListener. Drawn as a track,
 * blue when on and grey when off, with a white knob on the right when on and on the left when off.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        // Style 0, so no default button style or background is applied.
        super(context, attrs, 0);
        // Without this a tap would not reach performClick, which toggles the checked state.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's ends are semicircles with a radius of half the height.
        float h = getHeight(), r = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(isChecked() ? 0xFF01ABFF : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob sits 2 px inside the track. Its centre is one radius from the end that matches
        // the current state.
        canvas.drawCircle(isChecked() ? getWidth() - r : r, r, r - 2, paint);
    }
}
