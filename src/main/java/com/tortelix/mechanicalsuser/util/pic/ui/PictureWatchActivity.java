/*
 * Full-screen viewer that pages through a list of PicturePathBean entries passed in the "bundle"
 * extra, starting at the requested index. Each page is a fresh ImageView that Glide loads from the
 * bean's path. A label shows the one-based position over the total. The label is updated by the
 * pager's page-change listener and also once, directly, after the start page is set.
 */
package com.tortelix.mechanicalsuser.util.pic.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.pic.PicturePathBean;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;

/**
 * 看大图：Intent 的 "bundle" 里 "im_picture_data" 是图片（PicturePathBean），
 * "current_picture_index" 是先显示的一张，左右滑动切换
 */
public class PictureWatchActivity extends AbsLifecycleActivity<CommonModel> {
    private ArrayList<PicturePathBean> pictures;
    private TextView indexTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_watch;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("查看图片");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The list must be set before the adapter is attached, because getCount and showIndex both
        // read it.
        pictures = bundle.getParcelableArrayList("im_picture_data");
        // The index defaults to 0 when the extra is absent.
        int current = bundle.getInt("current_picture_index", 0);
        indexTv = findViewById(R.id.picture_index_tv);
        ViewPager viewPager = findViewById(R.id.picture_vp);
        viewPager.setAdapter(new PictureAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener is registered before this call but is not relied on for the start page. No
        // selection event fires when the index is already the current one (index 0), so the label
        // is set directly on the next line.
        viewPager.setCurrentItem(current);
        showIndex(current);
    }

    private void showIndex(int position) {
        // Converts the zero-based page to a one-based label; for example, position 2 of 5 pictures
        // gives "3/5".
        indexTv.setText((position + 1) + "/" + pictures.size());
    }

    private class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches by identity because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PictureWatchActivity.this).load(pictures.get(position).getPath()).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager no longer keeps are removed, so only the nearby pages stay attached.
            container.removeView((View) object);
        }
    }
}
