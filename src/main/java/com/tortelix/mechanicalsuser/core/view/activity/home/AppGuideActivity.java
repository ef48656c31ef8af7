/*
 * Shows an app introduction as three swipeable pages with a three-dot indicator below them.
 * initData builds three AppGuideFragment instances that differ only in their "page" argument (0,
 * 1, 2). It hands them to FragmentViewPageAdapter on the NoSlideViewPager, then listens for page
 * selection so updateIndicator can recolor the dots.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.FragmentViewPageAdapter;
import com.tortelix.mechanicalsuser.core.view.fragment.home.AppGuideFragment;
import com.tortelix.mechanicalsuser.widget.NoSlideViewPager;
import com.lorvinix.base.BaseActivity;

import java.util.ArrayList;

/**
 * @desc：APP引导页
 */
public class AppGuideActivity extends BaseActivity {
    /**
     * Fragments in page order, so list index i is pager position i and matches the "page" argument
     * given to that fragment.
     */
    private ArrayList<Fragment> fragments;
    private FragmentViewPageAdapter adapter;
    @BindView(R.id.fragment_viewpager)
    NoSlideViewPager fragmentViewpager;
    @BindView(R.id.first)
    View first;
    @BindView(R.id.second)
    View second;
    @BindView(R.id.third)
    View third;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_guide;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Nothing is loaded here, so the content view is shown at once.
        stateView.showContent();
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        AppGuideFragment fragment1 = new AppGuideFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("page", 0);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        AppGuideFragment fragment2 = new AppGuideFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("page", 1);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        AppGuideFragment fragment3 = new AppGuideFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("page", 2);
        fragment3.setArguments(bundle3);
        fragments.add(fragment3);

        adapter = new FragmentViewPageAdapter(getSupportFragmentManager(), fragments);
        fragmentViewpager.setAdapter(adapter);
        // A limit of 4 is above the page count of 3, so every guide fragment stays attached while
        // the user swipes.
        fragmentViewpager.setOffscreenPageLimit(4);
        fragmentViewpager.setScanScroll(true);

        // The listener is added only after this call, so selecting page 0 here does not run
        // updateIndicator and the dots keep the backgrounds they already have.
        fragmentViewpager.setCurrentItem(0);
        fragmentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Gives the blue circle to the dot for position and gray to the other two; for example,
     * position 1 makes second blue and first and third gray. Positions outside 0 to 2 match no
     * case and leave all dots unchanged.
     */
    private void updateIndicator(int position) {
        switch (position) {
            case 0:
                first.setBackgroundResource(R.drawable.shape_circle_default_blue);
                second.setBackgroundResource(R.drawable.shape_circle_gray);
                third.setBackgroundResource(R.drawable.shape_circle_gray);
                break;
            case 1:
                first.setBackgroundResource(R.drawable.shape_circle_gray);
                second.setBackgroundResource(R.drawable.shape_circle_default_blue);
                third.setBackgroundResource(R.drawable.shape_circle_gray);
                break;
            case 2:
                first.setBackgroundResource(R.drawable.shape_circle_gray);
                second.setBackgroundResource(R.drawable.shape_circle_gray);
                third.setBackgroundResource(R.drawable.shape_circle_default_blue);
                break;
        }
    }

}
