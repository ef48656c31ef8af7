/*
 * Sets up a two-tab pager of scan records, one tab for normal records and one for abnormal ones.
 * initViews collects the tab titles. lazyLoad then builds the title array and two
 * ScanningRecordListFragment instances that differ only in their type argument, and hands them to
 * the base pager setup.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.base.BaseViewPagerFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ScanningRecordFragment extends BaseViewPagerFragment<CommonModel> {

    /**
     * Passed to each list fragment as its type; the list sends it as the request's flag value.
     */
    public static final int NORMAL_TYPE = 1; // 正常
    public static final int ABNORMAL_TYPE = 2; // 异常
    /**
     * Filled in initViews and read by index in setupTabs, so it must hold at least two entries
     * before lazyLoad runs.
     */
    private List<String> titles4 = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        titles4.add("正常记录");
        titles4.add("异常");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The tabs are built here rather than in initViews, so the pager and its list fragments
        // are only created when the base class triggers a lazy load.
        setupTabs();
    }

    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void setupTabs() {
        // The fixed size of 2 must match both the titles added in initViews and the two fragments
        // added below, kept in the same order.
        titleArray = new String[2];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = titles4.get(i);
        }
        addListFragments();
        setupViewPager();
    }

    private void addListFragments() {
        ScanningRecordListFragment normalFragment = new ScanningRecordListFragment();
        Bundle normalArgs = new Bundle();
        // The key must match the one ScanningRecordListFragment reads in its initViews; if it is
        // misspelled there, the list falls back to type 0.
        normalArgs.putInt("scannsingType", NORMAL_TYPE);
        normalFragment.setArguments(normalArgs);
        fragments.add(normalFragment);

        ScanningRecordListFragment abnormalFragment = new ScanningRecordListFragment();
        Bundle abnormalArgs = new Bundle();
        abnormalArgs.putInt("scannsingType", ABNORMAL_TYPE);
        abnormalFragment.setArguments(abnormalArgs);
        fragments.add(abnormalFragment);
    }
}
