/*
 * Hosts a two-tab view pager of exception order counts. initViews fills the title list, and
 * lazyLoad calls loadData, which builds the tab titles, creates one ExceptionOrderCountFragment
 * per tab and then wires up the pager. Each child gets its tab index as its query type plus the
 * current search key, so setSearchKey must be called before loadData for the key to reach the
 * tabs.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.base.BaseViewPagerFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 未处理/已处理异常两个标签页
 * 继承BaseViewPagerFragment
 */

public  class OrderCountFragment extends BaseViewPagerFragment<CommonModel> {
    private List<String> titleList = new ArrayList<>();
    /**
     * Copied into the children only when createFragments runs; later changes do not reach tabs
     * already created.
     */
    private String searchKey;
    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        showContent();
        titleList.add("未处理异常");
        titleList.add("已处理异常");
    }
    public void setSearchKey(String searchKey){
        this.searchKey=searchKey;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        initTabs();
    }

    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void initTabs() {
        // Indexes 0 and 1 need initViews to have added both titles first, or get throws
        // IndexOutOfBoundsException.
        titleArray = new String[2];
        int size = 2;
        for (int i = 0; i < size; i++) {
            titleArray[i] = titleList.get(i);
        }
        createFragments();
        //此方法必须放在createFragments()方法之后
        setupViewPager();
    }


    private void createFragments() {
        fragments = new ArrayList<>();
        for (int i=0;i<2;i++){
            ExceptionOrderCountFragment fragment= new ExceptionOrderCountFragment();
            fragments.add(fragment);
        }
        ((ExceptionOrderCountFragment) fragments.get(0)).setQuery(0,searchKey);
        ((ExceptionOrderCountFragment) fragments.get(1)).setQuery(1,searchKey);

    }


}
