/*
 * Shows a dialog fragment that cancels on an outside touch and sits at the bottom of the screen,
 * at full width and 70% of the display height. Its tab strip starts with one selected tab titled
 * "请选择".
 */
package com.yj.cityservice.dialog;

import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.yj.cityservice.R;

public class GoodsPositionDialogFragment extends BaseDialogFragment {
    TabLayout tabLayout;
    ListView mylistView;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams param = window.getAttributes();
        // Height is the screen height times 0.7, truncated to int; for example, 1920 px gives 1344
        // px.
        param.height = (int) (getActivity().getResources().getDisplayMetrics().heightPixels * 0.7);
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_position_dialogfragment;
    }

    @Override
    protected void initData() {
        tabLayout.addTab(tabLayout.newTab().setText("请选择"));
        // The tab just added is the last one, at index getTabCount() - 1, so that is the one
        // selected.
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
        tabLayout.setSelectedTabIndicatorHeight(5);
    }
}
