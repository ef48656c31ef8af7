/*
 * Shows the "机械" title over a SearchMechanicalFragment placed in R.id.fragment_layout. It also
 * exposes showTypePopup, so the tab dropdown is shown with this activity as its host rather than
 * the fragment.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.os.Bundle;
import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.ItemTableBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.SearchMechanicalFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;

/**
 * 机械搜索：承载 SearchMechanicalFragment，并替它弹出顶部 Tab 的下拉选项
 */
public class SearchMechanicalActivity extends AbsLifecycleActivity<CommonModel> {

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
        setTitleText("机械");
        // The fragment is placed only after the title bar is set up, in the container of the
        // shared fragment_layout layout.
        replaceFragment(new SearchMechanicalFragment(), R.id.fragment_layout);
    }

    /**
     * 在 anchor 下弹出选项，选中的一项交给 callback
     */
    public void showTypePopup(View anchor, ArrayList<String> items, int selected, SingleCallback<ItemTableBean> callback) {
        // Same helper and argument order as SearchSourceDetailActivity.showFilterPopup, with null
        // always passed last; the chosen entry reaches the caller only through callback, and
        // nothing is kept here.
        SearchHelper.showTradingPullPop(this, anchor, items, selected, callback, null);
    }
}
