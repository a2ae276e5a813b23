/*
 * Shows one store's categories as a parent list on the left and a section list on the right that
 * follow each other, opening the goods list when a child category is tapped. initData reads the
 * store id and name, sets up both lists, then loads the categories and the store's coupons. The
 * same category list feeds both adapters, so a position means the same parent in the left list,
 * the right list and serviceStoreCategory. When coupons exist, a red-pack dialog is shown and a
 * tapped coupon is claimed through getCoupon.
 */
package com.yj.cityservice.retail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.retail.adapter.RetailClassAdapter;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.adapter.LiftAdpter5;
import com.yj.cityservice.ui.activity.servicerush.bean.Coupon;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreCategory;
import com.yj.cityservice.ui.activity.servicerush.utils.DialogRedPack;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class RetailClassifyFragment extends BaseFragment2 {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bar_layout)
    ConstraintLayout titleBarLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LiftAdpter5 liftAdpter5;
    private RetailClassAdapter classAdapter;
    /**
     * store_id is kept as a string; the search click parses it back with Integer.parseInt, which
     * throws if it is null or not numeric.
     */
    private String storeName,store_id;
    private ServiceStoreCategory serviceStoreCategory;


    /**
     * Values go into the arguments bundle so they are still there when initData reads them.
     */
    public static RetailClassifyFragment newInstance(String store_id,String store_name) {
        Bundle args = new Bundle();
        args.putString("store_id",store_id);
        args.putString("store_name",store_name);
        RetailClassifyFragment fragment = new RetailClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retail_classify;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        StatusBarUtils.from(mActivity)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        if (getArguments()!=null) {
            store_id=getArguments().getString("store_id");
            storeName = getArguments().getString("store_name");
        }

        titleTv.setText(storeName);

        liftAdpter5 = new LiftAdpter5(mActivity);
        listView.setAdapter(liftAdpter5);
        // Tapping parent i highlights it and scrolls section i of the right list;
        // scrollToPositionWithOffset(i, 0) brings that section to the top, where scrollToPosition
        // alone only makes it visible.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            liftAdpter5.setDefSelect(position);
            recyclerView.scrollToPosition(position);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (mLayoutManager != null) {
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        classAdapter = new RetailClassAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(classAdapter);

        // Both positions index serviceStoreCategory, the same list this adapter was given in
        // getClasses.
        classAdapter.setListener((parentPosition, childPosition) -> {
            Bundle bundle=new Bundle();
            bundle.putString("store_id",store_id);
            bundle.putString("category_id",String.valueOf(serviceStoreCategory.getData().get(parentPosition).getChildren().get(childPosition).getId()));
            bundle.putString("category_name",serviceStoreCategory.getData().get(parentPosition).getChildren().get(childPosition).getName());
            bundle.putString("store_name",storeName);
            CommonUtils.goActivity(mActivity, RetailGoodsListActivity.class,bundle);
        });

        // Reverse link: the first visible section highlights its parent. -1 means nothing is
        // visible and is skipped; the getDefItem check avoids setting the same selection again on
        // every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int position = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                    if (position == -1) {
                        return;
                    }
                    if (liftAdpter5.getDefItem() != position) {
                        liftAdpter5.setDefSelect(position);
                    }
                }
            }
        });
        // Both requests are made once, only when the network is available; nothing retries them
        // later.
        if (isNetWork(mActivity)) {
            getClasses();
            getStoreCouponList();//领劵
        }
    }

    /**
     * Posts uid, token and store_id; on an ok reply the parsed list goes to both adapters at once
     * so their positions stay aligned.
     */
    private void getClasses() {
        Map<String,String > map = new HashMap<>();
        map.put("uid",uid);
        map.put("token",token);
        map.put("store_id",store_id);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GETCATEGORY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {

                    serviceStoreCategory = JSONObject.parseObject(response.body(), ServiceStoreCategory.class);

                    liftAdpter5.setList(serviceStoreCategory.getData());
                    classAdapter.setList(serviceStoreCategory.getData());
                }
            }
        });
    }

    /**
     * coupon holds the last coupon reply; the dialog's click position indexes coupon.getData().
     */
    private Coupon coupon;
    private DialogRedPack dialogRedPack;

    private void getStoreCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("store_id", String.valueOf(store_id));
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_STORE_COUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {

                    coupon=JSONObject.parseObject(response.body(), Coupon.class);

                    if (coupon.getData().size()>0) {
                        // The dialog gets the same list, so the tapped position picks the coupon
                        // id from the same index.
                        dialogRedPack =new DialogRedPack(mActivity, coupon.getData(), position -> getCoupon(String.valueOf(coupon.getData().get(position).getId()),position));
                        dialogRedPack.show();
                    }

                }
            }
        });

    }

    /**
     * Claims one coupon by id; the position only tells the dialog which page to move past.
     */
    private void getCoupon(String couponId,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("coupon_id", couponId);
        HttpHelper.getInstance().post(mActivity, Contants.ServicePort.API_GET_COUPON, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                   // Only status 1 advances the dialog; the toast after this block runs for any
                   // status in an ok reply.
                   if (jsonObject.getInteger("status")==1){
                       showToast(jsonObject.getString("info"));
                       dialogRedPack.nextPage(position);
                   }
                   showToast(jsonObject.getString("info"));
                }
            }
        });
    }

    /**
     * Back finishes the whole host activity. Search passes store_id as an int extra, while the
     * goods list above receives it as a string.
     */
    @OnClick({R.id.back, R.id.search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.finish();
                break;
            case R.id.search_rl:
                Bundle bundle=new Bundle();
                bundle.putInt("store_id",Integer.parseInt(store_id));
                CommonUtils.goActivity(mActivity, RetailSearchActivity.class,bundle);
                break;
            default:break;
        }
    }
}
