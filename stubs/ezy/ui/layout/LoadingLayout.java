// Stands in for LoadingLayout (com.github.czy1121:loadinglayout, not served): shows its content, an empty text or a loading text.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the library's configurable empty and loading layouts, this stub adds one centred TextView
 * when first needed and hides every other child while it shows.
 */
public class LoadingLayout extends FrameLayout {
    private TextView state;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show("暂无数据");
    }

    public void showLoading() {
        show("加载中...");
    }

    private void show(String text) {
        if (state == null && text != null) {
            state = new TextView(getContext());
            state.setGravity(Gravity.CENTER);
            addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == state) == (text != null) ? VISIBLE : GONE);
        }
        if (text != null) state.setText(text);
    }
}
