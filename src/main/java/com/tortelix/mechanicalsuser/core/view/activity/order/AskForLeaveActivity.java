/*
 * Lets the user file one of three order requests (stop work, finish work, or fire) from one form
 * whose layout and checks depend on the integer "type" extra. initData reads the extras and hides
 * or relabels views per type. onViewClicked either fills a date view from a picker or calls
 * submitForm, which validates the input and sends one OrderViewModel call. dataObserver completes
 * the flow: when any of the three view-model results changes, the activity opens a confirmation
 * screen, posts an EventBus message and finishes. The type field is the state that initData and
 * submitForm share.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskForLeaveActivity extends AbsLifecycleActivity<OrderViewModel> {
    /**
     * Values of the "type" intent extra. 0 is also the fallback when the extra is absent, so a
     * caller that omits it gets the stop form.
     */
    public static final int TYPE_STOP = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_FIRE = 2;
    /**
     * Read from the "orderId" extra for every known type. It stays 0 when the extra is missing,
     * and that 0 is still sent with the request.
     */
    private long orderId;
    /**
     * Set only for TYPE_FIRE and passed only to submitAppointment.
     */
    private int machineId;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.star_time)
    TextView starTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.reason_rl)
    RelativeLayout reason_rl;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.text_length)
    TextView text_length;
    /**
     * Overwritten once in initData. submitForm switches on it with no default branch, so an
     * unmatched value makes the submit button do nothing.
     */
    private int type = 0;
    private String pendingStartTime = "";
    private String pendingEndTime = "";
    private List<String> reasons;
    /**
     * Limit handed to EditTextUtils.bindCounter, which pairs contentEdit with the text_length
     * counter view.
     */
    private int maxLength = 500;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        // TYPE_FINISH hides both the date row and the reason row, leaving only the text box.
        // TYPE_FIRE hides the dates but keeps the reason row with a new label. TYPE_STOP keeps the
        // default layout.
        if (type == TYPE_FINISH) {
            setTitleText(getResources().getString(R.string.apply_to_finish));
            orderId = getIntent().getLongExtra("orderId", 0);
            timeLl.setVisibility(View.GONE);
            contentEdit.setHint(getResources().getString(R.string.finish_hint));
            reason_rl.setVisibility(View.GONE);
        } else if (type == TYPE_STOP) {
            setTitleText(getResources().getString(R.string.apply_to_stop));
            orderId = getIntent().getLongExtra("orderId", 0);
        } else if (type == TYPE_FIRE) {
            setTitleText(getResources().getString(R.string.fire));
            orderId = getIntent().getLongExtra("orderId", 0);
            machineId = getIntent().getIntExtra("machineId",0);
            timeLl.setVisibility(View.GONE);
            reason_tv.setText(getResources().getString(R.string.fire_reason));
            contentEdit.setHint(getResources().getString(R.string.fire_reason_hint));
        }
        // Runs for every type, including a value that matched no branch above.
        EditTextUtils.bindCounter(contentEdit, text_length, maxLength);
        reasons=new ArrayList<>();
        reasons.add("无司机开车");
        reasons.add("车辆维修");
        reasons.add("车辆维修且无司机开车");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_askforleave;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }


    @OnClick({R.id.end_time,R.id.star_time, R.id.submit_tv,R.id.reason_rl})
    public void onViewClicked(View view) {
        // Drops the click when ClickUtil.isFastClick reports true. This check comes on top of the
        // debouncing listener that the binding class attaches.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.reason_rl:
                break;
            case R.id.star_time:
                // The picker range runs from now to the same day thirty years on. Only year, month
                // and day are set on endCalendar, so it keeps the current time of day.
                Calendar calendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(endCalendar.get(Calendar.YEAR) + 30, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
                // 时间选择器
                PickerUtils.getInstance().showDatePicker(this, calendar, endCalendar, new PickerUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String date, View v) {
                        TextViewUtil.setText(starTime,date);
                    }
                });
                break;
            case R.id.end_time:
                // Same thirty-year range as the start picker. The chosen string ends up in
                // endTime.
                Calendar calendar2 = Calendar.getInstance();
                Calendar endCalendar2 = Calendar.getInstance();
                endCalendar2.set(endCalendar2.get(Calendar.YEAR) + 30, endCalendar2.get(Calendar.MONTH), endCalendar2.get(Calendar.DATE));
                // 时间选择器
                PickerUtils.getInstance().showDatePicker(this, calendar2, endCalendar2, new PickerUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String date, View v) {
                        endTime.setText(date);
                        TextViewUtil.setText(endTime,date);
                    }
                });
                break;
            case R.id.submit_tv:
                submitForm();
                break;
        }
    }

    /**
     * Checks the fields for the current type and returns at the first failing check after showing
     * one toast, so no request is sent. On success it shows the loading indicator, then makes
     * exactly one view-model call.
     */
    private void submitForm() {
        switch (type) {
            case TYPE_FINISH:
                // Finish text must be non-empty and at least 15 characters long. String.length
                // counts UTF-16 units, so 15 Chinese characters are enough. The request goes
                // through cancelOrder with the text and orderId.
                if (TextUtils.isEmpty(TextViewUtil.getText(contentEdit))) {
                    ToastUtils.showShortToast("请输入完工详细内容");
                    return;
                }
                if (TextViewUtil.getText(contentEdit).length() < 15) {
                    ToastUtils.showShortToast("完工详细内容不得少于15字");
                    return;
                }
                showLoading();
                HashMap<String, Object> donwOrderParams = new HashMap<>();
                donwOrderParams.put("endExplain", TextViewUtil.getText(contentEdit));
                donwOrderParams.put("id", orderId);
                viewModel.cancelOrder(AppState.getToken(), donwOrderParams);
                break;
            case TYPE_STOP:
                if (TextUtils.isEmpty(TextViewUtil.getText(starTime))) {
                    ToastUtils.showShortToast("请输入停工开始时间");
                    return;
                }
                if (TextUtils.isEmpty(TextViewUtil.getText(endTime))) {
                    ToastUtils.showShortToast("请输入停工结束时间");
                    return;
                }
                // Compares the two picked strings character by character rather than as dates, and
                // rejects only when the start sorts after the end. Equal strings pass.
                if (TextViewUtil.getText(starTime).compareTo(TextViewUtil.getText(endTime)) > 0) {
                    ToastUtils.showShortToast("停工结束时间不能大于开始时间");
                    return;
                }
                if (TextUtils.isEmpty(TextViewUtil.getText(contentEdit))) {
                    ToastUtils.showShortToast("请输入停工详细原因");
                    return;
                }
                if (TextViewUtil.getText(contentEdit).length() < 15){
                    ToastUtils.showShortToast("停工详细原因不得少于15字");
                    return;
                }
                showLoading();
                // Stop requests go through confirmOrder with both date strings, the text and
                // orderId.
                HashMap<String, Object> downOrderParams = new HashMap<>();
                downOrderParams.put("stopWorkStart", TextViewUtil.getText(starTime));
                downOrderParams.put("stopWorkEnd", TextViewUtil.getText(endTime));
                // The stop and finish requests both send the typed text under the same key.
                downOrderParams.put("endExplain", TextViewUtil.getText(contentEdit));
                downOrderParams.put("id", orderId);
                viewModel.confirmOrder(AppState.getToken(), downOrderParams);
                break;
            case TYPE_FIRE:
                // Firing needs the same 15-character text but no dates. It passes orderId,
                // machineId and the text to submitAppointment as separate arguments instead of a
                // map.
                if (TextUtils.isEmpty(TextViewUtil.getText(contentEdit))) {
                    ToastUtils.showShortToast("请输入解雇详细原因");
                    return;
                }
                if (TextViewUtil.getText(contentEdit).length() < 15){
                    ToastUtils.showShortToast("解雇详细原因不得少于15字");
                    return;
                }
                showLoading();
                viewModel.submitAppointment(AppState.getToken(), orderId, machineId, TextViewUtil.getText(contentEdit));
                break;
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getOperateResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean bean) {
                FeedBackResultActivity.startWithResult(context, "申请已提交");
                EventBus.getDefault().post(new Message2(136));
                finish();
            }
        });
        viewModel.getActionResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean bean) {
                FeedBackResultActivity.startWithResult(context, "申请已提交");
                EventBus.getDefault().post(new Message2(136));
                finish();
            }
        });
        // Unlike the other two observers, this one posts Message2 with code 1092 rather than 136.
        viewModel.getExtraResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean bean) {
                FeedBackResultActivity.startWithResult(context, "申请已提交");
                EventBus.getDefault().post(new Message2(1092));
                finish();
            }
        });
    }

    private void setupListeners() {

    }

    private void setupData() {

    }
}
