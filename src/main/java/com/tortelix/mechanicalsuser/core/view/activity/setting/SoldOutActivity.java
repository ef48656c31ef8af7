/*
 * Hosts a SoldOutFragment with onSale set to false in the fragment_layout container, under a title
 * bar reading 下架机械.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.SoldOutFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class SoldOutActivity extends AbsLifecycleActivity<CommonModel> {



    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        ViewHelper.setupTitleBar(this, titleLayout, "下架机械", true);
        addSoldOutFragment();
    }

    private void addSoldOutFragment() {
        SoldOutFragment soldOutFragment=new SoldOutFragment();
        // The flag is set before replaceFragment hands the fragment over, so it is in place before
        // the fragment's lifecycle starts.
        soldOutFragment.onSale=false;
        replaceFragment(soldOutFragment,R.id.fragment_layout);
    }
}
