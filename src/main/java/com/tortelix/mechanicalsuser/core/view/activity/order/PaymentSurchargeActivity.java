/*
 * Screen where the user enters an extra charge amount and a cost name for an order, then pays it.
 * The order, project and payee IDs come from intent extras in initData. Two text watchers keep the
 * pay button enabled only while the amount is above zero and at most 200 and the name is
 * non-empty. Tapping the button opens a PayPopWindow, and the chosen pay type picks a
 * paymentMethod code and a PaymentHelper call that share one request map. Results come back
 * through onActivityResult, which forwards them to the same helper, and through handleEvent, which
 * closes the screen on success.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.DecimalInputFilter;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentSurchargeActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.tips_view)
    View tipsView;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.chief_tv)
    TextView chiefTv;
    @BindView(R.id.cost_name_et)
    EditText costNameEt;
    @BindView(R.id.amount_num_tv)
    TextView amountNumTv;
    @BindView(R.id.to_pay_tv)
    TextView toPayTv;
    /**
     * One helper instance serves both the payment request and onActivityResult, so whatever
     * pending payment it records stays reachable when the result arrives.
     */
    PaymentHelper paymentHelper=new PaymentHelper();
    /**
     * Defaults to 0 when the extra is absent; sent as tenantryOrderId in the payment request.
     */
    private long orderId;
    /**
     * 项目id
     */
    private int projectId = 0;
    /**
     * The user who receives the payment, sent as payeeUserId.
     */
    private int ownerUserId = 0;

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_surcharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("支付附加费");
        orderId = getIntent().getLongExtra("orderId", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        ownerUserId = getIntent().getIntExtra("ownerUserId", 0);

        // The button starts disabled with the faded background; only the text watchers below
        // enable it.
        toPayTv.setClickable(false);
        toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);

        setupInputListeners();
    }

    //处理输入框输入
    private void setupInputListeners() {
        InputFilter[] filters = new InputFilter[1];

        filters[0] = new DecimalInputFilter();

        enterNumEt.setFilters(filters);

        // Revalidates the amount on every edit and keeps the tip views, colours, formatted total
        // and pay button in step with it.
        enterNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String enterNumber = enterNumEt.getText().toString().trim();
                if (TextUtils.isEmpty(enterNumber)) {
                    amountNumTv.setText("0.00");
                    toPayTv.setClickable(false);
                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                    return;
                } else {
                    // A leading dot is replaced with "0."; setText fires this watcher again, and
                    // "0." then parses to 0.0 and takes the zero branch, which leaves the button
                    // disabled.
                    String first = enterNumber.substring(0, 1);
                    if (first.equals(".")) {
                        enterNumEt.setText("0.");
                    } else {
                        double aDouble = Double.valueOf(enterNumber);
                        // The limit is exclusive: 200 is accepted and 200.01 is not. Over the
                        // limit, the tip text and red colours are shown and the button is disabled
                        // whatever the name holds.
                        if (aDouble > 200) {
                            tipsView.setVisibility(View.GONE);
                            tipsTv.setVisibility(View.VISIBLE);
                            amountTv.setTextColor(context.getResources().getColor(R.color.color_ff565e));
                            chiefTv.setTextColor(context.getResources().getColor(R.color.color_ff565e));
                            enterNumEt.setTextColor(context.getResources().getColor(R.color.color_ff565e));
                            toPayTv.setClickable(false);
                            toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);

                        } else {
                            // Only these four exact spellings count as zero here. They keep the
                            // button disabled without showing the over-limit warning.
                            if (enterNumber.equals("0.00") || enterNumber.equals("0.0") || enterNumber.equals("0.") || enterNumber.equals("0")) {
                                tipsView.setVisibility(View.VISIBLE);
                                tipsTv.setVisibility(View.GONE);
                                amountTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                                chiefTv.setTextColor(context.getResources().getColor(R.color.color_111A34));
                                enterNumEt.setTextColor(context.getResources().getColor(R.color.color_111A34));

                                toPayTv.setClickable(false);
                                toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                            }else{
                                tipsView.setVisibility(View.VISIBLE);
                                tipsTv.setVisibility(View.GONE);
                                amountTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                                chiefTv.setTextColor(context.getResources().getColor(R.color.color_111A34));
                                enterNumEt.setTextColor(context.getResources().getColor(R.color.color_111A34));

                                // A valid amount enables payment only once a cost name is also
                                // present; the name watcher applies the mirror check.
                                if (TextUtils.isEmpty(costNameEt.getText().toString().trim())){
                                    toPayTv.setClickable(false);
                                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);

                                }else{
                                    toPayTv.setClickable(true);
                                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48);
                                }
                            }
                        }
                        // The total always shows two decimals, so an entry of "12.5" is displayed
                        // as "12.50". This also runs in the over-limit case.
                        DecimalFormat df = new DecimalFormat("0.00");
                        amountNumTv.setText(df.format(aDouble) + "");
                    }
                }
            }
        });

        InputFilter inputFilter = new InputFilter() {
            // The class is negated, so a match means the inserted text holds at least one
            // character outside the listed set.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // Returning null keeps the input as typed. Returning "" drops the whole inserted
                // chunk, so a pasted string with one disallowed character is rejected entirely.
                if (!matcher.find()) {
                    return null;
                } else {
                    ToastUtils.showShortToast("非法字符");
                    return "";
                }
            }
        };

        costNameEt.setFilters(new InputFilter[]{inputFilter});

        costNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Either field can be edited last, so this side repeats the amount rules. An empty
                // name, an empty or zero amount, or an amount over 200 disables the button.
                if (TextUtils.isEmpty(costNameEt.getText().toString().trim())) {
                    toPayTv.setClickable(false);
                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                    return;
                } else {
                    String enterNumber = enterNumEt.getText().toString().trim();
                    // An empty amount becomes 0 here so the comparison below does not have to
                    // parse an empty string.
                    double aDouble = TextUtils.isEmpty(enterNumber) ? 0 : Double.valueOf(enterNumber);
                    if (TextUtils.isEmpty(enterNumber)||enterNumber.equals("0.00") || enterNumber.equals("0.0") || enterNumber.equals("0.") || enterNumber.equals("0")||aDouble>200) {
                        toPayTv.setClickable(false);
                        toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                    }else{
                        toPayTv.setClickable(true);
                        toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48);
                    }
                }
            }
        });
    }

    @OnClick(R.id.to_pay_tv)
    public void onViewClicked() {
        String enterNumber = enterNumEt.getText().toString().trim();
        String costName = costNameEt.getText().toString().trim();
        // The price is passed as an empty string and the amount as parsed from the field. The cost
        // name becomes the payment remark.
        startPayment("",Double.valueOf(enterNumber),costName);
    }

    /**
     * Builds the pay info for the popup and registers the callback that sends the request once a
     * pay type is chosen.
     */
    private void startPayment(String price, Double payMoney,String remark) {
        TempDriverPayInfo info = new TempDriverPayInfo();
        info.type = 0;
        info.setTotalWork(price);
        info.setPayMoney(payMoney);
        PayPopWindow payPopWindow = new PayPopWindow((Activity) activity, info);
        payPopWindow.showTotalMoney();
        // The listener captures payMoney and remark, so the request uses the values from the
        // moment of tapping, not later edits.
        payPopWindow.setListener(new PayPopWindow.PayTypeListener() {
            @Override
            public void onPayTypeSelected(int payType) {
                // 按所选支付方式发起附加费支付
                HashMap<String ,Object>map=new HashMap<>();
                map.put("tenantryOrderId",orderId);
                map.put("clientType",2);
                map.put("tradeType",5);
                map.put("projectId",projectId);
                DecimalFormat df = new DecimalFormat("0.00");
                // The amount is sent as a two-decimal string; for example 12.5 becomes "12.50".
                map.put("tradeAmount",df.format(payMoney) + "");
                map.put("remark",remark);
                // The payer is the user currently stored in AppState.
                map.put("payerUserId",AppState.getPersonData().getUserId());
                map.put("payeeUserId", ownerUserId);

                // Each pay type maps to its own paymentMethod code: 0→3, 1→2, 2→1, 3→4. Any other
                // pay type sends nothing.
                if (payType==0){
                    map.put("paymentMethod",3);
                    paymentHelper.payByAlipay(map, PaymentSurchargeActivity.this);
                }else if (payType==3){
                    map.put("paymentMethod",4);
                    // The balance path receives context, while the other three receive this
                    // activity.
                    paymentHelper.payByBalance(map, context);
                }else if (payType==2){
                    map.put("paymentMethod",1);
                    paymentHelper.payByUnionPay(map, PaymentSurchargeActivity.this);
                }else if (payType==1){
                    map.put("paymentMethod",2);
                    paymentHelper.payByWechat(map, PaymentSurchargeActivity.this);
                }

            }
        });
    }

    @Override
    public void handleEvent(Message2 message) {
        if (message==null){
            return;
        }
        // Only event code 120 is acted on: it opens the result screen with a success message and
        // finishes this screen. Other codes are ignored.
        if (message.getCode()==120){
            FeedBackResultActivity.startWithResult(context,"充值成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while the helper holds a pending payment. Otherwise the
        // result is ignored here.
        if (paymentHelper.getPendingPay()!=null){
            paymentHelper.handleActivityResult(paymentHelper.getPendingPay(), requestCode, resultCode, data);
        }
    }

}
