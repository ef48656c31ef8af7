/*
 * Base fragment for a tab strip above a nested ViewPager. initViews shows the loading state, finds
 * the views, and creates empty titles and fragments lists. A subclass fills its data and then
 * calls setupViewPager, which builds the adapter from getTabTitles and createFragments and links
 * the tab layout to the pager.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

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
import com.lorvinix.state.LoadingState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My Fragment
 * Fragment 中包含 ViewPager ，管理子 Fragment 行为
 *
 */

public abstract class MyCouponViewPagerFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> {
    public SlidingTabLayout tabLayout;
    public NestedViewPager viewPager;

    protected RelativeLayout titleBar;
    protected TextView titleView;

    protected ViewPagerAdapter pagerAdapter;

    protected List<Fragment> fragments;
    protected List<String> titles;
    protected String[] titleArray;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        stateView.showStateView(LoadingState.class);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (NestedViewPager) findViewById(R.id.view_pager);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleView = (TextView) findViewById(R.id.tv_title);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    protected void setupViewPager() {
        titles.addAll(Arrays.asList(getTabTitles()));
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), createFragments(), titles);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every child fragment stays alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        // toArray reuses the array returned by getTabTitles when it is large enough, so the tab
        // layout gets the same titles as the adapter.
        tabLayout.setViewPager(viewPager, titles.toArray(getTabTitles()));
    }

    protected void setCurrentPage(int position, boolean isViewScroll) {
        viewPager.setCurrentItem(position, isViewScroll);
    }

    protected void setTitle(String string) {
        // Shows the title bar whatever its layout visibility, then sets the text; initViews must
        // have run so that titleBar and titleView are found.
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(string);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_my_coupon;
    }

    protected abstract String[] getTabTitles();

    protected abstract List<Fragment> createFragments();
}
