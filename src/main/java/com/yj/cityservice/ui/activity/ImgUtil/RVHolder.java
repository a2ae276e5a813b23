package com.yj.cityservice.ui.activity.ImgUtil;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that carries a ViewHolder for its row.
 */
public class RVHolder extends RecyclerView.ViewHolder {
    private final ViewHolder viewHolder;

    public RVHolder(View itemView) {
        super(itemView);
        // One ViewHolder per row view, made once, so its view cache is reused each time the row is
        // rebound.
        viewHolder = new ViewHolder(itemView);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }
}
