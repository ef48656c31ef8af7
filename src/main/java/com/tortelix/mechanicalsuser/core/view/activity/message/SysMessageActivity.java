/*
 * Builds a two-tab message screen: a service-notification tab backed by MsgTypeFragment and a
 * conversation tab backed by the RongIM ConversationListFragment. initData fills titles, then
 * initTabs copies them into titleArray, adds the fragments in the same order and calls
 * setupViewPager, so tab i's title belongs to fragment i. titleArray and fragmentList are
 * inherited from BaseViewPageActivity and handed back through getTitles and getFragments. After
 * the tabs exist, the JPush extra from the intent is passed with the view model to
 * PushMessageHelper.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewPageActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.message.MsgTypeFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.jpush.msg.PushMessageHelper;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SysMessageActivity extends BaseViewPageActivity<CommonModel> {


    private List<String> titles = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("消息");
        // Title order must match the order addFragments adds fragments, since tabs pair titles and
        // fragments by index.
        titles.add("服务通知");
        titles.add("对话");
        initTabs();
        // 从通知打开时，按推送的附加信息取消息并存入本地
        PushMessageHelper.handleNotification(this, viewModel, getIntent().getStringExtra("cn.jpush.android.EXTRA"));
    }


    @Override
    protected String[] getTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragmentList;
    }

    private void initTabs() {
        // The array is sized from titles, two entries here, and filled element by element.
        titleArray = new String[titles.size()];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = titles.get(i);
        }
        addFragments();
        // The pager is set up only after both titles and fragments are filled.
        setupViewPager();
    }

    private void addFragments() {
        addMsgTypeFragment();
        addConversationFragment();
    }

    private void addMsgTypeFragment() {
        MsgTypeFragment msgTypeFragment = new MsgTypeFragment();
        fragmentList.add(msgTypeFragment);
    }

    private void addConversationFragment() {
        ConversationListFragment listFragment = new ConversationListFragment();
        // Only system conversations are shown in this list
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        // The fragment reads its conversation filter from this URI, so the URI must be set before
        // it is shown.
        listFragment.setUri(uri);
        fragmentList.add(listFragment);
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
