/*
 * Lets the user file an exception appeal for one route. initData reads "routeId", asks
 * LoadingRecordViewModel to load the route details and attaches a length counter to the
 * description box. The route observer fills in the project, owner, vehicle and mileage fields, and
 * the layout depends on the abnormal type. A debounced submit sends the route id and trimmed
 * description. When the request-result LiveData emits, the screen opens FeedBackResultActivity,
 * posts an EventBus Message2 with code 123 and closes.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.LoadingRecordViewModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ApplyExceptionRecordActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {
    @BindView(R.id.project_icon)
    ImageView projectIcon;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.owner_tv)
    TextView ownerTv;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.owner_phone)
    TextView ownerPhone;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.predict_km_tv)
    TextView predictKmTv;
    @BindView(R.id.predict_km)
    TextView predictKm;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.actual_km_tv)
    TextView actualKmTv;
    @BindView(R.id.actual_km)
    TextView actualKm;
    @BindView(R.id.actual_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.actual_price)
    TextView actualPrice;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.exception_time_rl)
    RelativeLayout exceptionTimeRl;

    private RouteInfo.DataBean routeData;
    private String routeId;

    /**
     * The limit is given to EditTextUtils.bindCounter, which drives the contentLength label from
     * what is typed in contentEdit.
     */
    private final int maxContentLength = 500;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exception_apply;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        setTitleText(getString(R.string.exception_record_apply));
        routeId = getIntent().getStringExtra("routeId");
        loadRouteInfo();
        initLengthCounter();
    }

    private void initLengthCounter() {
        EditTextUtils.bindCounter(contentEdit, contentLength, maxContentLength);
    }

    /**
     * ClickUtil.isFastClick lets rapid repeat taps return early, so one press sends at most one
     * submission.
     */
    @OnClick({R.id.submit})
    public void onViewClicked() {
        if (ClickUtil.isFastClick())
            return;
        submitException();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any emission counts as success here: the result bean is not examined before the success
        // screen is shown and the activity finishes.
        viewModel.getRequestResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean submitResultBean) {

                FeedBackResultActivity.startWithResult(ApplyExceptionRecordActivity.this, "申诉提交成功");
                Message2 message2 = new Message2(123);
                EventBus.getDefault().post(message2);
                finish();
            }
        });
        viewModel.getRouteInfo().observe(this, new Observer<RouteInfo>() {
            @Override
            public void onChanged(@Nullable RouteInfo routeInfo) {
                // A response without data leaves every field at its layout default.
                routeData = routeInfo.getData();
                if (routeData == null) {
                    return;
                }
                TextViewUtil.setText(projectName, routeData.getProjectName());
                TextViewUtil.setText(ownerName, routeData.getOwnerName());
                TextViewUtil.setText(ownerPhone, routeData.getOwnerPhone());
                TextViewUtil.setText(carNumber, routeData.getMachineCardNo());
                TextViewUtil.setText(predictKm, routeData.getEstimateMiles() + "公里");
                TextViewUtil.setText(predictPrice, routeData.getEstimatePrice() + "元");
                // For types 1 and 2 the exception time row is hidden, and the two "actual" rows
                // are relabelled to show the exit time and the unloading time, or "无" where a time
                // is empty.
                if (1 == routeData.getAbnormalType() || 2 == routeData.getAbnormalType()) {
                    exceptionTimeRl.setVisibility(View.GONE);
                    TextViewUtil.setText(actualKmTv, "出场时间：");
                    TextViewUtil.setText(actualPriceTv, "卸货时间：");
                    if (!TextUtils.isEmpty(routeData.getStartTime()))
                        TextViewUtil.setText(actualKm, routeData.getStartTime());
                    else
                        TextViewUtil.setText(actualKm, "无");
                    if (!TextUtils.isEmpty(routeData.getEndTime()))
                        TextViewUtil.setText(actualPrice, routeData.getEndTime());
                    else
                        TextViewUtil.setText(actualPrice, "无");
                } else if (3 == routeData.getAbnormalType()) {
                    // For type 3 the time row shows start and end on two lines, for example
                    // "08:00\n至10:00", and the actual rows show mileage in 公里 and amount in 元. Any
                    // other type leaves the rows as the layout defines them.
                    exceptionTimeRl.setVisibility(View.VISIBLE);
                    TextViewUtil.setText(timeStart, routeData.getStartTime() + "\n至" + routeData.getEndTime());
                    TextViewUtil.setText(actualKm, routeData.getFactMileage() + "公里");
                    TextViewUtil.setText(actualPrice, routeData.getAmount() + "元");
                }
            }
        });
    }

    private void submitException() {
        String content = EditTextUtils.getTrimmedText(contentEdit);
        // A blank or whitespace-only description returns without feedback and without showing the
        // loading indicator.
        if (TextUtils.isEmpty(content))
            return;
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // routeId is parsed to a long here, and Long.parseLong throws NumberFormatException if the
        // extra is absent or not numeric.
        map.put("routeId", Long.parseLong(routeId));
        map.put("abnormalDescription", content);

        // The token and the map go to the view model, which reports back through
        // getRequestResult() and so triggers the observer above.
        viewModel.requestResultByMap(AppState.getToken(), map);
    }

    private void loadRouteInfo() {
        // The result arrives through getRouteInfo(), which fills the screen in dataObserver.
        viewModel.loadRouteInfo(AppState.getToken(), routeId);
    }
}
