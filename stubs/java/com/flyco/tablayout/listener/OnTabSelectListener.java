package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener (FlycoTabLayout for the support library is
 * served by no registry): onTabSelect on a tap on another tab, onTabReselect on the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
