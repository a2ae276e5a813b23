package com.yj.cityservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yj.cityservice.listeners.IOnItemClick;

import java.lang.reflect.Method;
import java.util.List;

/**
 * FlowLayout of text tags made from a list: each tag shows what the named getter returns for its
 * item; a tap reports the item's position.
 */
public class FlowLayout4 extends FlowLayout {

    public FlowLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IOnItemClick listener) {
        setOnItemClick(listener);
    }

    /** Replaces the tags; a null list leaves none. */
    public void setTags(List<?> items, String getterName) {
        removeAllViews();
        if (items == null) return;
        try {
            for (Object item : items) {
                // The getter is looked up per item, so items may be of different classes. It must
                // be public and take no arguments.
                Method getter = item.getClass().getMethod(getterName);
                getter.setAccessible(true);
                // A null return value shows as the text "null".
                addView(chip(getContext(), String.valueOf(getter.invoke(item))));
            }
        } catch (ReflectiveOperationException e) {
            // A missing or failing getter aborts with the getter name as the message. Tags added
            // before it stay.
            throw new IllegalArgumentException(getterName, e);
        }
    }
}
