/*
 * Connects an address form screen to its layout. The constructor finds each required view under a
 * root view, stores it in the screen's matching field, and attaches two debounced click listeners
 * that call the screen's submit and refresh handlers. The two clicked views are also kept here so
 * that unbind can clear every field and detach both listeners. unbind may run only once per
 * binding.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;

public class SAddressRefreshActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SAddressRefreshActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was attached to.
   */
  private View submitClickView;

  private View refreshClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups fail.
   */
  public SAddressRefreshActivity_ViewBinding(SAddressRefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SAddressRefreshActivity_ViewBinding(final SAddressRefreshActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description if the id is not under source, so a
    // layout without the submit view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    // The debouncing listener drops a repeat click that arrives before it resets, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idRightBtu = Utils.findRequiredViewAsType(source, R.id.id_right_btu, "field 'idRightBtu'", TextView.class);
    target.addAddressNameEdt = Utils.findRequiredViewAsType(source, R.id.add_address_name_edt, "field 'addAddressNameEdt'", EditText.class);
    target.addAddressShopnameEdt = Utils.findRequiredViewAsType(source, R.id.add_address_shopname_edt, "field 'addAddressShopnameEdt'", EditText.class);
    target.addAddressPhoneEdt = Utils.findRequiredViewAsType(source, R.id.add_address_phone_edt, "field 'addAddressPhoneEdt'", EditText.class);
    target.addAddressTelEdt = Utils.findRequiredViewAsType(source, R.id.add_address_tel_edt, "field 'addAddressTelEdt'", EditText.class);
    target.addAddressDetailEdt = Utils.findRequiredViewAsType(source, R.id.add_address_detail_edt, "field 'addAddressDetailEdt'", EditText.class);
    target.managerCheckBox = Utils.findRequiredViewAsType(source, R.id.manager_checkBox, "field 'managerCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'OnclickRefresh'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", ImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickRefresh();
      }
    });
    target.forewadImg = Utils.findRequiredViewAsType(source, R.id.forewadImg, "field 'forewadImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SAddressRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.titleView = null;
    target.title = null;
    target.idRightBtu = null;
    target.addAddressNameEdt = null;
    target.addAddressShopnameEdt = null;
    target.addAddressPhoneEdt = null;
    target.addAddressTelEdt = null;
    target.addAddressDetailEdt = null;
    target.managerCheckBox = null;
    target.refreshBtn = null;
    target.forewadImg = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
