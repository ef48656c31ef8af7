/*
 * Shows the store management screen. The shared fragment_layout container holds a SoldOutFragment
 * set to the on-sale listing, and the right title button opens ShopInformationActivity for the
 * shop whose id came in the launching intent.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.ShopInformationActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.SoldOutFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 店铺管理：在售的求购、出售、求租、出租（SoldOutFragment），右上角进入店铺信息
 */
public class MyStoreActivity extends AbsLifecycleActivity<CommonModel> {
    /**
     * Shop id from the "shopId" extra. It is -1 when the extra is missing, and that -1 is then
     * passed on to ShopInformationActivity as "id".
     */
    private int shopId;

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
        shopId = getIntent().getIntExtra("shopId", -1);
        initTitleBar();
        setTitleText("店铺管理");
        setRightTitle("店铺信息");
        // The listener reads shopId when tapped, so it sees the value read from the intent above.
        setTitleRightListener(v -> {
            Intent intent = new Intent(this, ShopInformationActivity.class);
            intent.putExtra("id", shopId);
            startActivity(intent);
        });
        SoldOutFragment fragment = new SoldOutFragment();
        // Set before replaceFragment so the fragment starts with the on-sale listing.
        fragment.onSale = true;
        replaceFragment(fragment, R.id.fragment_layout);
    }
}
