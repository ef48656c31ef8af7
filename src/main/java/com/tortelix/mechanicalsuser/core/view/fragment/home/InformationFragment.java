/*
 * Information screen that shows one list page per fixed tab title. initViews stores the four
 * titles. On the first resume with no pages, initTabs copies the titles into titleArray, creates
 * one InformationListFragment per title with that title as its argument, and calls setupViewPager.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends InformationBaseViewPagerFragment<CommonModel> {

    /**
     * Filled in initViews and read by initTabs, which needs initViews to run first.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        tabTitles.add("推荐");
        tabTitles.add("行业资讯");
        tabTitles.add("机械百科");
        tabTitles.add("最新政策");
    }

    /**
     * Tabs are built on the first resume, after initView has filled tabTitles. Later resumes keep
     * them, so fragments and titles are not appended again.
     */
    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        if (fragments.isEmpty()) {
            initTabs();
        }
    }

    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * For the four titles this builds a four-element titleArray and four pages in the same order,
     * so tab i shows page i.
     */
    private void initTabs() {
        titleArray = new String[tabTitles.size()];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = tabTitles.get(i);
            publishTitle(tabTitles.get(i));
        }
        setupViewPager();
    }

    /**
     * Despite its name, this method posts no event. It only adds a list page whose "titleName"
     * argument selects the tab's content.
     */
    private void publishTitle(String titleName) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }
}
