/*
 * Renders an article draft for preview: the title goes into a text view and the body HTML into a
 * web view created at run time, which is destroyed when the screen closes.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.X5WebView;

/**
 * Shows an article as it will be published: extras article_title and article_content (the HTML
 * built by ConvenientArticleActivity).
 */
public class ConvenientPreviewActivity extends BaseActivity2 {
    private X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_preview;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(findViewById(R.id.title_view)).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.article_title_tv)).setText(getIntent().getStringExtra("article_title"));
        // The web view is built in code rather than in the layout and is placed into the container
        // frame.
        webView = new X5WebView(mContext);
        ((FrameLayout) findViewById(R.id.webViewContainer)).addView(webView);
        // The body is wrapped in a page whose viewport locks the scale to the device width and
        // whose style shrinks wide images so they fit the screen.
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
                + getIntent().getStringExtra("article_content") + "</body></html>", "text/html", "utf-8", null);
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // webView is assigned in initData, which runs during onCreate, so it is not null here.
        webView.destroy();
        super.onDestroy();
    }
}
