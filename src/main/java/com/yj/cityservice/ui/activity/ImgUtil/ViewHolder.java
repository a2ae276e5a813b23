/*
 * getView looks each id up once in the row and serves later calls from a per-row cache. The typed
 * getters only narrow the return type.
 */
package com.yj.cityservice.ui.activity.ImgUtil;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Finds the views of one list row by id, remembering each one found.
 */
public class ViewHolder {
    /**
     * Keyed by view id and tied to one row view, so cached views are reused as long as this holder
     * lives.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, so that id is searched again on the next call
        // instead of being cached.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here, so asking for the wrong type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public CheckBox getCheckBox(int viewId) {
        return getView(viewId);
    }

    public SimpleDraweeView getSimpleDraweeView(int viewId) {
        return getView(viewId);
    }
}
