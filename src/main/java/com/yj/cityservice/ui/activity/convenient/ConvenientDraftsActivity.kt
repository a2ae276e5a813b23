/*
 * Lists the current user's saved drafts, kept as a JSON array in preferences under the key uid +
 * "drafts", and lets the user open, select or delete them. initData parses that store and binds it
 * to the adapter. Tapping a row sends its position to the video or article screen. The delete
 * button removes the checked rows and writes the remaining list back, and onRestart reads the
 * store again when the screen comes back into view.
 */
package com.yj.cityservice.ui.activity.convenient

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.yj.cityservice.R
import com.yj.cityservice.ui.activity.ShowLog
import com.yj.cityservice.ui.activity.base.BaseActivity2
import com.yj.cityservice.ui.activity.convenient.adapter.DraftsAdapter
import com.yj.cityservice.ui.activity.convenient.bean.Drafts
import com.yj.cityservice.util.CommonUtils
import com.yj.cityservice.util.PreferenceUtils
import com.yj.cityservice.util.SpacesItemDecoration
import com.yj.cityservice.util.StatusBarManager
import com.yj.cityservice.util.StatusBarUtil

import kotlinx.android.synthetic.main.activity_convenient_drafts.*

class ConvenientDraftsActivity : BaseActivity2(),View.OnClickListener{
    private lateinit var draftsAdapter: DraftsAdapter
    // True while the list is in delete mode. It is flipped by edit_tv and passed to the adapter
    // through setDel.
    private var isEdit = false
    // Flipped on each select-all press, so a second press unchecks every row.
    private var isAllSelect = false
    private var draftsList= mutableListOf<Drafts>()
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white),0)
        StatusBarManager.getInstance().setStatusBarTextColor(window, true)
    }

    override fun initData() {
        loading.showContent()
        // An empty string means nothing has been stored for this uid, so an empty list is used
        // instead of parsing.
        draftsList = if (PreferenceUtils.getPrefString(mContext, uid+"drafts", "") != "") {
            JSONArray.parseArray(PreferenceUtils.getPrefString(mContext, uid+"drafts", ""), Drafts::class.java)
        } else {
            mutableListOf()
        }
        ShowLog.e(PreferenceUtils.getPrefString(mContext, uid+"drafts", ""))
        draftsAdapter= DraftsAdapter(mContext,draftsList)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addItemDecoration(SpacesItemDecoration(0, CommonUtils.dip2px(mContext, 3F)))
        recyclerView.adapter=draftsAdapter
        draftsAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val bundle=Bundle()
                // Only the index is passed, so the opened screen must find the draft by its
                // position in the same stored array. The order saved in preferences must therefore
                // match the order shown here.
                bundle.putInt("draftPsi",position)
                // Type 2 opens the video screen. Any other type, such as 1, opens the article
                // screen.
                if(draftsList[position].type==2){
                    CommonUtils.goActivity(mContext,ConvenientVideoActivity::class.java,bundle)
                }else{
                    CommonUtils.goActivity(mContext,ConvenientArticleActivity::class.java,bundle)
                }
            }
        })
        finish_img.setOnClickListener(this)
        edit_tv.setOnClickListener(this)
        select_all_btn.setOnClickListener(this)
        del_button.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_convenient_drafts
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.finish_img->{
                finish()
            }
            R.id.edit_tv->{
                isEdit=!isEdit
                draftsAdapter.setDel(isEdit)
                // The bottom bar, which holds select-all and delete, is shown only in edit mode.
                bottom_layout.visibility=if (isEdit) View.VISIBLE else View.GONE
            }
            R.id.select_all_btn->{
                isAllSelect=!isAllSelect
                // This sets every draft's isCheck to the new flag. The adapter is then redrawn so
                // the checkboxes show the change.
                draftsList.map {
                    it.isCheck=isAllSelect
                }
                draftsAdapter.notifyDataSetChanged()
            }
            R.id.del_button->{
                // Delete from the end so earlier indices stay valid
                draftsList.withIndex().reversed().forEach {
                    if (it.value.isCheck) {
                        draftsAdapter.deleteItem(it.index)
                    }
                }
                // The field is pointed at the adapter's list after the removals, so later clicks
                // and the save below use the rows that remain.
                draftsList=draftsAdapter.list
                // The survivors are saved under the same key that initData and onRestart parse.
                // Deleting every row stores an empty JSON array.
                PreferenceUtils.setPrefString(mContext,uid+"drafts",JSON.toJSONString(draftsList))
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Drafts may have been saved or deleted in another screen, so the list is read again when
        // returning. The adapter's list is refilled with the new drafts, and the adapter is
        // notified afterwards.
        val newList = if (PreferenceUtils.getPrefString(mContext, uid+"drafts", "") != "") {
            JSONArray.parseArray(PreferenceUtils.getPrefString(mContext, uid+"drafts", ""), Drafts::class.java)
        } else {
            mutableListOf()
        }
        draftsAdapter.list.clear()
        draftsAdapter.list.addAll(newList)
        // Keeps the field and the adapter on the same list object, so row clicks index the
        // refreshed drafts.
        draftsList = draftsAdapter.list
        draftsAdapter.notifyDataSetChanged()
    }
}
