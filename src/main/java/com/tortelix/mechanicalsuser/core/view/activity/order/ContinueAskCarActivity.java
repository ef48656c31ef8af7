/*
 * Confirmation screen that shows the order's projected total and how many vehicles have taken it,
 * both read from string extras. On confirm it sends the order id to the view model's
 * cancelOrderByReason request. When the result LiveData emits, it posts Message2 code 138 on
 * EventBus, opens a result screen saying a vehicle from the platform is awaited, and finishes.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

public class ContinueAskCarActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.predict_total_project)
    TextView predictTotalProject;

    @BindView(R.id.current_car)
    TextView currentCar;

    /**
     * Replaced in initData by the extra, which is null when the intent lacks it.
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText(getString(R.string.continue_ask_car));
        orderId = getIntent().getStringExtra("orderId");
        String totleProject = getIntent().getStringExtra("totleProject");
        String totalCar = getIntent().getStringExtra("totalCar");
        String currentCarStr = getIntent().getStringExtra("currentCar");
        // String concatenation turns a missing extra into the text "null".
        predictTotalProject.setText("预计工程总量：" + totleProject + "车");
        currentCar.setText("接单车辆：" + currentCarStr + "/" + totalCar);
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        // Rapid repeat taps return early, so a burst of taps sends one request.
        if (ClickUtil.isFastClick()) {
            return;
        }
        showLoading();
        viewModel.cancelOrderByReason(AppState.getToken(),orderId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any emitted value is treated as success; the bean's contents are not inspected.
        viewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object resultResponseBean) {
                onRequestResult((RequestResultBean) resultResponseBean);
            }

            public void onRequestResult(@Nullable RequestResultBean t) {
                // Other screens can react to order change code 138; it is posted before this
                // screen finishes.
                EventBus.getDefault().post(new Message2(138));
                FeedBackResultActivity.startWithResultAndHint(ContinueAskCarActivity.this, "请求成功", "等待平台派车");
                finish();
            }

        });
    }
}
