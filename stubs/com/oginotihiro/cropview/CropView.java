// Stands in for CropView (com.oginotihiro:cropview, not served): shows an image and crops its centre to the asked aspect and size.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends ImageView {
    private Bitmap source;
    private int aspectX = 1, aspectY = 1, outWidth, outHeight;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder of(Uri uri) {
        return new Builder(uri);
    }

    /**
     * Always cuts the centred region of the largest size matching the aspect; the library's view
     * lets the user move and zoom the image to choose that region.
     */
    public Bitmap getOutput() {
        if (source == null) return null;
        int w = source.getWidth(), h = source.getHeight();
        int cw = Math.min(w, h * aspectX / aspectY), ch = Math.min(h, w * aspectY / aspectX);
        Bitmap crop = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return outWidth > 0 && outHeight > 0 ? Bitmap.createScaledBitmap(crop, outWidth, outHeight, true) : crop;
    }

    public class Builder {
        private final Uri uri;

        Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder withAspect(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public Builder withOutputSize(int width, int height) {
            outWidth = width;
            outHeight = height;
            return this;
        }

        public void initialize(Context context) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                source = null;
            }
            setImageBitmap(source);
        }
    }
}
