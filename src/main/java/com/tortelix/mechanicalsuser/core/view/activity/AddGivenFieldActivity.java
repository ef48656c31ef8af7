/*
 * Sends a new site list for an existing order: context comes from the launching intent, each edit
 * of the mileage field asks the view model for a price estimate, and submit sends the chosen site
 * with that estimate. siteId arrives through handleEvent and price through the estimate observer
 * in dataObserver, and submit needs both; a successful update toasts and closes the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.GivenSiteBean;
import com.tortelix.mechanicalsuser.core.data.bean.PublishOrderResult;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.MyAbsorptionFieldActivity;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddGivenFieldActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.given_field_desc_tv)
    TextView givenFieldDescTv;
    @BindView(R.id.enter_right_iv)
    ImageView enterRightIv;
    @BindView(R.id.choose_address_tv)
    TextView chooseAddressTv;
    @BindView(R.id.estimated_mileage_desc_tv)
    TextView estimatedMileageDescTv;
    @BindView(R.id.mileage_tv)
    TextView mileageTv;
    @BindView(R.id.mileage_et)
    EditText mileageEt;
    @BindView(R.id.estimated_price_desc_tv)
    TextView estimatedPriceDescTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.look_rule_tv)
    TextView lookRuleTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    List<String> firstLevelItems = new ArrayList<>();
    List<List<String>> secondLevelItems = new ArrayList<>();
    List<List<List<String>>> thirdLevelItems = new ArrayList<>();
    private ArrayList<Integer> selectedIds;
    private GivenSiteBean.DataBean.LandfillSiteListOfCityGroupByDistrictBean landfillSite;
    /**
     * 消纳场id
     */
    private int siteId;

    /**
     * 城市code
     */
    private int cityCode;
    /**
     * earthType and cityCode come from the intent (0 if absent) and go unchanged into both the
     * estimate request and the submitted site entry.
     */
    private int earthType;
    private long orderId;
    /**
     * 计价模式，1为一口价
     */
    private int priceMode;
    /**
     * Last estimated price from the view model, or null before any estimate has arrived; submit
     * sends it as fixedPrice or estimatePrice depending on priceMode.
     */
    private String price;


    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> stateClass, Object tag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_given_field;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        stateView.showContent();
        setTitleText("更换消纳场");
        // Extras are read once here and missing ones fall back to 0; only priceMode 1 switches the
        // two labels to the fixed-price wording.
        cityCode = getIntent().getIntExtra("cityCode", 0);
        earthType = getIntent().getIntExtra("earthType", 0);
        orderId = getIntent().getLongExtra("orderId",0);
        priceMode = getIntent().getIntExtra("priceMode", 0);
        if (priceMode == 1) {
            estimatedMileageDescTv.setText("公里数");
            estimatedPriceDescTv.setText("单价");
        }
        ViewHelper.highlightTextWithColor(lookRuleTv, TextViewUtil.getText(lookRuleTv), "计费规则>>", R.color.color_0080FC);

        mileageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-requests an estimate: "12" sends estimateMiles 12, and "05" has
                // length 2 so it is parsed as 5 and requested, while a lone "0" is wiped, which
                // re-enters this method with empty text and clears the shown price.
                String fastHour = mileageEt.getText().toString().trim();
                if (!TextUtils.isEmpty(fastHour)) {
                    int mileage = Integer.valueOf(mileageEt.getText().toString().trim());
                    if (fastHour.length() == 1 && mileage ==0){
                        mileageEt.setText("");
                    }else {
                        requestPrice(mileage);
                    }
                } else {
                    priceTv.setText("");
                }
            }
        });
    }

    @OnClick({R.id.enter_right_iv, R.id.choose_address_tv, R.id.look_rule_tv, R.id.sure_tv})
    public void onClick(View view) {
        // Drops clicks that ClickUtil reports as too fast, on top of the debouncing listeners set
        // by the binding class.
        if(ClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.enter_right_iv:
            // The arrow and the address text share this case and both open
            // MyAbsorptionFieldActivity with type 1.
            case R.id.choose_address_tv:
                Intent intent = new Intent(activity, MyAbsorptionFieldActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.look_rule_tv:
                // cityCode is passed as a string, so with no cityCode extra the rules open for
                // "0".
                ActivityNavigator.openChargeRules(activity, cityCode + "");
                break;
            case R.id.sure_tv:
                submit();
                break;
        }
    }

    @Override
    protected void dataObserver() {
        viewModel.getEstimatedPrice().observe(this, estimatedBean -> {
            // Null responses or ones without data are ignored and leave the previous price;
            // otherwise the price is stored for submit and shown with the 元/车 suffix.
            if (estimatedBean != null && estimatedBean.getData() != null) {
                price = estimatedBean.getData().getPrice();
                priceTv.setText(price + "元/车");
            }
        });

        viewModel.getPublishResult().observe(this, new Observer<PublishOrderResult>() {
            @Override
            public void onChanged(@Nullable PublishOrderResult result) {
                onPublished(result);
            }

            private void onPublished(@Nullable PublishOrderResult result) {
                ToastUtils.showShortToast("添加成功");
            }
        });

        // Any base result, including null, toasts and closes the screen; its content is not
        // inspected.
        viewModel.getBaseResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                onUpdated(baseBean);
            }

            private void onUpdated(@Nullable BaseBean baseBean) {
                ToastUtils.showShortToast("更换成功");
                finish();
            }
        });
    }

    /**
     * The estimate goes out as cityCode, earthType and an integer estimateMiles; the answer comes
     * back through getEstimatedPrice, not as a return value.
     */
    private void requestPrice(int mileage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("earthType", earthType);
        map.put("estimateMiles", mileage);
        viewModel.estimatePrice(map);
    }

    /**
     * Reused across submits and cleared first each time, so a repeated tap still sends exactly one
     * site entry.
     */
    private List<HashMap<String,Object>> siteList = new ArrayList<>();
    private void submit(){
        // siteId stays 0 until handleEvent receives a selection, so submitting before choosing a
        // site only shows a toast.
        if (siteId==0){
            ToastUtils.showShortToast("请选择消纳场地");
            return;
        }

        if (TextUtils.isEmpty(mileageEt.getText().toString().trim())){
            ToastUtils.showShortToast("请填写预计公里数");
            return;
        }

        siteList.clear();
        HashMap<String,Object> map = new HashMap<>();
        // 消纳场id
        map.put("id", siteId);
        map.put("earthType", earthType);
        map.put("cityCode", cityCode);
        if(priceMode == 1) {
            map.put("fixedPrice", price);
        } else {
            map.put("estimatePrice", price);
        }
        // 预估距离（单位：公里）
        map.put("estimateMiles",mileageEt.getText().toString().trim());
        siteList.add(map);

        // The outer request carries the order id and the one-entry site list and is sent with the
        // current token; the base-result observer then finishes the activity.
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("id",orderId);
        requestMap.put("siteList",siteList);
        showLoading();
        viewModel.loadBaseInfo(AppState.getToken(),requestMap);
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) {
            return;
        }
        // Only code 1052 is handled: its data map must hold an int "siteId" and a String
        // "siteName", which become the selected site and the address label.
        if (event.getCode() == 1052) {
            HashMap<String, Object> listMap = event.getData();
            siteId = (int) listMap.get("siteId");
            String siteName = (String) listMap.get("siteName");
            chooseAddressTv.setText(siteName);
        }
    }
}
