/*
 * Binds a feed of posts to RecyclerView rows, optionally preceded by one header view at adapter
 * position 0. getItemViewType picks each row's kind: 5 for the header, 4 for a video post, and 0,
 * 2 or 3 for an image post by image count. onCreateViewHolder inflates the matching layout from
 * onCreateViewLayoutID or reuses the stored header, and onBindViewHolder fills text, media,
 * counters and like/follow state. Every lookup into list subtracts mHeaderCount from the adapter
 * position, and all row clicks go to one OnItemChildViewClickListener.
 */
package com.yj.cityservice.ui.activity.convenient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.RVHolder;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.view.RadioTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConvenientAdapter extends Common2Adapter<Convenient.DataBean> {
    /**
     * Screen mode from the two-argument constructor, read at the end of each bind: 2 always shows
     * the blue like icon, 3 shows the top button in place of the follow button, and other values
     * change neither.
     */
    private int type = 0;
    /**
     * 头布局
     */
    private View heardView;
    /**
     * List index, not adapter position, of the video row to start on its next bind; -1 matches no
     * row.
     */
    private int playIndex = -1;
    /**
     * Either 0 or 1, added in getItemCount and subtracted before indexing list, so with a header
     * adapter position 1 reads list index 0.
     */
    private int mHeaderCount = 0;
    /**
     * Called without a null check from every click lambda, so setListener must run before rows can
     * be clicked.
     */
    private OnItemChildViewClickListener listener;

    public ConvenientAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public ConvenientAdapter(Context context) {
        super(context);
    }

    /**
     * 添加头部
     */
    public void setHeardView(View headerView) {
        // A full refresh is needed because adding the header shifts every row's adapter position
        // by one.
        heardView = headerView;
        mHeaderCount = 1;
        notifyDataSetChanged();
    }

    /**
     * 删除头部
     */
    public void delHeardView() {
        // heardView stays referenced, but with the count at 0 isHeaderView is false for all
        // positions, so type 5 is no longer produced.
        mHeaderCount = 0;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return 5;
        }
        //视频
        if (list.get(position - mHeaderCount).getType() == 2) {
            return 4;
        }
        // Image posts choose a layout by image count: 0 or 1 gives 0, 2 gives 2, and 3 or more
        // gives 3, e.g. 5 images give 3. Type 1 is never returned here but maps to the same layout
        // as 0.
        int num = list.get(position - mHeaderCount).getImgs().size();
        switch (num) {
            case 0:
            case 1:
                return 0;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public RVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = null;
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                layout = LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false);
                break;
            // The header is the stored view rather than an inflated layout, which is why
            // onCreateViewLayoutID returns 0 for type 5.
            case 5:
                layout = heardView;
                break;
        }
        return new RVHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isHeaderView(position)) {
            // Header content lives in heardView itself, so there is nothing to bind.
            return;
        }
        Convenient.DataBean bean = list.get(position - mHeaderCount);
        holder.getTextView(R.id.title_tv).setText(bean.getTitle());
        // Non-greedy, so find() takes only the first <p>…</p> pair of the contents as the preview
        // text.
        Pattern htmlPattern = Pattern.compile("<p>(.*?)</p>");
        Matcher matcher = htmlPattern.matcher(bean.getContents());
        // Only image posts (type 1) fill preview text and images here; video posts are bound in
        // the type 4 block below.
        if (bean.getType() == 1) {
            switch (bean.getImgs().size()) {
                case 0:
                    if (matcher.find()) {
                        String group = matcher.group();
                        // substring drops the 3-character <p> and 4-character </p>, e.g.
                        // "<p>Hi</p>" (9 chars) gives substring(3, 5) = "Hi".
                        holder.getTextView(R.id.centent_msg).setText(group.substring(3, group.length() - 4));
                    } else {
                        holder.getTextView(R.id.centent_msg).setText("");
                    }
                    holder.getImageView(R.id.single_img).setVisibility(View.GONE);
                    break;
                case 1:
                    if (matcher.find()) {
                        String group = matcher.group();
                        holder.getTextView(R.id.centent_msg).setText(group.substring(3, group.length() - 4));
                    } else {
                        // With one image and no <p> match, the raw contents are shown whole.
                        if (bean.getContents() != null) {
                            holder.getTextView(R.id.centent_msg).setText(bean.getContents());
                        }
                    }
                    holder.getImageView(R.id.single_img).setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getImgs().get(0)).into(holder.getImageView(R.id.single_img));
                    break;
                case 2:
                    holder.getImageView(R.id.img_1).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.img_2).setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getImgs().get(0)).into(holder.getImageView(R.id.img_1));
                    Glide.with(context).load(bean.getImgs().get(1)).into(holder.getImageView(R.id.img_2));
                    break;
                default:
                    holder.getImageView(R.id.img_1).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.img_2).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.img_3).setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getImgs().get(0)).into(holder.getImageView(R.id.img_1));
                    Glide.with(context).load(bean.getImgs().get(1)).into(holder.getImageView(R.id.img_2));
                    Glide.with(context).load(bean.getImgs().get(2)).into(holder.getImageView(R.id.img_3));
                    // More than three images show an overlay counting the rest, e.g. 5 images give
                    // "+2".
                    if (bean.getImgs().size() > 3) {
                        holder.getView(R.id.more_bg_layout).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.img_num).setText(String.format("+%s", bean.getImgs().size() - 3));
                    } else {
                        holder.getView(R.id.more_bg_layout).setVisibility(View.GONE);
                    }
                    break;
            }
        }
        if (getItemViewType(position) == 4) {
            // 没有图片时用视频本身作为封面
            JzvdStd v = holder.getView(R.id.jz_videoplayer_jzvd);
            v.setUp(bean.getVideo(), bean.getTitle());
            if (bean.getImgs().size() > 0) {
                Glide.with(context).load(bean.getImgs().get(0)).into(v.thumbImageView);
            } else {
                Glide.with(context).load(bean.getVideo()).into(v.thumbImageView);
            }
            // playIndex is a list index, so it is compared after removing the header offset; a
            // match starts playback as soon as the row is bound.
            if (playIndex == position - mHeaderCount) {
                v.startVideo();
            }
        }
        final RadioTextView cphoneTv = holder.getView(R.id.call_phone);
        RadioTextView topRdt = holder.getView(R.id.top_rdt);
        holder.getTextView(R.id.user_name).setText(bean.getNickname());
        // The creation time label is only set on non-video layouts.
        if (getItemViewType(position) != 4) {
            holder.getTextView(R.id.textView141).setText(DateUtils.getTimeRange(bean.getCreate_time()));
        }
        Glide.with(context).load(bean.getAvatar()).into(holder.getImageView(R.id.user_icon));
        holder.getTextView(R.id.see_quantity).setText(String.valueOf(bean.getView()));
        holder.getTextView(R.id.comment_quantity).setText(String.valueOf(bean.getComment()));
        holder.getTextView(R.id.praise_quantity).setText(String.valueOf(bean.getLike()));
        // Each click target reports the list index, not the adapter position; the listener tells
        // the targets apart by the clicked view.
        holder.getView(R.id.itemView).setOnClickListener(v ->
                listener.onChildViewClickListener(v, position - mHeaderCount)
        );
        cphoneTv.setOnClickListener(v ->
                listener.onChildViewClickListener(v, position - mHeaderCount)
        );
        holder.getView(R.id.praise_quantity).setOnClickListener(v ->
                listener.onChildViewClickListener(v, position - mHeaderCount));
        topRdt.setOnClickListener(v ->
                listener.onChildViewClickListener(v, position - mHeaderCount)
        );
        // 点赞
        if (bean.getIs_like() == 1) {
            holder.getTextView(R.id.praise_quantity).setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.c_thumbs_up_blue), null, null, null);
        } else {
            holder.getTextView(R.id.praise_quantity).setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.c_thumbs_up), null, null, null);
        }
        // 关注
        if (bean.getIs_follow() == 1) {
            cphoneTv.setmTitleText("已关注");
        } else {
            cphoneTv.setmTitleText("关注");
        }
        // Applied after the like and follow state, so type 2 turns the icon blue whether or not
        // is_like is 1.
        switch (type) {
            case 2:
                holder.getTextView(R.id.praise_quantity).setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(R.drawable.c_thumbs_up_blue), null, null, null);
                break;
            case 3:
                topRdt.setVisibility(View.VISIBLE);
                cphoneTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 判断位置是否是Header（头布局）
     */
    public boolean isHeaderView(int position) {
        // With mHeaderCount 1 only position 0 is the header; with 0 no position is.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    /**
     * playIndex is stored as a list index; the header offset is added before it is passed to
     * notifyItemChanged as an adapter position.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
        // Rebinding that row lets onBindViewHolder call startVideo on it.
        notifyItemChanged(playIndex + mHeaderCount);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 even when a header is set, so the header needs a non-null list to
        // appear.
        return list == null ? 0 : list.size() + mHeaderCount;
    }

    public void setListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        switch (viewType) {
            case 0:
            case 1:
                return R.layout.convenient_service_item;
            case 2:
                return R.layout.convenient_service_item2;
            case 4:
                return R.layout.convenient_service_item4;
            case 5:
                // 0 because the header view is supplied, not inflated; the default branch covers
                // type 3.
                return 0;
            default:
                return R.layout.convenient_service_item3;
        }
    }
}
