/*
 * Fragment base that inflates the subclass layout, binds its annotated views and hands control to
 * init before the view is returned.
 */
package com.yj.cityservice.ui.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Older fragment template: shows getLayoutID(), binds its views, then calls init().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    public abstract void init(Bundle bundle);

    public abstract int getLayoutID();
}
