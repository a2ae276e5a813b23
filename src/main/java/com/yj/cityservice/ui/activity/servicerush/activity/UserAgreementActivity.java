/*
 * Builds an X5WebView in code, adds it to the layout's frame and loads the URL from the intent
 * extra named by urlKey. Links open inside the same view, and the title bar follows the page
 * title. The view is destroyed together with the activity.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.view.X5WebView;

/**
 * Shows the web page its caller names (extra webUrl: the service agreement or the privacy policy),
 * titled by the page once its title arrives.
 */
public class UserAgreementActivity extends BaseActivity2 {
    private X5WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    /**
     * Extra key for the URL; a subclass can override it to read a different extra.
     */
    protected String urlKey() {
        return "webUrl";
    }

    @Override
    protected void initData() {
        TextView titleTv = findViewById(R.id.agreement_title_tv);
        findViewById(R.id.agreement_back_img).setOnClickListener(v -> finish());
        mWebView = new X5WebView(mContext);
        // Returning true after loadUrl keeps every navigation inside this view instead of handing
        // it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the layout's own title stays until a real one
                // arrives.
                if (!TextUtils.isEmpty(title)) titleTv.setText(title);
            }
        });
        ((FrameLayout) findViewById(R.id.agreement_web_layout)).addView(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra(urlKey()));
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base activity finishes its teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
