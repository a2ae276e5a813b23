package com.yj.cityservice.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

public final class VideoUtil {

    private static final int MAX_SIDE = 1280;
    private static final int BITRATE = 1000 * 1000;

    private VideoUtil() {
    }

    private static long meta(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing key gives null or non-numeric text, and the parse then fails. Every
            // failure, including a bad path, yields 0.
            return Long.parseLong(retriever.extractMetadata(key));
        } catch (Exception e) {
            return 0;
        } finally {
            // Errors from release are swallowed so they cannot replace the value already returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The length of the video in milliseconds, 0 when it cannot be read. */
    public static long getVideoDuration(String path) {
        return meta(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /**
     * Starts transcoding srcPath to destPath at 1 Mbit/s, scaled down so that the longer side is at
     * most 1280 px (720x1280 when the size cannot be read). The transcoder is returned so the
     * caller can cancel it.
     */
    public static PLShortVideoTranscoder compressVideo(Context context, String srcPath, String destPath, PLVideoSaveListener listener) {
        long w = meta(srcPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        long h = meta(srcPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // A width or height of 0 means the metadata could not be read.
        if (w <= 0 || h <= 0) {
            w = 720;
            h = 1280;
        }
        // The video is never scaled up because of the min with 1. Worked example: 1920x1080 gives
        // scale 1280/1920 ≈ 0.667, so 1280x720.
        double scale = Math.min(1, (double) MAX_SIDE / Math.max(w, h));
        PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(context, srcPath, destPath);
        // Each side is rounded down to an even number, so 853 becomes 852.
        transcoder.transcode((int) (w * scale) / 2 * 2, (int) (h * scale) / 2 * 2, BITRATE, listener);
        return transcoder;
    }
}
