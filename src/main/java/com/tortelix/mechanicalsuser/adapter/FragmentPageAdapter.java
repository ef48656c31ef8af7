/*
 * Serves a fixed list of fragments as the pages of a FragmentPagerAdapter. The page count is the
 * list size, and every page title is empty.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the list's own instance for index i and builds no new fragment.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title, so a tab strip bound to this pager shows no text.
        return "";
    }
}
