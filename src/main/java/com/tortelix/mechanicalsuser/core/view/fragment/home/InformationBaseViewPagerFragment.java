package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.widget.NestedViewPager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.event.Message2;
import com.lorvinix.state.ViewRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for tabbed pages. Subclasses supply parallel title and fragment lists through getTitles and
 * getFragments, and both must have the same length and order, because tab i shows page i.
 */
public abstract class InformationBaseViewPagerFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> {

    protected SlidingTabLayout tabLayout;
    public NestedViewPager viewPager;
    protected ViewPagerAdapter adapter;
    protected List<String> titles;
    protected List<Fragment> fragments;
    protected String[] titleArray;
    protected RelativeLayout titleBar;
    protected TextView titleText;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        stateView.register(ViewRegistry.class);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (NestedViewPager) findViewById(R.id.view_pager);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleText = (TextView) findViewById(R.id.tv_title);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * This needs initView to have run first, so that titles and fragments exist, and getTitles
     * must not return null. Each call appends to titles rather than replacing them.
     */
    protected void setupViewPager() {
        titles.addAll(Arrays.asList(getTitles()));
        adapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments(), titles);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The offscreen limit equals the tab count, so every page stays alive and none is
        // recreated when swiping between tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setHorizontalScrollBarEnabled(true);
        viewPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // The tab labels come from titles. Because getTitles() is passed to toArray, its array is
        // filled in place when it is large enough.
        tabLayout.setViewPager(viewPager, titles.toArray(getTitles()));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This calls the base's private publishTitle, so same-named methods in subclasses
                // never replace it.
                publishTitle(titles.get(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tabLayout.setHorizontalScrollBarEnabled(true);
    }

    private void publishTitle(String s) {
        // Listeners read the selected tab as event code 100 with the title under the key
        // "titleName".
        Message2 message2 = new Message2(100);
        HashMap<String, Object> map = new HashMap<>();
        map.put("titleName", s);
        message2.setData(map);
        EventBus.getDefault().post(message2);
    }

    protected void showTitle(String titlText){
        titleBar.setVisibility(View.VISIBLE);
        titleText.setText(titlText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_information;
    }

    protected abstract String[] getTitles();

    protected abstract List<Fragment> getFragments();
}
