package com.yj.cityservice.view.headfootrecycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView used by the list screens' layouts.
 */
public class RecycleViewEmpty extends RecyclerView {

    /**
     * The constructor that layout inflation calls. There is none for code alone.
     */
    public RecycleViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
