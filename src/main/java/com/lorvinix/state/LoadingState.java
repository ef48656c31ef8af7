package com.lorvinix.state;

import com.tqzhang.stateview.a.a_2;

import trecyclerview.com.mvvm.R;

/**
 * 加载中的状态页
 */
public class LoadingState extends a_2 {

    @Override
    protected int a() {
        return R.layout.dialog_loading_circle;
    }
}
