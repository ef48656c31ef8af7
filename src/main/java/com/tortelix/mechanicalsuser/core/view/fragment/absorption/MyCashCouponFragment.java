/*
 * Hosts two SoilTickerFragment tabs, good and bad coupons, for one site inside the pager built by
 * MyCouponViewPagerFragment. initViews reads the site id, name, history flag and start page from
 * the arguments and queues the two tab titles. lazyLoad then fills titleArray, adds both child
 * fragments with matching arguments, wires the pager and selects the start tab. getTabTitles and
 * createFragments return the data filled in by setupTabs, which is why setupViewPager runs only
 * after addTickerFragments.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 好土券 坏土券 ViewPager Fragment
 *
 */

public class MyCashCouponFragment extends MyCouponViewPagerFragment<CommonModel> {
    /**
     * These values are passed as "type" to each tab; SoilTickerFragment compares them with the
     * event codes to decide which updates it shows.
     */
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_BAD = 0;
    private List<String> titles2 = new ArrayList<>();
    private int siteId = 0;//站点id
    /**
     * Index of the tab selected when the pager is built. 0 selects the good-coupon tab because
     * that fragment is added first.
     */
    private int page = 0;
    private String siteName = "";
    private boolean viewHistory = false;

    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> createFragments() {
        return fragments;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            siteId = getArguments().getInt("siteId", 0);
            siteName = getArguments().getString("siteName");
            viewHistory = getArguments().getBoolean("isViewHistory");
            page = getArguments().getInt("page");
        }
        super.initViews(savedInstanceState);
        showContent();
        // The titles are read only in setupTabs, and their order, good then bad, matches the order
        // in which addTickerFragments adds the fragments.
        titles2.add("好土券");
        titles2.add("坏土券");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setupTabs();
    }

    private void setupTabs() {
        int cnt = titles2.size();
        // titleArray is rebuilt from titles2 here, so its length equals the number of queued
        // titles, which is 2.
        titleArray = new String[cnt];
        for (int i = 0; i < cnt; i++) {
            titleArray[i] = titles2.get(i);
        }
        //添加Fragment
        addTickerFragments();
        //ViewPager设置
        setupViewPager();
        //当前选中的Tab
        setCurrentPage(page, true);
    }

    /**
     * 添加 好土券 坏土券 Fragment
     */
    private void addTickerFragments() {
        SoilTickerFragment fragment = new SoilTickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_GOOD);
        bundle.putInt("siteId", siteId);
        bundle.putString("siteName", siteName);
        bundle.putBoolean("isViewHistory", viewHistory);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        SoilTickerFragment fragment2 = new SoilTickerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", TYPE_BAD);
        bundle2.putInt("siteId", siteId);
        bundle2.putString("siteName", siteName);
        bundle2.putBoolean("isViewHistory", viewHistory);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
    }
}
