/*
 * Shows one store's details in a dialog fragment. newInstance stores a parcelable DataBean in the
 * arguments, and initData reads it back to fill the title, an image list, the address, the phone
 * and the opening hours. Taps are handled by onViewClicked. The address opens a map-position
 * screen with the store's coordinates, and the forward image closes the dialog. The bound view
 * fields are filled by the generated binding class before initData touches them.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.dialog.BaseDialogFragment;
import com.yj.cityservice.ui.activity.adapter.ImagListAdapter;
import com.yj.cityservice.ui.activity.servicerush.activity.StorePositionActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceStoreDetails;
import com.yj.cityservice.util.CommonUtils;

import java.util.Objects;

import butterknife.BindView;
import butterknife.OnClick;

public class ServiceStoreDetailsFragment extends BaseDialogFragment {

    @BindView(R.id.mframelayout)
    RecyclerView mframelayout;
    @BindView(R.id.store_address_tv)
    TextView storeAddressTv;
    @BindView(R.id.storePhone_tv)
    TextView storePhoneTv;
    @BindView(R.id.business_hours_tv)
    TextView businessHoursTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_view)
    RelativeLayout titleView;

    private ImagListAdapter imagListAdapter;
    private ServiceStoreDetails.DataBean bean;

    /**
     * Use this factory instead of the constructor, because initData requires the "bean" argument
     * and fails without it.
     */
    public static ServiceStoreDetailsFragment newInstance(ServiceStoreDetails.DataBean bean) {

        Bundle args = new Bundle();
        args.putParcelable("bean",bean);
        ServiceStoreDetailsFragment fragment = new ServiceStoreDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_store_details;
    }

    @Override
    protected void initData() {
        // requireNonNull throws a NullPointerException when the fragment was built without
        // arguments. The bean is kept in a field because onViewClicked needs it again later.
        bean = Objects.requireNonNull(getArguments()).getParcelable("bean");
        title.setText(bean.getStore_name());
        imagListAdapter = new ImagListAdapter(mActivity,bean.getStore_details());
        mframelayout.setLayoutManager(new LinearLayoutManager(mActivity));
        mframelayout.setAdapter(imagListAdapter);
        // With nested scrolling off, the RecyclerView stops dispatching nested scroll events, so
        // an enclosing scroll container handles the scrolling.
        mframelayout.setNestedScrollingEnabled(false);
        //联系地址
        storeAddressTv.setText(bean.getStore_address());
        //联系电话
        storePhoneTv.setText(bean.getStore_tel());
        //营业时间
        businessHoursTv.setText("9:00-19:00");

    }

    /**
     * Both the address text and the forward image route here, and the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.store_address_tv, R.id.forewadImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_address_tv:
                Bundle bundle=new Bundle();
                // The position is formatted as "latitude,longitude" through %s. For example,
                // latitude 30.5 and longitude 114.3 give "30.5,114.3".
                bundle.putString("location",String.format("%s,%s",bean.getLatitude(),bean.getLongitude()));
                bundle.putString("address",bean.getStore_address());
                bundle.putString("store_name",bean.getStore_name());
                CommonUtils.goActivity(mActivity, StorePositionActivity.class,bundle);
                break;
            case R.id.forewadImg:
                dismiss();
                break;
        }
    }
}
