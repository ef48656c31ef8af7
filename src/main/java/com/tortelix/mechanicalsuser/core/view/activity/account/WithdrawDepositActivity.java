/*
 * Runs the screen for withdrawing money to a bank card. initData reads the balance from the intent
 * extra "available_balance" and shows it. It then asks the server for the user's bank cards,
 * preselecting the first one, and attaches a watcher that limits how many digits can be typed. A
 * card picked on SelectBankCardActivity comes back through handleEvent with code 139 and replaces
 * the preselected one. The confirm button runs checkWithdrawInput, then shows a PayDialog. Its
 * password callback posts the withdrawal and, on success, opens the result screen and closes this
 * one.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.PayDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import rx.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class WithdrawDepositActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.icon_money_tv)
    TextView iconMoneyTv;
    @BindView(R.id.can_extract_money_tv)
    TextView canExtractMoneyTv;
    @BindView(R.id.service_charge_tv)
    TextView serviceChargeTv;
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.all_extract_tv)
    TextView allExtractTv;
    @BindView(R.id.extract_desc_tv)
    TextView extractToDescTv;
    @BindView(R.id.bank_icon_iv)
    ImageView bankIconIv;
    @BindView(R.id.bank_iv)
    TextView bankIv;
    @BindView(R.id.bank_rl)
    RelativeLayout bankRl;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    // 银行卡ID
    private String bankCardId = "";
    /**
     * Replaced in initViews by the intent extra. The limit check and the "all" button reduce it
     * by 2.
     */
    private String availableBalance = "0";

    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        stateView.showContent();
        setTitleText("提现");

        //余额
        availableBalance = getIntent().getStringExtra("available_balance");
        // The label shows the balance minus 2, floored at 0.00, and the limit check compares
        // against availableBalance minus 2.
        canExtractMoneyTv.setText("可提现金额（元）: " + formatPayMoney(context, availableBalance));

        //请求银行卡信息
        loadBankCards();

        //监听金额输入
        enterNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limits are applied only when the text contains a dot. split drops trailing empty
                // strings, so "12." gives one part and returns early, and text with no dot is
                // never trimmed.
                String trim = enterNumEt.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    String[] split = trim.split("\\.");
                    if (split == null || split.length < 2) {
                        return;
                    }
                    String beforePart = split[0];
                    String afterPart = split[1];
                    // Fraction and integer part are checked together so that one setText fixes
                    // both. For example, "12345678.999" becomes "1234567.99" in a single pass.
                    if (afterPart.length() > 2) {
                        String newAfterPart = afterPart.substring(0, 2);
                        if (beforePart.length() > 7) {
                            beforePart = beforePart.substring(0, 7);
                        }
                        // setText fires this watcher again. The second pass finds both parts
                        // within limits and changes nothing, so there is no loop.
                        enterNumEt.setText(beforePart + "." + newAfterPart);
                    } else if (beforePart.length() > 7) {
                        beforePart = beforePart.substring(0, 7);
                        enterNumEt.setText(beforePart + "." + afterPart);
                    }

                }
            }
        });
    }

    @OnClick({R.id.all_extract_tv, R.id.bank_rl, R.id.sure_tv})
    public void onClick(View view) {
        // The fast-click check runs before the switch, so a tap that comes too soon after the last
        // one is ignored for all three buttons.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.all_extract_tv:
                //全部金额
                enterNumEt.setText(formatPayMoney(context, availableBalance));
                break;
            case R.id.bank_rl:
                //选择银行卡
                startActivity2(SelectBankCardActivity.class);
                break;
            case R.id.sure_tv:
                //确认提现
                checkWithdrawInput();
                break;
        }
    }
    /**
     * Checks run in this order: empty input, amount over the limit, then missing card. Only the
     * first failure is shown as a toast, and the dialog opens only when all three pass.
     */
    private void checkWithdrawInput() {
        String num = enterNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        // 按数值比较，无法解析时退回字符串比较
        int compareResult;
        // With a balance of "100.00" and an input of "98.50", the input is compared with 98.00.
        // The result is 1, which triggers the over-limit toast.
        try {
            compareResult = new BigDecimal(num).compareTo(new BigDecimal(availableBalance).subtract(new BigDecimal("2")));
        } catch (RuntimeException e) {
            // Reached when either string fails to parse as BigDecimal. It compares the strings
            // character by character against the balance without the 2 taken off.
            compareResult = num.compareTo(availableBalance);
        }
        if (compareResult > 0) {
            ToastUtils.showShortToast("提现金额不得大于可提现金额");
            return;
        }
        if (TextUtils.isEmpty(bankCardId)) {
            ToastUtils.showShortToast("请选择银行卡");
            return;
        }
        showPayDialog();

    }

    /**
     * 请求银行卡
     */
    private void loadBankCards() {
        // Sends the user id with status 1. When the result list is null or empty, no card is
        // selected and bankCardId stays empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AppState.getPersonData().getUserId());
        map.put("status", 1);
        Observable call = viewModel.getApiService().queryBankCardList(AppState.getToken(), map);
        viewModel.postRequest(call, (SingleCallback<BankCardListBean>) bankCardListBean -> {
            //返回银行卡数据
            if (bankCardListBean != null && bankCardListBean.getData() != null) {
                List<BankCardListBean.DataBean.QueryResultBean> cardList = bankCardListBean.getData().getQueryResult();
                if (cardList != null && cardList.size() > 0) {
                    setBankCard(cardList.get(0));
                }
            }
        });
    }
    /** * 显示支付弹框     */
    private void showPayDialog() {
        // The password goes through ClickUtil.encrypt twice, the second time with
        // AppState.encryptKey. Only the final value is sent as payPassword.
        new PayDialog(this, new SingleCallback<String>() {
            @Override
            public void  onResult(String passWord) {
                String s = ClickUtil.encrypt(passWord);
                String encryptedPwd = ClickUtil.encrypt(s, AppState.encryptKey);
                showLoading();
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("amount", TextViewUtil.getText(enterNumEt));
                // bankCardId always comes from a numeric bean id in setBankCard, which is why
                // Integer.valueOf can parse it here.
                stringObjectHashMap.put("cardId", Integer.valueOf(bankCardId));
                stringObjectHashMap.put("payPassword", encryptedPwd);
                Observable call = viewModel.getApiService().withdrawDeposit(AppState.getToken(), stringObjectHashMap);
                // This callback handles only the success result. It opens FeedBackResultActivity
                // with the success text, then finishes this activity.
                viewModel.postRequest(call, (SingleCallback<BaseBean>) baseBean -> {
                    FeedBackResultActivity.startWithResult(WithdrawDepositActivity.this,"提现成功");
                    finish();

                });
            }
        }).setMoneyInfo(TextViewUtil.getText(enterNumEt), "2");
    }

    @Override
    public void handleEvent(Message2 message) {
        if (null == message) return;
        // The bundle must hold a Serializable QueryResultBean under "bankCardInfor". A null bean
        // is ignored by setBankCard.
        if (message.getCode() == 139) {
            //银行卡
            setBankCard((BankCardListBean.DataBean.QueryResultBean)message.getBundle().getSerializable("bankCardInfor"));
        }
    }

    private void setBankCard(BankCardListBean.DataBean.QueryResultBean bean) {
        if (bean != null) {
            bankCardId = bean.getId() + "";
            String cardNumber = bean.getCardNumber();
            // Shows the bank name and the last four characters of the card number. A number
            // shorter than four characters would make substring throw.
            bankIv.setText(bean.getBankName() + "(尾号" + (cardNumber.substring(cardNumber.length() - 4, cardNumber.length())) + ")");
            ViewHelper.loadUrlImage(bankIconIv, bean.getLogo());
        }
    }

    /**
     * 金额减去 2 元后按 pay_money 格式输出，结果小于 0 或无法解析时为 0
     */
    public static String formatPayMoney(Context context, String actualMoney) {
        // Worked examples: "150.5" gives 148.5, formatted as "148.50". "1.2" gives -0.8, which is
        // clamped to 0 and formatted as "0.00". The result is then inserted into the pay_money
        // string resource.
        double needToPayMoney = 0;
        try {
            needToPayMoney = Double.valueOf(EditTextUtils.removeSpaces(actualMoney));
            needToPayMoney -= 2;
            if (needToPayMoney < 0) {
                needToPayMoney = 0;
            }
        } catch (Exception e) {
            // Parse failures such as NumberFormatException land here. Any other Throwable is
            // caught by the next clause. Both return the formatted zero.
            return String.format(context.getString(R.string.pay_money), new DecimalFormat("0.00").format(0.0));
        } catch (Throwable e) {
            return String.format(context.getString(R.string.pay_money), new DecimalFormat("0.00").format(0.0));
        }
        return String.format(context.getString(R.string.pay_money), new DecimalFormat("0.00").format(needToPayMoney));
    }
}
