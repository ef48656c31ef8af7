/*
 * Builds a two-tab project screen on BaseViewPagerNoSlideFragment. initViews records the two tab
 * names. lazyLoad copies them into tabTitles, creates one NewProjectListFragment per tab with a
 * "type" argument of 0 or 1, and then calls setupViewPager. getTabTitles and getFragments only
 * return the base fields that setupTabs filled, so setupViewPager has to run after them.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目Fragment
 * 标签为"未竣工"和"已竣工"，内容为NewProjectListFragment
 */
public class NewProjectFragment extends BaseViewPagerNoSlideFragment<OrderViewModel> {

    // 标签类型
    public static final int TAB_UNDER_CONSTRUCTION = 0;  // 未竣工
    /**
     * Match the "type" values 0 and 1 that addListFragments passes as literals.
     */
    public static final int TAB_CONSTRUCTED = 1;         // 已竣工

    /**
     * Its order sets the tab order. Index 0 pairs with the fragment of type 0.
     */
    private List<String> tabNames = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        getArguments();
        showContent();
        tabNames.add("\u672a\u7ae3\u5de5");
        tabNames.add("\u5df2\u7ae3\u5de5");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 初始化ViewPager和TabLayout
        setupTabs();
    }

    @Override
    protected String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * 设置标签和内容
     */
    private void setupTabs() {
        // The names are copied into the base tabTitles field, which getTabTitles returns to
        // setupViewPager.
        tabTitles = new String[tabNames.size()];
        for (int i = 0; i < tabTitles.length; i++) {
            tabTitles[i] = tabNames.get(i);
        }

        // 添加Fragment
        addListFragments();

        // 设置ViewPager和TabLayout
        setupViewPager();
    }

    /**
     * 添加列表Fragment
     */
    private void addListFragments() {
        // 未竣工
        NewProjectListFragment fragment1 = new NewProjectListFragment();
        Bundle bundle1 = new Bundle();
        // NewProjectListFragment reads "type" in initViews and sends it to the server as "flag".
        bundle1.putInt("type", 0); // 未竣工
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        // 已竣工
        NewProjectListFragment fragment2 = new NewProjectListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1); // 已竣工
        fragment2.setArguments(bundle2);
        // Fragments are added in the same order as tabNames, so each tab title lines up with its
        // list.
        fragments.add(fragment2);
    }
}
