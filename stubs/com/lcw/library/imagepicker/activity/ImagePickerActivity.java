// Stands in for ImagePicker's picker screen: lists the images (and videos if asked) of the Pictures folder; tap to choose, then confirm.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickerActivity extends Activity {
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        setTitle(picker.title);
        List<String> paths = new ArrayList<>();
        // Only files directly in the public Pictures folder are listed, sorted by name; the
        // library's picker instead queries the device's media store for all images and videos.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String n = f.getName().toLowerCase();
                if (picker.showImage && n.matches(".*\\.(jpe?g|png|gif|webp|bmp)") || picker.showVideo && n.endsWith(".mp4")) {
                    paths.add(f.getAbsolutePath());
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(32, 32, 32, 32);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            finish();
        });
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                ImageView image = new ImageView(getContext());
                CheckedTextView name = new CheckedTextView(getContext());
                String path = getItem(position);
                if (picker.imageLoader != null) picker.imageLoader.loadImage(image, path);
                name.setText(new File(path).getName());
                name.setChecked(selected.contains(path));
                row.addView(image, new LinearLayout.LayoutParams(160, 160));
                row.addView(name);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            String path = paths.get(position);
            if (!selected.remove(path)) {
                if (picker.maxCount == 1) selected.clear();
                if (selected.size() < picker.maxCount) selected.add(path);
            }
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
        });
        root.addView(done);
        root.addView(list);
        setContentView(root);
    }
}
