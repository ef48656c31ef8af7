/*
 * Takes the search term from the launching Intent, uses it as the page title, and hosts a
 * SearchSourceFragment that can read the term back through getKeyword. showFilterPopup opens the
 * same dropdown helper as SearchMechanicalActivity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.os.Bundle;
import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.ItemTableBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.SearchSourceFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;

/**
 * 资源搜索结果：承载 SearchSourceFragment，搜索词来自 Intent 的 "keyword"
 */
public class SearchSourceDetailActivity extends AbsLifecycleActivity<CommonModel> {
    /**
     * Starts as an empty string and is replaced only by a non-null extra, so getKeyword never
     * returns null; without the extra the title stays blank.
     */
    private String keyword = "";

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
        String extra = getIntent().getStringExtra("keyword");
        if (extra != null) {
            keyword = extra;
        }
        initTitleBar();
        setTitleText(keyword);
        // The fragment is added after keyword is assigned, so a later getKeyword call from it sees
        // the Intent value.
        replaceFragment(new SearchSourceFragment(), R.id.fragment_layout);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * 在 anchor 下弹出筛选项，选中的一项交给 callback
     */
    public void showFilterPopup(View anchor, ArrayList<String> items, int selected, SingleCallback<ItemTableBean> callback) {
        SearchHelper.showTradingPullPop(this, anchor, items, selected, callback, null);
    }
}
