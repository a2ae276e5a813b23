/*
 * Connects a WUserInfoActivity to its layout. Each view is looked up by id and stored on the
 * activity, and nine of them also get a debounced click listener that calls one activity method.
 * Each clickable view is kept in a private field, so unbind can later detach its listener and null
 * the activity's fields. The pair of constructor then unbind is meant to run once; a second unbind
 * throws.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yj.cityservice.R;

public class WUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also marks whether the bindings are still
   * active.
   */
  private WUserInfoActivity target;

  /**
   * This field and the eight like it below each keep one clickable view whose listener unbind must
   * remove.
   */
  private View view2131297188;

  private View view2131297796;

  private View view2131297185;

  private View view2131297294;

  private View view2131298358;

  private View view2131297073;

  private View view2131296878;

  private View view2131298332;

  private View view2131297601;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public WUserInfoActivity_ViewBinding(WUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WUserInfoActivity_ViewBinding(final WUserInfoActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so the same View can be stored on the activity, cast, and
    // given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // The description names both the field and the handler method and only appears in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.info_shop_img, "field 'infoShopImg' and method 'onClickshopimg'");
    target.infoShopImg = Utils.castView(view, R.id.info_shop_img, "field 'infoShopImg'", RelativeLayout.class);
    view2131297188 = view;
    // The library's debouncing listener ignores a click that arrives before the previous click has
    // been released on the main thread, so a quick double tap calls onClickshopimg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickshopimg();
      }
    });
    target.shopnametv = Utils.findRequiredViewAsType(source, R.id.shopnametv, "field 'shopnametv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopname, "field 'shopname' and method 'clickshopname'");
    target.shopname = Utils.castView(view, R.id.shopname, "field 'shopname'", RelativeLayout.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickshopname();
      }
    });
    target.industrystv = Utils.findRequiredViewAsType(source, R.id.industrystv, "field 'industrystv'", TextView.class);
    // The id industrys fills the field industrysRel; the id and field names differ here, unlike
    // the other rows.
    view = Utils.findRequiredView(source, R.id.industrys, "field 'industrysRel' and method 'clickindustrys'");
    target.industrysRel = Utils.castView(view, R.id.industrys, "field 'industrysRel'", RelativeLayout.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickindustrys();
      }
    });
    target.linkmantv = Utils.findRequiredViewAsType(source, R.id.linkmantv, "field 'linkmantv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkman, "field 'linkman' and method 'clicklinkman'");
    target.linkman = Utils.castView(view, R.id.linkman, "field 'linkman'", RelativeLayout.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklinkman();
      }
    });
    target.userphonetv = Utils.findRequiredViewAsType(source, R.id.userphonetv, "field 'userphonetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userphone, "field 'userphone' and method 'clickuserphone'");
    target.userphone = Utils.castView(view, R.id.userphone, "field 'userphone'", RelativeLayout.class);
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickuserphone();
      }
    });
    target.homephonetv = Utils.findRequiredViewAsType(source, R.id.homephonetv, "field 'homephonetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homephone, "field 'homephone' and method 'clickhomephone'");
    target.homephone = Utils.castView(view, R.id.homephone, "field 'homephone'", RelativeLayout.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickhomephone();
      }
    });
    target.emailtv = Utils.findRequiredViewAsType(source, R.id.emailtv, "field 'emailtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'clickemail'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", RelativeLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickemail();
      }
    });
    // The update Button is wired the same way as the RelativeLayout rows; only the cast class
    // differs.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'clickupdate'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickupdate();
      }
    });
    // Bound only for reading and writing its text; no listener is attached, so unbind does nothing
    // for it beyond nulling the field.
    target.add_address_detail_edt = Utils.findRequiredViewAsType(source, R.id.add_address_detail_edt, "field 'add_address_detail_edt'", EditText.class);
    // An ImageView that calls OnclickRefresh on click.
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'OnclickRefresh'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", ImageView.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the fields can still be cleared after this.target is set to null.
    WUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any of these fields read by the activity is null, so the activity must not touch
    // them once unbound.
    target.title = null;
    target.idRightBtu = null;
    target.simpleDraweeView = null;
    target.infoShopImg = null;
    target.shopnametv = null;
    target.shopname = null;
    target.industrystv = null;
    target.industrysRel = null;
    target.linkmantv = null;
    target.linkman = null;
    target.userphonetv = null;
    target.userphone = null;
    target.homephonetv = null;
    target.homephone = null;
    target.emailtv = null;
    target.email = null;
    target.update = null;
    target.add_address_detail_edt = null;
    target.refreshBtn = null;

    // Each anonymous listener holds the final target, so removing the listeners breaks the link
    // from the views back to the activity.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
    // The last clickable view is released the same way, so every one of the nine stored views has
    // been detached once this method returns.
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
  }
}
