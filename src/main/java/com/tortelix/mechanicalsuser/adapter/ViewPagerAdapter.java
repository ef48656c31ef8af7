/*
 * Serves a fixed set of fragments and their tab titles to a ViewPager through
 * FragmentStatePagerAdapter. The constructor copies both lists, so later changes to the caller's
 * lists do not reach the pager.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);

        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must have at least as many entries, or
        // getItem throws IndexOutOfBoundsException for the extra positions.
        return titles.size();
    }

}
