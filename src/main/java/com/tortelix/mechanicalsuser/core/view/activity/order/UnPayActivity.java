/*
 * Hosts UnPayFragment inside the shared order layout, under a transparent title bar with a back
 * icon, white title text and a dark background colour.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.order.UnPayFragment;
import com.lorvinix.base.AbsLifecycleActivity;

public class UnPayActivity extends AbsLifecycleActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar is set up before the setters below change its icon, text and colour.
        initTitleBar();
        setLeftImage(R.mipmap.back_white);
        setTitleText(getResources().getString(R.string.un_pay_list));
        setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        // The fragment is placed into the fragment_content container of activity_order.
        replaceFragment(new UnPayFragment(), R.id.fragment_content);
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(context, R.color.color_3C4161);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
