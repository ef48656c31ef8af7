/*
 * Hosts DriverListFragment in fragment_content and passes it the list type from the ORDER_TYPE_KEY
 * int extra and the order id from the "orderId" long extra, as the fragment arguments "type" and
 * "orderId".
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.order.DriverListFragment;
import com.lorvinix.base.AbsLifecycleActivity;

public class DriverListActivity extends AbsLifecycleActivity {

    FragmentTransaction transaction;
    /**
     * List types carried in ORDER_TYPE_KEY; CarLocationActivity opens this screen with
     * TYPE_SECOND, and a missing extra reads as 0, the value of TYPE_ALL.
     */
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;
    public static int TYPE_ALL = 0;
    public static String ORDER_TYPE_KEY = "order_type";

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_list;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText(getString(R.string.order_mechanicals));
        transaction = getSupportFragmentManager().beginTransaction();
        int type = getIntent().getIntExtra(ORDER_TYPE_KEY, 0);
        long orderId = getIntent().getLongExtra("orderId", 0L);
        DriverListFragment fragment = new DriverListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("orderId",orderId);
        fragment.setArguments(bundle);
        // Replace rather than add, so any fragment already in the container is swapped out.
        transaction.replace(R.id.fragment_content, fragment).commit();
    }
}
