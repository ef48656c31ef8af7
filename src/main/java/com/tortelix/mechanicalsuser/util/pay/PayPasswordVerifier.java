/*
 * Runs a password-protected payment in two network steps: pay() stores the request parameters,
 * then checkPayPassword asks the server whether the account has a pay password. Depending on the
 * answer, it either opens a PayDialog or offers to open AutoPaySettingActivity. When the dialog
 * returns a password, it is added to the shared params map under "payPwd" and submitPay sends the
 * whole map. Success is announced by posting a Message2 on the default EventBus rather than by a
 * return value. Every step reads the params field, so pay() must run before any callback fires.
 */
package com.tortelix.mechanicalsuser.util.pay;

import android.app.Activity;
import android.content.Intent;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CheckHasPayPswBean;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.account.AutoPaySettingActivity;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.PayDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.network.scheduler.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * @desc 验证支付密码的类
 ********************************************************************/
public class PayPasswordVerifier extends BasePayHandler {


    /**
     * Used to build both dialogs and to start the settings screen, and returned by getActivity.
     */
    private Activity activity;
    /**
     * 接口请求的时候必要的参数
     */
    HashMap<String, Object> params;


    public PayPasswordVerifier(Activity activity) {
        this.activity = activity;
    }


    /**
     * A null map is ignored with no loading indicator or toast. Otherwise the caller's map itself
     * is kept, not a copy, so the later "payPwd" entry is written into the caller's map.
     */
    public void pay(HashMap<String, Object> params) {

        if (params == null) {
            return;
        }
        this.params = params;
        // 判断是否设置了支付密码
        checkPayPassword();
    }

    /**
     * Only reached from the PayDialog callback, after "payPwd" has been put into params. Every
     * outcome hides the loading indicator shown here.
     */
    private void submitPay() {
        showLoading();
        addDisposable(EngineUtils.payByPassword(AppState.getToken(), params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {


                    @Override
                    protected void onNetError() {
                        super.onNetError();
                        PayPasswordVerifier.this.hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(RequestResultBean resultBean) {
                        PayPasswordVerifier.this.hideLoading();
                        // The result bean is not inspected; any success response is broadcast as a
                        // Message2 with code 120 for subscribers elsewhere.
                        Message2 message2 = new Message2(120);
                        EventBus.getDefault().post(message2);
                    }

                    @Override
                    public void onFailure(String msg) {
                        PayPasswordVerifier.this.hideLoading();
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }


    private void checkPayPassword() {
        showLoading();
        addDisposable(EngineUtils.checkHasPayPassword(AppState.getToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<CheckHasPayPswBean>() {


                    @Override
                    protected void onNetError() {
                        super.onNetError();
                        PayPasswordVerifier.this.hideLoading();
                        ToastUtils.showShortToast("网络不给力，请稍后重试");
                    }

                    @Override
                    public void onSuccess(CheckHasPayPswBean resultBean) {
                        PayPasswordVerifier.this.hideLoading();
                        // Loading is already hidden, so a null body ends the flow silently.
                        if (resultBean == null) {
                            return;
                        }
                        // Data 1 opens the password dialog and 0 offers to set one; any other
                        // value leaves the user with nothing shown.
                        if (resultBean.getData() == 1) {

                            showPayDialog();

                        } else if (resultBean.getData() == 0) {
                          showSetPayPasswordHint();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        PayPasswordVerifier.this.hideLoading();
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    private void showPayDialog() {
        PayDialog d = new PayDialog(activity, new SingleCallback<String>() {
            @Override
            public void onResult(String result) {
                // The entered password is combined with AppState.phone through encryptConcat. Each
                // confirmation overwrites "payPwd", so a second attempt replaces the first.
                params.put("payPwd", EditTextUtils.encryptConcat(AppState.phone, result));
                submitPay();
            }
        });
        // Callers must store "tradeAmount" as a String: another type throws ClassCastException on
        // this cast, and a missing key passes null.
        d.setNeedPayMoney((String) params.get("tradeAmount"));
    }


    private void showSetPayPasswordHint() {
        // 没设置密码
        final CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        // The dialog is shown first and its texts and listener are applied afterwards.
        commonHintDialog.show();
        commonHintDialog.setContent("您的账号还未设置支付密码");
        commonHintDialog.setCancelTextColor(R.color.color_999999);
        commonHintDialog.setCancelText("跳过");
        commonHintDialog.setSureText("去设置");
        commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                // Only opens the settings screen; the payment is not resumed, so pay() must be
                // called again afterwards.
                Intent intent = new Intent(activity, AutoPaySettingActivity.class);
                activity.startActivity(intent);
            }

            // Choosing skip does nothing here, so the payment simply ends.
            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Supplies the activity passed to the constructor.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }
}
