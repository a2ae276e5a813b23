/*
 * Wires the views of an SMarksActivity layout into the activity's fields and routes clicks on
 * three of them to its onClick, then undoes that wiring on unbind. The two-argument constructor
 * does the lookups and throws if a required id is missing or has the wrong type. The three click
 * targets are also kept in private fields so unbind can detach their listeners after clearing the
 * activity's fields. Each binding can be unbound only once.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.cityservice.R;

public class SMarksActivity_ViewBinding implements Unbinder {
  private SMarksActivity target;

  private View chooseView;

  private View allChooseView;

  private View submitView;

  public SMarksActivity_ViewBinding(SMarksActivity target) {
    // Uses the window's decor view as the lookup root, so every id must already be in the
    // activity's view hierarchy, which means the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SMarksActivity_ViewBinding(final SMarksActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.id_right_btu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'id_right_btu'", TextView.class);
    target.carttotalpriceTv = Utils.findRequiredViewAsType(source, R.id.cart_total_price_tv, "field 'carttotalpriceTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
    // The checkbox is fetched as a plain View first so one reference can be cast into the field,
    // saved in chooseView and given the listener.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'choose' and method 'onClick'");
    target.choose = Utils.castView(view, R.id.checkBox, "field 'choose'", CheckBox.class);
    chooseView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap gives one onClick call. The clicked view is passed so onClick can tell
    // the three targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.allchoose, "field 'allchoose' and method 'onClick'");
    target.allchoose = Utils.castView(view, R.id.allchoose, "field 'allchoose'", LinearLayout.class);
    allChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SMarksActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind fail with this exception
    // instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.id_right_btu = null;
    target.carttotalpriceTv = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.forewadImg = null;
    target.choose = null;
    target.allchoose = null;
    target.submit = null;
    target.titleView = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled. This drops each view's reference to its anonymous listener, which holds the
    // activity.
    chooseView.setOnClickListener(null);
    chooseView = null;
    allChooseView.setOnClickListener(null);
    allChooseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
