/*
 * Shows the basic-info layout as a plain AppCompatActivity, without BaseActivity, and does nothing
 * else on creation.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yj.cityservice.R;

public class BasicInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
    }
}
