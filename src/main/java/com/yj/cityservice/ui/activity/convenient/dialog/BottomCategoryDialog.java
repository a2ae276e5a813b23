/*
 * Shows a dialog fragment anchored to the bottom and half the screen tall, whose
 * ShoppingSelectView3 holds one fixed category entry; close_tv dismisses it.
 */
package com.yj.cityservice.ui.activity.convenient.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.yj.cityservice.R;
import com.yj.cityservice.dialog.BaseDialogFragment2;
import com.yj.cityservice.view.ShoppingSelectView3;

import java.util.Collections;

public class BottomCategoryDialog extends BaseDialogFragment2 {

    @BindView(R.id.shoppingSelectView)
    ShoppingSelectView3 shoppingSelectView;

    @Override
    protected int getLayoutId() {
        return R.layout.select_categroy_dialog;
    }

    @Override
    protected void initData() {
        // setData receives a one-element immutable list from Collections.singletonList.
        shoppingSelectView.setData(Collections.singletonList("分类"));
    }

    @Override
    public void onStart() {
        // Window sizing runs after super.onStart, once the dialog exists; tapping outside cancels
        // it, and the height is half the display, so a 2340px screen gives 1170px.
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.5f);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @OnClick({R.id.close_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        // One method serves both bound views, and the id check lets only close_tv dismiss the
        // dialog.
        if (view.getId() == R.id.close_tv)
            dismiss();
    }
}
