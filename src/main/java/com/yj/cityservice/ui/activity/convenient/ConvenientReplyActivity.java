/*
 * Loads the replies under one comment into a list and posts new replies; after a successful post
 * it clears the input and reloads, so the new reply is shown from the server's copy.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.CommentReplyAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.ReplyDetails;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies to one comment (extra comment_id): lists the replies under it and sends a new one.
 */
public class ConvenientReplyActivity extends BaseActivity2 {
    private EditText replyEt;
    private CommentReplyAdapter adapter;
    /**
     * Taken from the comment_id extra, 0 when absent; it is sent as text with both the list
     * request and the reply request.
     */
    private int commentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_reply;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        commentId = getIntent().getIntExtra("comment_id", 0);
        replyEt = findViewById(R.id.reply_et);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new CommentReplyAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.send_tv).setOnClickListener(v -> {
            // Only blank input is rejected; the text sent is untrimmed, so "  ok " goes out with
            // its spaces.
            if (replyEt.getText().toString().trim().isEmpty()) {
                showToastShort("请输入回复内容");
            } else {
                reply(replyEt.getText().toString());
            }
        });
        // Without a network the list is not loaded; isNetWork has already shown a toast.
        if (isNetWork(mContext)) {
            getDetails();
        }
    }

    /**
     * Each call fetches the whole reply list again; there is no paging.
     */
    private void getDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("comment_id", String.valueOf(commentId));
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_GETREPLYDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                ReplyDetails details = JsonUtils.convert(response.body(), ReplyDetails.class);
                // A body that does not convert, or has no data, leaves the current rows untouched;
                // otherwise its children replace them.
                if (details != null && details.getData() != null) {
                    adapter.setList(details.getData().getChildren());
                }
            }
        });
    }

    private void reply(String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("type", "2");
        map.put("comment_id", String.valueOf(commentId));
        map.put("contents", msg);
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_ADDCOMMNET, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // The server's info text is shown whatever the outcome; the body is parsed twice,
                // once here and once for the status.
                showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                // Only status 1 clears the input and refetches, so a failed send keeps the typed
                // text for another try.
                if (JsonUtils.getStatus(response.body()) == 1) {
                    replyEt.setText("");
                    getDetails();
                }
            }
        });
    }
}
