/*
 * Screen titled 交易明细 that places a new TransactionDetailFragment into its fragment_content
 * container; the fragment supplies the list itself.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.account.TransactionDetailFragment;
import com.lorvinix.base.AbsLifecycleActivity;

public class TransactionDetailActivity extends AbsLifecycleActivity {


    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;


    private String detailTag = "";
    private TransactionDetailFragment detailFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        // The title bar must be initialised before setTitleText can label it.
        initTitleBar();
        setTitleText("交易明细");
        detailFragment = new TransactionDetailFragment();
        // The fragment goes into the same container that fragmentContent is bound to.
        replaceFragment(detailFragment, R.id.fragment_content);
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
