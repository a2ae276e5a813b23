/*
 * Shows one convenience-information post, its paged comments and actions on it. At start it
 * requests the post details, the first page of comments and the current user's profile. The post
 * body is rendered as HTML in an X5 web view, and the comments go into a two-level expandable
 * list. The refresh layout resets or advances `page` and calls getComment, which appends into the
 * shared `beans` list. The input dialog feeds setComment, and its target (top-level comment or
 * reply, comment id, recipient) comes from fields set by whichever click opened the dialog. A
 * picked image is compressed and uploaded, and its URL waits in imgUrl until the next send. Follow
 * and like toggle server state from the loaded `bean` and broadcast each change over EventBus.
 */
package com.yj.cityservice.ui.activity.convenient;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants.ServicePort;
import com.yj.cityservice.http.HttpHelper;
import com.yj.cityservice.ui.activity.ShowLog;
import com.yj.cityservice.ui.activity.SingleMaxImgActivity;
import com.yj.cityservice.ui.activity.base.BaseActivity2;
import com.yj.cityservice.ui.activity.convenient.adapter.CommentListViewAdapter;
import com.yj.cityservice.ui.activity.convenient.adapter.ImagViewAdapter;
import com.yj.cityservice.ui.activity.convenient.bean.Convenient;
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientComment;
import com.yj.cityservice.ui.activity.convenient.dialog.InputTextMsgDialog;
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceUserInfo;
import com.yj.cityservice.ui.activity.servicerush.utils.GlideLoader;
import com.yj.cityservice.util.DateUtils;
import com.yj.cityservice.util.MessageEvent;
import com.yj.cityservice.util.StatusBarUtils;
import com.yj.cityservice.view.CircleImageView;
import com.yj.cityservice.view.JsonUtils;
import com.yj.cityservice.view.RadioTextView;
import com.yj.cityservice.view.X5WebView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;

public class ConvenientDetailsActivity extends BaseActivity2 {


    RelativeLayout titleView;
    TextView title;
    TextView articleTitleTv;
    CircleImageView userIcon;
    TextView userNameTv;
    TextView timeTv;
    @BindView(R.id.textView205)
    RadioTextView textView205;
    FrameLayout webViewContainer;
    ImageView thumbsImg;
    TextView commentTv;
    TextView badgeTv;

    ExpandableListView commentListView;

    SmartRefreshLayout smartRefreshLayout;


    private X5WebView mWebView;

    private List<ConvenientComment.DataBean> beans = new ArrayList<>();
    private ImagViewAdapter adapter;
    private CommentListViewAdapter listViewAdapter;
    private ConvenientComment convenientComment;

    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * 1 sends a top-level comment and 2 a reply. callPhoneBtn sets it to 1 and the list clicks set
     * it to 2. It is read both when the request is built and again when the response arrives.
     */
    private int replyType = 1;
    /**
     * Group position of the clicked comment. setComment uses it to find the group a new reply is
     * appended to.
     */
    private int groupPsi;
    /**
     * Child position of the clicked reply, or -1 when the group row itself was clicked. It decides
     * which to_name the locally built reply copies.
     */
    private int childPsi;
    /**
     * URL of the uploaded comment image. updateImg2 sets it, while onDelImg and a successful send
     * reset it to an empty string. It starts as null until one of these runs and is sent as the
     * imgurl parameter.
     */
    private String imgUrl;
    /**
     * mCommentId and toUid are only put into the request when replyType is 2.
     */
    private int mCommentId = 0;
    private int toUid = 0;

    private int informationId;
    private Convenient.DataBean bean;

    /**
     * One-based comment page, sent as "p". Refresh resets it to 1, load-more increments it, and a
     * failed load rolls it back.
     */
    private int page = 1;

    private ServiceUserInfo serviceUserInfo;
    private String fromIcon;
    private String fromName;

    @BindView(R.id.callPhoneBtn)
    RadioTextView callPhoneBtn;
    @BindView(R.id.nestedScrollView2)
    NestedScrollView nestedScrollView2;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.from(this).setActionbarView(titleView).setTransparentStatusbar(true)
                .setLightStatusBar(false).process();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_details;
    }

    @Override
    protected void initData() {
        title.setText("百姓生活");
        // The dialog is created once and reused. Its listener routes sent text, add-image and
        // delete-image events back into this activity.
        inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                setComment(msg);
            }

            @Override
            public void onAddImg() {
                // Allows at most one image, with the camera and without video. The result arrives
                // in onActivityResult under REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .setTitle("选取图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setSingleType(false)
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(ConvenientDetailsActivity.this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
            }

            @Override
            public void onDelImg() {
                // After this, the next setComment sends an empty imgurl.
                imgUrl = "";
            }
        });

        // Post id from the launching intent, defaulting to 0 when the extra is absent. It is sent
        // as information_id.
        informationId = getIntent().getIntExtra("id", 0);
        adapter = new ImagViewAdapter(this);
        listViewAdapter = new CommentListViewAdapter(mContext);
        // These three requests run independently and can finish in any order. setData attaches the
        // comment adapter, so comments fetched before the details arrive sit in the adapter until
        // then.
        if (isNetWork(mContext)) {
            getConvenientDetails();
            getComment();
            getUserInfo();
        }

        //一级回复
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group click targets a reply to that top-level comment: the recipient is its
                // author and comment_id is its id. Returning true consumes the click, so the list
                // does not toggle the group's expansion.
                replyType = 2;
                groupPsi = groupPosition;
                childPsi = -1;
                toUid = beans.get(groupPosition).getFrom_uid();
                mCommentId = beans.get(groupPosition).getId();
                inputTextMsgDialog.setHint(String.format("回复 %s", beans.get(groupPosition).getFrom_name()));
                inputTextMsgDialog.show();
                return true;
            }
        });

        //二级回复
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // For a child click the recipient is that reply's author, but comment_id stays the
                // parent group's id. As a result, every reply is posted against a top-level
                // comment.
                replyType = 2;
                groupPsi = groupPosition;
                childPsi = childPosition;
                toUid = beans.get(groupPosition).getChildren().get(childPosition).getFrom_uid();
                mCommentId = beans.get(groupPosition).getId();
                inputTextMsgDialog.setHint(String.format("回复 %s", beans.get(groupPosition).getChildren().get(childPosition).getFrom_name()));
                inputTextMsgDialog.show();
                return true;
            }
        });
        // The web view is created in code and placed in the container. onDestroy detaches and
        // destroys it.
        mWebView = new com.yj.cityservice.view.X5WebView(mContext);
        webViewContainer.addView(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps link navigation inside this web view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                return true;
            }
        });
        Refresh();
    }


    /**
     * Pull-down starts again from page 1 and clears beans before fetching, so the first page
     * replaces the list instead of adding to it. Load-more advances the page, and each listener
     * finishes through getComment's onFinish. With load-more disabled when content is not full, a
     * short list does not page on its own. The content is not interactive while either indicator
     * runs.
     */
    private void Refresh() {
        smartRefreshLayout.setHeaderHeight(50);
        smartRefreshLayout.setFooterHeight(50);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                beans.clear();
                // Clears the no-more-data state that an empty page sets in getComment, so
                // load-more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                getComment();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getComment();
            }
        });
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setDisableContentWhenLoading(true);

    }


    private String getHtmlData(String content) {
        // Wraps the fragment in a full document with the viewport fixed to the device width. The
        // img rule caps images at 100% of the body width, so wide pictures in the post scale down
        // instead of overflowing.
        String head = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String tail = "</body></html>";
        return head + content + tail;
    }


    private void getConvenientDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("information_id", String.valueOf(informationId));
        HttpHelper.getInstance().post(mContext, ServicePort.API_GETINFORMATIONDETAILS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // bean is only assigned when JsonUtils.isOk accepts the body. Otherwise it stays
                // null and the follow and like buttons do nothing.
                if (JsonUtils.isOk(response.body())) {
                    bean = JSONObject.parseObject(response.body()).getObject("data",
                            Convenient.DataBean.class);
                    setData();
                }
            }
        });
    }

    /**
     * Fills the header, user, time and body from bean, so it needs a parsed detail. The body loads
     * with a null base URL, with the HTML built by getHtmlData.
     */
    private void setData() {
        articleTitleTv.setText(bean.getTitle());
        userNameTv.setText(bean.getNickname());
        timeTv.setText(DateUtils.getTimeRange(bean.getCreate_time()));
        Glide.with(mContext).load(bean.getAvatar()).into(userIcon);
        mWebView.loadDataWithBaseURL(null, getHtmlData(bean.getContents()), "text/html", "utf-8", null);

        adapter.setList(bean.getImgs());

        // The comment adapter is attached only here, once the details have arrived.
        commentListView.setAdapter(listViewAdapter);

        adapter.setOnItemClickListener((view, v, position, id) -> {
            Intent intent = new Intent(mContext, SingleMaxImgActivity.class);
            // Passes the whole image list and the tapped position to the viewer. The transition
            // uses the tapped item's single_img view as the shared element named "share".
            intent.putExtra("imgurl", bean.getImgs());
            intent.putExtra("psi", position);
            intent.putExtra("type", 1);
            mContext.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v.findViewById(R.id.single_img), "share").toBundle());
        });
        //1已添加(蓝色) 0未添加
        if (bean.getIs_like() == 1) {
            thumbsImg.setImageDrawable((getResources().getDrawable(R.drawable.c_thumbs_up_blue)));
        } else {
            thumbsImg.setImageDrawable((getResources().getDrawable(R.drawable.c_thumbs_up)));
        }
        // Only is_follow 1 changes the button text. Otherwise the text set by the layout remains.
        if (bean.getIs_follow() == 1) {
            textView205.setmTitleText("已关注");
        }
        // The badge and count appear only when the count is nonzero, for example 3 shows "3" on
        // the badge and in commentTv.
        if (bean.getComment() != 0) {
            badgeTv.setText(String.valueOf(bean.getComment()));
            badgeTv.setVisibility(View.VISIBLE);
            commentTv.setText(String.format("评论(%s)", bean.getComment()));
        }


    }


    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        HttpHelper.getInstance().post(mContext, ServicePort.API_USERINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.isOk(response.body())) {
                    // Caches the current user's avatar and nickname for comments built locally in
                    // setComment. They stay null until this request succeeds.
                    serviceUserInfo = JSONObject.parseObject(response.body(), ServiceUserInfo.class);
                    fromIcon = serviceUserInfo.getData().getAvatar();
                    fromName = serviceUserInfo.getData().getNickname();
                }
            }
        });
    }


    private void getComment() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("information_id", String.valueOf(informationId));
        params.put("p", String.valueOf(page));
        HttpHelper.getInstance().post(mContext, ServicePort.API_GETINFORMATIONCOMMENTLISTS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                // An unparseable body or missing data returns here. onFinish still runs, so the
                // refresh indicators stop.
                convenientComment = JsonUtils.convert(response.body(), ConvenientComment.class);
                if (convenientComment == null || convenientComment.getData() == null) {
                    return;
                }
                // Appending keeps earlier pages. Page 1 replaces them only because the refresh
                // listener cleared beans first.
                beans.addAll(convenientComment.getData());
                listViewAdapter.setBeans(beans);
                //展开所有节点
                new Handler().postDelayed(() -> {
                    for (int i = 0; i < beans.size(); i++) {
                        commentListView.expandGroup(i, true);
                    }
                }, 300);
                // An empty page puts the layout into the no-more-data state, which blocks
                // load-more until a refresh clears it.
                if (convenientComment.getData().size() == 0) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes load-more's increment so the same page is requested again, for example
                // failing page 3 goes back to 2. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are finished whether the request succeeded or failed.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }


    private void setComment(String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("information_id", String.valueOf(informationId));
        params.put("type", String.valueOf(replyType));
        // Replies add comment_id and to_uid. A top-level comment sends only type, imgurl and
        // contents beyond the identifiers.
        if (replyType == 2) {
            params.put("comment_id", String.valueOf(mCommentId));
            params.put("to_uid", String.valueOf(toUid));
        }
        params.put("imgurl", imgUrl);
        params.put("contents", msg);
        ShowLog.e(mCommentId + "|" + toUid + "|" + imgUrl);
        HttpHelper.getInstance().post(mContext, ServicePort.API_ADDCOMMNET, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    if (replyType == 1) {
                        // The local entry uses the cached name and avatar. autoRefresh then
                        // reloads from page 1, and that reload clears beans, so the server's list
                        // replaces this entry.
                        ConvenientComment.DataBean bean = new ConvenientComment.DataBean();
                        bean.setType(replyType);
                        bean.setContents(msg);
                        bean.setFrom_name(fromName);
                        bean.setFrom_avatar(fromIcon);
                        bean.setImgurl(imgUrl);
                        beans.add(bean);
                        smartRefreshLayout.autoRefresh();
                    } else {
                        // A reply is appended to the group's children in place, without reloading.
                        // to_name is copied from the clicked child when childPsi is set, or from
                        // the group otherwise.
                        ConvenientComment.DataBean.ChildrenBean bean = new ConvenientComment.DataBean.ChildrenBean();
                        bean.setFrom_name(fromName);
                        if (childPsi != -1) {
                            bean.setTo_name(beans.get(groupPsi).getChildren().get(childPsi).getTo_name());
                        } else {
                            bean.setTo_name(beans.get(groupPsi).getTo_name());
                        }
                        bean.setType(replyType);
                        bean.setContents(msg);
                        bean.setImgurl(imgUrl);
                        beans.get(groupPsi).getChildren().add(bean);
                    }
                    listViewAdapter.setBeans(beans);
                    // This bean is the post-detail field, because the locals above are scoped to
                    // their branches. The count shown is the detail's comment count plus one, for
                    // example 4 becomes 5.
                    if (bean != null) {
                        int num = bean.getComment() + 1;
                        badgeTv.setText(String.valueOf(num));
                        badgeTv.setVisibility(View.VISIBLE);
                        commentTv.setText(String.format("评论(%s)", num));
                    }
                    // Clearing after success stops the next comment from reusing this image.
                    imgUrl = "";
                }
            }
        });
    }


    /**
     * Follows the post's author by user_id. When the status is 1 it updates bean and the button
     * text, then posts MessageEvent code 2 with the author id.
     */
    private void addFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("user_id", String.valueOf(bean.getUser_id()));
        HttpHelper.getInstance().post(mContext, ServicePort.API_ADDFOLLOW, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    bean.setIs_follow(1);
                    textView205.setmTitleText("已关注");
                    EventBus.getDefault().post(new MessageEvent(2, "add_follow", bean.getUser_id()));
                }
            }
        });
    }

    /**
     * Unfollows the post's author. When the status is 1 it resets is_follow to 0 and restores the
     * button text, then posts MessageEvent code 3 with the author id.
     */
    private void delFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("user_id", String.valueOf(bean.getUser_id()));
        HttpHelper.getInstance().post(mContext, ServicePort.API_DELFOLLOW, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    bean.setIs_follow(0);
                    textView205.setmTitleText("关注");
                    EventBus.getDefault().post(new MessageEvent(3, "del_follow", bean.getUser_id()));
                }
            }
        });
    }

    /**
     * Likes the post using the id from the loaded detail. When the status is 1 it sets is_like,
     * switches to the blue icon and posts MessageEvent code 0 with the post id.
     */
    private void setLike() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("information_id", String.valueOf(bean.getId()));
        HttpHelper.getInstance().post(mContext, ServicePort.API_ADDMYLIKE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    bean.setIs_like(1);
                    thumbsImg.setImageDrawable((getResources().getDrawable(R.drawable.c_thumbs_up_blue)));
                    EventBus.getDefault().post(new MessageEvent(0, "set_like", bean.getId()));
                }
            }
        });
    }


    /**
     * Removes the like. When the status is 1 it clears is_like, restores the plain icon and posts
     * MessageEvent code 1 with the post id.
     */
    private void delLike() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        params.put("information_id", String.valueOf(bean.getId()));
        HttpHelper.getInstance().post(mContext, ServicePort.API_DELMYLIKE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShowLog.e(response.body());
                if (JsonUtils.getStatus(response.body()) == 1) {
                    showToastShort(JSONObject.parseObject(response.body()).getString("info"));
                    bean.setIs_like(0);
                    thumbsImg.setImageDrawable((getResources().getDrawable(R.drawable.c_thumbs_up)));
                    EventBus.getDefault().post(new MessageEvent(1, "del_like", bean.getId()));
                }
            }
        });
    }

    @OnClick({R.id.forewadImg, R.id.thumbs_img, R.id.comment_img, R.id.textView205, R.id.callPhoneBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView205:
                // Follow and like clicks are ignored until getConvenientDetails has filled bean.
                // The current flag chooses between add and delete.
                if (bean == null) {
                    break;
                }
                if (bean.getIs_follow() == 0) {
                    addFollow();
                } else {
                    delFollow();
                }
                break;
            case R.id.forewadImg:
                finish();
                break;
            case R.id.thumbs_img:
                if (bean == null) {
                    break;
                }
                if (bean.getIs_like() == 0) {
                    setLike();
                } else {
                    delLike();
                }
                break;
            case R.id.comment_img://评论
                // The scroll is posted so it runs after pending layout, moving the scroll view to
                // commentTv's top offset.
                nestedScrollView2.post(() -> {
                    nestedScrollView2.scrollTo(0, commentTv.getTop());
                });
                break;
            case R.id.callPhoneBtn:
                // Opens the dialog for a top-level comment. mCommentId and toUid keep their last
                // reply values, but type 1 does not send them.
                replyType = 1;
                inputTextMsgDialog.show();
                break;
        }
    }

    /**
     * 图库选取
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as a cancelled picker, returns before the request code is checked.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // 添加图片展示
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            conventImgPath(images);
        }
    }

    /**
     * 更新七牛图片 --- 上传单张
     */
    private void updateImg2(File file) {
        // Uploads one file as the multipart field "file", tagged with this activity. When the
        // status is 1 it stores data.url in imgUrl and shows it in the dialog.
        OkGo.<String>post(ServicePort.API_QINIU_UPLOAD).tag(this)//
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowLog.e(response.body());
                        if (JsonUtils.getStatus(response.body()) == 1) {
                            imgUrl = JSONObject.parseObject(response.body()).getJSONObject("data").getString("url");
                            inputTextMsgDialog.setImgUrl(imgUrl);
                        }
                    }
                });
    }

    private void conventImgPath(List<String> imgPathList) {
        // Luban's blocking get() compresses the images on the io scheduler. Each resulting file is
        // then uploaded from the main thread, and failures are only logged. With several files
        // each upload overwrites imgUrl, so the last response to arrive wins.
        Single.just(imgPathList)
                .subscribeOn(Schedulers.io())
                .map(selected -> Luban.with(mContext)
                        .load(selected)
                        .get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    for (File file : files) {
                        updateImg2(file);
                    }
                }, throwable -> ShowLog.e(String.valueOf(throwable)));
    }

    @Override
    protected void onDestroy() {
        // Detaches the web view from its parent first, then stops loading, disables JavaScript,
        // clears its state and destroys it, all before super.onDestroy.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }


}
