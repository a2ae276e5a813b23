/*
 * Glide requests are tied to the ImageView, so each load follows that view's lifecycle. The
 * application context is remembered from the latest load so clearMemoryCache can reach Glide
 * later; before any load it does nothing.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Image loader for the image picker, backed by Glide: cropped thumbnails in the grid, whole
 * pictures in the preview.
 */
public class GlideLoader implements ImageLoader {
    private Context context;

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Uses the application context rather than the view's, so keeping it does not hold an
        // activity alive.
        context = imageView.getContext().getApplicationContext();
        Glide.with(imageView).load(imagePath).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        context = imageView.getContext().getApplicationContext();
        Glide.with(imageView).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (context != null) Glide.get(context).clearMemory();
    }
}
