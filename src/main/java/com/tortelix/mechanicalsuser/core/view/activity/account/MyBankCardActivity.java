/*
 * Screen that hosts MyBankCardFragment in its content container. Its title-bar action opens
 * AddBankCardActivity. The launching intent's isSelect flag is forwarded to the fragment
 * unchanged.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.account.MyBankCardFragment;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.lorvinix.base.AbsLifecycleActivity;

public class MyBankCardActivity extends AbsLifecycleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    public void initData(Bundle bundle) {
        initStatusBar();
        setTitleText("我的银行卡");
        setLeftImage(R.mipmap.back);
        setRightTitle("添加");
        setTitleRightListener(view -> {
            ActivityNavigator.launch(activity, AddBankCardActivity.class);
        });
        //列表
        boolean isSelect = getIntent().getBooleanExtra("isSelect", false);


        MyBankCardFragment bankCardFragment = new MyBankCardFragment();

        // The arguments are set before replaceFragment, so the fragment can read them once it is
        // attached.
        Bundle args = new Bundle();
        args.putBoolean("isSelect", isSelect);
        bankCardFragment.setArguments(args);
        replaceFragment(bankCardFragment, R.id.fragment_content);


    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
