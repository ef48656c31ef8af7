/*
 * Base activity for a tabbed pager screen: the title bar, tab strip and pager are bound from the
 * fragment_viewpager layout, initData prepares the title and fragment lists and optionally colours
 * the pager, and a subclass calls setupViewPager to fill the pager from getTitles and getFragments
 * and link the tab strip to it.
 */
package com.tortelix.mechanicalsuser.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.widget.NestedViewPager;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.AbsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseViewPageActivity<T extends AbsViewModel> extends AbsLifecycleActivity<T>{

    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    NestedViewPager viewPager;
    protected String[] titleArray;
    protected List<String> titleList;
    protected List<Fragment> fragmentList;
    protected ViewPagerAdapter pagerAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        if (isColorBackground()) {
            viewPager.setBackgroundColor(getBackgroundColor());
        }
    }

    protected void setupViewPager() {
        // Requires initData first, which creates titleList; clearing lets a second call run
        // without doubled titles.
        titleList.clear();
        titleList.addAll(Arrays.asList(getTitles()));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments(), titleList);
        viewPager.setAdapter(pagerAdapter);
        // With three titles the limit is 3, so every page stays created.
        viewPager.setOffscreenPageLimit(titleList.size());
        // getTitles is called again here; toArray fills that array in place when its length
        // matches the list, as it does when getTitles returns the same titles.
        tabLayout.setViewPager(viewPager, titleList.toArray(getTitles()));
    }

    protected abstract String[] getTitles();

    protected abstract  List<Fragment> getFragments();

    protected boolean isColorBackground() {
        return false;
    }

    protected int getBackgroundColor() {
        return ContextCompat.getColor(this, R.color.color_F5F5F5);
    }

    /**
     * set content view
     **/
    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }
}
