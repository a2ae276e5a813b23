/*
 * Renders service records in one of four row layouts: a video row when the record's information
 * has type 2, otherwise a single-image, two-image or three-plus-image row picked by image count.
 * getItemViewType picks the view type, onCreateViewLayoutID maps it to a layout, and
 * onBindViewHolder fills that layout, recomputing the view type to handle video rows. A
 * per-adapter type fixed at construction adds a final decoration, and taps on four views go to one
 * OnItemChildViewClickListener.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceRecord;
import com.yj.cityservice.view.RadioTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecordPraiseAdapter extends Common2Adapter<ServiceRecord.DataBean> {
    private OnItemChildViewClickListener listener;

    /**
     * Decoration mode, 0 unless the two-argument constructor sets it; it is read only by the final
     * switch in onBindViewHolder.
     */
    private int type = 0;

    public RecordPraiseAdapter(Context context) {
        super(context);
    }

    public RecordPraiseAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Video records take view type 4 before images are counted, whatever their image list
        // holds.
        ServiceRecord.DataBean bean = list.get(position);
        if (bean.getInformation().getType() == 2) //视屏类型
            return 4;

        // Image count picks the type: 0 or 1 image gives 0, 2 gives 2, and 3 or more gives 3, so 7
        // images map to 3.
        int size = bean.getInformation().getImgs().size();
        switch (size) {
            case 1://只有一张图
            case 0://没有图
                return 0;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // View type 1 is never produced by getItemViewType but shares the single-image layout;
        // type 3 and any other value fall to convenient_service_item3.
        switch (viewType) {
            case 0:
            case 1:
                return R.layout.convenient_service_item;
            case 2:
                return R.layout.convenient_service_item2;
            case 4:
                return R.layout.convenient_service_item4;
            default:
                return R.layout.convenient_service_item3;
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceRecord.DataBean dataBean = list.get(position);
        ServiceRecord.DataBean.InformationBean bean = dataBean.getInformation();
        holder.getTextView(R.id.title_tv).setText(bean.getTitle());
        // The non-greedy pattern matches only the first <p>…</p> paragraph of the HTML contents;
        // it is used for text rows with 0 or 1 image.
        Pattern pattern = Pattern.compile("<p>(.*?)</p>");
        Matcher matcher = pattern.matcher(bean.getContents());
        if (bean.getType() == 1) { //图文类型
            switch (bean.getImgs().size()) {
                case 1:
                    if (matcher.find()) {
                        String context = matcher.group();
                        // group() returns the whole match with its tags, so 3 characters for <p>
                        // and 4 for </p> are cut: "<p>Hi</p>" has length 9 and substring(3, 5)
                        // gives "Hi".
                        context = context.substring(3, context.length() - 4);
                        holder.getTextView(R.id.centent_msg).setText(context);
                    } else {
                        holder.getTextView(R.id.centent_msg).setText(bean.getContents());
                    }
                    // The String named context above is scoped to its if block, so this Glide call
                    // receives the adapter's inherited Context again.
                    Glide.with(context).load(bean.getImgs().get(0)).into(holder.getImageView(R.id.single_img));
                    break;
                //两张图片
                case 2:
                    holder.getImageView(R.id.img_1).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.img_2).setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getImgs().get(0)).into(holder.getImageView(R.id.img_1));
                    Glide.with(context).load(bean.getImgs().get(1)).into(holder.getImageView(R.id.img_2));
                    break;
                case 0:
                    // With no images, the text comes from the first paragraph, and contents
                    // without one show an empty string rather than the raw HTML.
                    if (matcher.find()) {
                        String context = matcher.group();
                        context = context.substring(3, context.length() - 4);
                        holder.getTextView(R.id.centent_msg).setText(context);
                    } else {
                        holder.getTextView(R.id.centent_msg).setText("");
                    }
                    break;
                default:
                    holder.getImageView(R.id.img_1).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.img_2).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.img_3).setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getImgs().get(0)).into(holder.getImageView(R.id.img_1));
                    Glide.with(context).load(bean.getImgs().get(1)).into(holder.getImageView(R.id.img_2));
                    Glide.with(context).load(bean.getImgs().get(2)).into(holder.getImageView(R.id.img_3));
                    // The overlay counts images beyond three: 5 images show "+2", and exactly 3
                    // hides it.
                    if (bean.getImgs().size() > 3) {
                        holder.getView(R.id.more_bg_layout).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.img_num).setText(String.format("+%s", (bean.getImgs().size() - 3)));
                    } else {
                        holder.getView(R.id.more_bg_layout).setVisibility(View.GONE);
                    }
                    break;
            }

        }
        // View type 4 marks a video record: the player is set up with the video URL and the title.
        if (getItemViewType(position) == 4) {
            JzvdStd view = (JzvdStd) holder.getView(R.id.videoplayer);
            view.setUp(bean.getVideo(), bean.getTitle());
            // The thumbnail is the first image when one exists; otherwise Glide is given the video
            // URL itself.
            if (bean.getImgs() != null && bean.getImgs().size() > 0) {
                Glide.with(context).load(bean.getImgs().get(0)).into(view.thumbImageView);
            } else {
                Glide.with(context).load(bean.getVideo()).into(view.thumbImageView);
            }
        }

        RadioTextView call_phone = (RadioTextView) holder.getView(R.id.call_phone);
        holder.getTextView(R.id.user_name).setText(bean.getNickname());
        //4 视屏类型
        if (getItemViewType(position) != 4)
            holder.getTextView(R.id.textView141).setText(dataBean.getCreate_time());
        Glide.with(context).load(bean.getAvatar()).into(holder.getImageView(R.id.user_icon));
        holder.getTextView(R.id.see_quantity).setText(String.valueOf(bean.getView()));
        holder.getTextView(R.id.comment_quantity).setText(String.valueOf(bean.getComment()));
        holder.getTextView(R.id.praise_quantity).setText(String.valueOf(bean.getLike()));

        // Four views share the listener, which tells them apart by the view's id; the position is
        // the one captured at bind time.
        holder.getView(R.id.itemView).setOnClickListener(view -> listener.onChildViewClickListener(view, position));
        call_phone.setOnClickListener(view -> listener.onChildViewClickListener(view, position));
        holder.getView(R.id.praise_quantity).setOnClickListener(view -> listener.onChildViewClickListener(view, position));
        holder.getView(R.id.imageView36).setOnClickListener(view -> listener.onChildViewClickListener(view, position));

        // A getLike() value of 1 selects the blue thumb icon and any other value the plain one, so
        // both branches set an icon.
        if (bean.getLike() == 1) //已经点赞
            holder.getTextView(R.id.praise_quantity).setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.c_thumbs_up_blue), null, null, null);
        else
            holder.getTextView(R.id.praise_quantity).setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.c_thumbs_up), null, null, null);

        call_phone.setVisibility(View.GONE);
        // call_phone is hidden on every row first. This switch runs last, so it overrides the icon
        // chosen above: type 2 always shows the blue thumb, type 3 reveals imageView36, and 0 or 1
        // add nothing.
        switch (type) {
            case 1:
                break;
            case 2:
                holder.getTextView(R.id.praise_quantity).setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(R.drawable.c_thumbs_up_blue), null, null, null);
                break;
            case 3:
                holder.getImageView(R.id.imageView36).setVisibility(View.VISIBLE);
                break;
        }

    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }
}
