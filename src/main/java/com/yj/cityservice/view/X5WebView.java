package com.yj.cityservice.view;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view the screens create in code to show pages and HTML.
 */
public class X5WebView extends WebView {

    /**
     * Only this constructor exists, so the view is made in code, not inflated from a layout.
     */
    public X5WebView(Context context) {
        super(context);
    }
}
