/*
 * Configures a three-tab home pager by giving the base pager fragment its tab titles, tab icons
 * and child fragments, which must line up by index. After the base class sets up its views, this
 * fragment also calls EventRegistrar.register.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.R;

import java.util.ArrayList;
import java.util.List;

public class AbsorptionHomePageFragment extends AbsorptionHomeBasePagerFragment {
    static final String[] tabTitles = {"首页",  "扫码记录", "我的"};

    static final int[] tabIcons = {R.drawable.selector_home_table_1,  R.drawable.selector_home_table_6,   R.drawable.selector_home_table_5};

    @Override
    protected String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected int[] getTabIcons() {
        return tabIcons;
    }

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Position in this list pairs with the same index in tabTitles and tabIcons, so reordering
        // the fragments without the two arrays would mislabel the tabs.
        fragmentList.add(new AbsorptionHomeFragment());
        fragmentList.add(new ScanningRecordHomeFragment());
        fragmentList.add(new AbsorptionMyFragment());
        return fragmentList;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventRegistrar.register();
    }
}
