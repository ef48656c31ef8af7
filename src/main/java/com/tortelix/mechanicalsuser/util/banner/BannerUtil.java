/*
 * Builds a slideshow inside a Banner by adding one full-size ImageView per image. Every three
 * seconds postDelayed changes which single child is VISIBLE. It also fills a ViewFlipper with
 * one-line headline views. The slideshow's pending Runnable is stored in the banner's tag, so
 * setting up the same banner again cancels the old cycle before rebuilding. setImages is a
 * comma-separated front end to setupBanner without links.
 */
package com.tortelix.mechanicalsuser.util.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.core.data.bean.HomeHotInformationBean;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 轮播图（每页一张图片，3 秒切换，点击打开对应链接）与资讯滚动条
 */
public class BannerUtil {

    /**
     * Both the slideshow step and the flipper interval use this 3000 ms period.
     */
    private static final long DELAY_MS = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * images 为图片地址或资源 id；urls 为点击打开的链接（为空时不可点击），titles 为链接页标题
     */
    public static void setupBanner(Activity activity, Banner banner, List<?> images, List<String> titles, List<String> urls) {
        if (activity == null || banner == null || images == null) return;
        // Cancels the rotation from an earlier setup; without this, a second call would start a
        // second loop and pages would advance twice as often. On a first setup the tag is null and
        // nothing is removed.
        banner.removeCallbacks((Runnable) banner.getTag());
        banner.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView page = new ImageView(activity);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the first page starts visible; the rotation then moves the single VISIBLE page
            // along.
            page.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            Glide.with(activity).load(images.get(i)).into(page);
            // urls and titles may be null or shorter than images; missing entries become no link
            // and an empty title.
            String url = urls != null && i < urls.size() ? urls.get(i) : null;
            String title = titles != null && i < titles.size() ? titles.get(i) : "";
            // Pages without a link get no click listener, so tapping them does nothing.
            if (!TextUtils.isEmpty(url)) {
                page.setOnClickListener(v -> ActivityNavigator.openWebView(activity, title, url));
            }
            banner.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A single image has nothing to rotate, so no Runnable is posted.
        if (images.size() > 1) {
            Runnable next = new Runnable() {
                @Override
                public void run() {
                    int count = banner.getChildCount();
                    // Checked on every tick because the children may have been removed since the
                    // Runnable was posted.
                    if (count < 2) return;
                    int shown = 0;
                    // Finds the last VISIBLE child, because the loop never stops early.
                    for (int i = 0; i < count; i++) {
                        if (banner.getChildAt(i).getVisibility() == View.VISIBLE) shown = i;
                    }
                    banner.getChildAt(shown).setVisibility(View.GONE);
                    // Wraps around: with 3 pages, page 2 is followed by page 0.
                    banner.getChildAt((shown + 1) % count).setVisibility(View.VISIBLE);
                    // Reposts itself, so the cycle continues until a later setupBanner on this
                    // banner removes it.
                    banner.postDelayed(this, DELAY_MS);
                }
            };
            // Kept in the tag so the next setup can cancel it.
            banner.setTag(next);
            banner.postDelayed(next, DELAY_MS);
        }
    }

    /**
     * pictures 为逗号分隔的图片地址
     */
    public static void setImages(Banner banner, String pictures) {
        // Requires the banner's own context to be an Activity, since setupBanner loads images and
        // opens pages with it; otherwise nothing happens.
        if (banner == null || TextUtils.isEmpty(pictures) || !(banner.getContext() instanceof Activity)) return;
        // Example: "a.jpg,b.jpg" gives two pages; an empty piece in the middle, as in
        // "a.jpg,,b.jpg", still becomes its own page.
        List<String> images = new ArrayList<>(Arrays.asList(pictures.split(",")));
        setupBanner((Activity) banner.getContext(), banner, images, null, null);
    }

    /**
     * 每条资讯标题一行，自动上下滚动，点击回调当前显示的位置
     */
    public static void bindFlipper(ViewFlipper flipper, List<HomeHotInformationBean.DataBean> list, OnItemClickListener listener) {
        if (flipper == null || list == null) return;
        // Stopped before clearing so the old flipping does not run over the new children.
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView item = new TextView(flipper.getContext());
            item.setSingleLine(true);
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setText(list.get(i).getTitle());
            // Copy of the loop index for the click lambda, which reports the headline's list
            // position.
            final int position = i;
            item.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
            flipper.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A single headline stays still; flipping starts only with two or more.
        if (list.size() > 1) {
            flipper.setFlipInterval((int) DELAY_MS);
            flipper.startFlipping();
        }
    }
}
