/*
 * Screen that hosts SelectBankCardFragment and remembers the last card the fragment reports as
 * selected. When the screen is destroyed, that card is posted as a serializable event under key
 * "bankCardInfor" with code 139; if no card was ever picked, nothing is posted. The title-bar
 * action opens AddBankCardActivity and closes this screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BankCardAdapter;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.view.fragment.account.SelectBankCardFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class SelectBankCardActivity extends AbsLifecycleActivity<CommonModel> {


    private BankCardAdapter bankCardAdapter;
    private SelectBankCardFragment cardFragment;
    /**
     * Overwritten on each selection, so only the most recent card is reported; null means nothing
     * was chosen.
     */
    private BankCardListBean.DataBean.QueryResultBean selectedCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bank_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        ViewHelper.setupTitleBar(this, titleLayout, "选择银行卡", false);
        setRightTitle("添加");
        setTitleRightListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            ActivityNavigator.launch(activity, AddBankCardActivity.class);
            // Finishing here still runs onDestroy, so a card picked before tapping the action is
            // posted anyway.
            finish();
        });
        cardFragment = new SelectBankCardFragment();
        // The listener is set before the fragment is attached, so no selection can arrive without
        // it.
        cardFragment.setSelectListener(card -> selectedCard = card);
        replaceFragment(cardFragment, R.id.content_fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posting from onDestroy means the result leaves by any exit route, whether back, finish
        // or the add action.
        if (selectedCard != null) {
            postSerializableEvent(selectedCard, "bankCardInfor", 139);
        }
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
