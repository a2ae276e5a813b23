/*
 * Shows search history and recommended goods as two tappable flow layouts. A history tap posts
 * that entry's keyword on the default EventBus, and a recommendation tap opens
 * SGoodsDetailActivity for the chosen item. HistoryShopRecommend_ViewBinding fills the view fields
 * before they are used here, and a show-all view toggles between two labels.
 */
package com.yj.cityservice.ui.activity.shopkeeper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.listeners.IOnItemClick;
import com.yj.cityservice.ubeen.SearchList;
import com.yj.cityservice.ubeen.ShopName;
import com.yj.cityservice.ui.activity.ImgUtil.NewBaseFragment;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class HistoryShopRecommend extends NewBaseFragment {


    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.recomment_tv)
    TextView recommentTv;
    @BindView(R.id.show_all_tv)
    TextView showAllTv;
    @BindView(R.id.flowLayout_history)
    FlowLayout flowLayoutHistory;
    @BindView(R.id.flowlayout_recommend)
    FlowLayout flowlayoutRecommend;
    /**
     * Backs the history entries; the tapped position indexes this list, so its order must match
     * the entries shown.
     */
    private List<ShopName> shopNames = new ArrayList<>();
    private List<SearchList> searchLists = new ArrayList<>();
    private boolean isHide=false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_shoprecommend;
    }
    @Override
    protected void initData() {

    }


    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        flowLayoutHistory.setOnItemClick(new IOnItemClick() {
            @Override
            public void OnItemClick(int position) {
                // Wraps the keyword in a SearchList whose first argument is 1 so event subscribers
                // can act on it; a position past the list end throws IndexOutOfBoundsException.
                EventBus.getDefault().post(new SearchList(1,shopNames.get(position).getKeyword()));
            }
        });
        flowlayoutRecommend.setOnItemClick(new IOnItemClick() {
            @Override
            public void OnItemClick(int position) {
                Bundle args = new Bundle();
                // The id becomes a string by concatenation, for example id 42 is sent as "42",
                // while the item name travels under the key "unit".
                args.putString("goodsId", ""+ searchLists.get(position).getId());
                args.putString("unit", searchLists.get(position).getName());
                CommonUtils.goActivity(mActivity, SGoodsDetailActivity.class,args);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after the superclass has resumed, passing the
        // host activity.
        isNetWork(mActivity);
    }
    @OnClick(R.id.show_all_tv)
    public void onViewClicked() {
        // Each click flips isHide; the label shows the first string while it is true and the
        // second while it is false.
        isHide=!isHide;
        showAllTv.setText(isHide?"隐藏折叠":"显示全部");
    }
}
