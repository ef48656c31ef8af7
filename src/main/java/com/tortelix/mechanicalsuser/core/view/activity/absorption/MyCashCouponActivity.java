/*
 * Hosts MyCashCouponFragment: it reads the site and view options from the launching Intent, copies
 * them into the fragment's arguments and places the fragment in the layout's container.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.MyCashCouponFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 我的消纳券：承载 MyCashCouponFragment，消纳场的 siteId、SiteName、isViewHistory、page 交给它
 */
public class MyCashCouponActivity extends AbsLifecycleActivity<CommonModel> {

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
        String siteName = getIntent().getStringExtra("SiteName");
        // Without a SiteName extra the title falls back to the default text and the fragment
        // receives a null siteName.
        setTitleText(siteName == null ? "我的消纳券" : siteName);
        MyCashCouponFragment fragment = new MyCashCouponFragment();
        Bundle args = new Bundle();
        // A siteId absent from the Intent arrives as 0.
        args.putInt("siteId", getIntent().getIntExtra("siteId", 0));
        args.putString("siteName", siteName);
        args.putBoolean("isViewHistory", getIntent().getBooleanExtra("isViewHistory", false));
        // 没有 page 时按 type 打开：1 好土券（第 0 页），0 坏土券（第 1 页）
        int type = getIntent().getIntExtra("type", 1);
        // An explicit page extra wins over type; with neither extra, type defaults to 1 and the
        // page to 0.
        args.putInt("page", getIntent().getIntExtra("page", type == 0 ? 1 : 0));
        fragment.setArguments(args);
        replaceFragment(fragment, R.id.fragment_layout);
    }
}
