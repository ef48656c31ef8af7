/*
 * Abstract base for a fragment that shows a locked pager of child fragments under a custom-drawn
 * tab strip. initViews finds the views, creates the title and fragment lists and calls
 * setupViewPager, which takes page titles from getTitles and pages from getFragments2, installs
 * the adapter and then builds the tabs. Subclasses supply both abstract methods; mTabLayout1 comes
 * from the view binding rather than a findViewById call here, so it must be bound before initViews
 * runs.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.widget.NestedViewPager;
import com.lorvinix.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class NewHomeBasePagerFragment extends BaseFragment {


    protected RelativeLayout titleBar;
    protected TextView titleTv;
    public NestedViewPager viewPager;
    @BindView(R.id.main_TabLayout)
    public TabLayout mTabLayout1;


    protected ViewPagerAdapter pagerAdapter;
    protected List<String> titles;
    protected List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_new;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (stateView != null) {
            stateView.showContent();
        }
        viewPager = (NestedViewPager) findViewById(R.id.view_pager);
        viewPager.setLocked(true);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        titleTv = (TextView) findViewById(R.id.tv_title);
        // Fresh lists on every initViews call, so the addAll in setupViewPager starts from empty
        // instead of duplicating titles.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        setupViewPager();
    }

    @Override
    protected void loadData() {

    }

    protected void setupViewPager() {
        // getTitles must return a non-null array, since Arrays.asList throws NullPointerException
        // on null.
        titles.addAll(Arrays.asList(getTitles()));
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragments2(), titles);
        viewPager.setAdapter(pagerAdapter);
        //限制内容最大显示页数
        viewPager.setOffscreenPageLimit(titles.size());
        setupTabLayout();
    }

    protected abstract List<Fragment> getFragments2();

    private void setupTabLayout() {
        // setupWithViewPager creates default tabs from the adapter, which are removed at once and
        // replaced by custom views; with autoRefresh true, a later adapter change repopulates
        // default tabs and drops these custom ones.
        mTabLayout1.setupWithViewPager(viewPager, true);
        mTabLayout1.removeAllTabs();
        TextView textView;
        // The tab count follows AppConstants.mainTabTitles, not getTitles(). mainTabIcons must be at
        // least as long, or the icon lookup throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < AppConstants.mainTabTitles.length; i++) {
            View mView = LayoutInflater.from(attachedActivity).inflate(R.layout.navitab_layout, null);
            textView = mView.findViewById(R.id.navi_txt);
            textView.setText(AppConstants.mainTabTitles[i]);
            ImageView mImageView = mView.findViewById(R.id.navi_icon);
            mImageView.setImageResource(AppConstants.mainTabIcons[i]);
            TextView mTextViewEmpty = mView.findViewById(R.id.navi_empty_tv);
            TextView mTextViewCount = mView.findViewById(R.id.navi_task_count_tv);
            mTabLayout1.addTab(mTabLayout1.newTab().setCustomView(mView));
        }
    }

    /**
     * 返回当前页fragment的标题
     */
    protected abstract String[] getTitles();

    protected void showTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleTv.setText(title);
    }
}
