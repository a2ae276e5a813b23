/*
 * Connects the views of a WMyInfoActivity layout to the activity's fields and click handlers, and
 * later undoes that link. The constructor looks up each view by id under the given source view and
 * stores it in the target's field. For twelve views it also attaches a debounced listener that
 * forwards the click to a no-argument method on the target. Each clicked view is kept in a field
 * of this binder so unbind can detach its listener. The constructor runs once before unbind, and
 * unbind may run only once.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class WMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private WMyInfoActivity target;

  /**
   * Each ClickView field holds the exact view that was given a listener, so unbind can remove that
   * listener even for views the activity has no field for.
   */
  private View updateInfoClickView;

  private View updatePwdClickView;

  private View newsClickView;

  private View imgManageClickView;

  private View salesClickView;

  private View renewClickView;

  private View helpClickView;

  private View exitClickView;

  private View newGoodsRlClickView;

  private View stopGoodsRlClickView;

  private View expandClickView;

  private View callPhoneClickView;

  /**
   * Every id must exist under source. A missing id, or a view of the wrong class, throws
   * IllegalStateException with a message that quotes the description string, so the layout and
   * these ids must change together.
   */
  public WMyInfoActivity_ViewBinding(final WMyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.updateInfo, "field 'updateInfo' and method 'clickupdateInfo'");
    target.updateInfo = Utils.castView(view, R.id.updateInfo, "field 'updateInfo'", RelativeLayout.class);
    updateInfoClickView = view;
    // The debouncing listener ignores any further click on a debounced view until a runnable
    // posted to the view's queue re-enables clicks, so a quick double tap calls clickupdateInfo
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickupdateInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePwd, "field 'updatePwd' and method 'clickupdatePwd'");
    target.updatePwd = Utils.castView(view, R.id.updatePwd, "field 'updatePwd'", RelativeLayout.class);
    updatePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickupdatePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'clicknews'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", RelativeLayout.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicknews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgManage, "field 'ImgManage' and method 'clickImgManage'");
    target.ImgManage = Utils.castView(view, R.id.ImgManage, "field 'ImgManage'", RelativeLayout.class);
    imgManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImgManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSales, "field 'mSales' and method 'onClicksales'");
    target.mSales = Utils.castView(view, R.id.mSales, "field 'mSales'", RelativeLayout.class);
    salesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicksales();
      }
    });
    view = Utils.findRequiredView(source, R.id.renew, "field 'renew' and method 'onClickRenew'");
    target.renew = Utils.castView(view, R.id.renew, "field 'renew'", RelativeLayout.class);
    renewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRenew();
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClickHelp'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", RelativeLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClickExit'");
    // Unlike the other clickable rows, exit is cast to TextView; if the layout changes it to
    // another class, castView throws.
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_goods_rl, "field 'newGoodsRl' and method 'clicknewgoodsrl'");
    target.newGoodsRl = Utils.castView(view, R.id.new_goods_rl, "field 'newGoodsRl'", RelativeLayout.class);
    newGoodsRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicknewgoodsrl();
      }
    });
    // These three views are only stored and get no listener, so unbind nulls their fields but has
    // no click view to clear for them.
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.CustomerService = Utils.findRequiredViewAsType(source, R.id.Customer_service, "field 'CustomerService'", TextView.class);
    // stop_goods_rl, expand and call_phone are bound for clicks only: the activity gets no field
    // for them, and this binder's own field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.stop_goods_rl, "method 'onclickstopgoods'");
    stopGoodsRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickstopgoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.expand, "method 'onClickExpand'");
    expandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExpand();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone, "method 'onViewClicked'");
    callPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WMyInfoActivity target = this.target;
    // A second unbind fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views once the layout is no
    // longer needed.
    target.updateInfo = null;
    target.updatePwd = null;
    target.news = null;
    target.ImgManage = null;
    target.mSales = null;
    target.renew = null;
    target.help = null;
    target.exit = null;
    target.newGoodsRl = null;
    target.accountTv = null;
    target.titleView = null;
    target.CustomerService = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener that captured it; the ClickView fields are then nulled as well.
    updateInfoClickView.setOnClickListener(null);
    updateInfoClickView = null;
    updatePwdClickView.setOnClickListener(null);
    updatePwdClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    imgManageClickView.setOnClickListener(null);
    imgManageClickView = null;
    salesClickView.setOnClickListener(null);
    salesClickView = null;
    renewClickView.setOnClickListener(null);
    renewClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    newGoodsRlClickView.setOnClickListener(null);
    newGoodsRlClickView = null;
    stopGoodsRlClickView.setOnClickListener(null);
    stopGoodsRlClickView = null;
    expandClickView.setOnClickListener(null);
    expandClickView = null;
    callPhoneClickView.setOnClickListener(null);
    callPhoneClickView = null;
  }
}
