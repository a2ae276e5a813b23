// Stands in for the WeChat SDK and app (a payment host): sendReq records the request in SENT and, as the WeChat app does,
// answers in the app's wxapi.WXPayEntryActivity: cancelled (-2) unless a test set setErrCode(0), which first sends the
// payment notice for the request's prepayId to the server (cityservice.base_url + "pay/notify").
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXAPIFactory {
    public static final List<PayReq> SENT = new CopyOnWriteArrayList<>();
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static volatile int errCode = -2;

    public static void setErrCode(int code) {
        errCode = code;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                SENT.add(req);
                new Thread(() -> {
                    int code = errCode == 0 && !paid(req.prepayId) ? -1 : errCode;
                    new Handler(Looper.getMainLooper()).post(() -> context.startActivity(new Intent()
                            .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ERR_CODE, code)));
                }).start();
                // Always true, where the WeChat SDK gives false when WeChat is missing or the
                // request fails its check.
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(ERR_CODE)) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static boolean paid(String prepayId) {
        String url = System.getProperty("cityservice.base_url", "http://127.0.0.1:18080/") + "pay/notify";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url)
                .post(new FormBody.Builder().add("pay_no", prepayId).build()).build()).execute()) {
            return JSONObject.parseObject(r.body().string()).getIntValue("status") == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
