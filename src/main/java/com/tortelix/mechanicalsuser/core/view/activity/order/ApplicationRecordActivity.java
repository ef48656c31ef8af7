/*
 * Shows the exit application records for one order by loading ApplicationRecordListFragment into
 * the content area and passing it the "orderId" extra.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.order.ApplicationRecordListFragment;
import com.lorvinix.base.AbsLifecycleActivity;

public class ApplicationRecordActivity extends AbsLifecycleActivity {

    private long orderId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_record;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, and that 0 is passed to the fragment unchanged.
        orderId = getIntent().getLongExtra("orderId",0);
        initTitleBar();
        setTitleText("退场申请记录");
        ApplicationRecordListFragment mCurrentFragment = new ApplicationRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId",orderId);
        // The id goes in through fragment arguments so the fragment reads it from its own Bundle.
        mCurrentFragment.setArguments(bundle);
        replaceFragment(mCurrentFragment, R.id.fragment_content);
    }
}
