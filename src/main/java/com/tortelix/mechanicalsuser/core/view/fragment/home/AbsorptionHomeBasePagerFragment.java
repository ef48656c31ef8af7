/*
 * Base for home screens built as a swipe-locked pager with a custom tab strip. initViews finds the
 * pager and title views, locks the pager and creates fresh title and fragment lists. It then calls
 * setupPager, which fills the titles from getTabTitles, builds the adapter from createFragments
 * and sets the offscreen limit before the tabs are built. Subclasses supply titles, icons and
 * fragments, which must line up by index: setupTabs reads getTabIcons()[i] for every title, so an
 * icon array shorter than the title array throws ArrayIndexOutOfBoundsException.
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
import com.tortelix.mechanicalsuser.widget.NestedViewPager;
import com.lorvinix.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbsorptionHomeBasePagerFragment extends BaseFragment {

    protected ViewPagerAdapter pagerAdapter;
    protected RelativeLayout titleBar;
    protected TextView titleView;
    protected NestedViewPager viewPager;


    protected List<BaseFragment> fragments;
    protected List<String> titles;

    @BindView(R.id.main_TabLayout)
    public TabLayout mTabLayout1;


    @Override
    public void initViews(Bundle savedInstanceState) {
        if (stateView != null) {
            stateView.showContent();
        }
        viewPager=findViewById(R.id.view_pager);
        viewPager.setLocked(true);
        titleBar = findViewById(R.id.rl_title_bar);
        titleView = findViewById(R.id.tv_title);

        // The lists are created before setupPager because it adds to titles at once.
        titles=new ArrayList<>();
        fragments=new ArrayList<>();

        setupPager();

    }

    protected void setupPager(){
        titles.addAll(Arrays.asList(getTabTitles()));

        pagerAdapter=new ViewPagerAdapter(getChildFragmentManager(),createFragments(),titles);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so with three tabs up to three pages stay alive on each
        // side and no page is destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(titles.size());

        setupTabs();
    }

    protected abstract List<Fragment> createFragments();

    private void setupTabs() {
        // setupWithViewPager creates tabs from the adapter's titles; they are removed at once and
        // rebuilt with custom views in getTabTitles order.
        mTabLayout1.setupWithViewPager(viewPager, true);
        mTabLayout1.removeAllTabs();
        for (int i = 0; i < getTabTitles().length; i++) {
            // Inflated with a null parent, so the layout params on the root of navitab_layout are
            // not applied.
            View tab = LayoutInflater.from(attachedActivity).inflate(R.layout.navitab_layout, null);
            ((TextView) tab.findViewById(R.id.navi_txt)).setText(getTabTitles()[i]);
            ((ImageView) tab.findViewById(R.id.navi_icon)).setImageResource(getTabIcons()[i]);
            mTabLayout1.addTab(mTabLayout1.newTab().setCustomView(tab));
        }
    }

    protected void showTitle(String title){
        // The title bar is only made visible here; subclasses that never call this leave it in its
        // layout state.
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    protected abstract String[] getTabTitles();
    protected abstract int[] getTabIcons();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_new;
    }

    @Override
    protected void loadData() {

    }
}
