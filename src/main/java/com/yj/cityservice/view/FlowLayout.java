package com.yj.cityservice.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yj.cityservice.listeners.IOnItemClick;

/**
 * Lays its children out left to right and wraps to a new line when one no longer fits; a tap on a
 * child reports the child's index to the listener.
 */
public class FlowLayout extends ViewGroup {
    private final int gap;
    private IOnItemClick listener;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClick(IOnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // All addView overloads end here, and any click listener the child had is replaced. The
        // index is read at tap time, so it stays right after views are removed or reordered.
        child.setOnClickListener(v -> {
            if (listener != null) listener.OnItemClick(indexOfChild(v));
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Width always takes the full spec size, even under wrap_content. Height is the total of
        // the lines plus padding.
        int h = place(w - getPaddingLeft() - getPaddingRight(), false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(w, resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same width as measuring so the lines break in the same places.
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the children line by line, placing them if asked; returns the height used. */
    private int place(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // A child moves to a new line only when the current line already holds one, so a child
            // wider than maxWidth sits alone and overflows. Worked example: maxWidth 100, gap 8,
            // widths 40, 40, 40. The first two sit at x 0 and 48, and the third wraps because 96 +
            // 40 > 100.
            if (x > 0 && x + cw > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // x and y are measured inside the padding.
            if (layout) child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + cw, getPaddingTop() + y + ch);
            x += cw + gap;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The gap goes only between lines, not after the last. With no visible child the height is
        // 0.
        return y + lineHeight;
    }

    /** A tag: the text on a grey rounded shape. */
    static TextView chip(Context context, CharSequence text) {
        TextView tv = new TextView(context);
        int p = (int) (6 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(2 * p, p, 2 * p, p);
        tv.setText(text);
        tv.setTextColor(0xFF333333);
        // Each chip gets its own drawable so check can recolour one chip without the others.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(3 * p);
        bg.setColor(0xFFF2F2F2);
        tv.setBackground(bg);
        return tv;
    }

    /** Shows the chip at position as chosen (blue, white text) and the other chips of the group as not. */
    static void check(ViewGroup group, int position) {
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView tv = (TextView) group.getChildAt(i);
            ((GradientDrawable) tv.getBackground()).setColor(i == position ? 0xFF01ABFF : 0xFFF2F2F2);
            tv.setTextColor(i == position ? 0xFFFFFFFF : 0xFF333333);
        }
    }
}
