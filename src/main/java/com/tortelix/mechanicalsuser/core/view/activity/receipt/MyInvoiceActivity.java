/*
 * Hosts MyInvoiceListFragment in the fragment_content container of activity_my_invoice. initData
 * sets up a title bar with a back image and a right-hand text action that opens another screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.receipt.MyInvoiceListFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * @describe 我的发票
 */
public class MyInvoiceActivity extends AbsLifecycleActivity<CommonModel> {
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText("我的发票");
        setTitleTextColor(ContextCompat.getColor(this,R.color.color_333333));
        setLeftImage(R.mipmap.back);
        setRightTitle("添加");
        setRightTitleColor(getColorValue(R.color.color_007AFF));
        setTitleRightTextSize(getResources().getDimensionPixelSize(R.dimen.qb_px_46));

        // Tapping the right title text starts AddAdditionalTicketQualificationActivity with an
        // Intent that carries no extras.
        setTitleRightListener(view -> {
            Intent intent =new Intent(context,AddAdditionalTicketQualificationActivity.class);
            context.startActivity(intent);
        });

        // Uses the base class's replaceFragment to put a new MyInvoiceListFragment into
        // fragment_content each time initData runs.
        replaceFragment(new MyInvoiceListFragment(),R.id.fragment_content);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this,R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invoice;
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }
}
