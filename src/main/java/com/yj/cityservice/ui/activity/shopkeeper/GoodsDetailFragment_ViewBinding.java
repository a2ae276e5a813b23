/*
 * Looks up four required TextViews in the given view tree and stores them in the fragment's
 * fields, and clears the same fields on unbind. The fragment's view must already exist when the
 * constructor runs.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

/**
 * 商品详情
 */
public class GoodsDetailFragment_ViewBinding implements Unbinder {
    private GoodsDetailFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
     * without any of these ids fails here.
     */
    public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
        this.target = target;
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.shopbrand = Utils.findRequiredViewAsType(source, R.id.shopbrand, "field 'shopbrand'", TextView.class);
        target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", TextView.class);
        target.shopspec = Utils.findRequiredViewAsType(source, R.id.shopspec, "field 'shopspec'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsDetailFragment target = this.target;
        // Because target is set to null just below, a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopname = null;
        target.shopbrand = null;
        target.barcode = null;
        target.shopspec = null;
    }
}
