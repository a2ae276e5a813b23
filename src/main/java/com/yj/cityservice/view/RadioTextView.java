/*
 * Draws one line of text centred on a rounded rectangle, either filled or outlined in the
 * background colour. The constructor reads text, colours, size, corner and stroke from XML and
 * falls back to defaults. The setters change the same fields at run time, and onMeasure sizes the
 * view from the text and the corner.
 */
package com.yj.cityservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yj.cityservice.R;

/**
 * One line of centred text on a round-cornered shape: filled with the background colour, or, with
 * stroke set, only outlined in it. Text, colours, text size (px) and corner (px) are set by the caller.
 */
public class RadioTextView extends View {
    /**
     * One paint serves both shape and text, so onDraw sets style and colour again before each
     * draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String mTitleText;
    private int mTitleTextColor;
    private int mBackground;
    private float mCornerSize;
    private boolean stroke;

    public RadioTextView(Context context) {
        this(context, null);
    }

    public RadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadioTextView);
        mTitleText = a.getString(R.styleable.RadioTextView_android_text);
        mTitleTextColor = a.getColor(R.styleable.RadioTextView_android_textColor, Color.WHITE);
        // The default is 14 sp, converted to pixels with the scaled density.
        paint.setTextSize(a.getDimension(R.styleable.RadioTextView_android_textSize, 14 * getResources().getDisplayMetrics().scaledDensity));
        mBackground = a.getColor(R.styleable.RadioTextView_rtv_background, Color.parseColor("#01ABFF"));
        mCornerSize = a.getDimension(R.styleable.RadioTextView_rtv_corner, 4 * density);
        stroke = a.getBoolean(R.styleable.RadioTextView_rtv_stroke, false);
        a.recycle();
        // A missing text becomes empty, so measureText and drawText always get a string.
        if (mTitleText == null) mTitleText = "";
        paint.setStrokeWidth(density);
    }

    public void setmTitleText(String text) {
        mTitleText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setmTitleTextColor(int color) {
        mTitleTextColor = color;
        invalidate();
    }

    public void setmBackground(int color) {
        mBackground = color;
        invalidate();
    }

    public void setmTitleTextSize(int px) {
        paint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setmCornerSize(int px) {
        mCornerSize = px;
        invalidate();
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text width plus padding plus one corner size on each side: 100 px text, no padding and
        // corner 8 give 116 px. Height adds one corner size to the font height.
        int w = (int) paint.measureText(mTitleText) + getPaddingLeft() + getPaddingRight() + (int) (2 * mCornerSize);
        int h = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom() + (int) mCornerSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the shape by half the stroke width, so an outline is not cut off at the view's
        // edges.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setColor(mBackground);
        canvas.drawRoundRect(rect, mCornerSize, mCornerSize, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mTitleTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline that centres the font box vertically. Ascent is negative, so height 60, ascent
        // -20 and descent 6 give (60 + 20 - 6) / 2 = 37.
        canvas.drawText(mTitleText, getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2, paint);
    }
}
