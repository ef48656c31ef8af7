/*
 * Hosts an OrderMsgFragment for one message category given by the intent's msgType extra, which is
 * also passed to the fragment in its arguments. The title starts as the generic text and is
 * replaced for types 1, 4 and 5; any other value keeps it, including the -1 used when the extra is
 * missing.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.message.OrderMsgFragment;
import com.lorvinix.base.AbsLifecycleActivity;

public class OrderMessageListActivity extends AbsLifecycleActivity {

    private FragmentTransaction transaction;

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText("消息");
        transaction = getSupportFragmentManager().beginTransaction();
        // Missing extra yields -1, which matches none of the title cases below.
        int msgType = getIntent().getIntExtra("msgType", -1);
        OrderMsgFragment orderMsgFragment = new OrderMsgFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the same value, with the same -1 default, read again from the intent.
        bundle.putInt("msgType", getIntent().getIntExtra("msgType", -1));
        orderMsgFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_content, orderMsgFragment).commit();
        if (msgType == 1) {
            setTitleText("系统消息");
        } else if (msgType == 4) {
            setTitleText("订单消息");
        } else if (msgType == 5) {
            setTitleText("账户消息");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
