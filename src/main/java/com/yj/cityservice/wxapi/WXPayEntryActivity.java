/*
 * Receives the payment result that WeChat delivers through the launching intent. onCreate and
 * onNewIntent both hand the intent to IWXAPI.handleIntent, which calls back into onResp.
 */
package com.yj.cityservice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.cityservice.ubeen.EventMassg;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat opens this screen with the payment result; a paid one tells PaymentPageActivity ("ok").
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are acted on. errCode 0 posts the event, -2 shows the cancel toast,
        // and any other code shows the failure toast. The screen finishes on every response,
        // whether it is a payment or not.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new EventMassg("ok"));
            } else {
                Toast.makeText(this, resp.errCode == -2 ? "支付已取消" : "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
