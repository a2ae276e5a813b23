/*
 * Shows one video post with its comment list and lets the user reply, follow the author and like
 * the post. initData wires the views, then fetches the post details and the current user's
 * profile. When the details request finishes, the first comment page is loaded; SmartRefreshLayout
 * drives later page reloads and appends through page and beans. The reply fields (replyType,
 * toUid, mCommentId, groupPsi, childPsi, imgUrl) are set by clicks and the image upload, and are
 * read by setComment when the dialog sends text. Most click actions are ignored until the details
 * bean has arrived.
 */
package com.yj.cityservice.ui.activity.convenient

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import cn.jzvd.Jzvd

import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.ImagePicker
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.yj.cityservice.R
import com.yj.cityservice.config.AppManager
import com.yj.cityservice.config.Contants
import com.yj.cityservice.config.Contants.ServicePort.API_ADDCOMMNET
import com.yj.cityservice.config.Contants.ServicePort.API_ADDFOLLOW
import com.yj.cityservice.config.Contants.ServicePort.API_DELFOLLOW
import com.yj.cityservice.config.Contants.ServicePort.API_GETINFORMATIONCOMMENTLISTS
import com.yj.cityservice.config.Contants.ServicePort.API_GETINFORMATIONDETAILS
import com.yj.cityservice.http.HttpHelper
import com.yj.cityservice.ui.activity.ShowLog
import com.yj.cityservice.ui.activity.base.BaseActivity2
import com.yj.cityservice.ui.activity.convenient.adapter.CommentListViewAdapter
import com.yj.cityservice.ui.activity.convenient.bean.Convenient
import com.yj.cityservice.ui.activity.convenient.bean.ConvenientComment
import com.yj.cityservice.ui.activity.convenient.dialog.InputTextMsgDialog
import com.yj.cityservice.ui.activity.servicerush.bean.ServiceUserInfo
import com.yj.cityservice.ui.activity.servicerush.utils.GlideLoader
import com.yj.cityservice.util.CommonUtils
import com.yj.cityservice.util.DateUtils
import com.yj.cityservice.util.MessageEvent
import com.yj.cityservice.util.StatusBarManager
import com.yj.cityservice.util.StatusBarUtil
import com.yj.cityservice.view.JsonUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_convenient_video_deatils.*

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban

class ConvenientVideoDetailsActivity : BaseActivity2(), View.OnClickListener {

    /**
     * Falls back to 0 when the launching Intent has no "id" extra, and that 0 is then sent to
     * every request.
     */
    private val informationId by lazy { intent.getIntExtra("id", 0) }
    /**
     * Set only by the details request; onClick checks isInitialized before touching it, because a
     * click can arrive before the response.
     */
    private lateinit var bean : Convenient.DataBean
    internal lateinit var listAdapter : CommentListViewAdapter
    /**
     * Holds every comment page loaded so far and is shared with the adapter through setBeans.
     * Group and child click positions index into it directly.
     */
    internal var beans : MutableList<ConvenientComment.DataBean> = ArrayList()
    /**
     * One-based comment page. Load-more raises it, refresh resets it to 1, and a failed request
     * undoes an increment.
     */
    private var page = 1
    private lateinit var serviceUserInfo : ServiceUserInfo
    internal lateinit var convenientComment : ConvenientComment
    /**
     * Cached from the user-info response and copied into comments that are added locally; it stays
     * null if that request fails.
     */
    private var fromIcon : String? = null
    private var fromName : String? = null
    private lateinit var inputTextMsgDialog : InputTextMsgDialog

    /**
     * 1 means a top-level comment and 2 means a reply to a comment; setComment sends it as "type"
     * and chooses the local insert path from it.
     */
    private var replyType = 1
    private var toUid = 0
    private var imgUrl = ""
    /**
     * Always holds the group (top-level) comment id, even when the reply targets a child.
     */
    private var mCommentId = 0
    private var groupPsi = 0
    /**
     * -1 means the reply targets the group comment itself rather than one of its children.
     */
    private var childPsi = -1

    /**
     * Request code matched in onActivityResult to pick up the image picker's result.
     */
    private val REQUEST_SELECT_IMAGES_CODE = 0x01

    override fun setStatusBar() {
        // Paints the status bar black and passes false so the bar text suits a dark background.
        StatusBarUtil.setColor(this,mContext!!.resources.getColor(R.color.black),0)
        StatusBarManager.getInstance().setStatusBarTextColor(this.window, false)
    }

    override fun initData() {
        listAdapter = CommentListViewAdapter(mContext)
        commentListView.setAdapter(listAdapter)
        // Without a network neither request is sent, so bean stays uninitialized and the comment
        // list is never filled.
        if (isNetWork(mContext)){
            getConvenientDetails()
            getUserInfo()
        }



        thumbs_img.setOnClickListener(this)
        finishImg.setOnClickListener(this)
        followTv.setOnClickListener(this)
        shareImg.setOnClickListener(this)
        textView197.setOnClickListener(this)
        constraintLayout58.setOnClickListener(this)

        inputTextMsgDialog = InputTextMsgDialog(mContext,R.style.dialog_center)
        // The dialog's image callbacks feed imgUrl, which setComment then sends with the text.
        inputTextMsgDialog.setmOnTextSendListener(object : InputTextMsgDialog.OnTextSendListener{
            override fun onAddImg() {
                ImagePicker.getInstance()
                        .setTitle("选取图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setSingleType(false)
                        .setImageLoader(GlideLoader())
                        .start(this@ConvenientVideoDetailsActivity, REQUEST_SELECT_IMAGES_CODE)// REQUEST_SELECT_IMAGES_CODE为Intent调用的请求码
            }

            // Removing the picked image clears the URL so the next comment is sent without one.
            override fun onDelImg() {
                imgUrl = ""
            }

            override fun onTextSend(msg: String?) {
                if (msg != null) {
                    setComment(msg)
                }
            }
        })

        // Tapping a group opens a reply to that top-level comment. Returning true consumes the
        // click, so the group does not toggle open or closed.
        commentListView.setOnGroupClickListener { parent, v, groupPosition, id ->
            replyType = 2
            groupPsi = groupPosition
            childPsi = -1
            // The uid, comment id and hint are taken from the shown list at this group position
            // and kept for setComment.
            toUid = beans[groupPosition].from_uid
            mCommentId = beans[groupPosition].id
            inputTextMsgDialog.setHint(String.format("回复 %s", beans[groupPosition].from_name))
            inputTextMsgDialog.show()
            return@setOnGroupClickListener true
        }

        commentListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            replyType = 2
            groupPsi = groupPosition
            childPsi = childPosition
            // Replying to a child targets the child's author, but the comment id sent is still the
            // group's.
            toUid = beans[groupPosition].children[childPosition].from_uid
            mCommentId = beans[groupPosition].id
            inputTextMsgDialog.setHint(String.format("回复 %s", beans[groupPosition].children[childPosition].from_name))
            inputTextMsgDialog.show()
            return@setOnChildClickListener true
        }

        // Only installs the refresh and load-more listeners; the first page is requested from
        // getConvenientDetails.
        refresh()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_convenient_video_deatils
    }

    /**
     *  刷新
     */

    private fun refresh() {

        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setFooterHeight(50f)
        //内容不满一页时不启用上拉加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        // A pull-down refresh drops every loaded comment and reloads page 1. For example, with
        // pages 1 and 2 loaded, beans is emptied and page goes from 2 back to 1.
        smartRefreshLayout.setOnRefreshListener {
            page = 1
            beans.clear()
            getComment()
        }

        //上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener {
            // The page is bumped before the request. If it fails, onError in getComment brings it
            // back, so a retry asks for the same page.
            page++
            getComment()
        }

        // Blocks touches on the list while a request is running, so clicks cannot index into beans
        // while it is being cleared or appended.
        smartRefreshLayout.setDisableContentWhenRefresh(true)
        smartRefreshLayout.setDisableContentWhenLoading(true)
    }

    private fun setData(){
        // The player is set up twice, first with an empty title and again below with the post
        // title; the second call is the one in effect.
        jzvdStd.setUp(bean.video, "")
        Glide.with(mContext!!).load(bean.video)
                .into(jzvdStd.thumbImageView)
        Glide.with(mContext!!).load(bean.avatar)
                .into(userIcon)
        userNameTv.text = bean.nickname

        timeTv.text = DateUtils.getTimeRange(bean.create_time)

        convenient_title.text = bean.title
        // is_like == 1 selects the blue (liked) icon. onClick reads the same flag to choose
        // between liking and unliking.
        thumbs_img.setImageDrawable(if (bean.is_like == 1) resources.getDrawable(R.drawable.c_thumbs_up_blue,null) else
            resources.getDrawable(R.drawable.c_thumbs_up,null))

        followTv.setmTitleText(if (bean.is_follow == 1) "已关注" else {
            "关注"})
        badgeTv.text = bean.comment.toString()
        // A zero comment count hides the badge instead of showing "0".
        badgeTv.visibility = if (bean.comment == 0) View.GONE else View.VISIBLE
        jzvdStd.setUp(bean.video, bean.title)
        // The thumbnail is the first entry of imgs when there is one. Otherwise bean.video is
        // treated as a local file path. Playback starts in all three branches.
        if (bean.imgs != null){
            if (bean.imgs.size > 0){
                Glide.with(mContext!!).load(bean.imgs[0])
                        .into(jzvdStd.thumbImageView)
                jzvdStd.startVideo()
            }else{
                Glide.with(mContext!!).load(Uri.fromFile(File(bean.video)))
                        .into(jzvdStd.thumbImageView)
                jzvdStd.startVideo()
            }
        }else{
            Glide.with(mContext!!).load(Uri.fromFile(File(bean.video)))
                    .into(jzvdStd.thumbImageView)
            jzvdStd.startVideo()
        }


    }

    //获取详情
    private fun getConvenientDetails(){
        // The body is parsed without a status check, so bean is whatever the "data" object maps
        // to.
        OkGo.post<String>(API_GETINFORMATIONDETAILS).tag(this)
                .params("information_id", informationId.toString())
                .execute(object :StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        bean = JSONObject.parseObject(response.body()).getObject("data", Convenient.DataBean::class.java)
                        setData()
                    }

                    // onFinish runs after success or error, so the first comment page is requested
                    // even when the details call fails.
                    override fun onFinish() {
                        super.onFinish()
                        getComment()
                    }
                })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(){
        val params = HashMap<String, String>()
        // Uses the force-unwrapped uid and token from the base class, so both must be set before
        // this activity starts.
        params["uid"] = uid!!
        params["token"] = token!!
        HttpHelper.getInstance().post(mContext, Contants.ServicePort.API_USERINFO, params, object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                ShowLog.e(response.body())
                // Only a response that JsonUtils accepts updates the cached sender name and
                // avatar.
                if (JsonUtils.isOk(response.body())){
                    serviceUserInfo = JSONObject.parseObject(response.body(), ServiceUserInfo::class.java)
                    fromIcon = serviceUserInfo.data.avatar
                    fromName = serviceUserInfo.data.nickname
                }

            }
        })
    }

    //获取评论
    private fun getComment(){
        // Appends the requested page to beans instead of replacing it. Refresh clears beans
        // beforehand, so page 1 is never duplicated.
        OkGo.post<String>(API_GETINFORMATIONCOMMENTLISTS).tag(this)
                .params("information_id", informationId)
                .params("p", page)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        convenientComment = JsonUtils.convert(response.body(), ConvenientComment::class.java)
                        // A null data array appends nothing, but the adapter is still re-bound and
                        // the groups re-expanded.
                        if (convenientComment.data != null){
                            beans.addAll(convenientComment.data)
                        }
                        listAdapter.setBeans(beans)
                        // Waits 300 ms before expanding so groups are opened after setBeans has
                        // rebuilt the list. It expands every group loaded so far.
                        commentListView.postDelayed(object : Runnable{
                            override fun run() {
                                for (i in 0 until beans.size) {
                                    commentListView.expandGroup(i, true)
                                }
                            }

                        },300)
                    }

                    // Undoes the load-more increment. Page 1 is never decremented below 1.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        if (page > 1) page--
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Guards against the synthetic view being gone if the response arrives
                        // after the layout was torn down.
                        if (smartRefreshLayout != null){
                            smartRefreshLayout.finishRefresh()
                            smartRefreshLayout.finishLoadMore()
                        }
                    }

                })
    }

    //添加评论
    private fun setComment(msg : String){
        // Sends the current reply state together with the page number. The state comes from the
        // last group or child click, or from textView197 for a top-level comment.
        OkGo.post<String>(API_ADDCOMMNET).tag(this)
                .params("information_id",informationId)
                .params("p",page)
                .params("type",replyType)
                .params("comment_id", mCommentId)
                .params("to_uid", toUid)
                .params("contents", msg)
                .params("imgurl", imgUrl)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>?) {
                        ShowLog.e(response?.body())
                        showToastShort(JSONObject.parseObject(response?.body()).getString("info"))
                        // The new entry is built locally from the cached user name and avatar; a
                        // top-level comment then reloads the list from the server.
                        if (replyType == 1){
                            val beans = ConvenientComment.DataBean()
                            beans.type = replyType
                            beans.contents = msg
                            beans.from_name = fromName
                            beans.from_avatar = fromIcon
                            beans.imgurl = imgUrl
                            this@ConvenientVideoDetailsActivity.beans.add(beans)
                            smartRefreshLayout.autoRefresh()
                        }else{
                            // A reply is added only to the local children list of the tapped
                            // group, with no reload. groupPsi must still point at the same group
                            // in beans.
                            val bean = ConvenientComment.DataBean.ChildrenBean()
                            bean.from_name = fromName
                            if (childPsi != -1) bean.to_name = beans[groupPsi].children[childPsi].to_name else bean.to_name = beans[groupPsi].to_name
                            bean.type = replyType
                            bean.contents = msg
                            bean.imgurl = imgUrl
                            beans[groupPsi].children.add(bean)
                        }
                        listAdapter.setBeans(beans)
                        // The badge is derived from the count loaded with the details plus one;
                        // bean.comment itself is not updated here.
                        badgeTv.text = (this@ConvenientVideoDetailsActivity.bean.comment + 1).toString()
                        badgeTv.visibility = View.VISIBLE
                        // Clears the uploaded image so it is not attached to the next comment.
                        imgUrl = ""
                    }
                })
    }

    /**
     *  添加关注
     */
    private fun addFollow(){
        // Runs only after onClick has confirmed bean is loaded, since it reads bean.user_id.
        OkGo.post<String>(API_ADDFOLLOW).tag(this@ConvenientVideoDetailsActivity)
                .params("user_id",bean.user_id)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        // Only status 1 flips the local flag and the button text, so a failed call
                        // leaves the follow state unchanged.
                        if (JsonUtils.getStatus(response.body()) == 1){
                            showToastShort(JSONObject.parseObject(response.body()).getString("info"))
                            bean.is_follow = 1
                            followTv.setmTitleText("已关注")
                            // Notifies other screens with event code 2 and the author's id;
                            // delFollow posts code 3 for the reverse.
                            EventBus.getDefault()
                                    .post(MessageEvent(2, "add_follow", bean.user_id))
                        }
                    }
                })
    }


    /**
     *  取消关注
     */
    private fun delFollow(){
        // Mirror of addFollow: on status 1 it clears is_follow and restores the "关注" label.
        OkGo.post<String>(API_DELFOLLOW).tag(this@ConvenientVideoDetailsActivity)
                .params("user_id",bean.user_id)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        if (JsonUtils.getStatus(response.body()) == 1){
                            showToastShort(JSONObject.parseObject(response.body()).getString("info"))
                            bean.is_follow = 0
                            followTv.setmTitleText("关注")
                            EventBus.getDefault()
                                    .post(MessageEvent(3, "del_follow", bean.user_id))
                        }
                    }
                })
    }

    /**
     * 点赞
     */
    private fun setLike(){
        // Liking goes by informationId, while the event posted after success carries bean.id.
        OkGo.post<String>(Contants.ServicePort.API_ADDMYLIKE).tag(this)
                .params("information_id", informationId)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        if (JsonUtils.getStatus(response.body()) == 1){
                            showToastShort(JSONObject.parseObject(response.body()).getString("info"))
                            // Updating is_like locally makes the next tap on the icon call delLike
                            // instead.
                            bean.is_like = 1
                            thumbs_img.setImageDrawable(resources.getDrawable(R.drawable.c_thumbs_up_blue, null))
                            EventBus.getDefault()
                                    .post(MessageEvent(0, "",  bean.id))
                        }
                    }

                })
    }

    /**
     * 取消点赞
     */
    private fun delLike(){
        // Reverses setLike: on status 1 it clears is_like, restores the plain icon and posts event
        // code 1.
        OkGo.post<String>(Contants.ServicePort.API_DELMYLIKE).tag(this)
                .params("information_id", informationId)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        if (JsonUtils.getStatus(response.body()) == 1){
                            showToastShort(JSONObject.parseObject(response.body()).getString("info"))
                            bean.is_like = 0
                            thumbs_img.setImageDrawable(resources.getDrawable(R.drawable.c_thumbs_up, null))
                            EventBus.getDefault()
                                    .post(MessageEvent(1, "", bean.id))
                        }
                    }

                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed result for this request code is handled; a cancelled picker leaves
        // imgUrl as it was.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val mPaths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES)
                conventImgPath(mPaths)
            }
        }
    }

    /**
     * Uploads one compressed file. On status 1 it stores the returned "data.url" and shows it in
     * the dialog as the attachment.
     */
    private fun updateImg2(file : File){
        OkGo.post<String>(Contants.ServicePort.API_QINIU_UPLOAD).tag(this@ConvenientVideoDetailsActivity)
                .params("file", file)
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>) {
                        ShowLog.e(response.body())
                        if (JsonUtils.getStatus(response.body()) == 1){
                            // Each successful upload overwrites imgUrl, so with several files the
                            // last response to arrive wins.
                            imgUrl = JSONObject.parseObject(response.body()).getJSONObject("data").getString("url")
                            inputTextMsgDialog.setImgUrl(imgUrl)
                        }
                    }
                })
    }

    private fun conventImgPath(imgs : List<String>){
        // Luban compression runs on the io scheduler. Results return on the main thread, where
        // each file starts its own upload request.
        Single.just(imgs).subscribeOn(Schedulers.io()).map(object : Function<List<String>,List<File>>{
            override fun apply(t: List<String>): List<File> {
                return Luban.with(mContext).load(t).get()
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<File>>{
                    override fun accept(t: List<File>?) {
                        for (it in t!!){
                            updateImg2(it)
                        }

                    }

                }, Consumer<Throwable> { e -> ShowLog.e(e.message) })
    }

    override fun onClick(v: View) {
        // The close button and the comment entry work before the details load. The other targets
        // need bean and are ignored until then.
        if (v.id != R.id.finishImg && v.id != R.id.textView197 && !::bean.isInitialized) return
        when(v.id){
            R.id.finishImg->{
                // If neither ConvenientServiceActivity nor ReleaseRecordActivity is on
                // AppManager's stack, closing opens ConvenientServiceActivity; otherwise it just
                // finishes this screen.
                if (!AppManager.getAppManager().contains(ConvenientServiceActivity::class.java) &&
                        !AppManager.getAppManager().contains(ReleaseRecordActivity::class.java)) {
                    CommonUtils.goActivity(mContext, ConvenientServiceActivity::class.java, null, true)
                }else{
                    finish()
                }
            }

            R.id.textView197->{
                // Marks the next send as top-level. toUid and mCommentId keep their last reply
                // values and are still sent.
                replyType = 1
                inputTextMsgDialog.show()
            }

            R.id.constraintLayout58->{
                val bundle = Bundle()
                bundle.putInt("user_id", bean.user_id)
                CommonUtils.goActivity(mContext,ConvenientUserListActivity::class.java, bundle)

            }

            R.id.followTv->{
                // is_follow == 0 means not yet following, so the tap follows; any other value
                // unfollows.
                if (bean.is_follow == 0) {
                    addFollow()
                }else{
                    delFollow()
                }
            }

            R.id.thumbs_img->{
                if (bean.is_like == 0){
                    setLike()
                }else{
                    delLike()
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, the activity does nothing further.
        if (Jzvd.backPress()) {
            return;
        }
        // Uses the same stack check as the close button, so back and close lead to the same
        // screen.
        if (!AppManager.getAppManager().contains(ConvenientServiceActivity::class.java) &&
                !AppManager.getAppManager().contains(ReleaseRecordActivity::class.java)) {
            CommonUtils.goActivity(mContext, ConvenientServiceActivity::class.java, null, true)
        }else{
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases every player when the screen leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos()
    }
}
