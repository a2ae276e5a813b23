/*
 * Reserves a header gap above the list's first item and writes that item's group name, taken from
 * the GroupListener, into the gap. getItemOffsets makes the space only for adapter position 0.
 * onDraw fills it only while that item is the first attached child, so the header scrolls away
 * with the top of the list.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * 在列表第一项上方留出组头高度，并绘制第一项所属的组名
 */
public class HeadItemDecoration extends RecyclerView.ItemDecoration {

    private GroupListener listener;

    private int mGroupHeight; // 头高度
    private Paint mPaint;
    private Paint mTextPaint;

    /**
     * X coordinate where the header text starts.
     */
    private int liftMargin;

    public interface GroupListener {
        String getGroupName(int position);
    }

    public HeadItemDecoration(GroupListener listener, int height, int textSize, int liftMargin) {
        this.listener = listener;
        this.mGroupHeight = height;
        this.liftMargin = liftMargin;

        mPaint = new Paint();
        mPaint.setColor(Color.BLUE);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        View view = parent.getChildAt(0);
        int i = parent.getChildAdapterPosition(view);
        if (i == 0) {
            c.drawRect(0, 0, 0, mGroupHeight, mPaint);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float height = fontMetrics.bottom - fontMetrics.top;
            // Centres the text vertically: with a group height of 60 and font metrics top -28 and
            // bottom 8, height is 36 and padding is 12. The baseline lands at 60 - 12 - 8 = 40, so
            // the glyphs span 12 to 48.
            float padding = (mGroupHeight - height) / 2;
            // This is the same child as above, so inside this branch peekPosition is always 0.
            int peekPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            c.drawText(getGroupName(peekPosition), liftMargin, mGroupHeight - padding - fontMetrics.bottom, mTextPaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == 0) {
            outRect.top = mGroupHeight;
        }
    }

    /**
     * @return 该item 所属组的名称
     */
    private String getGroupName(int position) {
        return listener.getGroupName(position);
    }

    /**
     * @return 是否是组内的第一个位置
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 starts a group; a later position starts one when its name differs from the
        // previous one, and TextUtils.equals treats two nulls as equal.
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = getGroupName(pos - 1);
            String groupId = getGroupName(pos);
            return !TextUtils.equals(prevGroupId, groupId);
        }
    }
}
