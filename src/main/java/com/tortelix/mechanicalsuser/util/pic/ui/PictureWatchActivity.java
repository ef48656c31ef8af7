package com.tortelix.mechanicalsuser.util.pic.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.util.pic.PicturePathBean;

import java.util.ArrayList;

/**
 * 看大图：bundle 的 "im_picture_data" 为图片列表，从 "current_picture_index" 张开始，左右滑动切换，点击关闭
 */
public class PictureWatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ArrayList<PicturePathBean> pictures = bundle == null ? null : bundle.getParcelableArrayList("im_picture_data");
        if (pictures == null) pictures = new ArrayList<>();
        int current = bundle == null ? 0 : bundle.getInt("current_picture_index", 0);
        final ArrayList<PicturePathBean> list = pictures;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PictureWatchActivity.this).load(list.get(position).getPath()).into(image);
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexTv.setText((position + 1) + "/" + list.size());
            }
        });
        root.addView(pager);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indexTv, params);
        setContentView(root);

        int start = list.isEmpty() ? 0 : Math.max(0, Math.min(current, list.size() - 1));
        pager.setCurrentItem(start);
        indexTv.setText(list.isEmpty() ? "" : (start + 1) + "/" + list.size());
    }
}
