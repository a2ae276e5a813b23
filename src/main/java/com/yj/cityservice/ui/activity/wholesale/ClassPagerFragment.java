/*
 * Shows one page of categories as a three-column grid of names. newInstance stores the given list
 * as a JSON string in the fragment's arguments, and initData parses it back into ClassList objects
 * for the adapter, so the list comes back with the arguments when the fragment is re-created.
 */
package com.yj.cityservice.ui.activity.wholesale;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.ImgUtil.Common2Adapter;
import com.yj.cityservice.ui.activity.ImgUtil.NewBaseFragment;
import com.yj.cityservice.ui.activity.ImgUtil.ViewHolder;
import com.yj.cityservice.wbeen.ClassList;

import java.util.List;

/**
 * One page of the category pager: the sub-categories of its category, in a grid.
 */
public class ClassPagerFragment extends NewBaseFragment {
    RecyclerView classiGv;

    public static ClassPagerFragment newInstance(List<ClassList> list) {
        ClassPagerFragment fragment = new ClassPagerFragment();
        Bundle args = new Bundle();
        // Serialized with fastjson so the list fits in the Bundle as a plain string; initData must
        // parse it back with the same ClassList type.
        args.putString("list", JSON.toJSONString(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        classiGv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Reads the "list" argument, so the fragment must be created through newInstance; without
        // arguments getArguments() is null here.
        classiGv.setAdapter(new Common2Adapter<ClassList>(mActivity, JSON.parseArray(getArguments().getString("list"), ClassList.class)) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                // The platform's one-line list item; its text1 view holds the category name.
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                holder.getTextView(android.R.id.text1).setText(list.get(position).getName());
            }
        });
    }
}
