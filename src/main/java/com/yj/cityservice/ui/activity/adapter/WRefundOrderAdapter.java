/*
 * Feeds a header/footer capable recycler view with refund orders from a list held by reference. It
 * reports the list size and items, inflates one row layout for every view type, and fills each row
 * with the order number, date, amount, goods count, goods type and status label. Row taps and long
 * presses are passed to the optional BaseRecyclerView listener as the holder's position.
 */
package com.yj.cityservice.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.presenter.BaseRecyclerView;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.StringHelper;
import com.yj.cityservice.view.headfootrecycleview.IRecyclerViewIntermediary;
import com.yj.cityservice.wbeen.Worder;

import java.util.List;

public class WRefundOrderAdapter implements IRecyclerViewIntermediary {

    private List<Worder> notes;
    private Context mContext;
    private BaseRecyclerView mListener;

    public WRefundOrderAdapter(Context mContext, List<Worder> notes, BaseRecyclerView mListener) {
        this.mContext = mContext;
        this.notes = notes;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent leaves the view with no layout params, so the width and
        // height are set explicitly to make the row span the list.
        View view = View.inflate(parent.getContext(), R.layout.wtab_refund_recycleritem, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HomeFragmentViewHolder(view);
    }

    @Override
    public void populateViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeFragmentViewHolder viewHolder = (HomeFragmentViewHolder) holder;
        Worder worder = notes.get(position);
        viewHolder.orderNo.setText(worder.getOid());
        // Appending "000" to the stored addtime string multiplies its value by 1000; for example,
        // "1500000000" becomes "1500000000000" before DateUtils formats it.
        viewHolder.odate.setText(DateUtils.getDateToString4(worder.getAddtime() + "000"));
        viewHolder.omoney.setText(worder.getMoney());
        // The count and type are written only when non-empty; otherwise the views keep whatever
        // text they already had.
        if (!StringHelper.isEmpty(worder.getSumnum())) {
            viewHolder.goodCount.setText(worder.getSumnum());
        }
        if (!StringHelper.isEmpty(worder.getSumtype())) {
            viewHolder.goodType.setText(worder.getSumtype());
        }
        // The status string is parsed and used as an index into Contants.OrderStatusString, so "2"
        // picks the third label. Non-numeric text throws NumberFormatException, and an index
        // outside the array throws.
        viewHolder.orderStatus.setText(Contants.OrderStatusString[Integer.parseInt(worder.getStatus())]);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, yet getViewHolder ignores the type and always
        // builds the same layout.
        return position;
    }

    public class HomeFragmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        View view;
        @BindView(R.id.orderNo)
        TextView orderNo;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.omoney)
        TextView omoney;
        @BindView(R.id.odate)
        TextView odate;
        @BindView(R.id.good_type)
        TextView goodType;
        @BindView(R.id.good_count)
        TextView goodCount;

        public HomeFragmentViewHolder(View view) {
            super(view);
            // Binding must come first, because it fills the @BindView fields that
            // populateViewHolder writes into.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mListener != null) {
                mListener.onLongItemClick(getPosition());
            }
            // Returning true marks the long press as consumed, so a plain click is not also
            // delivered for it.
            return true;
        }
    }

}
