/*
 * Reads a search term from the text field and, when the search button is tapped, opens
 * SearchSourceDetailActivity with the term as the "keyword" extra.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 搜索：输入搜索词，打开资源搜索结果 SearchSourceDetailActivity
 */
public class SearchActivity extends AbsLifecycleActivity<CommonModel> {
    private EditText searchEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("搜索");
        searchEt = findViewById(R.id.search_et);
        // The lambda reads the field at tap time, so it always sends the current text.
        findViewById(R.id.search_tv).setOnClickListener(v -> search());
    }

    private void search() {
        // The term is trimmed first, so input of only spaces counts as empty and the tap does
        // nothing; "  crane " is sent as "crane".
        String keyword = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        Intent intent = new Intent(this, SearchSourceDetailActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}
