/*
 * Shows one abnormal route record and lets the user agree to it or go on to an appeal screen.
 * initData reads routeId from the launching intent and asks LoadingRecordViewModel to load the
 * route. The route observer fills the views and sets routeData and confirmText, which the click
 * handler and confirm dialog use later. Agreeing calls requestRouteResult; its observer shows a
 * toast, posts Message2 code 124 and closes the screen. An incoming Message2 with code 123 also
 * closes it.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.view.activity.order.ApplyExceptionRecordActivity;
import com.tortelix.mechanicalsuser.core.vm.LoadingRecordViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 异常记录详情
 */

public class ErrorActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.owner_phone)
    TextView ownerPhone;
    @BindView(R.id.phone_in_car)
    TextView phoneInCar;
    @BindView(R.id.need_distance)
    TextView needDistance;
    @BindView(R.id.need_price)
    TextView needPrice;
    @BindView(R.id.erro_tips)
    TextView erroTips;
    /**
     * 车辆打卡时间
     */
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.exception_hint)
    TextView exceptionHintTv;
    @BindView(R.id.project_name)
    TextView projectName;
    /**
     * 起点打卡时间
     */
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    /**
     * 起点打卡地址
     */
    @BindView(R.id.start_address_tv)
    TextView startAddressTv;
    /**
     * 终点打卡时间
     */
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    /**
     * 终点打卡地址
     */
    @BindView(R.id.end_address_tv)
    TextView endAddressTv;
    /**
     * 无打卡标识（左）
     */
    @BindView(R.id.left_no_record)
    TextView leftNoRecord;
    /**
     * 无打卡标识（右）
     */
    @BindView(R.id.right_no_record)
    TextView rightNoRecord;
    @BindView(R.id.action_ll)
    LinearLayout actionLl;
    /**
     * 确定弹框文案
     */
    private String confirmText = "";
    /**
     * Set by the route observer and null until a load succeeds; passed as the "data" extra to
     * ApplyExceptionRecordActivity.
     */
    private RouteInfo.DataBean routeData;
    /**
     * 联系工地电话
     */
    private String maskedOwnerPhone;
    /**
     * 联系司机电话
     */
    private String maskedDriverPhone;
    /**
     * Read from the "routeId" extra; sent with the token both to load and to confirm the route,
     * and forwarded to the appeal screen.
     */
    private String routeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_erro_detail_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("异常记录");
        // Without a launching intent there is no routeId to load, so the screen closes before any
        // request.
        if (getIntent() == null) {
            finish();
            return;
        }
        routeId = getIntent().getStringExtra("routeId");
        loadRouteInfo();
    }

    /**
     * 加载确认详情
     */
    private void loadRouteInfo() {
        // The response arrives later through getRouteInfo(), which dataObserver observes.
        viewModel.loadRouteInfo(AppState.getToken(), routeId);
    }

    @Override
    protected boolean useEventBus() {
        // Registers the screen with EventBus so handleEvent receives broadcast Message2 codes.
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission replaces routeData and rewrites the views, so a reload repaints the whole
        // screen.
        viewModel.getRouteInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object routeInfo) {
                showRouteInfo((RouteInfo) routeInfo);
            }

            public void showRouteInfo(@Nullable RouteInfo routeInfo) {
                // A null response or null data leaves routeData, confirmText and the views
                // unchanged.
                if (routeInfo == null || routeInfo.getData() == null) {
                    return;
                }
                routeData = routeInfo.getData();
                projectName.setText(routeData.getProjectName());
                setTextView(carNumber, routeData.getMachineCardNo());
                // The values from ClickUtil.formatPhone are both displayed and later dialed, so
                // callPhone receives exactly the text shown.
                maskedOwnerPhone = ClickUtil.formatPhone(routeData.getOwnerPhone());
                maskedDriverPhone = ClickUtil.formatPhone(routeData.getDriverPhone());
                setTextView(ownerPhone, maskedOwnerPhone);
                setTextView(phoneInCar, maskedDriverPhone);
                setTextView(needPrice, routeData.getEstimatePrice() + "元");
                // 类型1：起点无打卡记录
                if (routeData.getAbnormalType() == 1) {
                    confirmText = "同意本次异常按预计距离计价吗？";
                    exceptionHintTv.setText("打卡异常，有未完成的打卡记录，请联系司机核实原因");
                    leftNoRecord.setVisibility(View.VISIBLE);
                    startTimeTv.setVisibility(View.GONE);
                    startAddressTv.setVisibility(View.GONE);
                    TextViewUtil.setText(endTime, routeData.getEndTime());
                    TextViewUtil.setText(endTimeTv, routeData.getEndTime());
                    TextViewUtil.setText(endAddressTv, routeData.getSiteAddress());
                    TextViewUtil.setText(startTime, "无");
                } else if (routeData.getAbnormalType() == 2) {
                    confirmText = "同意本次异常按预计距离计价吗？";
                    exceptionHintTv.setText("打卡异常，有未完成的打卡记录，请联系司机核实原因");
                    rightNoRecord.setVisibility(View.VISIBLE);
                    endTimeTv.setVisibility(View.GONE);
                    endAddressTv.setVisibility(View.GONE);
                    TextViewUtil.setText(startTime, routeData.getStartTime());
                    TextViewUtil.setText(startTimeTv, routeData.getStartTime());
                    TextViewUtil.setText(startAddressTv, routeData.getProjectAddress());
                    TextViewUtil.setText(endTime, "无");
                } else if (routeData.getAbnormalType() == 3) {
                    exceptionHintTv.setText("里程异，请联系司机核实原因");
                    // Type 3 picks the pricing question by comparing mileages: actual 12.5 against
                    // an estimate of 10.0 asks about actual distance, while 8 against 10, or equal
                    // values, ask about estimated distance. If either value is empty, confirmText
                    // keeps its earlier value, which starts empty. Any other type also leaves
                    // confirmText as it was.
                    if (!TextUtils.isEmpty(routeData.getFactMileage()) && !TextUtils.isEmpty(routeData.getEstimateMiles())) {
                        // Double.valueOf throws NumberFormatException if either string is not
                        // numeric text.
                        Double factMileage = Double.valueOf(routeData.getFactMileage());
                        Double yujiLiCheng = Double.valueOf(routeData.getEstimateMiles());
                        if (factMileage > yujiLiCheng) {
                            confirmText = "同意本次异常按实际距离计价吗？";
                        } else {
                            confirmText = "同意本次异常按预计距离计价吗？";
                        }
                    }
                }
                TextViewUtil.setText(needDistance, routeData.getEstimateMiles() + "公里");
                TextViewUtil.setText(needPrice, routeData.getEstimatePrice() + "元");
                String msg = "本次运输记录<font color=\"#FF565E\">异常</font>，是否提起申诉？";
                // toString keeps only the plain text of the parsed markup, and that text is what
                // erroTips receives.
                CharSequence result = Html.fromHtml(msg);
                TextViewUtil.setText(erroTips, result.toString());
                // Status 0 or 1 hides actionLl; for any other status it keeps the visibility set
                // by the layout.
                if (routeData.getAbnormalStatus() == 0 || routeData.getAbnormalStatus() == 1) {
                    actionLl.setVisibility(View.GONE);
                }

            }
        });
        // The result is never inspected: every emission, null included, triggers the toast, the
        // code 124 broadcast and finish.
        viewModel.getRequestResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onRequestResult((RequestResultBean) o);
            }

            public void onRequestResult(@Nullable RequestResultBean bean) {
                ToastUtils.showShortToast("确认成功");
                Message2 message = new  Message2(124);
                EventBus.getDefault().post(message);
                finish();
            }
        });
    }

    @OnClick({R.id.owner_phone, R.id.phone_in_car, R.id.confir, R.id.apply_exception})
    public void onViewClicked(View view) {
        // ClickUtil.isFastClick drops rapid repeat taps on any of the four views.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.owner_phone:
                //联系工地
                ClickUtil.callPhone(context, maskedOwnerPhone);
                break;
            case R.id.phone_in_car:
                //联系司机
                ClickUtil.callPhone(context, maskedDriverPhone);
                break;
            case R.id.confir:
                showConfirmDialog();
                break;
            case R.id.apply_exception:
                // If the route has not loaded yet, routeData is still null when it is put into the
                // intent.
                Intent intent = new Intent(this, ApplyExceptionRecordActivity.class);
                intent.putExtra("data", routeData);
                intent.putExtra("routeId", routeId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示确认同意弹框
     */
    private void showConfirmDialog() {
        // The dialog uses confirmText as its message. Only the sure button acts: it shows the
        // loading state and sends requestRouteResult, whose answer reaches the getRequestResult
        // observer.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setTitleAndMessage("确认同意", confirmText, true);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                showLoading();
                viewModel.requestRouteResult(AppState.getToken(), routeId);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    @Override
    public void handleEvent(Message2 message) {
        // Null messages are ignored; only code 123 closes the screen, and other codes have no
        // effect here.
        if (message == null) {
            return;
        }
        if (message.getCode() == 123) {
            finish();
        }
    }

}
