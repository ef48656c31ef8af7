/*
 * Builds the saved-items screen as three view-pager tabs on the first lazy load. The tabs are a
 * MyCollectListFragment with type 0, a SearchStoreListFragment with type 1, and a
 * CollectInformationFragment with no arguments. Titles and fragments are matched by position, so
 * adding a tab means updating both.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.base.BaseViewPagerFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.SearchStoreListFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.CollectInformationFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.BaseFragment;

import java.util.List;

/**
 * @Description:   我的收藏 fragment
 */
public class MyCollectFragment extends BaseViewPagerFragment<CommonModel> {


    @Override
    protected String[] getTitles() {
        return tabTitles;
    }

    /**
     * Three titles, matched by position to the three fragments that addTabFragments adds.
     */
    String[] tabTitles = {"机械", "店铺", "资讯"};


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
    protected void lazyLoad() {
        super.lazyLoad();
        addTabFragments();
    }

    private void addTabFragments() {

        MyCollectListFragment myCollectListFragment = new MyCollectListFragment();
        addTab(myCollectListFragment, 0);
        SearchStoreListFragment storeListFragment = new SearchStoreListFragment();
        addTab(storeListFragment, 1);
        CollectInformationFragment informationFragment = new CollectInformationFragment();
        // Added directly, without arguments, after the two typed tabs, so it becomes the third
        // tab.
        fragments.add(informationFragment);
        setupViewPager();

    }

    /**
     * Puts type into a new Bundle under "type" and appends the fragment; the order of insertion
     * becomes the tab order.
     */
    private void addTab(BaseFragment baseFragment, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        baseFragment.setArguments(bundle);
        fragments.add(baseFragment);
    }




}
