package com.lorvinix.state;

import com.tqzhang.stateview.a.a_2;

import trecyclerview.com.mvvm.R;

/**
 * 请求失败或没有网络的状态页，点击重试
 */
public class ErrorState extends a_2 {

    @Override
    protected int a() {
        return R.layout.fragment_no_net_layout;
    }
}
