/*
 * Hosts SysMessageFragment in fragment_content under a title bar set up by ViewHelper with fixed
 * text. It reuses the activity_message layout and passes CommonModel to the base activity as its
 * view model type.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.message.SysMessageFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

public class SysMsgListActivity extends AbsLifecycleActivity<CommonModel> {


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        ViewHelper.setupTitleBar(this, titleLayout, "消息", false);
        SysMessageFragment sysMessageFragment = new SysMessageFragment();
        // replaceFragment from the base activity places the fragment in the container in place of
        // a hand-built transaction.
        replaceFragment(sysMessageFragment, R.id.fragment_content);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
