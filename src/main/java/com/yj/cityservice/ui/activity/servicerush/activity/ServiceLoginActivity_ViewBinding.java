/*
 * Connects ServiceLoginActivity's view fields to the views in its layout and sends clicks on ten
 * of those views to the activity's single onViewClicked(View) handler, using ButterKnife's
 * helpers. The constructor does every lookup at once, so it must run after the activity's content
 * view is set. unbind then undoes that work and may be called only once. Each clickable view is
 * kept in a field of this class so that unbind can detach its listener, even where the activity
 * has no field for that view.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yj.cityservice.R;
import com.yj.cityservice.view.ClearEditText;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.view.RoundView;

/**
 * Binding for one activity instance; unbind sets target to null, which is how a repeated unbind
 * call is detected.
 */
public class ServiceLoginActivity_ViewBinding implements Unbinder {
    private ServiceLoginActivity target;

    /**
     * Views that were given a click listener, kept only so unbind can remove it again.
     */
    private View loginTvClickable;
    private View resgiterTvClickable;
    private View vfCodeTvClickable;
    private View submitTvClickable;
    private View loginVfcodeTvClickable;
    private View rgGetVfcodeTvClickable;
    /**
     * These four views are looked up only to attach a listener; the activity has no field for
     * them, so this reference is the only handle unbind has on them.
     */
    private View forgetPasswordTvClickable;
    private View regionSelectionLayoutClickable;
    private View textView84Clickable;
    private View textView210Clickable;

    /**
     * Binds against the window's decor view, which holds the whole content hierarchy, so every id
     * in the activity's layout can be found from it.
     */
    public ServiceLoginActivity_ViewBinding(ServiceLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source by id. findRequiredView and findRequiredViewAsType throw
     * IllegalStateException naming the field when the id is missing, and the cast step throws when
     * the view has another type, so the layout and the activity's fields must stay in step.
     */
    public ServiceLoginActivity_ViewBinding(final ServiceLoginActivity target, View source) {
        this.target = target;

        View view;
        // Views with no click handler use findRequiredViewAsType, which finds the view and casts
        // it in one call.
        target.appLogoImg = Utils.findRequiredViewAsType(source, R.id.app_logo_img, "field 'appLogoImg'", ImageView.class);
        // A view that is both a field and a click target is fetched once, cast into the field,
        // stored for unbind and then given a listener; the description names both uses, so a
        // failed lookup reports either one.
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginTvClickable = view;
        // After a click, DebouncingOnClickListener ignores further clicks on this or any other
        // debounced view until the main thread has run the re-enable task it posts, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view to the same onViewClicked, so the
                // activity has to tell the ten views apart by that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resgiter_tv, "field 'resgiterTv' and method 'onViewClicked'");
        target.resgiterTv = Utils.castView(view, R.id.resgiter_tv, "field 'resgiterTv'", TextView.class);
        resgiterTvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ClearEditText.class);
        target.inputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'inputPwd'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.vf_code_tv, "field 'vfCodeTv' and method 'onViewClicked'");
        target.vfCodeTv = Utils.castView(view, R.id.vf_code_tv, "field 'vfCodeTv'", TextView.class);
        vfCodeTvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", RadioTextView.class);
        submitTvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'registerLayout'", ConstraintLayout.class);
        target.inputPwdLayout = Utils.findRequiredViewAsType(source, R.id.input_pwd_layout, "field 'inputPwdLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.login_vfcode_tv, "field 'loginVfcodeTv' and method 'onViewClicked'");
        target.loginVfcodeTv = Utils.castView(view, R.id.login_vfcode_tv, "field 'loginVfcodeTv'", RadioTextView.class);
        loginVfcodeTvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vfCodeLayout = Utils.findRequiredViewAsType(source, R.id.vf_code_layout, "field 'vfCodeLayout'", ConstraintLayout.class);
        target.loginBall = Utils.findRequiredViewAsType(source, R.id.login_ball, "field 'loginBall'", RoundView.class);
        target.registerBall = Utils.findRequiredViewAsType(source, R.id.register_ball, "field 'registerBall'", RoundView.class);
        target.confirmInputPwd = Utils.findRequiredViewAsType(source, R.id.confirm_input_pwd, "field 'confirmInputPwd'", TextInputEditText.class);
        target.rgInputVfcode = Utils.findRequiredViewAsType(source, R.id.rg_input_vfcode, "field 'rgInputVfcode'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.rg_get_vfcode_tv, "field 'rgGetVfcodeTv' and method 'onViewClicked'");
        target.rgGetVfcodeTv = Utils.castView(view, R.id.rg_get_vfcode_tv, "field 'rgGetVfcodeTv'", RadioTextView.class);
        rgGetVfcodeTvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgInputName = Utils.findRequiredViewAsType(source, R.id.rg_input_name, "field 'rgInputName'", ClearEditText.class);
        target.rgInputPwd = Utils.findRequiredViewAsType(source, R.id.rg_input_pwd, "field 'rgInputPwd'", TextInputEditText.class);
        target.loginInputVfcode = Utils.findRequiredViewAsType(source, R.id.login_input_vfcode, "field 'loginInputVfcode'", TextInputEditText.class);
        target.selectRegionTv = Utils.findRequiredViewAsType(source, R.id.select_region_tv, "field 'selectRegionTv'", TextView.class);
        target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", ConstraintLayout.class);
        target.agreementCb = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'agreementCb'", CheckBox.class);
        // From here on the description names only the method: these views are click targets with
        // no activity field, so no cast is made.
        view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onViewClicked'");
        forgetPasswordTvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.region_selection_layout, "method 'onViewClicked'");
        regionSelectionLayoutClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView84, "method 'onViewClicked'");
        textView84Clickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView210, "method 'onViewClicked'");
        textView210Clickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields and the click listeners so that the activity no longer
     * holds its views after teardown.
     */
    @Override
    public void unbind() {
        ServiceLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before any field is cleared, so a second call fails at the check above
        // instead of running again on fields that are already null.
        this.target = null;

        target.appLogoImg = null;
        target.loginTv = null;
        target.resgiterTv = null;
        target.inputName = null;
        target.inputPwd = null;
        target.vfCodeTv = null;
        target.loginLayout = null;
        target.submitTv = null;
        target.registerLayout = null;
        target.inputPwdLayout = null;
        target.loginVfcodeTv = null;
        target.vfCodeLayout = null;
        target.loginBall = null;
        target.registerBall = null;
        target.confirmInputPwd = null;
        target.rgInputVfcode = null;
        target.rgGetVfcodeTv = null;
        target.rgInputName = null;
        target.rgInputPwd = null;
        target.loginInputVfcode = null;
        target.selectRegionTv = null;
        target.groupLayout = null;
        target.agreementCb = null;

        // Each listener is an inner class that holds the activity, so removing it from the view
        // breaks that link; the view reference is then dropped as well.
        loginTvClickable.setOnClickListener(null);
        loginTvClickable = null;
        resgiterTvClickable.setOnClickListener(null);
        resgiterTvClickable = null;
        vfCodeTvClickable.setOnClickListener(null);
        vfCodeTvClickable = null;
        submitTvClickable.setOnClickListener(null);
        submitTvClickable = null;
        loginVfcodeTvClickable.setOnClickListener(null);
        loginVfcodeTvClickable = null;
        rgGetVfcodeTvClickable.setOnClickListener(null);
        rgGetVfcodeTvClickable = null;
        forgetPasswordTvClickable.setOnClickListener(null);
        forgetPasswordTvClickable = null;
        regionSelectionLayoutClickable.setOnClickListener(null);
        regionSelectionLayoutClickable = null;
        textView84Clickable.setOnClickListener(null);
        textView84Clickable = null;
        textView210Clickable.setOnClickListener(null);
        textView210Clickable = null;
    }
}
