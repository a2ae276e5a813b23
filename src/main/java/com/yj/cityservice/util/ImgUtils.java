package com.yj.cityservice.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImgUtils {

    private static final int MAX_BYTES = 100 * 1024;

    private ImgUtils() {
    }

    /** The bitmap as a JPEG, Base64 on one line. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is fixed at 100 with no size limit, so the string grows with the image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Writes the bitmap as a JPEG of at most about 100 KB (quality lowered in steps of 10) to a
     * temporary file; null when it cannot be written.
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // MAX_BYTES is 102400. The loop stops at quality 10 even if the result is still larger.
        while (out.size() > MAX_BYTES && quality > 10) {
            // The buffer is reset before each new encoding, so only the last attempt is written.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try {
            // The file goes to the default temporary directory, and the caller is responsible for
            // deleting it.
            File file = File.createTempFile("img_", ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
