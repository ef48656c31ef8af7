/*
 * Hosts ExceptionOrderListFragment in fragment_content under a white title with a white back icon
 * on a dark status bar.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.order.ExceptionOrderListFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

public class ExceptionOrderListActivity extends AbsLifecycleActivity<CommonModel>{

    @Override
    public int getLayoutId() {
        return R.layout.activity_exception_list;
    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("异常趟数");
        setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setLeftImage(R.mipmap.back_white);

        // The fragment gets no arguments here, so it shows its list without an order filter from
        // this screen.
        ExceptionOrderListFragment fragment=new ExceptionOrderListFragment();
        replaceFragment(fragment,R.id.fragment_content);
    }

    private String placeholder="";


    /**
     * Same status bar colour as ExceptionOrderCountActivity, so the two screens look alike.
     */
    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.color_3C4161);
    }
}
