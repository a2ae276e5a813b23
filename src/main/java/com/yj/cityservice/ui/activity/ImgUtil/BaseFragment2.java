/*
 * Subclasses supply the layout id and the two init hooks, and share the view binding, login
 * values, network check and toast. uid and token are read from preferences each time the view is
 * created, so a changed login shows only after the view is built again.
 */
package com.yj.cityservice.ui.activity.ImgUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yj.cityservice.util.NetUtils;
import com.yj.cityservice.util.PreferenceUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: shows getLayoutId(), binds its views, reads the saved login (uid, token), then
 * runs initView() and initData(). The bound views are released in onDestroyView.
 */
public abstract class BaseFragment2 extends Fragment {
    /**
     * Set in onCreateView, so it is null before then and showToast needs a created view.
     */
    protected Activity mActivity;
    protected String uid;
    protected String token;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initView and initData, so the fields bound there are already filled
        // when the hooks run.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Both reads fall back to an empty string when nothing is stored, so a logged-out state
        // shows as "" rather than null.
        uid = PreferenceUtils.getPrefString(mActivity, "service_uid", "");
        token = PreferenceUtils.getPrefString(mActivity, "service_token", "");
        // initView runs before initData, so data loading can rely on the views set up there.
        initView(view, savedInstanceState);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, so subclasses must not touch them
        // once this has run.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    /** False (with a toast) when there is no network. */
    public boolean isNetWork(Context context) {
        // Returns true at once when connected; the toast only appears on the false path.
        if (NetUtils.isNetworkConnected(context)) {
            return true;
        }
        showToast("网络不可用，请检查网络设置");
        return false;
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
