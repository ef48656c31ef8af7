package com.tortelix.mechanicalsuser.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.widget.NestedViewPager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.state.ViewRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseViewPagerFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> {

    public SlidingTabLayout tabLayout;
    public NestedViewPager viewPager;
    protected RelativeLayout titleBar;
    protected TextView titleView;
    protected String[] titleArray;
    protected List<String> titles;
    protected List<Fragment> fragments;
    protected ViewPagerAdapter pagerAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Switches the state manager to the ViewRegistry state before the pager views are looked
        // up.
        stateView.show(ViewRegistry.class);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (NestedViewPager) findViewById(R.id.view_pager);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleView = (TextView) findViewById(R.id.tv_title);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * Call once after initViews. titles is appended to, not replaced, so another call adds every
     * title again.
     */
    protected void setupViewPager() {
        titles.addAll(Arrays.asList(getTitles()));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments(), titles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps all pages alive off screen, e.g. 3 titles give a limit of 3.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(viewPager, titles.toArray(getTitles()));
    }

    /**
     * position must be within the adapter's page count.
     */
    protected void setCurrentPage(int position, boolean isSmooth) {
        viewPager.setCurrentItem(position, isSmooth);
    }

    /**
     * The title bar only becomes visible when this is called.
     */
    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    protected abstract String[] getTitles();

    protected abstract List<Fragment> getFragments();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }
}
