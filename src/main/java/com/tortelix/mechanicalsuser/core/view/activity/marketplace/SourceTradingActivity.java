/*
 * Shows the "资源交易" page as a single SearchSourceListFragment configured only through its
 * arguments; the activity loads no data itself.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.os.Bundle;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.SearchSourceListFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 资源交易：资源（类型 3）的列表，参数与 SearchSourceFragment 的列表相同
 */
public class SourceTradingActivity extends AbsLifecycleActivity<CommonModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("资源交易");
        SearchSourceListFragment fragment = new SearchSourceListFragment();
        Bundle args = new Bundle();
        // The fragment gets "isShowImg" 0, "type" 3 and "getType" 5. ShopActivity uses the same
        // fragment but passes "shopsId" instead of the two type keys.
        args.putInt("isShowImg", 0);
        args.putInt("type", 3);
        args.putInt("getType", 5);
        fragment.setArguments(args);
        replaceFragment(fragment, R.id.fragment_layout);
    }
}
