/*
 * Shows the amount due for one order and lets the user choose between WeChat (payType 2) and
 * Alipay (payType 3) before posting the order id, uid, token and pay type to the pay endpoint.
 * When the reply has status 1, its data is either copied into a WeChat PayReq and sent through the
 * IWXAPI, or read as an Alipay order string and passed to PayTask.payV2 on a worker thread, whose
 * result map returns to the main thread through mHandler. Success arrives either as Alipay
 * resultStatus "9000" in the handler or as an EventMassg "ok" on EventBus, and both paths end in
 * goActivity, which opens the order detail screen and finishes this page. EventBus registration in
 * initData is paired with unregistration in onDestroy. The "type" extra decides whether leaving
 * the page opens the order detail screen or simply finishes.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.servicerush.bean.PayResult;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PaymentPageActivity extends BaseActivity2 {

    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.submit_tv)
    RadioTextView submitTv;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;


    /**
     * 接收传过来的订单号
     */
    private String order_price = "";
    /**
     * Read from the "order_id" extra, sent as "orderid" to the pay API, and forwarded in the
     * bundle that opens the order detail screen after payment or on back.
     */
    private String order_id;

    /**
     * 支付类型 2微信 3支付宝
     */
    private int payType = 2;

    /**
     * Read from the "type" extra with a default of 0; 0 makes back and back_tv open the order
     * detail screen with type 1, and any other value just finishes the page.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_page;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected void initData() {
        order_price = getIntent().getStringExtra("order_price");
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getIntExtra("type", 0);
        // The price text is prefixed with "￥" so that setPriceTv always gets at least one
        // character to shrink; for example "25.00" becomes "￥25.00" with the "￥" drawn at 0.8
        // size.
        setPriceTv(String.format("￥%s", order_price), orderPriceTv);
        submitTv.setmTitleText(String.format("确认支付 ￥%s", order_price));
        // The WeChat API handle is created once here and reused by payByWX for every sendReq.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Without this registration onEvent never receives the "ok" message; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMassg massg) {
        // Only the exact message "ok" leads to the detail screen; any other EventMassg is ignored.
        if (massg.getMessage().equals("ok")) {
            goActivity();
        }
    }

    @OnClick({R.id.cb_weixin, R.id.cb_zhifubao, R.id.submit_tv, R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A CheckBox toggles itself on click, so tapping the checked one would clear it;
            // forcing both states keeps exactly one option checked and payType in step with it.
            case R.id.cb_weixin:
                cbWeixin.setChecked(true);
                cbZhifubao.setChecked(false);
                payType = 2;
                break;
            case R.id.cb_zhifubao:
                cbWeixin.setChecked(false);
                cbZhifubao.setChecked(true);
                payType = 3;
                break;
            case R.id.submit_tv:
                pay();
                break;
            case R.id.back_tv:
                // Same branching as onBackPressed: with type 0 the order detail screen is opened
                // with type 1 for this order, otherwise the page just closes.
                if (type == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putInt("type", 1);
                    CommonUtils.goActivity(mContext, ServiceOrderDetailActivity.class, bundle, true);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 进行支付
     */
    private void pay() {
        Map<String, String> params = new HashMap<>();
        // uid and token come from BaseActivity2 and identify the user for the pay request.
        params.put("uid", uid);
        params.put("token", token);
        params.put("orderid", order_id);
        params.put("pay_type", String.valueOf(payType));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_PAY, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // Replies that fail JsonUtils.isOk produce no feedback; a parsed reply with a
                // status other than 1 shows its "info" text as a toast.
                if (JsonUtils.isOk(response.body())) {
                    JSONObject jsonObject = JSONObject.parseObject(response.body());
                    if (jsonObject.getInteger("status") == 1) {
                        // payType is read when the reply arrives; "data" is read as a JSON object
                        // for WeChat and as a string for Alipay.
                        switch (payType) {
                            case 2: {
                                JSONObject weixinObj = jsonObject.getJSONObject("data");
                                payByWX(weixinObj);
                            }
                            break;
                            case 3: {
                                final JSONObject finalObject = jsonObject;
                                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
                                // new thread, and the result is sent to mHandler so that toasts
                                // and navigation happen on the main thread.
                                Runnable payRunnable = () -> {
                                    PayTask alipay = new PayTask(PaymentPageActivity.this);
                                    /**
                                     * 将后台数据中的&amp提换为&
                                     */
                                    String data = finalObject.getString("data").replace("&amp;", "&");
                                    Map<String, String> result = alipay.payV2(data, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                            break;
                        }
                    } else {
                        showToastShort(jsonObject.getString("info"));
                    }
                }
            }
        });
    }

    /**
     * Tags Alipay pay results so handleMessage can tell them apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            ShowLog.e(msg.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw map from payV2 is wrapped in PayResult; only resultStatus "9000"
                    // counts as success, and any other status is only logged, leaving the user on
                    // this page.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    ShowLog.e(resultStatus + "|" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        showToastShort("支付成功");
                        goActivity();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };


    private IWXAPI api;

    /**
     * Copies seven fields from the server's "data" object into a PayReq; the JSON keys have to
     * match those names or the request fields stay null.
     */
    private void payByWX(JSONObject jsonObject) {
        PayReq request = new PayReq();
        request.appId = jsonObject.getString("appid");
        request.partnerId = jsonObject.getString("partnerid");
        request.prepayId = jsonObject.getString("prepayid");
        request.nonceStr = jsonObject.getString("noncestr");
        request.timeStamp = jsonObject.getString("timestamp");
        request.packageValue = jsonObject.getString("package");
        request.sign = jsonObject.getString("sign");
        api.sendReq(request);
    }

    private void goActivity() {
        // Callers run on the main thread (onEvent on MAIN, handleMessage on the main looper), so
        // this Handler posts back to it, and the detail screen opens 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, ServiceOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK is set because the intent is started through mContext
                // instead of directly from the activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // Finishing removes this page from the back stack, so pressing back on the detail
                // screen does not return to an order that has already been paid.
                finish();
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // type 0 replaces the default back behaviour with opening the order detail screen for this
        // order, matching the back_tv button.
        if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            bundle.putInt("type", 1);
            CommonUtils.goActivity(mContext, ServiceOrderDetailActivity.class, bundle, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in initData, so no further events are
        // delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置价格的字体大小样式
     *
     * @param price
     */
    private void setPriceTv(String price, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        // The span covers index 0 to 1 only, which is the "￥" added in initData, at 80% of the
        // normal text size.
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }
}
