/*
 * Shows four paged lists of the user's releases, one per release type, in a view pager. On the
 * first lazy load, addPageFragments builds four SoldOutListFragment pages. Each page gets the
 * shared shops listener, this fragment's onSale flag and a one-based "type" argument. setListener
 * and onSale must be set before lazyLoad runs, because they are copied into the pages only at that
 * moment.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPagerFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import java.util.List;

public class SoldOutFragment extends BaseViewPagerFragment<CommonModel> {

    public boolean onSale = false;

    SoldOutListFragment.OnShopsLoadedListener listener;

    public void setListener(SoldOutListFragment.OnShopsLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"求购", "出售", "求租", "出租"};
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        addPageFragments();

    }

    private void addPageFragments() {
        for (int i = 0; i <= 3; i++) {
            SoldOutListFragment fragment = new SoldOutListFragment();
            fragment.setShopsListener(listener);
            fragment.onSale = onSale;
            Bundle bundle = new Bundle();
            // Release types are one-based, so loop index 0 gives type 1 and index 3 gives type 4,
            // matching the titles in order.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager_sold_out;
    }


}
