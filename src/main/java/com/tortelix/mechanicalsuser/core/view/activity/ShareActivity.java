/*
 * Offers the user's invitation link for sharing: a tap builds the link from the session's thirdId
 * and opens ShareDialog, whose chosen platform is passed on to ShareUtils.shareIfInstalled.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ShareUtils;
import com.tortelix.mechanicalsuser.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSession;

/**
 * 分享：点“分享”选择平台，分享邀请链接（与设置页的分享相同）
 */
public class ShareActivity extends AbsLifecycleActivity<CommonModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("分享");
        findViewById(R.id.share_btn_tv).setOnClickListener(v -> share());
    }

    private void share() {
        // The link is rebuilt on every tap, so it carries the thirdId the session holds at that
        // moment.
        String url = "https://api.example/user/staticHtml/inviteTenantry?thirdId=" + UserSession.getInstance.getThirdId(this);
        // Nothing is shared until the dialog hands back a platform, and the same link goes to
        // whichever platform is chosen.
        new ShareDialog(this, shareMedia -> ShareUtils.shareIfInstalled(this, url, shareMedia, ""));
    }
}
