/*
 * Adds nothing to Common2Adapter. Both constructors pass straight through, so the list is still
 * copied and the row hooks stay abstract.
 */
package com.yj.cityservice.ui.activity.ImgUtil;

import android.content.Context;

import java.util.List;

/**
 * Same contract as Common2Adapter.
 */
public abstract class CommonAdapter<T> extends Common2Adapter<T> {

    public CommonAdapter(Context context) {
        super(context);
    }

    public CommonAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
