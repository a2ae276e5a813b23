// Stands in for Luban (top.zibin:Luban, not served): compresses images to JPEG files in the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's asynchronous launch with listeners and size rules, get() here decodes each
 * path synchronously and writes a quality-60 JPEG to the cache dir.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, o);
                // Halves until the longest side is at most 1280: for 4000x3000, 4000/2 = 2000 is
                // still too big, so 4000/4 = 1000 gives 4.
                o.inSampleSize = 1;
                while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
                o.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(path, o);
                if (bitmap == null) throw new IOException("not an image: " + path);
                File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
                }
                files.add(out);
            }
            return files;
        }
    }
}
