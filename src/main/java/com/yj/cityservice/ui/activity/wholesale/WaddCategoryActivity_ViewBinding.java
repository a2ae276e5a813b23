/*
 * Connects a WaddCategoryActivity to its layout. The two-argument constructor looks up each
 * required view by resource id, stores six of them in the activity's fields, and attaches
 * debounced click listeners to four views that forward to the activity's handler methods. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. The constructor must run once before unbind, and unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yj.cityservice.R;

public class WaddCategoryActivity_ViewBinding implements Unbinder {
    private WaddCategoryActivity target;
    private View view2131296549;
    private View view2131296550;
    private View view2131297906;
    private View view2131296548;

    public WaddCategoryActivity_ViewBinding(WaddCategoryActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WaddCategoryActivity_ViewBinding(final WaddCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.word_edit = Utils.findRequiredViewAsType(source, R.id.word_edit, "field 'word_edit'", EditText.class);
        // choose_tv is both a field and a click target, so the view found once is cast into the
        // field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.choose_tv, "field 'choose_tv' and method 'Choose_tvOnclick'");
        target.choose_tv = Utils.castView(view, R.id.choose_tv, "field 'choose_tv'", TextView.class);
        view2131296549 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Choose_tvOnclick();
            }
        });
        target._img = Utils.findRequiredViewAsType(source, R.id._img, "field '_img'", ImageView.class);
        target.choose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'choose'", ImageView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // chooseimg_tv gets a listener but no activity field, so this object's own field is the
        // only reference kept to it.
        view = Utils.findRequiredView(source, R.id.chooseimg_tv, "method 'imgOnclick'");
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit'");
        view2131297906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_re, "method 'chooseNewGood'");
        view2131296548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseNewGood();
            }
        });
    }

    @Override
    public void unbind() {
        WaddCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the guard above instead of nulling
        // fields a second time.
        this.target = null;

        target.word_edit = null;
        target.choose_tv = null;
        target._img = null;
        target.choose = null;
        target.simpleDraweeView = null;
        target.title = null;

        // Removing each listener drops the anonymous listener's hold on the activity before the
        // saved view references are cleared.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131297906.setOnClickListener(null);
        view2131297906 = null;
        view2131296548.setOnClickListener(null);
        view2131296548 = null;
    }
}
