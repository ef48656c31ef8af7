/*
 * Shows one order, chosen by the "orderId" intent extra, and handles the actions the user can take
 * on it. Each time the screen resumes or is refreshed, OrderViewModel is asked for the order
 * detail. The detail observer registered in dataObserver fills the header fields and the site
 * list, then updateStatusViews switches views on the order state (0, 1, 2 or 3). onClick reads the
 * orderInfo kept by that observer and either opens another screen with order extras or sends a
 * view model request. Replies come back through further observers that reload the order, show a
 * dialog, or post Message2(125) on EventBus and close the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.GivenSiteBean;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.RefuseRuleInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.AddGivenFieldActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.holder.OrderDetailAdapter;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends AbsLifecycleActivity<OrderViewModel> {


    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.order_status)
    TextView orderStatus;

    @BindView(R.id.mechanical_earth_type)
    TextView mechanical_earth_type;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.call_car_hint_ll)
    LinearLayout callCarHintLl;
    @BindView(R.id.change_site)
    TextView changeSite;
    @BindView(R.id.stop_call_car)
    TextView stopCallCar;
    @BindView(R.id.picked_continue_call_car)
    TextView pickedContinueCallCar;
    @BindView(R.id.exception_count)
    TextView exceptionCount;
    @BindView(R.id.unpay_count)
    TextView unpayCount;
    @BindView(R.id.mechanical_total_car)
    TextView mechanicalTotalCar;
    @BindView(R.id.mechanical_already_picked)
    TextView mechanicalAlreadyPicked;
    @BindView(R.id.order_dump_list)
    RecyclerView orderDumpList;
    @BindView(R.id.add_dump_btn)
    ImageView addDumpBtn;
    @BindView(R.id.add_dump_linear)
    RelativeLayout addDumpLinear;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.charger)
    TextView charger;
    @BindView(R.id.charger_phone)
    TextView chargerPhone;
    @BindView(R.id.get_in_time)
    TextView getInTime;
    @BindView(R.id.get_out_time)
    TextView getOutTime;
    @BindView(R.id.order_to_pay)
    TextView orderToPay;
    @BindView(R.id.order_handle_place)
    TextView orderHandlePlace;
    @BindView(R.id.order_manage_ll)
    LinearLayout orderManageLl;
    @BindView(R.id.evaluate_driver_rl)
    RelativeLayout evaluateDriverRl;
    @BindView(R.id.quit_btn)
    TextView quitBtn;
    @BindView(R.id.apply_stop_work_rl)
    RelativeLayout applyStopWorkRl;
    @BindView(R.id.look_fee_ruler)
    TextView lookFeeRuler;
    @BindView(R.id.additional_charge_rl)
    RelativeLayout additionalChargeRl;
    @BindView(R.id.statue_ll)
    LinearLayout statueLl;
    @BindView(R.id.already_pick_hint)
    TextView alreadyPickHint;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.normal_count)
    TextView normalCount;
    @BindView(R.id.wait_statue)
    TextView waitStatue;
    @BindView(R.id.goning_statue)
    TextView goningStatue;
    @BindView(R.id.finish_statue)
    TextView finishStatue;
    @BindView(R.id.unpay_statue)
    TextView unpayStatue;
    @BindView(R.id.stop_statue)
    TextView stopStatue;
    @BindView(R.id.wait_pay_ll)
    LinearLayout waitPayLl;
    @BindView(R.id.pre_work_typ_linear)
    LinearLayout preWorkTypLinear;
    @BindView(R.id.prepick_linear)
    LinearLayout prepickLinear;
    @BindView(R.id.pre_pick_car_layout)
    RelativeLayout prePickCarLayout;
    @BindView(R.id.mechanical_title_linear)
    RelativeLayout mechanicalTitleLinear;
    @BindView(R.id.loading_record)
    RelativeLayout loadingRecord;


    /**
     * Read from the launching intent with 0 as the default when the extra is absent. Every request
     * and every child screen opened from here uses this id.
     */
    private long orderId;
    OrderDetailAdapter adapter;
    /**
     * The adapter is given this list instance once in initData, so new data must be cleared into
     * and added to this same list, not assigned as a new list, or the adapter would keep showing
     * the old one.
     */
    private List<OrderDetailInfo.DataBean.SiteListBean> siteList;
    /**
     * Null until the first detail response with data arrives. The click handlers and
     * updateStatusViews read it, so they depend on that first load.
     */
    private OrderDetailInfo.DataBean orderInfo;
    /**
     * Taken from the first site's pricing mode. It keeps its earlier value when a response has no
     * sites, and it is forwarded to the change-site screen.
     */
    private int priceMode;
    /**
     * Copied from the latest detail so the change-site intent can pass it without touching
     * orderInfo.
     */
    private int earthType;
    private String startDate;
    /**
     * Used both as an extra for the change-site screen and, as a string, for the fee-rule page.
     */
    private int cityCode;
    private GivenSiteBean.DataBean.LandfillSiteListOfCityGroupByDistrictBean landfillSite;

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without this extra the id is 0, and every later request is sent for order 0.
        orderId = getIntent().getLongExtra("orderId",0);
        siteList = new ArrayList<>();
        // The adapter is bound before any data arrives, so the list starts empty and fills when
        // the detail observer adds sites and calls notifyDataSetChanged.
        adapter = new OrderDetailAdapter(this,siteList);
        orderDumpList.setLayoutManager(new LinearLayoutManager(this));
        orderDumpList.setAdapter(adapter);
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be switched back
        // on in the next call.
        lookFeeRuler.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        lookFeeRuler.getPaint().setAntiAlias(true);//抗锯齿
        stopCallCar.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        stopCallCar.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onResume() {
        // The detail is fetched on every resume, not once in initData, so the screen is refreshed
        // each time it returns to the foreground, for example after a screen opened from onClick
        // is closed.
        super.onResume();
        loadOrderDetail();
    }

    private void loadOrderDetail(){
        // The reply is not returned here; it arrives through the getOrderDetail observer set up in
        // dataObserver.
        viewModel.loadOrderDetail(AppState.getToken(),orderId);
    }





    @Override
    protected void dataObserver() {
        // Five observers are registered, one per LiveData. Each one reacts to a different request
        // started elsewhere in this class.
        super.dataObserver();

        viewModel.getOrderDetail().observe(this, orderDetailInfo -> {
            // A null response, or one without data, leaves every view as it was.
            if (orderDetailInfo != null && orderDetailInfo.getData() != null){
                orderInfo = orderDetailInfo.getData();
                projectName.setText(orderInfo.getProjectName());
                OrderDetailInfo.DataBean.ProjectOrderListVoBean projectOrderListVo = orderInfo.getProjectOrderListVo();
                mechanicalTotalCar.setText(projectOrderListVo.getEstimateTransportTimes()+"车");
                // Both counts start at 0, so a state other than 0 to 3 shows "(0/0)". For state 2
                // the first count is today's machines and the second is the received machines. For
                // example, 3 today and 5 received gives "(3/5)辆".
                int alreadyPick = 0;
                int totalPick = 0;
                if (projectOrderListVo.getOrderState() == 0) {
                    alreadyPick = projectOrderListVo.getReceivedMachineCount();
                    totalPick = projectOrderListVo.getEstimateMachineCount();
                }else if (projectOrderListVo.getOrderState() == 2){
                    alreadyPick = projectOrderListVo.getTodayMachineCount();
                    totalPick = projectOrderListVo.getReceivedMachineCount();
                }else if (projectOrderListVo.getOrderState() == 3){
                    alreadyPick = projectOrderListVo.getReceivedMachineCount();
                    totalPick = projectOrderListVo.getTotalMachineCount();
                }else if (projectOrderListVo.getOrderState() == 1){
                    alreadyPick = projectOrderListVo.getReceivedMachineCount();
                    totalPick = projectOrderListVo.getEstimateMachineCount();
                }

                // The first number is wrapped in a font tag so that Html.fromHtml can colour it
                // blue when the text is set in the non-finished branch.
                String alreadyPickHints= "("+ "<font color=\"#108EE9\">"+alreadyPick+"</font>"+"/"+totalPick+")辆";
                // Clickability is reset to true on each update because the same view is reused
                // across reloads. It is then turned off when no machine has been received or when
                // the order-level state is 0.
                mechanicalAlreadyPicked.setClickable(true);
                if (projectOrderListVo.getReceivedMachineCount() == 0){
                    mechanicalAlreadyPicked.setClickable(false);
                }
                // The value is turned into a string so it can be compared with "0" through
                // TextUtils.equals.
                if (TextUtils.equals("0",""+orderInfo.getOrderState())){
                    mechanicalAlreadyPicked.setClickable(false);
                }
                startDate = orderInfo.getStartDate();
                // A finished order shows only the total as plain text, without the coloured
                // "received/total" ratio.
                if (projectOrderListVo.getOrderState() == 3){
                    alreadyPickHint.setText("参与车辆：");
                    mechanicalAlreadyPicked.setText(totalPick+"辆");

                }else {
                    alreadyPickHint.setText("接单车辆：");
                    mechanicalAlreadyPicked.setText(Html.fromHtml(alreadyPickHints));
                }

                mechanical_earth_type.setText(getEarthTypeName(Integer.valueOf(orderInfo.getEarthType())));
                // The account method is compared as text. Values other than 1 and 2 leave whatever
                // text the pay-type view already had.
                if (TextUtils.equals("1",""+orderInfo.getAccountMethod())){
                    orderPayType.setText("日结");
                }else {
                    if (TextUtils.equals("2",""+orderInfo.getAccountMethod())){
                        orderPayType.setText("周结");
                    }
                }
                orderNumber.setText(""+orderInfo.getId());
                orderTime.setText(orderInfo.getCreateTime());
                charger.setText(""+orderInfo.getProjectLeader());
                chargerPhone.setText(orderInfo.getLeaderPhone());
                getInTime.setText(orderInfo.getStartDate());
                orderHandlePlace.setText(orderInfo.getProjectAddress());
                // Runs after orderInfo has been replaced, because updateStatusViews reads the
                // state and route counts from that field, not from its parameter.
                updateStatusViews(projectOrderListVo);
                cityCode = orderInfo.getCityCode();
                earthType = orderInfo.getEarthType();
                // When the site list is null or empty, the shown sites and priceMode are left as
                // they were from the previous load.
                if (orderInfo.getSiteList() != null && !orderInfo.getSiteList().isEmpty()){
                    priceMode = orderInfo.getSiteList().get(0).getPricingMode();
                    siteList.clear();
                    siteList.addAll(orderInfo.getSiteList());
                    adapter.notifyDataSetChanged();
                }
                capacity.setText(orderInfo.getCapacity()+"方");
            }
        });
        // Any non-null reply here shows its message as a toast, posts Message2(125) and closes the
        // screen. A null reply does nothing.
        viewModel.getResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object result) {
                handleResult((RequestResultBean) result);
            }
            public void handleResult(@Nullable RequestResultBean requestResultBean){
                if(requestResultBean!=null){
                    ToastUtils.showShortToast(requestResultBean.message+"");
                    Message2 message2  = new Message2(125);
                    EventBus.getDefault().post(message2);
                    finish();
                }
            }
        });
        // A non-null reply carries the rule text that is shown in the cancel confirmation dialog.
        viewModel.getRefuseRule().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object refuseRuleInfor) {
                handleRefuseRule((RefuseRuleInfor) refuseRuleInfor);
            }
            public void handleRefuseRule(@Nullable RefuseRuleInfor refuseRuleInfor){
                if (refuseRuleInfor != null) showCancelDialog(refuseRuleInfor.message);
            }
            });
        // The reply's content is ignored; the order is simply fetched again so the views match the
        // new state.
        viewModel.getCancelResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o1) {
                handleCancelResult((RequestResultBean) o1);
            }
            public void handleCancelResult(@Nullable RequestResultBean requestResultBean){
                loadOrderDetail();
            }
        });

        // Handles the reply to the end-order step sent from the quit button in state 2.
        viewModel.getStepResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o1) {
                handleStepResult((RequestResultBean) o1);
            }
            public void handleStepResult(@Nullable RequestResultBean requestResultBean){
                // A data value of "-1" builds a hint dialog whose confirm button opens
                // RunInMachineActivity for this order. Any other value ends the flow the same way
                // as the result observer: a toast, Message2(125) and finish.
                if (TextUtils.equals(requestResultBean.data,"-1")){
                    CommonHintDialog commonHintDialog = new CommonHintDialog(context);
                    commonHintDialog.setContent("有车辆正在跑趟中，请等待车辆跑完再结束");
                    commonHintDialog.setCloseIconVisible(true);
                    commonHintDialog.setSureText("查看车辆");
                    commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                        @Override
                        public void onSureClick() {
                           Intent intent = new Intent(context, RunInMachineActivity.class);
                           intent.putExtra("orderId",orderId);
                           startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }else {
                    ToastUtils.showShortToast("已结束订单");
                    EventBus.getDefault().post(new Message2(125));
                    OrderDetailActivity.this.finish();
                }


            }
        });
    }

    /**
     * @describe 取消原因弹框
     */

    private void showCancelDialog(String cancelRule){
        // Shows the given rule text with a confirm button. Confirming shows the loading state and
        // sends the order id, as a long, to updateOrderStatus; that reply arrives through the
        // cancel-result observer, which reloads the order.
        CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        commonHintDialog.setTitleAndMessage("取消提示", cancelRule, true);
        commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                showLoading();
                HashMap<String, Object> cancelParam = new HashMap<>();
                cancelParam.put("id",orderId);
                viewModel.updateOrderStatus(AppState.getToken(),cancelParam);
            }
            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * @describe 错误码10062~10064时弹出取消提示框
     */
    @Override
    protected void showError(String message) {
        // Only error codes 10062, 10063 and 10064, taken from the message, open the cancel dialog
        // with the message text. Every other error produces no reaction from this override.
        switch (getErrorCode(message)){
            case 10062:
            case 10063:
            case 10064:
                showCancelDialog(getErrorMessage(message));
                break;
        }
    }



    private void updateStatusViews(OrderDetailInfo.DataBean.ProjectOrderListVoBean projectOrderListVo){
        // The views shared by all states are hidden first, so that a reload with a new state does
        // not keep views from the old one. Views outside this list keep their last value unless
        // the branch below sets them.
        emptyView.setVisibility(View.GONE);
        orderManageLl.setVisibility(View.GONE);
        orderToPay.setVisibility(View.GONE);
        quitBtn.setVisibility(View.GONE);
        setTitleText("订单详情");
        statueLl.setVisibility(View.GONE);
        waitStatue.setVisibility(View.GONE);
        goningStatue.setVisibility(View.GONE);
        finishStatue.setVisibility(View.GONE);
        unpayStatue.setVisibility(View.GONE);
        stopStatue.setVisibility(View.GONE);
        // State 0 shows the waiting tag and turns the bottom button into the cancel action,
        // handled in onClick through cancelOrder.
        if (orderInfo.getOrderState() == 0){
            loadingRecord.setVisibility(View.GONE);
            statueLl.setVisibility(View.VISIBLE);
            waitStatue.setVisibility(View.VISIBLE);
            prepickLinear.setVisibility(View.VISIBLE);
            quitBtn.setVisibility(View.VISIBLE);
            quitBtn.setBackground(getDrawable(R.drawable.shape_white_6_default_blue_2));
            quitBtn.setText("取消订单");
            quitBtn.setTextColor(ContextCompat.getColor(context, R.color.color_3c4161));
        }else if (orderInfo.getOrderState() == 2){
            if (AppState.currentRole == AppState.ROLE_DRIVER){
                if (orderInfo.getContinueCarFlag() == 1){
                    callCarHintLl.setVisibility(View.VISIBLE);
                }else {
                    callCarHintLl.setVisibility(View.GONE);
                }
                applyStopWorkRl.setVisibility(View.VISIBLE);
            }
            additionalChargeRl.setVisibility(View.VISIBLE);
            // The total number of runs is normal plus abnormal runs. For example, 4 normal and 1
            // abnormal gives "共5趟".
            totalCount.setText("共"+(orderInfo.getNormalRouteCount()+orderInfo.getAbnormalRouteCount())+"趟");
            normalCount.setText(orderInfo.getNormalRouteCount()+"");
            exceptionCount.setText(orderInfo.getAbnormalRouteCount()+"");
            unpayCount.setText(""+orderInfo.getNoPayRouteCount());
            // The unpaid row is shown only when at least one run is unpaid.
            if (orderInfo.getNoPayRouteCount() == 0){
                waitPayLl.setVisibility(View.GONE);
            }else {
                waitPayLl.setVisibility(View.VISIBLE);
            }
            loadingRecord.setVisibility(View.VISIBLE);
            orderManageLl.setVisibility(View.VISIBLE);
            statueLl.setVisibility(View.VISIBLE);
            // When payFlag is 1, the unpaid tag is shown and the stop tag replaces the ongoing tag
            // if stopWorkState is 1. Otherwise the ongoing tag is always shown, with the stop tag
            // added when stopWorkState is 1.
            if (1 == projectOrderListVo.getPayFlag()){
                if (1 ==projectOrderListVo.getStopWorkState()){
                    stopStatue.setVisibility(View.VISIBLE);
                }else {
                    goningStatue.setVisibility(View.VISIBLE);
                }
                unpayStatue.setVisibility(View.VISIBLE);

            }else {
                goningStatue.setVisibility(View.VISIBLE);
                if (projectOrderListVo.getStopWorkState()==1){
                    stopStatue.setVisibility(View.VISIBLE);
                }
            }
            // In state 2 the same button becomes the end-order action, which onClick confirms
            // before calling submitStep.
            quitBtn.setVisibility(View.VISIBLE);
            quitBtn.setBackground(getDrawable(R.drawable.shape_default_blue));
            quitBtn.setText("结束订单");
            quitBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            prepickLinear.setVisibility(View.VISIBLE);
        }else if (orderInfo.getOrderState() == 1){
            loadingRecord.setVisibility(View.GONE);
            pickedContinueCallCar.setVisibility(View.GONE);
            changeSite.setVisibility(View.GONE);
            orderStatus.setText("订单状态：已取消");
            orderStatus.setVisibility(View.VISIBLE);
            prepickLinear.setVisibility(View.VISIBLE);
            if (projectOrderListVo.getReceivedMachineCount() == 0){
                prepickLinear.setVisibility(View.GONE);
            }
        }else if (orderInfo.getOrderState() == 3){
            applyStopWorkRl.setVisibility(View.GONE);
            changeSite.setVisibility(View.GONE);
            totalCount.setText("共"+(orderInfo.getNormalRouteCount()+orderInfo.getAbnormalRouteCount())+"趟");
            normalCount.setText(orderInfo.getNormalRouteCount()+"");
            exceptionCount.setText(orderInfo.getAbnormalRouteCount()+"");
            unpayCount.setText(""+orderInfo.getNoPayRouteCount());
            if (orderInfo.getNoPayRouteCount() == 0){
                waitPayLl.setVisibility(View.GONE);
            }else {
                waitPayLl.setVisibility(View.VISIBLE);
            }
            loadingRecord.setVisibility(View.VISIBLE);
            orderManageLl.setVisibility(View.VISIBLE);
            statueLl.setVisibility(View.VISIBLE);
            // When nothing is left to pay, the finish tag is restyled to read "已完结". Otherwise
            // both the unpaid tag and the finish tag are shown.
            if (projectOrderListVo.getPayFlag() == 1){
                unpayStatue.setVisibility(View.VISIBLE);
                finishStatue.setVisibility(View.VISIBLE);
            }else {
                finishStatue.setText("已完结");
                finishStatue.setTextColor(ContextCompat.getColor(context, R.color.color_B1BEC7));
                finishStatue.setBackground(getDrawable(R.drawable.shape_purple1_14));
                finishStatue.setVisibility(View.VISIBLE);
            }
            if (orderInfo.getScoreFlag() == 0){
                evaluateDriverRl.setVisibility(View.VISIBLE);
            }else if (orderInfo.getScoreFlag() == 1){
                evaluateDriverRl.setVisibility(View.VISIBLE);
            }
            additionalChargeRl.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Runs last so that, in the user role, it overrides what any state branch turned on, such
        // as the management row that states 2 and 3 make visible.
        if (AppState.currentRole == AppState.ROLE_USER){
            pickedContinueCallCar.setVisibility(View.GONE);
            addDumpLinear.setVisibility(View.GONE);
            orderManageLl.setVisibility(View.GONE);
            changeSite.setVisibility(View.GONE);
        }
    }

    @OnClick({2131296636, 2131296489, 2131297344, 2131297369, 2131297588, 2131296401, 2131298672, 2131297756,
            2131297526, 2131296638, 2131298370, 2131296841, 2131296459, 2131298493, 2131298698, 2131297473, 2131296847})
    public void onClick(View v){
        // Taps that ClickUtil treats as too fast are dropped, so a double tap does not open two
        // screens or send a request twice.
        if (ClickUtil.isFastClick()){
            return;
        }
        // The branches below read orderInfo, so they assume at least one detail response has
        // already been shown.
        switch (v.getId()){
            case R.id.additional_charge_rl:
                // The surcharge screen receives a list type that depends on the order state. A
                // state outside 0 to 3 adds no type extra.
                Intent chargeIntent = new Intent(activity,SurchargeActivity.class);
                if (orderInfo.getOrderState() == 3){
                    chargeIntent.putExtra(SurchargeActivity.ORDER_TYPE_KEY,SurchargeActivity.TYPE_FINISHED);
                }else if (orderInfo.getOrderState() == 1){
                    chargeIntent.putExtra(SurchargeActivity.ORDER_TYPE_KEY,SurchargeActivity.TYPE_PENDING);
                }else if (orderInfo.getOrderState() == 0){
                    chargeIntent.putExtra(SurchargeActivity.ORDER_TYPE_KEY,SurchargeActivity.TYPE_ALL);
                }
                else if (orderInfo.getOrderState() == 2){
                    chargeIntent.putExtra(SurchargeActivity.ORDER_TYPE_KEY,SurchargeActivity.TYPE_ACCEPTED);
                }
                chargeIntent.putExtra("projectId",orderInfo.getProjectId());
                chargeIntent.putExtra("orderId",orderId);
                startActivity(chargeIntent);

                break;
            case R.id.stop_call_car:
                // The loading state is shown before confirmArrival is sent, because its reply
                // comes back later through an observer.
                showLoading();
                viewModel.confirmArrival(AppState.getToken(),orderId);
                break;
            case R.id.view_cars:
                // The driver list is opened with a type that matches the order state, using the
                // same state mapping as the surcharge branch.
                Intent intent = new Intent(activity,DriverListActivity.class);
                if (orderInfo.getOrderState() == 3){
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY,DriverListActivity.TYPE_THIRD);
                }else if (orderInfo.getOrderState() == 1){
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY,DriverListActivity.TYPE_FIRST);
                }else if (orderInfo.getOrderState() == 0){
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY,DriverListActivity.TYPE_ALL);
                }
                else if (orderInfo.getOrderState() == 2){
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY,DriverListActivity.TYPE_SECOND);
                }
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;

            case R.id.quit_btn:
                // State 0 starts the two-step cancel flow. State 2 builds an end-order
                // confirmation whose confirm button sends step 1 through submitStep. Other states
                // do nothing.
                if (orderInfo.getOrderState() == 0){
                    cancelOrder();
                }else if (orderInfo.getOrderState() == 2){
                    CommonHintDialog commonHintDialog = new CommonHintDialog(context);
                    commonHintDialog.setContent("确定结束订单吗？");
                    commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                        @Override
                        public void onSureClick() {
                            showLoading();
                            viewModel.submitStep(AppState.getToken(),orderId,1);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                }

                break;
            case R.id.apply_stop_work_rl:
                // The leave request is sent with type 0, and the order end date is cut down to a
                // date by DateUtils.truncateToDate.
                Intent applyIntent = new Intent(activity,AskForLeaveActivity.class);
                applyIntent.putExtra("type",0);
                applyIntent.putExtra("orderId",orderId);
                applyIntent.putExtra("endDate", DateUtils.truncateToDate(orderInfo.getEndDate()));
                startActivity(applyIntent);
                break;

            case R.id.charger_phone:
                new CallDriverDialog(context).setNumber(orderInfo.getLeaderPhone());

                break;
            case R.id.change_site:
                // Uses the earth type, city code and price mode saved by the last detail update,
                // not values read again from orderInfo.
                Intent changeIntent = new Intent(context, AddGivenFieldActivity.class);
                changeIntent.putExtra("earthType",earthType);
                changeIntent.putExtra("cityCode",cityCode);
                changeIntent.putExtra("orderId",orderId);
                changeIntent.putExtra("priceMode",priceMode);
                startActivity(changeIntent);
                break;
            case R.id.look_fee_ruler:
                // The city code is passed as a string built from the int.
                ActivityNavigator.openChargeRules(context,""+cityCode);
                break;
            case R.id.exception_ll:
                // The "flag" extra depends on the state. State 2 sends 2, and state 3 with payFlag
                // 0 sends 1. Any other case adds no flag, so the record screen uses its own
                // default.
                Intent exceptionIntent = new Intent(this, LoadingRecordActivity.class);
                exceptionIntent.putExtra("startDate", DateUtils.truncateToDate(orderInfo.getStartDate()));
                exceptionIntent.putExtra("endDate",DateUtils.truncateToDate(orderInfo.getEndDate()));
                exceptionIntent.putExtra("orderId",orderId);
                if (orderInfo.getOrderState() == 2){
                    exceptionIntent.putExtra("flag",2);
                }else if (orderInfo.getOrderState() == 3 && orderInfo.getProjectOrderListVo().getPayFlag() == 0){
                    exceptionIntent.putExtra("flag",1);
                }
                startActivity(exceptionIntent);

                break;
            case R.id.normal_ll:
                Intent normalIntent = new Intent(this, LoadingRecordActivity.class);
                normalIntent.putExtra("startDate", DateUtils.truncateToDate(orderInfo.getStartDate()));
                normalIntent.putExtra("endDate",DateUtils.truncateToDate(orderInfo.getEndDate()));
                // For normal runs, state 2 sends flag 1, which differs from the exception row; a
                // finished order with nothing left to pay also sends 1.
                if (orderInfo.getOrderState() == 2){
                    normalIntent.putExtra("flag",1);
                }else if (orderInfo.getOrderState() == 3 && orderInfo.getProjectOrderListVo().getPayFlag() == 0){
                    normalIntent.putExtra("flag",1);
                }
                normalIntent.putExtra("orderId",orderId);
                startActivity(normalIntent);
                break;
            case R.id.total_count:
                Intent totalIntent = new Intent(this, LoadingRecordActivity.class);
                totalIntent.putExtra("startDate", DateUtils.truncateToDate(orderInfo.getStartDate()));
                totalIntent.putExtra("endDate",DateUtils.truncateToDate(orderInfo.getEndDate()));
                // The total row and the unpaid row both send flag 0 in state 2, and flag 1 for a
                // finished order with payFlag 0.
                if (orderInfo.getOrderState() == 2){
                    totalIntent.putExtra("flag",0);
                }else if (orderInfo.getOrderState() == 3 && orderInfo.getProjectOrderListVo().getPayFlag() == 0){
                    totalIntent.putExtra("flag",1);
                }
                totalIntent.putExtra("orderId",orderId);
                startActivity(totalIntent);
                break;
            case R.id.wait_pay_ll:
                Intent unPayIntent = new Intent(this, LoadingRecordActivity.class);
                unPayIntent.putExtra("startDate", DateUtils.truncateToDate(orderInfo.getStartDate()));
                unPayIntent.putExtra("endDate",DateUtils.truncateToDate(orderInfo.getEndDate()));
                if (orderInfo.getOrderState() == 2){
                    unPayIntent.putExtra("flag",0);
                }else if (orderInfo.getOrderState() == 3 && orderInfo.getProjectOrderListVo().getPayFlag() == 0){
                    unPayIntent.putExtra("flag",1);
                }
                unPayIntent.putExtra("orderId",orderId);
                startActivity(unPayIntent);
                break;
            case R.id.evaluate_driver_rl:
                // The type is passed under the literal key "order_type", always with TYPE_THIRD,
                // whatever the current order state.
                Intent intent1 = new Intent(activity, DriverListActivity.class);
                intent1.putExtra("order_type", DriverListActivity.TYPE_THIRD);
                intent1.putExtra("orderId", orderId);
                activity.startActivity(intent1);
                break;
        }
    }

    /**
     * Cancelling first fetches the rule text and does not change the order yet. The refuse-rule
     * observer then opens showCancelDialog, and only its confirm button sends updateOrderStatus.
     * Here the id is sent as a string.
     */
    private void cancelOrder(){
        showLoading();
        HashMap<String,Object> param = new HashMap<>();
        param.put("id","" + orderId);
        viewModel.loadRefuseRules(AppState.getToken(),param);
    }

    @Override
    protected void onRefresh2() {
        // Uses the same reload path as onResume, so the refresh and the resume paths always render
        // through the one detail observer.
        super.onRefresh2();
        loadOrderDetail();
    }

    /**
     * @describe 土质：0 坏土，1 好土
     */
    private String getEarthTypeName(int earthType) {
        // Any value other than 0 or 1 returns an empty string, which leaves the earth-type label
        // blank.
        if (earthType == 0){
            return "坏土";
        }else if (earthType == 1){
            return "好土";
        }
        return "";
    }
}
