/*
 * Base for dialogs on the framework DialogFragment: each subclass supplies a layout id and a setup
 * hook, and onCreateView wires them together.
 */
package com.yj.cityservice.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog template (framework fragments, shown with getFragmentManager()): shows getLayoutId()
 * without a title, binds its views, then runs initData().
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it happens while the view is
        // still being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
