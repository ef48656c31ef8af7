/*
 * Base class for payment flows. Subclasses supply the activity, while the base holds an API
 * service, gathers request subscriptions into one CompositeSubscription, and shows a single reused
 * loading dialog.
 */
package com.tortelix.mechanicalsuser.util.pay;

import android.app.Activity;

import com.lorvinix.dialog.ShapeLoadingDialog;
import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.api.ApiService;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 支付流程基类：支付接口、请求订阅的管理、加载框
 */
public abstract class BasePayHandler {

    public ApiService payApi = ApiClient.getInstance().createService(ApiService.class);

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ShapeLoadingDialog loadingDialog;

    /**
     * 显示加载框的页面，为 null 时不显示加载框
     */
    public abstract Activity getActivity();

    public void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Same as subscribe; both add to the same composite.
     */
    protected void addDisposable(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void showLoading() {
        Activity activity = getActivity();
        // A finishing activity gets no dialog, because its window is being torn down.
        if (activity == null || activity.isFinishing()) return;
        // Created once with the first activity seen and reused afterwards, even if getActivity
        // later returns a different one.
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(activity);
        }
        loadingDialog.showDialog();
    }

    protected void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
