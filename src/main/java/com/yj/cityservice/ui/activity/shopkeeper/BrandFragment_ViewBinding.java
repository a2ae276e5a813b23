/*
 * Binds views found under a source view into fields of a BrandFragment and routes clicks on the
 * value_Et view to the fragment's onViewClicked; unbind clears those fields and detaches the
 * listener. Build it once with the fragment and its root view, then call unbind once, since a
 * second call throws.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

import ezy.ui.layout.LoadingLayout;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131298360;

  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    target.rightRecy = Utils.findRequiredViewAsType(source, R.id.right_recy, "field 'rightRecy'", RecyclerView.class);
    target.liftList = Utils.findRequiredViewAsType(source, R.id.lift_list, "field 'liftList'", ListView.class);
    // The untyped lookup is used because this one view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.value_Et, "field 'valueEt' and method 'onViewClicked'");
    target.valueEt = Utils.castView(view, R.id.value_Et, "field 'valueEt'", TextView.class);
    view2131298360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.topRecyclerview = Utils.findRequiredViewAsType(source, R.id.topRecyclerview, "field 'topRecyclerview'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    // A null target marks bindings already cleared, so repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightRecy = null;
    target.liftList = null;
    target.valueEt = null;
    target.topRecyclerview = null;
    target.titleLayout = null;
    target.loading = null;

    // Detaching the listener drops the anonymous listener's hold on the fragment.
    view2131298360.setOnClickListener(null);
    view2131298360 = null;
  }
}
