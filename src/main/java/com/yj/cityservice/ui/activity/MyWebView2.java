package com.yj.cityservice.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.servicerush.activity.UserAgreementActivity;

/**
 * A welcome-banner web page (extra url); with the banner's phone number (extra phone) a call
 * button opens the dialer.
 */
public class MyWebView2 extends UserAgreementActivity {

    @Override
    protected String urlKey() {
        // Names the intent extra that holds the page address.
        return "url";
    }

    @Override
    protected void initData() {
        // The parent sets the page up first; the call button is added on top of that.
        super.initData();
        String phone = getIntent().getStringExtra("phone");
        // With no phone extra, or an empty one, the call button is left as the layout has it.
        if (phone != null && !phone.isEmpty()) {
            TextView callTv = findViewById(R.id.agreement_call_tv);
            callTv.setVisibility(View.VISIBLE);
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            callTv.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        }
    }
}
