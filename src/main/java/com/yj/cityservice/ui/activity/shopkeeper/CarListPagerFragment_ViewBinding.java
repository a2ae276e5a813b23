/*
 * Binds the fragment's single RecyclerView field to the view found under the given root and clears
 * it on unbind.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class CarListPagerFragment_ViewBinding implements Unbinder {
    private CarListPagerFragment target;

    public CarListPagerFragment_ViewBinding(CarListPagerFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if my_RecyclerView is missing or is not a RecyclerView.
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_RecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarListPagerFragment target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRecyclerView = null;
    }
}
