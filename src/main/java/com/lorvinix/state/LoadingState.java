/*
 * Loading state page built from R.layout.load_more_footview_layout; shown for STATE_LOADING.
 */
package com.lorvinix.state;

import trecyclerview.com.mvvm.R;

/**
 * 加载中状态页
 */
public class LoadingState extends com.tqzhang.stateview.stateview.BaseStateControl {
    @Override
    protected int onCreateView() {
        return R.layout.load_more_footview_layout;
    }
}
