/*
 * Lets the user pick a local video or record a new one, previews the chosen clip in the JzvdStd
 * player, and forwards the chosen path to ConvenientVideoActivity. initData reads the class_id and
 * type extras, builds a four-column grid, asks for audio-recording permission and loads the
 * device's videos through getLocalVideo. Position 0 of the list is an empty entry that opens
 * VideoRecordActivity. Any other position sets currPsi and plays that clip through setVd. The
 * fields vds, currPsi and vdPath are shared: setVd and onActivityResult write vdPath, and the next
 * button reads it together with classId, type and the selected entry's album path.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientVideoAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.VideoBean;
import com.yj.cityservice.util.CommonUtils;
import com.yj.cityservice.util.SpacesItemDecoration;
import com.yj.cityservice.util.StatusBarUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoPreActivity extends BaseActivity2 {


    ConstraintLayout titleBarLayout;
    JzvdStd jzVideo;
    RecyclerView videoRv;
    /**
     * Holds the device's videos in VideoBean's natural order, with an empty VideoBean at index 0
     * once loading has finished, so adapter positions map directly onto this list.
     */
    private List<VideoBean> vds = new ArrayList<>();
    private ConvenientVideoAdapter adapter;
    /**
     * Path handed on by the next button; it stays null until a list entry plays or a recording
     * returns.
     */
    private String vdPath;
    /**
     * Index into vds of the clip being previewed. It starts at 1 so the first real video after the
     * index-0 entry plays as soon as loading ends.
     */
    private int currPsi = 1;
    private int classId;
    private int type;//类别标识
    /**
     * Request code used to start the recorder, and checked again in onActivityResult.
     */
    private int REQUEST_VIDEO = 99;
    /**
     * Compared against the "type" extra returned by the recorder to decide how the result is
     * handled.
     */
    public int TYPE_VIDEO = 0;
    public int TYPE_IMAGE = 1;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this)
                .setActionbarView(titleBarLayout)
                .setTransparentStatusbar(true)
                .setLightStatusBar(false)
                .process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_pre;
    }

    @Override
    protected void initData() {

        // Both extras default to 0 when absent and are only passed through unchanged in the
        // next-button bundle.
        classId = getIntent().getIntExtra("class_id", 0);
        type = getIntent().getIntExtra("type", 0);

        adapter = new ConvenientVideoAdapter(mContext);
        videoRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        videoRv.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 3)));
        videoRv.setAdapter(adapter);

        // The permission result is not acted on here; the subscription only triggers the system
        // prompt.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe();

        adapter.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the empty entry inserted after sorting, so it acts as the record
            // button instead of a playable clip.
            if (position == 0) {
                CommonUtils.goActivityForResult(mContext, VideoRecordActivity.class, null, REQUEST_VIDEO, false);
            } else {
                currPsi = position;
                adapter.setBg(position);
                setVd();
            }
        });

        videoRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both fall into the
                // pause branch.
                if (newState == 0) {
                    // scrolling stopped: resume thumbnail loading
                    if (mContext != null) {
                        Glide.with(mContext).resumeRequests();
                    }
                } else {
                    // scrolling: pause thumbnail loading
                    if (mContext != null) {
                        Glide.with(mContext).pauseRequests();
                    }
                }
            }
        });

        getLocalVideo();

    }

    /**
     * The media-store query runs on the calling thread, the row reading in map runs on an io
     * thread (subscribeOn applies upstream even though it is written after observeOn), and the
     * subscriber runs on the main thread. Rows are appended to vds without clearing it first.
     */
    private void getLocalVideo() {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        Single.just(cursor)
                .map(cursor1 -> {
                    //这里的cursor和外面声明的是一个
                    if (cursor1 != null) {
                        while (cursor1.moveToNext()) {
                            //获取视频的相关参数
                            String name = cursor1.getString(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            String path = cursor1.getString(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            // Reads the same DATA column as path, so albumPath also holds the file
                            // path; it is later sent as thumbnail_path.
                            String albumPath = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.DATA));
                            long size = cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            long duration = cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                            long data = cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));

                            //将参数保存进实体类
                            vds.add(new VideoBean(name, path, size, data, duration, albumPath));
                        }

                        // Sorting happens before the empty entry is inserted, so that entry stays
                        // at index 0 whatever the ordering is.
                        Collections.sort(vds);
                        vds.add(0, new VideoBean());
                        //游标关闭
                        cursor1.close();
                    }
                    // With a null cursor, vds comes back empty: setVd then returns early (currPsi
                    // 1 >= size 0), and the grid gets no record entry either.
                    return vds;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(videoBeans -> {
                    cursor.close();
                    // Plays index 1 before the adapter receives the list, so the preview starts
                    // with the first video in sorted order.
                    setVd();
                    adapter.setList(vds);
                });
    }

    /**
     * Configures the player with the selected clip's path and title, loads a thumbnail from the
     * file through Glide, and starts playback. Example: with only the index-0 entry present, the
     * size is 1, currPsi 1 >= 1, and nothing plays.
     */
    private void setVd() {
        // no local video at the selected position (e.g. only the record entry exists)
        if (currPsi >= vds.size()) {
            return;
        }
        vdPath = vds.get(currPsi).getPath();
        jzVideo.setUp(vds.get(currPsi).getPath(), vds.get(currPsi).getName());
        Glide.with(mContext).load(Uri.fromFile(new File( vds.get(currPsi).getPath()))).into(jzVideo.thumbImageView);
        jzVideo.startVideo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.next_tv:
                Bundle bundle = new Bundle();
                bundle.putString("path", vdPath);
                bundle.putInt("class_id", classId);
                bundle.putInt("type", type);
                // Falls back to null when currPsi is past the list's end, for example when no
                // local videos were found.
                bundle.putString("thumbnail_path", currPsi < vds.size() ? vds.get(currPsi).getAlbumPath() : null);
                CommonUtils.goActivity(mContext, ConvenientVideoActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the recorder that carries data is handled. The "type"
        // extra defaults to -1, so when it is missing neither branch runs.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_VIDEO) {
                if (data != null) {
                    String videoPath = data.getStringExtra("path");
                    String videoImagePath = data.getStringExtra("imagePath");

                    // This local variable shadows the field type; the field keeps the value read
                    // from the launching intent.
                    int type = data.getIntExtra("type", -1);
                    if (type == TYPE_VIDEO) {
                        // A recorded video replaces any list selection as the path sent on by the
                        // next button, and it plays with its file name as the title.
                        vdPath = videoPath;

                        jzVideo.setUp(videoPath, new File(videoPath).getName());
                        Glide.with(mContext).load(videoImagePath).into(jzVideo.thumbImageView);
                        jzVideo.startVideo();

                    } else if (type == TYPE_IMAGE) {

                    }

                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees every player whenever the activity leaves the foreground; nothing shown
        // here restarts playback on resume.
        Jzvd.releaseAllVideos();
    }
}
