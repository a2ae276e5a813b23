/*
 * Builds the whole dialog in its constructor: a four-column grid of categories over retailClass's
 * list, a close label that dismisses, and a window pinned to the bottom of the screen at full
 * width.
 */
package com.yj.cityservice.ui.activity.servicerush.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.yj.cityservice.R;
import com.yj.cityservice.listeners.IOnItemClick;
import com.yj.cityservice.retail.bean.RetailClass;
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientClassAdapter;

/**
 * Bottom dialog of the post categories (the drafts entry included); a tap hands the position in
 * retailClass's data to the listener.
 */
public class PublishDialog extends AppCompatDialog {

    public PublishDialog(Context context, RetailClass retailClass, IOnItemClick listener) {
        super(context, R.style.dialog_center);
        setContentView(R.layout.dialog_publish);
        RecyclerView classRv = findViewById(R.id.class_rv);
        ConvenientClassAdapter adapter = new ConvenientClassAdapter(context, retailClass.getData());
        // Only the position is forwarded. The dialog stays open after a tap, so closing it is left
        // to the listener or the close label.
        adapter.setOnItemClickListener((parent, view, position, id) -> listener.OnItemClick(position));
        classRv.setLayoutManager(new GridLayoutManager(context, 4));
        classRv.setAdapter(adapter);
        findViewById(R.id.close_tv).setOnClickListener(v -> dismiss());
        // Gravity and size are set on the window after the content is set, so the sheet spans the
        // screen width and is only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
