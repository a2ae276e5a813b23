/*
 * Shows a vertical feed of video posts. It starts with the post passed in the "convenient_bean"
 * extra, which is set to play first. When the network is available, it fetches one page of posts
 * with condition "is_video" and adds them below. The beans list mirrors the adapter's order, so a
 * tapped position can be turned into a post id for the details screen.
 */
package com.yj.cityservice.ui.activity.convenient

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.yj.cityservice.R
import com.yj.cityservice.config.Contants
import com.yj.cityservice.ui.activity.Interface.OnItemChildViewClickListener
import com.yj.cityservice.ui.activity.ShowLog
import com.yj.cityservice.ui.activity.base.BaseActivity2
import com.yj.cityservice.ui.activity.convenient.adapter.ConvenientAdapter
import com.yj.cityservice.ui.activity.convenient.bean.Convenient
import com.yj.cityservice.util.CommonUtils
import com.yj.cityservice.util.SpacesItemDecoration

import kotlinx.android.synthetic.main.activity_convenient_video_list.*

class ConvenientVideoListActivity:BaseActivity2() {
    // Index 0 is always the launching post, and the following entries are the fetched posts in the
    // order they were added.
    private var beans= arrayListOf<Convenient.DataBean>()
    private lateinit var bean:Convenient.DataBean
    // Sent as the "p" parameter of the list request.
    private var page=1
    private lateinit var adapter: ConvenientAdapter
    override fun initData() {
        bean=intent.getParcelableExtra<Convenient.DataBean>("convenient_bean")
        adapter= ConvenientAdapter(mContext)
        adapter.addItem(bean)
        beans.add(bean)
        recyclerView.layoutManager= LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 5F)))
        recyclerView.adapter=adapter
        // Without a network, only the passed-in post is shown.
        if (isNetWork(mContext)){
            getList()
        }
        loading.showContent()
        adapter.setListener(object : OnItemChildViewClickListener {
            override fun onChildViewClickListener(view: View?, position: Int) {
                val bundle= Bundle()
                bundle.putInt("user_id",bean.user_id)
                // The id comes from beans at the tapped position, so beans must stay aligned with
                // the adapter rows.
                bundle.putInt("id",beans[position].id)
                CommonUtils.goActivity(mContext,ConvenientVideoDetailsActivity::class.java,bundle)
            }
        })
        adapter.setPlayIndex(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_convenient_video_list
    }
   private fun getList(){
       OkGo.post<String>(Contants.ServicePort.API_GETINFOLISTS).tag(this).params(
               "p", page).params(
               "condition", "is_video").execute(object : StringCallback() {
         override fun onSuccess(response: Response<String>?) {
           val s = response?.body()
           ShowLog.e(s)
           val convenient=JSONObject.parseObject(s,Convenient::class.java)
             // The response is used only when the status is 1 and at least one post is returned.
             if (convenient.status==1&&convenient.data.size>0){
                 beans.addAll(convenient.data)
               // Drops every copy of the launching post, including the one added in initData.
               // Example: beans [A] plus fetched [B, A, C] gives [A, B, A, C], and this leaves [B,
               // C].
               beans.removeAll {
                 bean.id==it.id
               }
               adapter.addItem(beans)
               // Putting A back in front restores [A, B, C]. This matches A shown first, followed
               // by the list handed to addItem.
               beans.add(0,bean)
             }
         }
       })
    }

}
