/*
 * Shows the conversation list layout under a title bar labeled with a fixed text.
 */
package com.tortelix.mechanicalsuser.im;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.base.AbsLifecycleActivity;

public class ConversationListActivity extends AbsLifecycleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.conversationlist;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText("消息列表");
    }
}
