/*
 * Error state page built from R.layout.fragment_no_net_layout; shown for STATE_START without
 * network and for STATE_ERROR.
 */
package com.lorvinix.state;

import trecyclerview.com.mvvm.R;

/**
 * 错误/无网络状态页：点击重试
 */
public class ErrorState extends com.tqzhang.stateview.stateview.BaseStateControl {
    @Override
    protected int onCreateView() {
        return R.layout.fragment_no_net_layout;
    }
}
