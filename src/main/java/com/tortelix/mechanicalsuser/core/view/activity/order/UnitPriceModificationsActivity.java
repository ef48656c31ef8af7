/*
 * Lets the user enter a new unit price and sends it back only if it is more than 80% of the
 * original price. The original price arrives as the "kmPriceStr" intent extra. A text watcher
 * turns the confirm button on or off as the input changes. A valid confirm posts a Message2 with
 * code 1097 over EventBus and closes the screen. A price that is too low shows a toast and keeps
 * the screen open.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 单价修改
 */
public class UnitPriceModificationsActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Replaced in initData by the "kmPriceStr" extra, then used as the base for the 80% threshold.
     */
    String priceStr = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_price_modifications;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("单价修改");
        priceStr = getIntent().getStringExtra("kmPriceStr");
        // The confirm button starts out unclickable and grey until the watcher sees valid input.
        sureTv.setClickable(false);
        sureTv.setBackgroundResource(R.drawable.shape_gray_dark_6);
        addTextWatcher();
    }

    /**
     * 输入框内容监听
     */
    private void addTextWatcher() {
        enterNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" clears the field. A leading zero is removed with setText, which fires
                // this method again on the shorter text. For example, "05" becomes "5" and then
                // turns the button on, and "0.5" becomes ".5" and then turns it on. Empty input or
                // a lone "." turns the button back to grey.
                String str = enterNumEt.getText().toString().trim();
                if (!TextUtils.isEmpty(str) && !str.equals(".")) {
                    double d = Double.valueOf(str);
                    if (str.length() == 1 && d == 0) {
                        enterNumEt.setText("");
                        sureTv.setClickable(false);
                        sureTv.setBackgroundResource(R.drawable.shape_gray_dark_6);
                    } else {
                        if (str.substring(0, 1).equals("0")) {
                            enterNumEt.setText(str.substring(1, str.length()));
                        } else {
                            sureTv.setClickable(true);
                            sureTv.setBackgroundResource(R.drawable.shape_default_blue_6);
                        }
                    }
                } else {
                    sureTv.setClickable(false);
                    sureTv.setBackgroundResource(R.drawable.shape_gray_dark_6);
                }
            }
        });
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        String kmPriceStr = enterNumEt.getText().toString().trim();
        if (!TextUtils.isEmpty(kmPriceStr)) {
            // The threshold is price minus 20% of price. For example, a price of 10 gives 10 − 2 =
            // 8, so 8.5 is accepted, while 8 is rejected because the check is strictly greater.
            BigDecimal ss_1 = new BigDecimal(priceStr).multiply(new BigDecimal("0.2"));
            BigDecimal p = new BigDecimal(priceStr).subtract(ss_1);
            if (Double.valueOf(kmPriceStr) > p.doubleValue()) {
                // The entered text is sent under the same "kmPriceStr" key that the original price
                // arrived under.
                Message2 message2 = new Message2(1097);
                HashMap<String, Object> dd = new HashMap<>();
                dd.put("kmPriceStr", kmPriceStr);
                message2.setData(dd);
                EventBus.getDefault().post(message2);
                finish();
            } else {
                ToastUtils.showShortToast("下调幅度超过20%，请重新输入");
            }
        } else {
            // An empty field at click time only puts the button back into its disabled look.
            sureTv.setClickable(false);
            sureTv.setBackgroundResource(R.drawable.shape_gray_dark_6);
        }
    }
}
