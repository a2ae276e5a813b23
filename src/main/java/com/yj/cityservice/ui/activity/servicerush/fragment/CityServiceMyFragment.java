/*
 * Profile page that fills its header from user data delivered over EventBus, routes taps on menu
 * rows to other screens, logs the user out, and dials the customer service number. The fragment
 * registers with EventBus in initData and unregisters in onDestroyView, so events reach it only
 * while its view exists. serviceUserInfo is set only by an incoming event, and the avatar tap
 * needs it. The number dialled is read back from the text that setData put on screen, so dialling
 * depends on an event having arrived first.
 */
package com.yj.cityservice.ui.activity.servicerush.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.ui.activity.ImgUtil.BaseFragment2;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.servicerush.activity.ChangePswActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceAddressActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceCollectionActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceCollectionGoodsActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceCouponActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceIntegralActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceLoginActivity;
import com.yj.cityservice.ui.activity.servicerush.activity.ServiceUserDetailsActivity;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceUserInfo;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.util.dialogutils.DialogProduct;
import com.yj.cityservice.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * desc   : 我的Page
 */
public class CityServiceMyFragment extends BaseFragment2 {
    @BindView(R.id.titlelayout)
    ConstraintLayout titlelayout;
    @BindView(R.id.user_phot_img)
    CircleImageView userPhotImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usermoble)
    TextView usermoble;
    @BindView(R.id.account_balance_tv)
    TextView accountBalanceTv;
    @BindView(R.id.redpack_num_tv)
    TextView redpackNumTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.customer_service_tv)
    TextView customerServiceTv;
    /**
     * Stays null until the first user-info event, and until then an avatar tap does nothing.
     */
    private ServiceUserInfo serviceUserInfo;
    /**
     * Request code for the activity-level permission request made in callPhone.
     */
    private static final int REQUEST_CODE = 1;
    private String address;
    /**
     * Request code for the fragment-level permission request from the dial dialog. Its value,
     * 4097, fits in 16 bits, which support-library fragments require for permission request codes.
     */
    private final int REQUEST_CODEC = 0x00001001;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_service_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (Contants.isNotch) {
            //沉浸式状态栏
            StatusBarUtils.from(getActivity())
                    .setActionbarView(titlelayout)
                    .setTransparentStatusbar(true)
                    .setLightStatusBar(false)
                    .process();
        }
    }

    @Override
    protected void initData() {
        isNetWork(mActivity);
        address = PreferenceUtils.getPrefString(mActivity, "service_address", "");
        // Registering is paired with the unregister in onDestroyView. EventBus throws if this
        // instance is registered twice without an unregister in between.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it can update views directly. The data is wrapped and kept
     * so that the avatar tap can pass it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceUserInfo.DataBean userInfoData) {
        serviceUserInfo = new ServiceUserInfo();
        serviceUserInfo.setData(userInfoData);
        setData(userInfoData);
    }

    /**
     * Coupon text depends on the count: 0 gives "无红包" and 3 gives "共3个红包". The service phone
     * number is also saved under "service_tel".
     */
    private void setData(ServiceUserInfo.DataBean userInfo) {
        username.setText(userInfo.getNickname());
        usermoble.setText(userInfo.getUsername());
        Glide.with(mActivity).load(userInfo.getAvatar()).apply(RequestOptions.placeholderOf(R.drawable.load)).into(userPhotImg);
        accountBalanceTv.setText(String.valueOf(userInfo.getMoney()));
        redpackNumTv.setText(userInfo.getCoupon_num() == 0 ? "无红包" : String.format("共%s个红包", userInfo.getCoupon_num()));
        integralTv.setText(String.format("%s分", userInfo.getIntegral()));
        customerServiceTv.setText(userInfo.getService_tel());
        PreferenceUtils.setPrefString(mActivity, "service_tel", userInfo.getService_tel());
    }

    /**
     * A single handler serves all the listed ids and picks the action by view id.
     */
    @OnClick({R.id.shop_collection_layout, R.id.store_collection_layout,
            R.id.my_red_envelope_layout, R.id.my_integral_layout, R.id.textView31, R.id.customer_service_layout,
            R.id.change_password_layout, R.id.exit_esc, R.id.user_phot_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_collection_layout://店铺收藏
                CommonUtils.goActivity(mActivity, ServiceCollectionGoodsActivity.class, null);
                break;
            case R.id.store_collection_layout://商品收藏
                CommonUtils.goActivity(mActivity, ServiceCollectionActivity.class, null);
                break;
            case R.id.my_red_envelope_layout://我的红包
                CommonUtils.goActivity(mActivity, ServiceCouponActivity.class, null);
                break;
            case R.id.my_integral_layout://我的积分
                CommonUtils.goActivity(mActivity, ServiceIntegralActivity.class, null);
                break;
            case R.id.textView31://全部
                break;
            case R.id.customer_service_layout://客服电话
                // Dialling happens only from the dialog's "确定" button, after the user confirms.
                DialogProduct.with(mActivity)
                        .title("提示")
                        .message("是否要拨打客服电话?")
                        .leftBt("确定", product -> {
                            // 首先一定要先获取电话拨打的权限哦
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // On M and above, a missing permission makes this branch only
                                // request it with REQUEST_CODEC, and it does not dial.
                                if (PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODEC);
                                } else {
                                    callPhone();
                                }
                            } else {
                                // Before M, permissions are granted at install time, so no runtime
                                // request is made here.
                                callPhone();
                            }
                        })
                        .rightBt("取消", dialog -> {
                            dialog.cancel();
                        })
                        .create()
                        .show();
                break;
            case R.id.change_password_layout://修改密码
                CommonUtils.goActivity(mActivity, ChangePswActivity.class, null);
                break;
            case R.id.exit_esc://退出
                // Logging out removes the stored token and sets the login flag to 0 before opening
                // the login screen.
                PreferenceUtils.remove(mActivity, "service_token");
                PreferenceUtils.setPrefInt(mActivity, "ISLOGGIN", 0);
                CommonUtils.goActivity(mActivity, ServiceLoginActivity.class, null, true);
                break;
            case R.id.user_phot_img:
                // Guards the bundle below, which needs the user data received from an event.
                if (serviceUserInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("userinfo", serviceUserInfo.getData());
                CommonUtils.goActivity(mActivity, ServiceUserDetailsActivity.class, bundle);
                break;

            default:
                CommonUtils.goActivity(mActivity, ServiceAddressActivity.class, null);
                break;
        }
    }

    /**
     * Only logs the request and result codes, and otherwise keeps the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShowLog.e(requestCode + "|" + resultCode);
    }

    /**
     * If the permission is granted, this opens the dialer with "tel:" plus the shown number. If
     * the user denied it before, a toast is shown instead of asking again; otherwise the activity
     * requests it with REQUEST_CODE.
     */
    private void callPhone() {
        // checkSelfPermission判断是否有这个权限，使用ActivityCompat这个工具类
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // 有这个权限就打开拨号界面
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + customerServiceTv.getText().toString()));
            startActivity(intent);
        } else {
            // 请求电话拨打权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE)) {
                showToast("您已禁止该权限，需要重新开启");
            } else {
                // 不是second time的情况下申请权限
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_CODE);
            }
        }
    }

    /**
     * Unregistering here stops events from reaching setData after its bound views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
