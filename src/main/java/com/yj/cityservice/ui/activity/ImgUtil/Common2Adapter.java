package com.yj.cityservice.ui.activity.ImgUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over its own copy of a list: subclasses give the row layout and fill a row.
 * The caller's list is copied, so adding or deleting rows here leaves it as it is (the items
 * themselves are shared). A row click goes to the OnItemClickListener with the row position
 * (parent null, id = position).
 */
public abstract class Common2Adapter<T> extends RecyclerView.Adapter<RVHolder> {
    protected Context context;
    protected List<T> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    public Common2Adapter(Context context) {
        // Starts from an empty list, so getItemCount is 0 until items are added.
        this(context, new ArrayList<>());
    }

    public Common2Adapter(Context context, List<T> list) {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the adapter. A null list
        // throws NullPointerException.
        this.list = new ArrayList<>(list);
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public RVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVHolder(LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RVHolder holder, int position) {
        onBindViewHolder(holder.getViewHolder(), position);
        // A listener set after a row was bound takes effect only when that row is bound again.
        if (onItemClickListener != null) {
            // The position is captured at bind time. Every change below calls
            // notifyDataSetChanged, so all rows are rebound and the positions stay current.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(null, v, position, position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the adapter's own list. Changing it directly skips notifyDataSetChanged, so the
     * screen only updates once something notifies.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Copies the given list, as the constructor does. Null throws NullPointerException.
     */
    public void setList(List<T> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void addItem(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void deleteAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
