/*
 * Home-tab version of the information pager. It uses its own layout with a styled title row and
 * the same four titles. Each title gets one InformationListFragment, which receives it as the
 * "titleName" argument. Pages and tabs are built once, on the first resume after initViews,
 * through initTabs and setupViewPager.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class InformationHomeFragment extends InformationBaseViewPagerFragment<CommonModel> {

    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;

    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();

        // Styles the bound title row. It relies on the view binding having filled homeTitleLl
        // before initViews runs.
        ViewStyleHelper.applyStyle(homeTitleLl, true);

        tabTitles.add("推荐");
        tabTitles.add("行业资讯");
        tabTitles.add("机械百科");
        tabTitles.add("最新政策");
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
     * Copies the titles into titleArray and adds one page per title in matching order.
     * setupViewPager then reads both.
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
     * Adds a list page for one title. The "titleName" argument is what the page uses to pick its
     * information type.
     */
    private void publishTitle(String titleName) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // Fragments is empty only before the first build, so later resumes do not append duplicate
        // pages or titles.
        if (fragments.isEmpty()) {
            initTabs();
        }
    }

    public static InformationHomeFragment newInstance() {
        InformationHomeFragment fragment = new InformationHomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_home;
    }

}
