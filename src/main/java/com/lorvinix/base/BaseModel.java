/*
 * Repository base that collects request subscriptions in one CompositeSubscription, created on the
 * first add. unSubscribe, called from AbsViewModel.onCleared, cancels them all.
 */
package com.lorvinix.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 数据仓库基类：持有请求的订阅，页面销毁时统一取消
 */
public abstract class BaseModel {

    private CompositeSubscription mCompositeSubscription;

    /**
     * 保存请求的订阅
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消所有未完成的请求
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // clear unsubscribes everything but keeps the composite usable, so later addSubscribe
            // calls still work.
            mCompositeSubscription.clear();
        }
    }
}
