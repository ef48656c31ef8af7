package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.widget.NoSlideViewPager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.state.ViewRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tabbed container whose pager cannot be swiped. Subclasses provide titles and pages, then call
 * setupViewPager once both are ready.
 */
public abstract class BaseViewPagerNoSlideFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> {

    // UI组件
    public SlidingTabLayout tabLayout;
    public NoSlideViewPager viewPager;
    
    // 标题栏
    protected RelativeLayout titleBar;
    protected TextView titleText;
    
    // 数据相关
    protected ViewPagerAdapter pagerAdapter;
    /**
     * Created empty in initView. Subclasses fill it before setupViewPager reads it through
     * getFragments.
     */
    protected List<Fragment> fragments;
    protected List<String> tabTitleList;
    protected String[] tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_noslide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The ViewRegistry state view is shown before any tab or page exists.
        stateView.showStateView(ViewRegistry.class);
        
        // 初始化UI组件
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (NoSlideViewPager) findViewById(R.id.view_pager);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        
        // 初始化数据
        tabTitleList = new ArrayList<>();
        fragments = new ArrayList<>();
    }
    
    /**
     * 获取标签标题
     */
    protected abstract String[] getTabTitles();
    
    /**
     * 获取Fragment列表
     */
    protected abstract List<Fragment> getFragments();
    
    /**
     * 设置ViewPager和TabLayout
     */
    protected void setupViewPager() {
        // 设置标签标题
        tabTitleList.addAll(Arrays.asList(getTabTitles()));
        
        // 设置ViewPager适配器
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments(), tabTitleList);
        // tabTitleList is appended to, not replaced, so each setupViewPager call adds the titles
        // again. getTabTitles and getFragments must not return null here.
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page is kept alive. For example, two tabs give
        // a limit of 2.
        viewPager.setOffscreenPageLimit(tabTitleList.size());
        viewPager.setScanScroll(false); // 禁止滑动切换
        
        // 关联TabLayout和ViewPager
        tabLayout.setViewPager(viewPager, tabTitleList.toArray(getTabTitles()));
    }
    
    /**
     * 显示标题栏
     */
    protected void showTitleBar(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }
    
}
