/*
 * Same template as BaseDialogFragment, but built on the support-library DialogFragment for hosts
 * that use the support fragment manager.
 */
package com.yj.cityservice.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog template (support fragments): shows getLayoutId() without a title, binds its views, then
 * runs initData().
 */
public abstract class BaseDialogFragment2 extends DialogFragment {
    protected Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before any content is set, as the window feature call requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Assigned before initData, so subclass setup code can already use mActivity.
        mActivity = getActivity();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
