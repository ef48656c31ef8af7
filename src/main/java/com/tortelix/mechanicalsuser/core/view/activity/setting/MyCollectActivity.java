/*
 * Shows the collections screen: a transparent title bar titled 我的收藏 over the shared
 * fragment_layout container, into which a new MyCollectFragment is placed each time initData runs.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.collect.MyCollectFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 我的收藏：承载 MyCollectFragment（收藏的资讯、店铺等）
 */
public class MyCollectActivity extends AbsLifecycleActivity<CommonModel> {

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
        setTitleText("我的收藏");
        // Targets the fragment_layout container inflated from getLayoutId().
        replaceFragment(new MyCollectFragment(), R.id.fragment_layout);
    }
}
