/*
 * Supplies the banner pager with a fixed list of image views and folds an effectively endless page
 * count back onto that list by modulo, so the pager can keep moving forward. BannerView creates it
 * with its shared image list and the real item count, then installs a click listener that this
 * adapter calls with a wrapped index.
 */
package com.tortelix.mechanicalsuser.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<ImageView> imageViews;
    private int currentPosition;
    private OnPageItemClickListener itemClickListener;
    private int realCount;

    interface OnPageItemClickListener {
        void onItemClick(int position);
    }

    void setViewPagerOnItemClickListener(OnPageItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    BannerAdapter(List<ImageView> imageViews, int realCount) {
        this.imageViews = imageViews;
        this.realCount = realCount;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager advance without reaching an end; instantiateItem folds
        // each position back into the list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 images position 7 gives 1; a negative remainder would get the size
        // added, so -1 becomes 2.
        final int p = position % imageViews.size();
        final int itemPosition = p < 0 ? p + imageViews.size() : p;
        ImageView imageView = imageViews.get(itemPosition);
        currentPosition = itemPosition;
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // destroyItem leaves views in place, so a reused view can still have a parent; it is
        // detached first because addView rejects a child that already has one.
        ViewParent vp = imageView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // With a real count of 2, indexes 2 and 3 are reported as 0 and 1.
                    if (realCount == 2){
                        if (itemPosition >= 2){
                            itemClickListener.onItemClick(itemPosition - 2);
                        } else {
                            itemClickListener.onItemClick(itemPosition);
                        }
                    } else {
                        itemClickListener.onItemClick(itemPosition);
                    }
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
