package com.yj.cityservice.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A single-choice row of options: the first is chosen when the data is set, a tap chooses another.
 */
public class ShoppingSelectView3 extends FlowLayout {

    public ShoppingSelectView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap only moves the choice. Nothing else is told.
        setOnItemClick(position -> check(this, position));
    }

    /**
     * Replaces all chips and chooses the first again.
     */
    public void setData(List<String> data) {
        removeAllViews();
        for (String s : data) addView(chip(getContext(), s));
        check(this, 0);
    }
}
