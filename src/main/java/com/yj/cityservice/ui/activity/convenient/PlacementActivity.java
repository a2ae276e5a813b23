/*
 * Shows the pin durations offered for a post's category in a two-column grid and lets one be
 * chosen. It then asks the server for a payment order and hands that order to Alipay's PayTask.
 * The result decides between closing the screen and showing a toast.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ubeen.EventMassg;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.PlacementAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.TopRule;
import com.yj.cityservice.ui.activity.servicerush.bean.PayResult;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pins a post (extras class_id, information_id): choose a duration and pay for it. The payment's
 * outcome is posted as EventMassg "ok", "cancel" or "error".
 */
public class PlacementActivity extends BaseActivity2 {
    private PlacementAdapter adapter;
    /**
     * Empty until the rules arrive; pay() reads the chosen rule from this list at the adapter's
     * current position.
     */
    private List<TopRule.DataBean> rules = new ArrayList<>();
    private int classId;
    /**
     * Both ids come from extras and default to 0 when missing.
     */
    private int informationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_placement;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        classId = getIntent().getIntExtra("class_id", 0);
        informationId = getIntent().getIntExtra("information_id", 0);
        RecyclerView ruleRv = findViewById(R.id.rule_rv);
        adapter = new PlacementAdapter(mContext);
        // A tap only moves the adapter's selection; nothing is sent until pay is pressed.
        adapter.setOnItemClickListener((parent, view, position, id) -> adapter.setCurrPsi(position));
        ruleRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        ruleRv.setAdapter(adapter);
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.pay_tv).setOnClickListener(v -> pay());
        if (isNetWork(mContext)) {
            getRules();
        }
    }

    private void getRules() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("class_id", String.valueOf(classId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETTOPRULE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                TopRule topRule = JsonUtils.convert(response.body(), TopRule.class);
                if (topRule != null && topRule.getData() != null) {
                    rules = topRule.getData();
                    adapter.setList(rules);
                }
            }
        });
    }

    private void pay() {
        // An empty list means the rules have not loaded or none exist, so there is nothing to pay
        // for.
        if (rules.isEmpty()) {
            showToastShort("请选择置顶时长");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("information_id", String.valueOf(informationId));
        // getCurrPsi must be a valid index into rules.
        map.put("rule_id", String.valueOf(rules.get(adapter.getCurrPsi()).getId()));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_DOTOP, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // Any status other than 1 shows the server's message and stops before payment.
                if (jsonObject.getIntValue("status") != 1) {
                    showToastShort(jsonObject.getString("info"));
                    return;
                }
                // The order string arrives with its ampersands HTML-escaped; turning "&amp;" back
                // into "&" restores the parameter separators that the payment SDK reads.
                String orderInfo = jsonObject.getString("data").replace("&amp;", "&");
                // payV2 blocks until the payment flow ends, so it runs on a new thread, and the
                // outcome is handed back to the UI thread for the toasts and finish.
                new Thread(() -> {
                    PayResult result = new PayResult(new PayTask(PlacementActivity.this).payV2(orderInfo, true));
                    runOnUiThread(() -> payResult(result.getResultStatus()));
                }).start();
            }
        });
    }

    private void payResult(String resultStatus) {
        // "9000" maps to ok, "6001" to cancel, and any other status, such as "4000" or null, to
        // error.
        String result = "9000".equals(resultStatus) ? "ok" : "6001".equals(resultStatus) ? "cancel" : "error";
        // The event goes out for every outcome, before this screen decides whether to close.
        EventBus.getDefault().post(new EventMassg(result));
        if (result.equals("ok")) {
            showToastShort("支付成功");
            // Only a successful payment closes the screen; cancel and failure keep it open for
            // another try.
            finish();
        } else {
            showToastShort(result.equals("cancel") ? "支付已取消" : "支付失败");
        }
    }
}
