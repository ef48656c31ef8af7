/*
 * Shows an auto-scrolling image banner: a ViewPager over caller-supplied image views plus a row of
 * indicator dots. Callers set an image provider and then call setData, which rebuilds the dots,
 * page listener and adapter and starts a one-shot RxJava timer. Each tick advances one page, and
 * when the pager settles back to idle the timer is started again. A user drag cancels the timer
 * until the next idle. The same image list object is shared with BannerAdapter.
 */
package com.tortelix.mechanicalsuser.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.DensityUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerView extends RelativeLayout {

    private List<BannerItem> dataList;
    /**
     * Seconds the timer waits before each automatic page change; a new value applies when the
     * timer is next started.
     */
    private int intervalSeconds = 10;
    private int currentIndex;
    private int selectedDotRes = R.drawable.shape_circle_brown;
    private int unselectedDotRes = R.drawable.shape_circle_white_gray;
    private BannerAdapter adapter;
    /**
     * Set by a timer tick or a drag, and checked on idle to decide whether to restart the timer.
     */
    private boolean isPaused = false;

    ViewPager viewPager;
    LinearLayout indicatorGroup;

    private CompositeSubscription subscriptions;
    /**
     * This list object is passed to BannerAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<ImageView> imageViews;
    public OnBannerItemClickListener onItemClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.common_banner, this, true);
        imageViews = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.layout_banner_viewpager);
        indicatorGroup = (LinearLayout) findViewById(R.id.layout_banner_points_group);
    }

    public BannerView setIntervalSeconds(int seconds) {
        this.intervalSeconds = seconds;
        return this;
    }

    /**
     * Only read when setData builds and updates the dots, so call it before setData.
     */
    public void setIndicatorDrawables(int resourceSelected, int resourceUnselected) {
        this.selectedDotRes = resourceSelected;
        this.unselectedDotRes = resourceUnselected;
    }

    public void setData(List<BannerItem> list) {
        // Cancels any running timer first, so a rebind never leaves two timers advancing the same
        // pager.
        stopAutoScroll();
        if (list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.dataList = new ArrayList<>();
        dataList.clear();
        dataList.addAll(list);
        // count is taken before the list is doubled, so a two-item list yields four entries in
        // dataList but still two dots and a modulo of 2.
        final int count = dataList.size();
        if (count == 2){
            dataList.addAll(list);
        }
        if (indicatorGroup.getChildCount() != 0) {
            indicatorGroup.removeAllViewsInLayout();
        }
        for (int i = 0; i < count; i++) {
            View indicatorItem = new View(getContext());
            indicatorItem.setBackgroundResource(unselectedDotRes);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(getContext(), 5F),
                    DensityUtil.dp2px(getContext(), 5F));
            // The margin is in raw pixels, while the dot size is converted from 5dp.
            layoutParams.leftMargin = 10;
            indicatorItem.setLayoutParams(layoutParams);
            indicatorItem.setEnabled(false);
            indicatorGroup.addView(indicatorItem);
        }
        // The empty case returned above, so at least one dot exists here.
        indicatorGroup.getChildAt(0).setBackgroundResource(selectedDotRes);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps the endless page number to a dot; for example, with 3 items page 7 selects
                // dot 1.
                final int index = i % count;
                BannerView.this.currentIndex = index;
                for (int j = 0; j < indicatorGroup.getChildCount(); j++) {
                    indicatorGroup.getChildAt(j).setBackgroundResource(unselectedDotRes);
                }
                indicatorGroup.getChildAt(index).setBackgroundResource(selectedDotRes);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // A tick sets isPaused before advancing, so the idle that ends the
                        // automatic scroll restarts the timer; this is what makes the one-shot
                        // timer repeat.
                        if (isPaused) {
                            startAutoScroll();
                        }
                        break;
                    // Dragging stops the pending tick so it cannot change the page under the
                    // user's finger; the timer restarts once the pager is idle again.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        pauseAutoScroll();
                        if (subscriptions != null) {
                            subscriptions.unsubscribe();
                        }
                        break;
                }
            }
        });
        // The adapter gets the pre-doubling count, which it uses to fold click indexes back.
        adapter = new BannerAdapter(imageViews, count);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setViewPagerOnItemClickListener(new BannerAdapter.OnPageItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(position);
            }
        });
        // Uses the possibly doubled size: a single item gets no timer and hidden dots, while two
        // or more items scroll.
        if (dataList.size() > 1) {
            startAutoScroll();
            indicatorGroup.setVisibility(VISIBLE);
        } else {
            indicatorGroup.setVisibility(GONE);
        }
    }

    private void startAutoScroll() {
        // only one timer may run at a time
        stopAutoScroll();
        subscriptions = new CompositeSubscription();
        isPaused = false;
        // Observable.timer emits once after the interval; the result is observed on the main
        // thread because the tick changes the ViewPager.
        Subscription subscription = Observable.timer(intervalSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {

                    public void onTick(Long tick) {
                        if (isPaused) {
                            return;
                        }
                        isPaused = true;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }

                    @Override
                    public void call(Object o) {
                        onTick((Long) o);
                    }

                });
        subscriptions.add(subscription);

    }

    public void stopAutoScroll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    private void pauseAutoScroll() {
        isPaused = true;
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ImageViewsProvider {
        List<ImageView> provideImages();
    }

    /**
     * The provider is called immediately and its views replace the current ones; a null provider
     * leaves them unchanged.
     */
    public BannerView setImageProvider(ImageViewsProvider imageProvider) {
        if (imageProvider != null) {
            imageViews.clear();
            imageViews.addAll(imageProvider.provideImages());
        }

        return this;
    }


}
