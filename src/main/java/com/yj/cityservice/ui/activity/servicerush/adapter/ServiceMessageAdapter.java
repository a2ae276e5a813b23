/*
 * Binds message rows. The message type picks the title and icon, an unread dot shows when is_read
 * is 0, and the content text is set. After layout, a one-time pre-draw check counts the text's
 * lines to decide whether to show an arrow and make the title bar toggle between full text and two
 * lines. That toggle state is one field shared by every row.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceMessage;

public class ServiceMessageAdapter extends Common2Adapter<ServiceMessage.DataBean> {

    /**
     * Both arrays are read at type minus 1, so only types 1 to 3 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] imags = {R.drawable.ic_system,R.drawable.ic_order,R.drawable.ic_gift};    //1=系统公告，2=订单消息，3=活动消息
    private String[] titles = {"系统公告","订单消息","活动消息"};

    public ServiceMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_service_message_sys;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceMessage.DataBean dataBean = list.get(position);

        holder.getTextView(R.id.title_tv).setText(titles[dataBean.getType()-1]);
        holder.getTextView(R.id.item_time_tv).setText(dataBean.getCreate_time());
        holder.getImageView(R.id.item_imag).setImageDrawable(context.getDrawable(imags[dataBean.getType()-1]));
        holder.getView(R.id.round_view).setVisibility(dataBean.getIs_read()==0 ? View.VISIBLE : View.GONE);

        TextView cententTv = holder.getTextView(R.id.centent_tv);
        cententTv.setText(dataBean.getContents());

        // getLineCount is only correct once the text has been laid out, so the check waits for the
        // pre-draw pass.
        cententTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the check run once per bind and not on every
                // later frame.
                cententTv.getViewTreeObserver().removeOnPreDrawListener(this);

                if (cententTv.getLineCount()<2){
                    holder.getImageView(R.id.more_imag).setVisibility(View.GONE);
                }else {
                    holder.getImageView(R.id.more_imag).setVisibility(View.VISIBLE);
                    holder.getView(R.id.titlebar_layout).setOnClickListener(view -> {
                        // isShowAll belongs to the adapter, not the row, so each click flips the
                        // state that the next click on any row reads.
                        isShowAll = !isShowAll;
                        if (isShowAll){
                            cententTv.setEllipsize(null);
                            cententTv.setSingleLine(false);
                            holder.getImageView(R.id.more_imag).setRotation(90); //旋转90度
                        }else {
                            holder.getImageView(R.id.more_imag).setRotation(0);  //旋转0度
                            cententTv.setEllipsize(TextUtils.TruncateAt.END);
                            // Collapsing brings back the two-line limit with an ellipsis at the
                            // end.
                            cententTv.setMaxLines(2);
                        }
                    });
                }
                // Returning false cancels this drawing pass, so the frame is drawn again with the
                // arrow's new visibility.
                return false;
            }
        });
    }

    private boolean isShowAll = false;

}
