/*
 * Shows a screen with a transparent title whose list holds five fixed labels; tapping a row opens
 * the matching page through ActivityNavigator. initData sets the title and then builds the list,
 * so setupList relies on testLv already being bound from R.id.test_lv by
 * TestWebViewAct_ViewBinding.
 */
package com.tortelix.mechanicalsuser.core.view;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.StringListAdapter;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;

/**
 * WebView测试类
 */

public class TestWebViewAct extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.test_lv)
    ListView testLv;
    private StringListAdapter adapter;
    private ArrayList<String> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_web;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        initTitleBar();
        setTitleText("webView测试");
        setupList();
    }

    /**
     * The click handler switches on the row position, so the order of the items.add calls is the
     * mapping: position 3, the fourth label, opens the charge rules, and reordering or inserting
     * labels without changing the cases opens the wrong page.
     */
    private void setupList() {
        items = new ArrayList<>();
        items.add("服务条款");
        items.add("隐私");
        items.add("用户协议");
        items.add("计费规则");
        items.add("信用分规则");
        adapter = new StringListAdapter(context, items, position -> {
            switch (position) {
                case 0:
                    ActivityNavigator.openServiceRules(context);
                    break;
                case 1:
                    ActivityNavigator.openPrivacyTerms(context);
                    break;
                case 2:
                    ActivityNavigator.openUserAgreement(context);
                    break;
                case 3:
                    // The charge rules page gets a fixed code string here rather than a value read
                    // from the intent.
                    ActivityNavigator.openChargeRules(context,"420100");
                    break;
                case 4:
                    ActivityNavigator.openCreditRules(context);
                    break;
            }
        });
        testLv.setAdapter(adapter);
        ViewHelper.fitListViewHeight(testLv);
    }
}
