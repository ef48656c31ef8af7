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
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initTitleBar();
        setTitleText("我的发票");
        setTitleTextColor(ContextCompat.getColor(this,R.color.color_333333));
        setTitleLeftIcon(R.mipmap.back);
        // The right title text opens AddAdditionalTicketQualificationActivity to add an entry.
        setTitleRightText("添加");
        setTitleRightTextColor(getResColor(R.color.color_007AFF));
        // The size is read in pixels from the dimen resource.
        setTitleRightTextSize(getResources().getDimensionPixelSize(R.dimen.qb_px_46));

        setTitleRightListener(view -> {
            Intent intent =new Intent(mContext,AddAdditionalTicketQualificationActivity.class);
            mContext.startActivity(intent);
        });

        // The invoice list fragment goes into R.id.fragment_content, which activity_my_invoice
        // must contain.
        addFragment(new MyInvoiceListFragment(),R.id.fragment_content);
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
    protected boolean useCustomStatusBar() {
        return true;
    }
}
