/*
 * Shows one order's loading records for a day or a week, split into unpaid, normal and abnormal
 * tabs, and lets a payer settle unpaid routes. initData reads the intent extras, binds the
 * expandable list and calls loadRecords, which asks LoadingRecordViewModel for the records. The
 * observer in dataObserver caches the response in currentDayData, then bindSummary fills the
 * header and status badges and buildRecordList regroups the rows for currentTab. Tab clicks
 * rebuild from that cache without a new request, while a picked date, resume and a success event
 * for a single-row payment each reload. Payment runs through showPayDialog and PaymentHelper, and
 * event codes in handleEvent drive single-row payment, detail navigation and the after-payment
 * path.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ExpandableLoadRecordAdapter;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.mechanicalsuser.core.data.bean.LoadingRecordBean;
import com.tortelix.mechanicalsuser.core.data.bean.QueryResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.core.data.bean.WeekDate;
import com.tortelix.mechanicalsuser.core.view.activity.TraceOrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.LoadingRecordViewModel;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The generic argument gives the base class's viewModel field its type, so loadCurrentDayRecord
 * and getRecordDay can be called on it directly.
 */
public class LoadingRecordActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {
    @BindView(R.id.accountMethod)
    TextView account_method;
    @BindView(R.id.already_pay)
    TextView alreadyPay;
    @BindView(R.id.exception_count)
    TextView exceptionCount;
    @BindView(R.id.exception_hint)
    TextView exceptionHint;
    @BindView(R.id.finish_statue)
    TextView finishStatue;
    @BindView(R.id.goning_statue)
    TextView goningStatue;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.normal_count)
    TextView normalCount;
    @BindView(R.id.normal_hint)
    TextView normalHint;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.stop_statue)
    TextView stopStatue;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.unpay_count)
    TextView unpayCount;
    @BindView(R.id.unpay_statue)
    TextView unpayStatue;
    @BindView(R.id.wait_pay)
    TextView waitPay;
    @BindView(R.id.wait_pay_hint)
    TextView waitPayHint;
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.wait_pay_ll)
    LinearLayout waitPayLl;
    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    @BindView(R.id.exception_ll)
    LinearLayout exceptionLl;
    /**
     * searchStartDate has no initializer, so it stays null until a date is picked and the first
     * request puts null under "searchStartDate". orderStartDate and orderEndDate are the order's
     * own bounds and limit the pickers; the search dates hold the picked day or week.
     */
    private String searchStartDate, searchEndDate = "", orderStartDate = "", orderEndDate = "";
    private long orderId;
    /**
     * accountMethod starts as 1 (daily) and only changes when bindSummary reads a response.
     * ownerId is the payee sent with a payment and is overwritten by buildRecordList and by the
     * single-row pay event.
     */
    private int projectId, ownerId, accountMethod = 1;
    /**
     * This one list instance is handed to every adapter and is cleared and refilled by
     * buildRecordList and groupByDate.
     */
    private List<LoadingRecordBean> recordList;
    private ExpandableLoadRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_record;
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText(getString(R.string.load_record));
        // When isToPay is set, no date icon is added to the title bar, so the range cannot be
        // changed.
        toPay = getIntent().getBooleanExtra("isToPay", false);
        fromWaitToDo = getIntent().getBooleanExtra("isFromWaitToDo", false);
        if (!toPay) {
            setTitleRightImage(R.mipmap.icon_data, view -> onChooseDate());
        }
        orderStartDate = getIntent().getStringExtra("startDate");
        orderEndDate = getIntent().getStringExtra("endDate");
        // Clamps an end date later than today to today, so the picker never offers future days.
        // The string comparison orders dates correctly only when both strings use the same
        // zero-padded format as DateUtils.getCurrentDate.
        if (!TextUtils.isEmpty(orderEndDate) && orderEndDate.compareTo(DateUtils.getCurrentDate()) > 0) {
            orderEndDate = DateUtils.getCurrentDate();
        }
        orderId = getIntent().getLongExtra("orderId", 0);
        // The "flag" extra picks the first tab. refreshStatusViews may still move it from 0 to 1
        // when nothing is unpaid.
        currentTab = getIntent().getIntExtra("flag", 0);
        Log.e("devtag", "currentTab " + currentTab);
        expandableLv.setGroupIndicator(null);
        recordList = new ArrayList<>();
        adapter = new ExpandableLoadRecordAdapter(context, recordList);
        expandableLv.setAdapter(adapter);
        // This first request runs before any response, so it always takes the daily branch of
        // loadRecords, whatever the order's real settlement method is.
        loadRecords();
    }

    /**
     * Latest day or week data from the server. It is null until the first response; tab clicks
     * pass it to buildRecordList, which returns at once on null.
     */
    LoadCarRecordCurrentDay.DataBean currentDayData;

    /**
     * Picks status badges from orderState, payFlag and stopWorkState. For example orderState 2
     * with payFlag 1 and stopWorkState 1 shows the stop and unpaid badges, while orderState 2 with
     * any other payFlag shows only the in-progress badge. orderState 3 with payFlag 1 shows the
     * unpaid badge and a restyled finish badge; otherwise it hides the unpaid tab and shows the
     * pending amount.
     */
    private void refreshStatusViews() {
        if (orderState == 2) {//进行中
            if (1 == payFlag) {
                if (1 == stopWorkState) {
                    stopStatue.setVisibility(View.VISIBLE);
                } else {
                    goningStatue.setVisibility(View.VISIBLE);
                }
                unpayStatue.setVisibility(View.VISIBLE);

            } else {
                goningStatue.setVisibility(View.VISIBLE);
            }

        } else if (orderState == 3) {//已完成
            if (payFlag == 1) {

                unpayStatue.setVisibility(View.VISIBLE);
                finishStatue.setVisibility(View.VISIBLE);
                finishStatue.setText("正常完工");
                finishStatue.setBackground(getDrawableValue(R.drawable.shape_brownness_3));
                finishStatue.setTextColor(ContextCompat.getColor(context, R.color.color_4a90e7));
            } else {
                waitPayLl.setVisibility(View.GONE);
                waitPay.setVisibility(View.VISIBLE);
                finishStatue.setText("已完结");
                finishStatue.setVisibility(View.VISIBLE);
            }

        }

        // With no unpaid routes the unpaid tab is hidden, and a selection of tab 0 moves to tab 1
        // so the list is not left on a hidden tab. This runs before buildRecordList, which then
        // builds the new tab.
        if (currentDayData.getNoPayRouteCount() == 0) {
            waitPayLl.setVisibility(View.GONE);
            if (currentTab == 0) {
                currentTab = 1;
            }
        }
        // Recolours after the possible tab switch above so the highlight matches currentTab.
        updateTabColors();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getRecordDay().observe(this, new Observer<LoadCarRecordCurrentDay>() {
            @Override
            public void onChanged(@Nullable LoadCarRecordCurrentDay data) {
                // Responses with a null body or null data are ignored, which leaves the previous
                // cache and screen in place.
                if (null != data) {
                    if (null != data.getData()) {
                        currentDayData = data.getData();
                        // projectId and routeIdList are cached for the payment request and the
                        // detail screen.
                        projectId = data.getData().getProjectId();
                        routeIdList = data.getData().getRouteIdList();
                        // Order matters: bindSummary sets accountMethod and may change currentTab,
                        // and buildRecordList and groupByDate read both.
                        bindSummary(currentDayData);
                        buildRecordList(currentDayData);
                    }
                }
            }
        });
    }

    /**
     * Amounts are shown with the units the server returns. noPayAmount keeps the raw string, which
     * the pay button later parses with Double.valueOf. An accountMethod other than 1 or 2 leaves
     * the method label as it was.
     */
    private void bindSummary(LoadCarRecordCurrentDay.DataBean bean) {
        if (null != bean) {
            name.setText("" + bean.getProjectName());
            totalCount.setText(bean.getTotalRouteCount() + "趟");
            alreadyPay.setText(bean.getTotalPay() + "元");
            waitPay.setText(bean.getTotalNoPay() + "元");
            noPayRouteCount = bean.getNoPayRouteCount();
            noPayAmount = bean.getTotalNoPay();
            unpayCount.setText("" + bean.getNoPayRouteCount());
            normalCount.setText("" + bean.getNormalRouteCount());
            exceptionCount.setText("" + bean.getAbnormalRouteCount());
            payFlag = bean.getPayFlag();
            stopWorkState = bean.getStopWorkState();
            orderState = bean.getOrderState();
            accountMethod = bean.getAccountMethod();
            if (accountMethod == 1) {
                account_method.setText("日结");
            } else if (accountMethod == 2) {
                account_method.setText("周结");
            }
            refreshStatusViews();
        }
    }

    /**
     * Values from the latest response, read by the pay-all button and the payment request.
     */
    private List<Long> routeIdList;
    private String noPayAmount;
    private int noPayRouteCount;
    private int orderState;
    private int stopWorkState;
    private int payFlag;

    /**
     * Clears the groups and hides the pay button, then fills recordList from the current tab's
     * rows only. Tabs 1 and 2 use their route counts as the guard, so a non-zero count expects
     * getNormalList or getAbnormalList to be non-null.
     */
    private void buildRecordList(LoadCarRecordCurrentDay.DataBean bean) {
        if (bean == null) return;

        recordList.clear();
        payTv.setVisibility(View.GONE);
        // Unpaid rows arrive as NoPayListBean and are copied field by field into QueryResultBean
        // so all three tabs group and display the same type.
        if (currentTab == 0) {//未结算
            if (null == bean.getNoPayList() || bean.getNoPayList().isEmpty()) {

            } else {
                List<LoadCarRecordCurrentDay.DataBean.NoPayListBean> list = bean.getNoPayList();
                List<QueryResultBean> li = new ArrayList<>();
                for (LoadCarRecordCurrentDay.DataBean.NoPayListBean info : list) {
                    if (info == null) continue;
                    QueryResultBean queryResultBean = new QueryResultBean();
                    queryResultBean.setRouteCount(info.getRouteCount());
                    queryResultBean.setRouteIdList(info.getRouteIdList());
                    queryResultBean.setState(info.getState());
                    queryResultBean.setMachineCardNo(info.getMachineCardNo());
                    queryResultBean.setAmount(info.getAmount());
                    queryResultBean.setAbnormalType(info.getAbnormalType());
                    queryResultBean.setMachineId(info.getMachineId());
                    queryResultBean.setOwnerId(info.getOwnerId());
                    // Each row overwrites ownerId, so with rows from two owners the last row's
                    // owner becomes the payee of the pay-all button. The cast keeps only the low
                    // 32 bits of the long id.
                    ownerId = (int) info.getOwnerId();
                    queryResultBean.setStartDate(info.getStartDate());
                    queryResultBean.setEndDate(info.getEndDate());
                    li.add(queryResultBean);
                }
                groupByDate(li);

                // The pay-all button appears only on a non-empty unpaid tab and only when the
                // current role equals AppState.payableType.
                if (AppState.currentRole == AppState.payableType) {
                    payTv.setVisibility(View.VISIBLE);
                }
            }

        } else if (currentTab == 1) {
            if (bean.getNormalRouteCount() != 0) {
                groupByDate(bean.getNormalList().getQueryResult());
            }
        } else if (currentTab == 2) {
            if (bean.getAbnormalRouteCount() != 0) {
                groupByDate(bean.getAbnormalList().getQueryResult());
            }
        }
        // A new adapter is built around the same recordList on every rebuild instead of notifying
        // the old one.
        adapter = new ExpandableLoadRecordAdapter(context, recordList);
        expandableLv.setAdapter(adapter);
        ViewHelper.setExpandableListFixed(expandableLv, true);
    }

    // Groups the records by day (daily settlement) or by week range (weekly settlement)
    private void groupByDate(List<QueryResultBean> bean) {
        // The group key is the start date with dashes turned into slashes for daily settlement, or
        // start and end joined by 至 for weekly settlement. Three rows whose start dates are d1, d1
        // and d2 give two groups, the first holding two rows, in the order the dates are first
        // seen.
        for (QueryResultBean results : bean) {
            if (results == null) continue;

            // The first row always opens a group. If its key cannot be built, because a date is
            // empty or accountMethod is neither 1 nor 2, the group keeps a null date.
            if (recordList.isEmpty()) {
                LoadingRecordBean recordBean = new LoadingRecordBean();
                if (accountMethod == 1) {
                    if (!TextUtils.isEmpty(results.getStartDate())) {
                        recordBean.setDate(results.getStartDate().replace("-", "/"));
                    }
                } else if (accountMethod == 2) {
                    if (!TextUtils.isEmpty(results.getStartDate()) && !TextUtils.isEmpty(results.getEndDate())) {
                        recordBean.setDate(results.getStartDate().replace("-", "/") + "至" + results.getEndDate().replace("-", "/"));
                    }
                }
                List<QueryResultBean> li = new ArrayList<>();
                li.add(results);
                recordBean.setDatas(li);
                recordList.add(recordBean);
            } else {
                boolean isToAdd = true;
                // Every existing group is compared with the row's key. A null group date never
                // equals a key, and an empty date builds no key, so such rows each open their own
                // group.
                for (LoadingRecordBean info : recordList) {
                    if (accountMethod == 1) {
                        if (!TextUtils.isEmpty(results.getStartDate())) {
                            if (TextUtils.equals(info.getDate(), results.getStartDate().replace("-", "/"))) {
                                info.getDatas().add(results);
                                isToAdd = false;
                            }
                        }
                    } else if (accountMethod == 2) {
                        if (!TextUtils.isEmpty(results.getStartDate()) && !TextUtils.isEmpty(results.getEndDate())) {
                            if (TextUtils.equals(info.getDate(), results.getStartDate().replace("-", "/") + "至" + results.getEndDate().replace("-", "/"))) {
                                info.getDatas().add(results);
                                isToAdd = false;
                            }
                        }
                    }
                }
                // No group matched, so the row opens a new group, keyed the same way as the
                // first-row branch above.
                if (isToAdd) {
                    LoadingRecordBean recordBean = new LoadingRecordBean();
                    if (accountMethod == 1) {
                        if (!TextUtils.isEmpty(results.getStartDate())) {
                            recordBean.setDate(results.getStartDate().replace("-", "/"));
                        }
                    } else if (accountMethod == 2) {
                        if (!TextUtils.isEmpty(results.getStartDate()) && !TextUtils.isEmpty(results.getEndDate())) {
                            recordBean.setDate(results.getStartDate().replace("-", "/") + "至" + results.getEndDate().replace("-", "/"));
                        }
                    }
                    List<QueryResultBean> li = new ArrayList<>();
                    li.add(results);
                    recordBean.setDatas(li);
                    recordList.add(recordBean);
                }
            }
        }
    }

    /**
     * Daily requests send the order id and the picked day; weekly requests also send the week's
     * end. Any other accountMethod sends an empty map.
     */
    private void loadRecords() {
        HashMap<String, Object> map = new HashMap<>();
        if (accountMethod == 1) {
            map.put("id", orderId);
            map.put("searchStartDate", searchStartDate);
        } else if (accountMethod == 2) {
            map.put("id", orderId);
            map.put("searchStartDate", searchStartDate);
            map.put("searchEndDate", searchEndDate);
        }
        viewModel.loadCurrentDayRecord(AppState.getToken(), map);
    }

    /**
     * Chooses the picker by settlement method; any other accountMethod does nothing.
     */
    private void onChooseDate() {
        if (accountMethod == 1) {
            pickDayRange();
        } else if (accountMethod == 2) {
            pickWeekRange();
        }
    }

    /**
     * Without both order bounds, for example when the start or end extra was missing, no picker is
     * shown. The picked day keeps its dashed form for the request, and loadRecords runs again at
     * once.
     */
    private void pickDayRange() {
        if (TextUtils.isEmpty(orderStartDate) || TextUtils.isEmpty(orderEndDate)) {
            return;
        }
        DatePickerHelper.showDatePicker(this, orderStartDate, orderEndDate, new DatePickerHelper.OnDateSelectListener() {
            @Override
            public void onSelect(String selectedDate) {
                searchStartDate = selectedDate;
                displayDate = selectedDate.replace("-", "/");
                loadRecords();
            }
        });
    }

    private String displayDate;

    /**
     * Like pickDayRange, but for a week: both week bounds go into the request in their raw dashed
     * form, while displayDate gets slashes and 至 between them.
     */
    private void pickWeekRange() {
        if (TextUtils.isEmpty(orderStartDate) || TextUtils.isEmpty(orderEndDate)) {
            return;
        }
        DatePickerHelper.showWeekPicker(this, orderStartDate, orderEndDate, new DatePickerHelper.OnWeekSelectListener() {
            @Override
            public void onSelect(WeekDate selectedWeek) {
                String start = selectedWeek.getStartDate().replace("-", "/");
                String end = selectedWeek.getEndDate().replace("-", "/");
                displayDate = start + " 至 " + end;
                searchStartDate = selectedWeek.getStartDate();
                searchEndDate = selectedWeek.getEndDate();
                loadRecords();
            }
        });
    }


    /**
     * Code 121 pays a single row and clears payInProgress; code 122 opens a row's detail. Code 120
     * ends a payment: after a pay-all started by pay_tv the screen finishes, otherwise it reloads
     * the records.
     */
    @Override
    public void handleEvent(Message2 message) {

        super.handleEvent(message);
        if (message == null) return;
        if (message.getCode() == 121) {
            payInProgress = false;
            openPayDialogFromEvent(message);

        } else if (message.getCode() == 122) {
            openTraceDetail(message);

        } else if (message.getCode() == 120) {
            if (payInProgress) {
                Log.e("devtag", "load");
                FeedBackResultActivity.startWithResult(context, "支付成功");
                finish();
            } else {
                FeedBackResultActivity.startWithResult(context, "支付成功");
                loadRecords();
            }

        }
    }

    /**
     * Uses the row's own route count, route ids and amount instead of the summary totals that the
     * pay-all button uses.
     */
    private void openPayDialogFromEvent(Message2 message) {
        if (message == null) {
            return;
        }
        QueryResultBean info = (QueryResultBean) message.getBundle().get("data");
        if (info == null) return;
        // The event extras must carry a QueryResultBean under "data". Its amount must be a numeric
        // string, or Double.valueOf throws. The row's owner is paid.
        ownerId = (int) info.getOwnerId();
        showPayDialog("" + info.getRouteCount(), info.getRouteIdList(), Double.valueOf(info.getAmount()));
    }

    /**
     * Combines the row's values from the event with order-level state such as orderId, projectId,
     * accountMethod and the order bounds into the detail screen's extras.
     */
    private void openTraceDetail(Message2 message) {
        HashMap<String, Object> map = message.getData();
        if (map == null) {
            return;
        }

        Intent intent = new Intent(this, TraceOrderDetailActivity.class);
        // machineId, ownerId and abnormalType must be Integer values in the params, or the cast throws
        // ClassCastException. The two selected dates must be Strings.
        intent.putExtra("machineId", (Integer) map.get("machineId"));
        intent.putExtra("orderId", orderId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("ownerId", (Integer) map.get("ownerId"));
        intent.putExtra("accountMethod", accountMethod);
        intent.putExtra("currentSelectStartDate", (String) map.get("startDate"));
        intent.putExtra("currentSelectEndDate", (String) map.get("endDate"));
        intent.putExtra("orderStartDate", orderStartDate);
        intent.putExtra("orderEndDate", orderEndDate);
        intent.putExtra("abnormalType", (Integer) map.get("abnormalType"));
        startActivity(intent);
    }

    /**
     * Reloads on every resume, so returning from the detail screen or a payment app shows fresh
     * counts.
     */
    @Override
    protected void refreshOnResume() {
        super.refreshOnResume();
        loadRecords();
    }

    /**
     * Holds the payment started from showPayDialog. onActivityResult forwards results only while
     * it reports a pending payment.
     */
    PaymentHelper paymentHelper = new PaymentHelper();
    private boolean toPay;
    private boolean fromWaitToDo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (paymentHelper.getPendingPay() != null) {
            paymentHelper.handleActivityResult(paymentHelper.getPendingPay(), requestCode, resultCode, data);
        }
    }

    private int currentTab = 0;//0.未结算，1.正常 2.异常

    /**
     * Clicking the selected tab does nothing. Another tab is recoloured and rebuilt from the
     * cached currentDayData with no request.
     */
    @OnClick({R.id.wait_pay_ll, R.id.normal_ll, R.id.exception_ll, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.wait_pay_ll:
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabColors();
                    buildRecordList(currentDayData);
                }

                break;

            case R.id.normal_ll:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabColors();
                    buildRecordList(currentDayData);
                }

                break;

            case R.id.exception_ll:
                if (currentTab != 2) {
                    currentTab = 2;
                    updateTabColors();
                    buildRecordList(currentDayData);
                }

                break;

            case R.id.pay_tv:
                // Marks this as a pay-all so that success code 120 finishes the screen.
                // Double.valueOf throws when noPayAmount is null or not numeric, for example
                // before the first response.
                payInProgress = true;
                showPayDialog("" + noPayRouteCount, routeIdList, Double.valueOf(noPayAmount));
                break;
        }
    }

    /**
     * Shows the selected tab's count and hint in one colour and the other two tabs in another; a
     * currentTab outside 0 to 2 changes nothing.
     */
    private void updateTabColors() {
        if (currentTab == 0) {
            unpayCount.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
            waitPayHint.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
            normalCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            normalHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            exceptionCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            exceptionHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

        } else if (currentTab == 1) {
            unpayCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            waitPayHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            normalCount.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
            normalHint.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
            exceptionCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            exceptionHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        } else if (currentTab == 2) {
            unpayCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            waitPayHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            normalCount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            normalHint.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            exceptionCount.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
            exceptionHint.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
        }
    }

    /**
     * The first argument is route-count text shown as the total work; the amount is both shown and
     * sent. The listener builds the request only after the user picks a payment type in the popup.
     */
    private void showPayDialog(String itemIds, List<Long> routeIds, Double amount) {
        TempDriverPayInfo tpdf = new TempDriverPayInfo();
        tpdf.type = 0;
        tpdf.setTotalWork(itemIds);
        tpdf.setPayMoney(amount);
        new PayPopWindow((Activity) context, tpdf).setListener(new PayPopWindow.PayTypeListener() {
            @Override
            public void onPayTypeSelected(int payType) {

                HashMap<String, Object> map = new HashMap<>();
                // The order, project, payee and route ids come from activity state or the chosen
                // row, and are read when the type is picked, not when the dialog opens.
                map.put("tenantryOrderId", orderId);
                map.put("clientType", 2);
                map.put("tradeType", 1);
                map.put("payeeUserId", ownerId);
                map.put("projectId", projectId);
                // DecimalFormat("0.00") always writes two decimals, for example 12.5 becomes
                // "12.50" and 3 becomes "3.00".
                map.put("tradeAmount", "" + new DecimalFormat("0.00").format(amount));
                map.put("routeIdList", routeIds);
                map.put("payerUserId", UserSession.getInstance.getUserId(context));
                // Maps the popup's payType to the server's paymentMethod: 0→3 (Alipay), 3→4
                // (balance), 2→1 (UnionPay), 1→2 (WeChat). Any other payType sends no request.
                if (payType == 0) {
                    map.put("paymentMethod", 3);
                    paymentHelper.payByAlipay(map, LoadingRecordActivity.this);
                } else if (payType == 3) {
                    map.put("paymentMethod", 4);
                    paymentHelper.payByBalance(map, LoadingRecordActivity.this);
                } else if (payType == 2) {
                    map.put("paymentMethod", 1);
                    paymentHelper.payByUnionPay(map, LoadingRecordActivity.this);
                } else if (payType == 1) {
                    map.put("paymentMethod", 2);
                    paymentHelper.payByWechat(map, LoadingRecordActivity.this);
                }
            }
        });
    }

    /**
     * Set by the pay_tv click and cleared by event 121; handleEvent reads it on code 120 to choose
     * between finishing and reloading.
     */
    private boolean payInProgress = false;

}
