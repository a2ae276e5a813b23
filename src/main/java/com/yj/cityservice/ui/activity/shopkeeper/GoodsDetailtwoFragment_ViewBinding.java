/*
 * Binds the fragment's one scroll container from the given source view into its mLinearLayout
 * field, and clears that field on unbind.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * 商品图文详情
 */
public class GoodsDetailtwoFragment_ViewBinding implements Unbinder {
    private GoodsDetailtwoFragment target;

    public GoodsDetailtwoFragment_ViewBinding(GoodsDetailtwoFragment target, View source) {
        this.target = target;
        // Despite the field's name, the view is cast to NestedScrollView, so the fragment's field
        // must be declared with a type that accepts it.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.m_LinearLayout, "field 'mLinearLayout'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailtwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
    }
}
