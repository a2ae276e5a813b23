package com.yj.cityservice.ui.activity.convenient;

// The camera is a device: this recorder is a plain stand-in. "Recording" hands back the video file named
// by the system property cityservice.camera_video, as VideoPreActivity reads a recording (path, imagePath, type 0).

import android.content.Intent;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;

import java.io.File;

public class VideoRecordActivity extends BaseActivity2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initData() {
        findViewById(R.id.forewadImg).setOnClickListener(v -> finish());
        findViewById(R.id.record_tv).setOnClickListener(v -> {
            // Only an existing regular file is handed back. Otherwise the screen stays open with
            // the camera error toast.
            String path = System.getProperty("cityservice.camera_video", "");
            if (!new File(path).isFile()) {
                showToastShort("无法打开相机");
                return;
            }
            // The same file goes out as both path and imagePath, with type 0, as a recording is
            // read.
            setResult(RESULT_OK, new Intent().putExtra("path", path).putExtra("imagePath", path).putExtra("type", 0));
            finish();
        });
    }
}
