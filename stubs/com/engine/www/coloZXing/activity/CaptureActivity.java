// Stands in for the camera scan of the coloZXing module (not served): the "scanned" code is the system property cityservice.scan_code.
package com.engine.www.coloZXing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("cityservice.scan_code");
        if (code != null) {
            startActivity(new Intent().setClassName(this, "com.yj.cityservice.ui.activity.servicerush.activity.ServiceSearchActivity")
                    .putExtra("recode", code));
        }
        finish();
    }
}
