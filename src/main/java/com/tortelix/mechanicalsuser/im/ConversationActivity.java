/*
 * Shows one chat screen from the conversation layout, reading targetId and title from the query of
 * the launching intent's data URI and showing the title in the title bar.
 */
package com.tortelix.mechanicalsuser.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.lorvinix.base.AbsLifecycleActivity;

public class ConversationActivity extends AbsLifecycleActivity {
    private String title;
    private String targetId;

    @Override
    public int getLayoutId() {
        return R.layout.conversation;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        Intent intent = getIntent();
        // The intent must carry a data URI, or the query reads below throw a NullPointerException.
        Uri uri = intent.getData();
        targetId = uri.getQueryParameter("targetId");
        title = uri.getQueryParameter("title");
        setTitleText(title);
    }
}
