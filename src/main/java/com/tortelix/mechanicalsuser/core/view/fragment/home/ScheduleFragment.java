/*
 * Hosts the to-do screen as a three-tab pager whose pages are all ScheduleListFragment instances,
 * told apart only by their "type" argument. setupViewPager fills the titles and the page list
 * first and then hands off to the base pager setup, which reads them back through getTitles and
 * getFragments.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPagerFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.List;

/**
 * 功能描述：代办页面
 */
public class ScheduleFragment extends BaseViewPagerFragment<CommonModel> {


    public static final int TAB_TYPE_1 = 1;
    public static final int TAB_TYPE_2 = 2;
    public static final int TAB_TYPE_3 = 3;
    private long timestamp;




    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void setupViewPager() {
        // Title index i pairs with the i-th page added below: exception_handling with TAB_TYPE_1,
        // to_paid with TAB_TYPE_2, and abnormal_pending_payment with TAB_TYPE_3.
        titleArray = new String[3];
        titleArray[0] = getString(R.string.exception_handling);
        titleArray[1] = getString(R.string.to_paid);
        titleArray[2] = getString(R.string.abnormal_pending_payment);
        addListFragments();
        super.setupViewPager();
    }

    /**
     * Appends to the inherited fragments list rather than replacing it, so the pager holds exactly
     * three pages only when the list starts empty.
     */
    private void addListFragments() {
        ScheduleListFragment fragment1 = new ScheduleListFragment();
        Bundle b1 = new Bundle();
        b1.putInt("type", TAB_TYPE_1);
        fragment1.setArguments(b1);
        fragments.add(fragment1);

        ScheduleListFragment fragment2 = new ScheduleListFragment();
        Bundle b2 = new Bundle();
        b2.putInt("type", TAB_TYPE_2);
        fragment2.setArguments(b2);
        fragments.add(fragment2);

        ScheduleListFragment fragment3 = new ScheduleListFragment();
        Bundle b3 = new Bundle();
        b3.putInt("type", TAB_TYPE_3);
        fragment3.setArguments(b3);
        fragments.add(fragment3);
    }


}
