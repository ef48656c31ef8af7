/*
 * Shows a payment password dialog at five sixths of the screen width, in one of two modes.
 * setMoneyInfo shows the total and fee section; setNeedPayMoney shows the amount-to-pay section
 * instead. When the grid password is complete, the dialog hides the keyboard. After 500 ms it
 * passes the password to the callback, if there is one, and dismisses itself. The close icon
 * dismisses it without any callback.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.util.KeyboardUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lorvinix.dialog.BaseDialog;
import com.lorvinix.util.ClickUtil;

public class PayDialog extends BaseDialog {


    @BindView(R.id.close_tv)
    ImageView closeTv;
    @BindView(R.id.all_money_tv)
    TextView allMoneyTv;
    @BindView(R.id.hand_money_tv)
    TextView handMoneyTv;
    @BindView(R.id.get_money_ll)
    LinearLayout getMoneyLl;
    @BindView(R.id.need_pay_money_tv)
    TextView needPayMoneyTv;
    @BindView(R.id.balance_pay_ll)
    LinearLayout balancePayLl;
    @BindView(R.id.pswView)
    GridPasswordView pswView;
    private Activity activity;
    private SingleCallback<String> callback;
    /**
     * This is never reset to false, so each dialog instance submits a password at most once.
     */
    boolean passwordSubmitted = false;

    public PayDialog(Activity activity, SingleCallback<String> callback) {
        super(activity, R.layout.dialog_draw_meney);
        this.activity = activity;
        this.callback = callback;
        // The dialog is shown before the constructor touches the bound views closeTv and pswView.
        showDialog();
        setCanceledOnTouchOutside(false);
        // The dialog starts in the total-and-fee mode with empty amounts, which are passed through
        // formatMoney.
        setMoneyInfo("", "");
        closeTv.setOnClickListener(view -> {
            dismiss();
        });
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Once a completion has queued the delayed task below, further completions return early.
                if (passwordSubmitted) {
                    return;
                }
                passwordSubmitted = true;
                KeyboardUtil.setKeyboardVisible(PayDialog.this.activity, false);

                // The delayed task runs on the close view's message queue. The keyboard, already
                // hidden above, has 500 ms to close before the callback runs and the dialog
                // dismisses.
                closeTv.postDelayed(() -> {
                    if (PayDialog.this.callback != null) {
                        PayDialog.this.callback.onResult(psw);
                    }
                    dismiss();
                }, 500);

            }
        });
    }


    public void setMoneyInfo(String all, String hand) {
        setPayModeVisible(false);
        ViewHelper.setDecodedText(allMoneyTv, "¥" + ClickUtil.formatMoney(all));
        // The fee is shown as a per-transaction label around the formatted amount.
        ViewHelper.setDecodedText(handMoneyTv, "手续费：" + ClickUtil.formatMoney(hand) + "元/笔");

    }

    public void setNeedPayMoney(String needPay) {
        // Switching to pay mode hides the total-and-fee section, so the two modes are never shown
        // together.
        setPayModeVisible(true);
        ViewHelper.setDecodedText(needPayMoneyTv, "¥" + ClickUtil.formatMoney(needPay));
    }

    private void setPayModeVisible(boolean pay) {
        // Exactly one section is visible: pay == true shows balancePayLl, and false shows
        // getMoneyLl.
        ViewHelper.setVisibleOrGone(getMoneyLl, !pay);
        ViewHelper.setVisibleOrGone(balancePayLl, pay);
    }


    @Override
    public void showDialog() {
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The product is taken before the integer division, e.g. 1080 px gives 1080 * 5 / 6 = 900
        // px.
        lp.width = getScreenWidth(context) * 5 / 6;
        getWindow().setAttributes(lp);
    }
}
