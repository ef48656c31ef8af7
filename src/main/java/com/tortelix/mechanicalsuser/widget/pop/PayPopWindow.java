/*
 * Bottom-anchored payment dialog that shows the amount due for a TempDriverPayInfo, lets the user
 * pick one of four payment rows and passes the chosen type to a PayTypeListener. initView fills
 * the amount texts and calls showPayWays, which makes every row visible with the first row
 * preselected. It then calls loadPayWays, which asks the server for pay ways and, on success, runs
 * showPayWays again. Row taps set selectedType and move the check icon through updateSelection,
 * and the confirm button hands selectedType to the listener and dismisses.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseDialog;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BasePayBean;
import com.tortelix.mechanicalsuser.core.data.bean.PayWayInfor;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.tortelix.mechanicalsuser.util.pay.BasePayHandler;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.text.DecimalFormat;
import java.util.List;

/** 用于支付的弹窗
 */
public class PayPopWindow extends BaseDialog {

    @BindView(R.id.pay_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.pay_type_linear)
    LinearLayout typeLinear;
    @BindView(R.id.zhifu_pay_linear)
    RelativeLayout zhifuLinear;
    @BindView(R.id.zhifu_pay_image)
    ImageView zhifuPayImage;
    @BindView(R.id.zhifu_pay_select)
    ImageView zhifuPaySelect;
    @BindView(R.id.wei_pay_linear)
    RelativeLayout weiLinear;
    @BindView(R.id.wei_pay_image)
    ImageView weiPayImage;
    @BindView(R.id.wei_pay_select)
    ImageView weiPaySelect;
    @BindView(R.id.union_pay_linear)
    RelativeLayout unionLinear;
    @BindView(R.id.union_pay_image)
    ImageView unionPayImage;
    @BindView(R.id.union_pay_select)
    ImageView unionPaySelect;
    @BindView(R.id.walet_pay_linear)
    RelativeLayout waletLinear;
    @BindView(R.id.walet_pay_image)
    ImageView waletPayImage;
    @BindView(R.id.walet_pay_select)
    ImageView waletPaySelect;
    @BindView(R.id.total_work)
    TextView totalWork;
    @BindView(R.id.total_work_hint)
    TextView total_work_hint;
    @BindView(R.id.wait_to_pay)
    TextView waitToPay;
    @BindView(R.id.wait_to_pay_hint)
    TextView waitToPayHint;
    /**
     * Order matters: positions 0 to 3 are zhifu, wei, union and walet, matching TYPE_ZHIFU to
     * TYPE_WALLET, so a type constant can be used directly as an index here.
     */
    @BindViews({R.id.zhifu_pay_select, R.id.wei_pay_select, R.id.union_pay_select,R.id.walet_pay_select})
    ImageView[] selectImages;
    @BindView(R.id.money)
    TextView moneyTv;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.pay_close)
    ImageView closeImage;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private BasePayHandler presenter;
    private PayTypeListener listener;
    /**
     * -1 means nothing is chosen, and confirm() refuses to proceed while it holds this value;
     * otherwise it is one of the TYPE_ constants.
     */
    private int selectedType = -1;
    private TempDriverPayInfo payInfo;
    /**
     * Each constant is both the value given to onPayTypeSelected and the index of that row's check
     * icon in selectImages.
     */
    public static final int TYPE_ZHIFU = 0;
    public static final int TYPE_WEI = 1;
    public static final int TYPE_UNION = 2;
    public static final int TYPE_WALLET = 3;


    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    /**
     * The bean must be a TempDriverPayInfo or the cast throws ClassCastException; payInfo is
     * assigned before show() so the dialog is displayed with its data in place.
     */
    public PayPopWindow(Activity activity, BasePayBean bean) {
        super(activity);
        payInfo = (TempDriverPayInfo) bean;
        show();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }



    @Override
    protected boolean hasWindowAnimation() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_pay_layout;
    }



    @Override
    protected void initView() {
        // Only type 0 fills the texts and pay rows; any other type keeps the layout's default
        // content.
        if (payInfo.type == 0) {
            // An empty or null total only hides the two work views; the text below is still set
            // but stays hidden.
            if (TextUtils.isEmpty(payInfo.getTotalWork())) {
                totalWork.setVisibility(View.GONE);
                total_work_hint.setVisibility(View.GONE);
            }
            totalWork.setText(payInfo.getTotalWork() + "车");
            // Two fixed decimals: a payMoney of 12.5 shows as "12.50元", and the bare "12.50" goes
            // to moneyTv.
            waitToPay.setText(new DecimalFormat("0.00").format(payInfo.getPayMoney()) + "元");
            String money = String.valueOf(new DecimalFormat("0.00").format(payInfo.getPayMoney()));
            moneyTv.setText(money);
            // Rows are shown locally first, so the dialog can be used before the network reply
            // arrives.
            showPayWays(payInfo.getPayWays());
            loadPayWays();
        }
    }

    @OnClick({R.id.pay_close, R.id.zhifu_pay_linear, R.id.wei_pay_linear, R.id.union_pay_linear,R.id.walet_pay_linear,R.id.confir})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing here notifies no listener, so the caller receives no type.
            case R.id.pay_close:
                dismiss();
                break;
            case R.id.zhifu_pay_linear:
                selectedType = TYPE_ZHIFU;
                updateSelection(TYPE_ZHIFU);
                break;
            case R.id.wei_pay_linear:
                selectedType = TYPE_WEI;
                updateSelection(TYPE_WEI);
                break;
            case R.id.union_pay_linear:
                selectedType = TYPE_UNION;
                updateSelection(TYPE_UNION);
                break;
            case R.id.walet_pay_linear:
                selectedType = TYPE_WALLET;
                updateSelection(TYPE_WALLET);
                break;
            case R.id.confir:
                confirm();
                break;
            default:break;
        }
    }

    /**
     * Gives the check icon to the row whose position equals index and clears the rest; with index
     * 2 only the union row shows R.mipmap.selected, and -1 clears all four.
     */
    private void updateSelection(int index) {
        for (int i = 0; i < selectImages.length; i++) {
            if (i == index) {
                selectImages[i].setImageResource(R.mipmap.selected);
            } else {
                selectImages[i].setImageBitmap(null);
            }
        }
    }

    /**
     * 点击确定按钮
     */
    private void confirm() {

        // With no type chosen, the toast appears and the dialog stays open.
        if (selectedType == -1) {
            Toast.makeText(context, "请选择支付方式", Toast.LENGTH_LONG).show();
            return;
        }
        if (listener != null) {
            listener.onPayTypeSelected(selectedType);
        }
        dismiss();
    }

    /**
     * 显示总金额
     */
    public void showTotalMoney() {
        // Hides the rl block, shows the ll block and writes the amount with two decimals and no
        // currency suffix, e.g. 8 becomes "8.00".
        rl.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        totalMoneyTv.setText(new DecimalFormat("0.00").format(payInfo.getPayMoney()));
    }


    /**
     * 加载支付方式列表
     */
    private void loadPayWays() {
        // A new handler is built on each call and its payApi is used for the request, sending the
        // session token from AppState and the value 1.
        presenter = new BasePayHandler() {
            @Override
            public Activity getActivity() {
                return null;
            }
        };

        // 获取支付方式
        presenter.subscribe(presenter.payApi.getPayWays(AppState.getToken(),1)
                .compose(RxSchedulers.io())
                .subscribe(new RequestObserver<PayWayInfor>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(PayWayInfor infor) {
                        // Only a reply with non-null data and a non-null pay-way list is used; it
                        // re-runs showPayWays, which resets the choice to TYPE_ZHIFU even if the
                        // user tapped another row in the meantime.
                        if (infor != null && infor.getData() != null && infor.getData().getPayWays() != null) {
                            showPayWays(infor.getData().getPayWays());
                        }
                    }

                    // A failed request leaves the rows and the preselection made in initView as
                    // they are.
                    @Override
                    public void onFailure(String error) {

                    }

                })
        );

    }

    // 显示全部支付方式，并默认选中第一项
    private void showPayWays(List<PayWayInfor.DataBean.PayWaysBean> payWays) {
        waletLinear.setVisibility(View.VISIBLE);
        zhifuLinear.setVisibility(View.VISIBLE);
        weiLinear.setVisibility(View.VISIBLE);
        unionLinear.setVisibility(View.VISIBLE);
        // Setting selectedType along with the icon lets confirm() pass straight through unless the
        // user picks another row.
        selectedType = TYPE_ZHIFU;
        updateSelection(selectedType);
    }

    public interface PayTypeListener {
        void onPayTypeSelected(int type);
    }

}
