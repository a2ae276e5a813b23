/*
 * Shows one message, with its title from the "title" extra and its body rendered from the "html"
 * extra; the back view closes the screen.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.text.Html;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.StatusBarUtils;

/**
 * One message of the message centre: extras title and html (its contents).
 */
public class ServiceNoticeDetailsActivity extends BaseActivity2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_notice_details;
    }

    @Override
    protected void setStatusBar() {
        // The title bar acts as the action bar under a transparent status bar with light
        // status-bar mode off.
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        String html = getIntent().getStringExtra("html");
        ((TextView) findViewById(R.id.content_tv)).setText(Html.fromHtml(html == null ? "" : html));
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
    }
}
