// Stands in for the Alipay SDK's PayTask (a payment host): answers unpaid ("6001") unless a test sets another status;
// with "9000" it first sends the payment notice to the order's notify_url, as Alipay notifies the merchant's server.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Shows no payment screen and ignores isShowPayLoading, unlike the real PayTask, which opens
     * Alipay's checkout.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> q = new HashMap<>();
        String status = resultStatus;
        try {
            for (String kv : orderInfo.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            if ("9000".equals(status)) {
                try (Response r = new OkHttpClient().newCall(new Request.Builder().url(q.get("notify_url"))
                        .post(new FormBody.Builder().add("pay_no", q.get("out_trade_no")).build()).build()).execute()) {
                    if (JSONObject.parseObject(r.body().string()).getIntValue("status") != 1) status = "4000";
                }
            }
        } catch (Exception e) {
            status = "4000";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户取消" : "订单支付失败");
        return result;
    }
}
