// Stands in for PLDroidShortVideo's transcoder (not served): "transcodes" by copying the file on a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    private final String src, dst;
    private volatile boolean cancelled;

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    /**
     * Width, height and bitrate are ignored, so the output keeps the source's size and encoding;
     * the library re-encodes to them.
     */
    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        cancelled = false;
        new Thread(() -> {
            long total = Math.max(1, new File(src).length()), done = 0;
            byte[] buf = new byte[64 * 1024];
            new File(dst).getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) break;
                    out.write(buf, 0, n);
                    done += n;
                    listener.onProgressUpdate((float) done / total);
                }
            } catch (IOException e) {
                listener.onSaveVideoFailed(-1);
                return;
            }
            if (cancelled) {
                new File(dst).delete();
                listener.onSaveVideoCanceled();
            } else {
                listener.onSaveVideoSuccess(dst);
            }
        }).start();
        return true;
    }

    public void cancelTranscode() {
        cancelled = true;
    }
}
