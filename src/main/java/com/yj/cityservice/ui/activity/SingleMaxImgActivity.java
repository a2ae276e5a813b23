/*
 * Full-screen pager of zoomable photos. initData reads a list of image strings, a type flag and a
 * start index from the launching intent. It then installs an inner adapter that inflates one
 * PhotoView page per string and loads the image into it with Glide.
 */
package com.yj.cityservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.yj.cityservice.R;
import com.yj.cityservice.config.Contants;
import com.yj.cityservice.ui.activity.base.BaseActivity2;

import java.util.List;

public class SingleMaxImgActivity extends BaseActivity2 {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> strings;
    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These run ahead of super.onCreate because requestWindowFeature must be called before any
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Null when the intent has no "imgurl" extra; getCount then reports zero pages instead of
        // throwing.
        strings=getIntent().getStringArrayListExtra("imgurl");
        // Defaults to 0 when the intent has no "type" extra, so strings are then treated as paths
        // on the service host.
        type= getIntent().getIntExtra("type",0);
        int psi=getIntent().getIntExtra("psi",0);
        PageAdapter adapter=new PageAdapter();
        viewpager.setAdapter(adapter);
        // psi chooses the first page shown, for example 2 opens on the third image; without the
        // extra it is 0.
        viewpager.setCurrentItem(psi);
    }

    @Override
    public void onBackPressed() {
        finishAfterTransition();
        super.onBackPressed();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_max_img;
    }

    public class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return strings==null?0:strings.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object handed back by instantiateItem is the page view itself, so it can be
            // removed directly; isViewFromObject relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with no parent and added to the container below; that same view is returned
            // and later removed in destroyItem.
            View view = View.inflate(mContext, R.layout.single_photoview, null);
            PhotoView photo_view = (PhotoView) view.findViewById(R.id.photo_view);

            // type 0: relative path on the service host; otherwise a full URL
            if (type==0){
                Glide.with(mContext).load( Contants.ServiceBaseUrl+strings.get(position)).into(photo_view);

            }else {
                Glide.with(mContext).load( strings.get(position)).into(photo_view);

            }
            container.addView(view);
            return view;
        }


    }

}
