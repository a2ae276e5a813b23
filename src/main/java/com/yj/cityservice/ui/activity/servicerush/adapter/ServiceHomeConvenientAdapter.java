/*
 * Home-page feed of convenience posts with one layout per post shape: video posts (type 2) get the
 * video layout, and all other posts are sorted by image count. getItemViewType maps each post to a
 * view type and onCreateViewLayoutID maps that type to a layout. onBindViewHolder calls
 * getItemViewType again, so it fills exactly the views its layout holds. Only the video start
 * button and the video thumbnail report to the listener, with the position.
 */
package com.yj.cityservice.ui.activity.servicerush.adapter;

import android.content.Context;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.util.DateUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceHomeConvenientAdapter  extends Common2Adapter<Convenient.DataBean> {

    private OnItemChildViewClickListener listener;

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }

    public ServiceHomeConvenientAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Types 0 and 1 share one layout, and the bind step hides or shows its image view. Type 3
        // stands for three or more images and lands in the default branch.
        switch (viewType){
            case 0:
            case 1:
                return R.layout.item_service_home_convenient;
            case 2:
                return R.layout.item_service_home_convenient2;
            case 4:
                return R.layout.item_service_home_convenient4;
            default:
                return R.layout.item_service_home_convenient3;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The type check runs first, so a type 2 post is a video row whatever its image count.
        if(list.get(position).getType()==2){
            return 4;
        }else{
            switch (list.get(position).getImgs().size()){
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 0:
                    return 0;
                default:
                    return 3;
            }
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Convenient.DataBean model = list.get(position);
        // The match is non-greedy, so find() stops at the first closing tag: "<p>Hi</p><p>Yo</p>"
        // yields "<p>Hi</p>".
        Pattern p = Pattern.compile("<p>(.*?)</p>");
        // The matcher is built for every row but is only used by the zero-image and one-image
        // cases.
        Matcher m = p.matcher(model.getContents());

        if(getItemViewType(position) == 4){
            JzvdStd videoplayer = (JzvdStd) holder.getView(R.id.tv_videoplayer);
            videoplayer.setUp(model.getVideo(),model.getTitle());
            // The first image, when there is one, becomes the video thumbnail; otherwise Glide is
            // handed the video address itself.
            if (model.getImgs().size()>0){
                Glide.with(context).load(model.getImgs().get(0)).into(videoplayer.thumbImageView);
            } else{
                Glide.with(context).load(model.getVideo()).into(videoplayer.thumbImageView);
            }
            videoplayer.startButton.setOnClickListener(v -> {
                listener.onChildViewClickListener(v,position);
            });
            videoplayer.thumbImageView.setOnClickListener(v -> {
                listener.onChildViewClickListener(v,position);
            });


        }else{
            // This repeats getItemViewType's split for non-video posts. The zero-image and
            // one-image cases fill the title, text, time, comment count and nickname, while the
            // two-image and multi-image cases fill only the title and the images.
            switch (model.getImgs().size()){
                case 0:
                    // The image is hidden here because this layout is shared with the one-image
                    // case, which sets it back to VISIBLE on a recycled view.
                    holder.getImageView(R.id.convenient_img).setVisibility(View.GONE);
                    holder.getTextView(R.id.convenient_msg_title).setText(model.getTitle());
                    // Post time is parsed with a 24-hour "HH" pattern before being turned into
                    // display text.
                    holder.getTextView(R.id.convenient_time).setText(DateUtils.getTimeFormatText(DateUtils.strToDate("yyyy.MM.dd HH:mm:ss",model.getCreate_time())));
                    holder.getTextView(R.id.convenient_comment_num).setText(String.format("评论 %s",model.getComment()));
                    if(m.find()){
                        String str = m.group();
                        // Offsets 3 and 4 are the lengths of "<p>" and "</p>", so only the
                        // paragraph's inner text is shown. Without a paragraph, the raw contents
                        // are shown instead.
                        holder.getTextView(R.id.convenient_msg).setText(str.substring(3,str.length()-4));
                    }else{
                        holder.getTextView(R.id.convenient_msg).setText(model.getContents());
                    }
                    holder.getTextView(R.id.convenient_user_name).setText(model.getNickname());
                    break;
                case 1:
                    Glide.with(context).load(model.getImgs().get(0)).into(holder.getImageView(R.id.convenient_img));
                    holder.getImageView(R.id.convenient_img).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.convenient_msg_title).setText(model.getTitle());
                    if(m.find()){
                        String str = m.group();
                        holder.getTextView(R.id.convenient_msg).setText(str.substring(3,str.length()-4));
                    }else{
                        holder.getTextView(R.id.convenient_msg).setText(model.getContents());
                    }

                    holder.getTextView(R.id.convenient_time).setText(DateUtils.getTimeFormatText(DateUtils.strToDate("yyyy.MM.dd HH:mm:ss",model.getCreate_time())));
                    holder.getTextView(R.id.convenient_comment_num).setText(String.format("评论 %s",model.getComment()));
                    holder.getTextView(R.id.convenient_user_name).setText(model.getNickname());
                    break;
                case 2:
                    holder.getTextView(R.id.convenient_msg_title).setText(model.getTitle());
                    Glide.with(context).load(model.getImgs().get(0)).into(holder.getImageView(R.id.convenient_img));
                    Glide.with(context).load(model.getImgs().get(1)).into(holder.getImageView(R.id.convenient_img2));
                    break;
                default:
                    holder.getTextView(R.id.convenient_msg_title).setText(model.getTitle());
                    // Posts with more than three images still show only the first three.
                    Glide.with(context).load(model.getImgs().get(0)).into(holder.getImageView(R.id.convenient_img));
                    Glide.with(context).load(model.getImgs().get(1)).into(holder.getImageView(R.id.convenient_img2));
                    Glide.with(context).load(model.getImgs().get(2)).into(holder.getImageView(R.id.convenient_img3));
                    break;
            }
        }



    }
}
