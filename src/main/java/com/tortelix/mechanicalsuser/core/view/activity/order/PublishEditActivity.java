/*
 * Drives a form for publishing a new order or editing an existing one, then sends the collected
 * fields through OrderViewModel.updateOrder. The long extra orderId picks the mode. A value of 0
 * means a new order, whose form is first refilled from a per-user draft kept in CacheManager. Any
 * other value asks the view model for the order's details, which fillOrderDetail copies into the
 * form when the LiveData emits. The project and the disposal site are chosen on other screens and
 * come back through handleEvent, and typing a mileage starts a price estimate that the
 * estimated-price observer shows. For new orders, leaving compares the form with the last draft or
 * with the defaults, and any difference leads to showSaveDialog, whose buttons either save a draft
 * or finish.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CapacityBean;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.SaveOrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.MyAbsorptionFieldActivity;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AddressUtil;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 发布/编辑订单
 */
@SuppressLint("WrongConstant")
public class PublishEditActivity extends AbsLifecycleActivity<OrderViewModel> {
    /* 总工程量 */
    @BindView(R.id.total_project_edit)
    EditText total_project_edit;
    /* 车辆数 */
    @BindView(R.id.car_edit)
    EditText carEdit;
    /* 周付 */
    @BindView(R.id.week_pay)
    TextView week_pay;
    /* 日付 */
    @BindView(R.id.day_pay)
    TextView day_pay;
    /* 工作时间 */
    @BindView(R.id.work_time)
    TextView workTime;
    /* 进出场时间 */
    @BindView(R.id.exit_time)
    TextView exitTime;
    @BindView(R.id.access_time)
    TextView accessTime;
    @BindView(R.id.access_rl)
    RelativeLayout accessRl;
    @BindView(R.id.exit_rl)
    RelativeLayout exitRl;
    /**
     * Request body for updateOrder. It is a field, so keys put by an earlier submitOrder stay in
     * the map and are overwritten on the next call rather than rebuilt.
     */
    HashMap<String, Object> params = new HashMap<>();
    /* 付款方式 */
    private int accountMethod = 1;
    /* 土方 */
    private int selectedEarthType = 1;
    /**
     * City of the chosen project, set from the project event, the draft or the order detail.
     * requestPriceEstimate rewrites it in place with ClickUtil.extractDigits before parsing it as
     * an Integer, and skips the estimate while it is empty.
     */
    private String cityCode = "";
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * These three lists are emptied by clearPickerData together with the disposal site whenever a
     * project is chosen or order details are loaded.
     */
    List<String> pickerItems = new ArrayList<>();
    List<List<String>> pickerGroups = new ArrayList<>();
    List<List<List<String>>> pickerTree = new ArrayList<>();
    /* 里程数 */
    @BindView(R.id.km_edit)
    EditText kmEdit;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.predict_km)
    TextView predictKm;
    /**
     * Sent as siteList in the order request. submitOrder clears it and adds a single map holding
     * pricingMode, estimateMiles and id.
     */
    private List<HashMap<String, Object>> siteList = new ArrayList<>();
    /* 工作开始时间,结束时间 */
    private String workStartClock;
    /**
     * Daily working hours as returned by the time-range dialog. submitOrder requires both, and
     * they are shown in workTime as start, then 至, then end.
     */
    private String workEndClock;
    @BindView(R.id.figure_way)
    TextView figureWay;
    @BindView(R.id.fee_rule)
    TextView feeRule;
    /**
     * Index into pricingModeOptions: 0 is mileage-based pricing with estimated labels, 1 is a
     * fixed price. The default 1 is also the value checkUnsavedExit treats as unchanged.
     */
    private int priceMode = 1;
    @BindView(R.id.price_hint)
    TextView priceHint;
    /* 选项工程名称 */
    @BindView(R.id.project_name)
    TextView projectName;
    /* 工作地点 */
    @BindView(R.id.work_address)
    TextView workAddress;
    /* 手机号码 */
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.car_type)
    TextView car_type;
    /**
     * Id of the chosen disposal site; 0 means none, which makes isGivenAddressComplete fail.
     * resetGivenSite puts it back to 0 when the project changes.
     */
    private int siteId = 0;
    /**
     * Id of the chosen project as a string. While it is null or empty, the fee-rule and volume
     * pickers refuse to open, typed mileage is wiped and submitOrder stops at its first check.
     */
    String projectId;
    private String startDate;
    private String endDate;
    /**
     * Last estimated or loaded unit price as text. saveDraft stores it as prePrice, but
     * submitOrder does not put it into the request.
     */
    private String price;
    private List<String> earthTypeOptions;
    private List<String> capacityOptions;
    private List<String> pricingModeOptions;
    /**
     * Volume parsed from the chosen capacityOptions entry; 0 means none chosen, and restoreDraft
     * then shows the placeholder hint.
     */
    private int capacity;
    /**
     * Order being edited, read from the intent. A value of 0 marks a new order, which turns on
     * draft restore, the unsaved-changes check on exit and the clearing of the draft flag after
     * publishing.
     */
    private long orderId;
    private String cityName;
    @BindView(R.id.exit_time_hint)
    TextView exitTimeHint;
    @BindView(R.id.access_time_hint)
    TextView accessTimeHint;
    @BindView(R.id.earth_type)
    TextView earthType;
    @BindView(R.id.given_site_ll)
    LinearLayout given_site_ll;
    @BindView(R.id.volume_select_hint)
    TextView volumeSelectHint;
    @BindView(R.id.given_address)
    TextView givenAddress;
    @BindView(R.id.excavator_total_et)
    EditText excavator_total_et;
    /**
     * Draft written during this visit by saveDraft. Once it is set, checkUnsavedExit compares the
     * form against it instead of against savedOrder or the defaults.
     */
    private SaveOrderInfor draftOrder;
    /** 从本地缓存恢复的草稿 */
    private SaveOrderInfor savedOrder;
    @BindView(R.id.volume_tv)
    TextView volume_tv;
    @BindView(R.id.choose_project_rl)
    RelativeLayout choose_project_rl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_edit;
    }

    /**
     * Sets up the title bar, option lists and default selections before restoreDraft fills the
     * fields. The mileage watcher is attached last, so text restored into kmEdit from a draft does
     * not start a price request.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText(getString(R.string.publish_edit));
        // Only new orders run the unsaved-changes check when the title's left button is pressed;
        // edits finish straight away, the same rule onBackPressed uses.
        setTitleLeftListener(v -> {
			if (0 == orderId) {
                checkUnsavedExit();
            } else {
                finish();
            }
        });

        // List positions double as stored values: choosing 坏土 sets selectedEarthType to 0, and
        // choosing 好土 sets it to 1.
        earthTypeOptions = new ArrayList<>();
        earthTypeOptions.add("坏土");
        earthTypeOptions.add("好土");

        capacityOptions = new ArrayList<>();

        // Position 0 becomes priceMode 0 (mileage based) and position 1 becomes priceMode 1 (fixed
        // price), which updatePricingHints reads.
        pricingModeOptions = new ArrayList<>();
        pricingModeOptions.add("按车辆里程计价");
        pricingModeOptions.add("一口价");

        // accountMethod starts at 1, and 1 is shown by selecting week_pay. restoreDraft,
        // fillOrderDetail and the day_pay click all keep this same pairing.
        day_pay.setSelected(false);
        week_pay.setSelected(true);

        feeRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        feeRule.getPaint().setAntiAlias(true);

        updatePricingHints();
        setupNumericInputs();

        // A missing extra yields 0, so starting the screen without orderId opens the new-order
        // mode.
        orderId = getIntent().getLongExtra("orderId", 0L);
        if (orderId == 0L) {
            restoreDraft();
        }
        // Does nothing for new orders. For edits, the response reaches fillOrderDetail through the
        // order-detail observer.
        loadOrderDetail();

        // Recomputes the price whenever the mileage text changes. Each kmEdit.setText call inside
        // afterTextChanged runs this watcher again on the new text.
        kmEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = kmEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    // The estimate is priced by the project's city, so mileage typed before a
                    // project is chosen is wiped.
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        kmEdit.setText("");
                        return;
                    }
                    double aDouble;
                    try {
                        aDouble = Double.valueOf(string);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Leading zeros are stripped one per pass. 05 becomes 5, and the re-run
                    // requests a price for 5. A single 0 is cleared. 0.5 becomes .5, which parses
                    // as 0.5 and is requested on the next pass.
                    if (string.length() == 1 && aDouble == 0) {
                        kmEdit.setText("");
                    } else if (string.substring(0, 1).equals("0")) {
                        kmEdit.setText(string.substring(1, string.length()));
                    } else {
                        requestPriceEstimate(aDouble);
                    }
                }
            }
        });
    }

    /**
     * 进入页面时检查本地是否存在草稿，存在则回填表单字段
     */
    private void restoreDraft() {
        // A draft is marked by a boolean flag in SpUtils, while the draft object itself sits in
        // CacheManager, and both are keyed by the current user id. saveDraft sets the flag, and a
        // successful publish of a new order clears it.
        long userId = UserSession.getInstance.getUserId(context);
        if (!SpUtils.getBoolean(activity, "hasOrderInfor_" + userId)) {
            return;
        }
        // If the flag is set but no object is cached, the form stays at its defaults and
        // savedOrder stays null, so the exit check then compares against the defaults.
        savedOrder = (SaveOrderInfor) CacheManager.get(context).getAsObject("orderInfor_" + userId);
        if (savedOrder == null) {
            return;
        }
        // 将草稿数据回填到表单
        projectId = savedOrder.projectId;
        cityCode = savedOrder.cityCode;
        projectName.setText(savedOrder.projectName);
        workAddress.setText(savedOrder.workAddress);
        // 土方
        selectedEarthType = savedOrder.earthType;
        // Draft earth type 0 shows 坏土 and 1 shows 好土, the same positions as earthTypeOptions. Any
        // other value still sets selectedEarthType but leaves the label unchanged.
        if (savedOrder.earthType == 0) {
            earthType.setText("坏土");
        } else if (savedOrder.earthType == 1) {
            earthType.setText("好土");
        }
        // 消纳场
        siteId = savedOrder.siteId;
        givenAddress.setText(savedOrder.givenAddress);
        // 公里数 & 价格
        kmEdit.setText(savedOrder.preKm);
        // The mileage text set just above is restored before initData attaches the watcher, so no
        // estimate is requested. The draft's prePrice is shown as the price instead.
        if (!TextUtils.isEmpty(savedOrder.prePrice)) {
            priceTv.setText(savedOrder.prePrice + "元/车");
        }
        priceMode = savedOrder.priceMode;
        // 方量
        capacity = savedOrder.capacity;
        if (capacity == 0) {
            volumeSelectHint.setText("请选择方量");
        } else {
            volumeSelectHint.setText(capacity + "方");
        }
        updatePricingHints();
        // 城市名和方量选项
        if (!TextUtils.isEmpty(cityCode)) {
            // The city name is resolved before the capacity request is made, because the capacity
            // observer labels the volume list with cityName.
            cityName = AddressUtil.getCityName(cityCode, activity);
            loadCapacities(cityCode);
        }
        // 支付/工作量/时间
        total_project_edit.setText(savedOrder.estimateTransportTimes);
        carEdit.setText(savedOrder.estimateMachineCount);
        accountMethod = savedOrder.accountMethod;
        // accountMethod 1 selects week_pay and 2 selects day_pay; any other value keeps the
        // selection made in initData.
        if (accountMethod == 1) {
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        } else if (accountMethod == 2) {
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        }
        workStartClock = savedOrder.workStartClock;
        workEndClock = savedOrder.workEndClock;
        if (!TextUtils.isEmpty(workStartClock)) {
            workTime.setText(workStartClock + "至" + workEndClock);
        }
        startDate = savedOrder.startDate;
        endDate = savedOrder.endDate;
        if (!TextUtils.isEmpty(startDate)) {
            accessTime.setText(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            exitTime.setText(endDate);
        }
    }

    /**
     * 拦截系统返回键：返回时检查是否有未保存内容
     */
    @Override
    public void onBackPressed() {
        // System back follows the same rule as the title's left button: new orders run
        // checkUnsavedExit, and edits go back normally.
        if (orderId == 0L) {
            checkUnsavedExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Compares the current form with a saved draft field by field in a fixed order. The first
     * difference shows a toast naming the field and goes to showSaveDialog, and the screen
     * finishes only when every checked field matches. Fields outside this list, such as siteId,
     * prePrice or the project name, are not compared. The two count fields are trimmed before
     * comparing, but the mileage is compared as typed.
     */
    private void checkUnchanged(SaveOrderInfor draftOrder) {

        if (!TextUtils.equals(draftOrder.projectId, projectId)) {
            ToastUtils.showShortToast("项目有修改");
            showSaveDialog();
            return;
        }
        if (draftOrder.earthType != selectedEarthType) {
            ToastUtils.showShortToast("土方类型有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(draftOrder.estimateTransportTimes, total_project_edit.getText().toString().trim())) {
            ToastUtils.showShortToast("总工程量有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(draftOrder.estimateMachineCount, carEdit.getText().toString().trim())) {
            ToastUtils.showShortToast("车辆数有修改");
            showSaveDialog();
            return;
        }
        if (draftOrder.accountMethod != accountMethod) {
            ToastUtils.showShortToast("支付方式有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(draftOrder.startDate, startDate)) {
            ToastUtils.showShortToast("开工日期有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(draftOrder.endDate, endDate)) {
            ToastUtils.showShortToast("完工日期有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(draftOrder.workStartClock, workStartClock)) {
            ToastUtils.showShortToast("开始时间有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(draftOrder.workEndClock, workEndClock)) {
            ToastUtils.showShortToast("结束时间有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(kmEdit.getText().toString(), draftOrder.preKm)) {
            ToastUtils.showShortToast("预计公里数有修改");
            showSaveDialog();
            return;
        }
        if (priceMode != draftOrder.priceMode) {
            ToastUtils.showShortToast("计价方式有修改");
            showSaveDialog();
            return;
        }
        if (!TextUtils.equals(TextViewUtil.getText(givenAddress), draftOrder.givenAddress)) {
            ToastUtils.showShortToast("消纳场有修改");
            showSaveDialog();
            return;
        }
        if (capacity != draftOrder.capacity) {
            ToastUtils.showShortToast("方量有修改");
            showSaveDialog();
            return;
        }

        finish();
    }

    /**
     * 检查是否有未保存的内容，有则弹出保存提示
     */
    private void checkUnsavedExit() {
        // Three cases are checked in order: a draft saved during this visit, no restored draft
        // (compare with the defaults), and a restored draft.
        if (draftOrder != null) {
            checkUnchanged(draftOrder);
            return;
        }

        // With no draft at all, any field that differs from its default counts as unsaved work.
        // That means a project, typed counts, accountMethod other than 1, either date, a start
        // time, typed mileage, priceMode other than 1 or a site name. Earth type and volume are
        // not checked here.
        if (savedOrder == null) {
            if (!TextUtils.isEmpty(projectId)) {
                showSaveDialog();
                return;
            }
            if (!TextUtils.isEmpty(total_project_edit.getText().toString().trim())) {
                showSaveDialog();
                return;
            }

            if (!TextUtils.isEmpty(carEdit.getText().toString().trim())) {
                showSaveDialog();
                return;
            }

            if (accountMethod != 1) {
                showSaveDialog();
                return;
            }

            if (!TextUtils.isEmpty(startDate)) {
                showSaveDialog();
                return;
            }

            if (!TextUtils.isEmpty(endDate)) {
                showSaveDialog();
                return;
            }

            if (!TextUtils.isEmpty(workStartClock)) {
                showSaveDialog();
                return;
            }
            if (!TextUtils.isEmpty(kmEdit.getText().toString())) {
                showSaveDialog();
                return;
            }
            if (priceMode != 1) {
                showSaveDialog();
                return;
            }
            if (!TextUtils.isEmpty(TextViewUtil.getText(givenAddress))) {
                ToastUtils.showShortToast("消纳场有修改");
                showSaveDialog();
                return;
            }

            // Nothing differs from the defaults, so the screen closes without asking.
            finish();
            return;
        }
        // Only a restored draft reaches this point, and it becomes the baseline for the
        // comparison.
        checkUnchanged(savedOrder);
    }

    /**
     * 弹出保存确认弹窗，根据用户选择保存草稿或直接退出
     */
    private void showSaveDialog() {
        // Cancel finishes without saving. Confirm goes to saveDraft, which finishes after its own
        // delay.
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setTitleAndMessage("保存提示", "您的发布还未保存,是否确认保存？", true);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                // 不保存直接退出
                finish();
            }

            @Override
            public void onSureClick() {
                // 保存草稿并退出
                saveDraft();
            }
        });
    }

    /**
     * 加载订单详情（编辑模式）
     */
    private void loadOrderDetail() {
        if (orderId != 0L) {
            // Uses the stored session token, and the response is delivered to the order-detail
            // observer.
            viewModel.loadOrderDetail(AppState.getToken(), orderId);
        }
    }

    /**
     * EditTextUtils handles leading zeros for the two count fields. kmEdit gets its own handling
     * in the mileage watcher.
     */
    private void setupNumericInputs() {
        EditTextUtils.trimLeadingZeros(carEdit);
        EditTextUtils.trimLeadingZeros(total_project_edit);
    }

    /**
     * 检查消纳场信息是否完整
     */
    private boolean isGivenAddressComplete() {
        // All three conditions are evaluated before one combined toast: a chosen site (siteId not
        // 0), a shown price and typed mileage. A price appears only after an estimate, a restored
        // draft or loaded details.
        boolean complete = true;
        if (siteId == 0) {
            complete = false;
        }
        if (TextUtils.isEmpty(TextViewUtil.getText(priceTv))) {
            complete = false;
        }
        if (TextUtils.isEmpty(TextViewUtil.getText(kmEdit))) {
            complete = false;
        }
        if (!complete) {
            ToastUtils.showShortToast("消纳场地信息不全，请先填写完整");
        }
        return complete;
    }

    @OnClick({R.id.fee_rule, R.id.given_site_rl, R.id.earth_rl, R.id.publish_tv, R.id.work_time,
            R.id.access_rl, R.id.exit_rl, R.id.choose_project_rl, R.id.day_pay, R.id.week_pay,
            R.id.figure_way, R.id.volume_select_hint})
    public void onViewClicked(View view) {
        // Taps inside ClickUtil's fast-click window are ignored, and the keyboard is hidden before
        // any dialog or screen opens.
        if (!ClickUtil.isFastClick()) {
            hideKeyboard();
            switch (view.getId()) {
                case R.id.given_site_rl:
                    hideKeyboard();
                    // Type 1 is passed to the site list screen, and the chosen site comes back as
                    // event 1052 in handleEvent.
                    Intent intent = new Intent(context, MyAbsorptionFieldActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.earth_rl:
                    // Picking the label already shown does nothing; otherwise the picked position
                    // becomes selectedEarthType.
                    DialogUtils.showCommonSelectDialog(activity, earthTypeOptions, "", index -> {
                        if (!TextUtils.equals(earthType.getText().toString(), earthTypeOptions.get(index))) {
                            selectedEarthType = index;
                            TextViewUtil.setText(earthType, earthTypeOptions.get(index));
                        }
                    });
                    break;
                case R.id.choose_project_rl:
                    // The current projectId is passed along, and the chosen project returns as
                    // event 101 in handleEvent.
                    ActivityNavigator.openChooseProjectWithId(activity, 2, projectId);
                    break;
                case R.id.figure_way:
                    // Unlike earth type, every choice here is applied, even the one already shown,
                    // and the labels are refreshed.
                    DialogUtils.showCommonSelectDialog(activity, pricingModeOptions, "", index -> {

                        priceMode = index;
                        TextViewUtil.setText(PublishEditActivity.this.figureWay, pricingModeOptions.get(index));
                        updatePricingHints();
                    });
                    break;
                case R.id.fee_rule:
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        return;
                    }
                    // The fee rules are opened with the project's city code, which is why a
                    // project must be chosen first.
                    ActivityNavigator.openChargeRules(context, cityCode);
                    break;
                case R.id.access_rl:
                    // 进场时间
                    showDatePicker(R.id.access_rl);
                    break;
                case R.id.exit_rl:
                    // 出场时间
                    showDatePicker(R.id.exit_rl);
                    break;
                case R.id.volume_select_hint:
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        return;
                    }
                    // The options are filled by the capacity observer after loadCapacities, so the
                    // list stays empty until a response with entries has arrived.
                    if (capacityOptions.isEmpty()) {
                        ToastUtils.showShortToast("查询数据为空");
                        return;
                    }
                    DialogUtils.showCommonSelectDialog(activity, capacityOptions, "", index -> {
                        // Each option is a decimal string built from a CapacityBean value, so
                        // Integer.valueOf turns it back into the stored volume.
                        PublishEditActivity.this.capacity = Integer.valueOf(capacityOptions.get(index));
                        TextViewUtil.setText(PublishEditActivity.this.volumeSelectHint, capacity + "方");
                    });
                    break;
                case R.id.work_time:
                    // Both ends of the range are stored, and submitOrder refuses to send if either
                    // is missing.
                    DialogUtils.showTimeRangeDialog(activity,
                            (startTime, endTime) -> {
                                workStartClock = startTime;
                                workEndClock = endTime;
                                TextViewUtil.setText(workTime, startTime + "至" + endTime);
                            });
                    break;
                // This view maps to accountMethod 1, which is shown with week_pay selected, and it
                // keeps any dates already chosen.
                case R.id.day_pay:
                    day_pay.setSelected(false);
                    week_pay.setSelected(true);
                    accountMethod = 1;
                    break;
                // This view maps to accountMethod 2, which is shown with day_pay selected. Both
                // dates are cleared first, because under method 2 onDateSelected requires a span
                // of at least seven days, and dates picked earlier may not meet it.
                case R.id.week_pay:
                    // 开始时间和结束时间全部重置
                    startDate = endDate = null;
                    TextViewUtil.setText(exitTime, "");
                    TextViewUtil.setText(accessTime, "");
                    day_pay.setSelected(true);
                    week_pay.setSelected(false);
                    accountMethod = 2;
                    break;
                case R.id.publish_tv:
                    submitOrder();
                    break;
            }
        }
    }

    /**
     * priceMode 0 uses the estimated labels with the mileage-based hint, and 1 uses the fixed
     * labels; any other value leaves the text unchanged.
     */
    private void updatePricingHints() {
        if (priceMode == 0) {
            predictKm.setText("预计公里数");
            predictPrice.setText("预计单价");
            priceHint.setText("提示：按实际里程计价即根据实际里程不同价格不同");
        } else if (priceMode == 1) {
            predictKm.setText("公里数");
            predictPrice.setText("单价");
            priceHint.setText("提示：根据选择里程计价计算每趟费用");
        }
    }

    private void showDatePicker(int viewId) {
        Calendar startCalendar = Calendar.getInstance();
        // The earliest date is tomorrow. Calendar is lenient by default, so day 32 of a month
        // rolls over to the first of the next month.
        startCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH) + 1);

        Calendar endCalendar = Calendar.getInstance();
        // The latest date is thirty years ahead plus one day, with the same roll-over.
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 30, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH) + 1);

        // viewId tells onDateSelected which of the two dates the picked string belongs to.
        PickerUtils.getInstance().showDatePicker(PublishEditActivity.this, startCalendar, endCalendar, (date, v) -> onDateSelected(viewId, date));
    }

    /**
     * 日期选择后的回调
     */
    private void onDateSelected(int viewId, String date) {
        // Dates are compared as strings with compareTo, which follows time order for the
        // yyyy-MM-dd form that isWorkIntervalValid parses. Under accountMethod 1 or 0, only the
        // ordering rule applies. Under any other method, once both dates exist, the pair must also
        // pass isWorkIntervalValid, and a failing pick restores the previous value.
        if (viewId == R.id.exit_rl) {
            if (startDate != null && startDate.compareTo(date) > 0) {
                ToastUtils.showShortToast("出场时间不得早于进场时间");
                return;
            }
            // The old value is kept so the end date can be rolled back. The field is set first
            // because isWorkIntervalValid reads the fields, not the argument.
            String previousEndDate = endDate;
            endDate = date;
            if (accountMethod == 1 || accountMethod==0) {
                TextViewUtil.setText(exitTime, date);
            } else {
                if (TextUtils.isEmpty(startDate)) {
                    TextViewUtil.setText(exitTime, date);
                } else if (!isWorkIntervalValid()) {
                    endDate = previousEndDate;
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                } else {
                    TextViewUtil.setText(exitTime, date);
                }
            }
        } else if (viewId == R.id.access_rl) {
            // Same rules as the exit branch with the roles swapped: the start may not fall after
            // the end.
            if (endDate != null && endDate.compareTo(date) < 0) {
                ToastUtils.showShortToast("进场时间不得晚于出场时间");
                return;
            }
            String previousStartDate = startDate;
            startDate = date;
            if (accountMethod == 1 || accountMethod==0) {
                TextViewUtil.setText(accessTime, date);
            } else {
                if (TextUtils.isEmpty(endDate)) {
                    TextViewUtil.setText(accessTime, date);
                } else if (!isWorkIntervalValid()) {
                    startDate = previousStartDate;
                    ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                } else {
                    TextViewUtil.setText(accessTime, date);
                }
            }
        }
    }

    private boolean isWorkIntervalValid() {
        // Counts whole days inclusively: one day is added to the end before subtracting, then the
        // count is divided by 7 with integer division. Starting on day D and ending on D+6 gives 7
        // days, and 7 / 7 = 1, so the pair is valid. Ending on D+5 gives 6 days, and 6 / 7 = 0, so
        // it is invalid. A ParseException returns false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = simpleDateFormat.parse(this.startDate);
            long endDate = simpleDateFormat.parse(this.endDate).getTime() + 1000 * 60 * 60 * 24;
            long interval = (endDate - startDate.getTime()) / (1000 * 60 * 60 * 24) / 7;
            if (interval > 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void handleEvent(Message2 message) {
        if (message == null) {
            return;
        }
        // Event 101 carries the project chosen on the project screen. Changing the project clears
        // the disposal site and reloads the volume options for the new city.
        if (message.getCode() == 101) {
            Bundle bundle = message.getBundle();
            NewProjectListInfo.DataBean.QueryResultBean project = (NewProjectListInfo.DataBean.QueryResultBean) bundle.getSerializable("project");
            projectId = String.valueOf(project.getId());
            cityCode = String.valueOf(project.getCityCode());
            phoneNumber.setText(project.getLeaderPhone());
            projectName.setText(project.getProjectName());
            workAddress.setText(project.getProjectAddress());
            // The site and picker data belong to the previous project, so they are reset before
            // the new capacities load.
            clearPickerData();
            loadCapacities(cityCode);
            cityName = AddressUtil.getCityName(cityCode, this);
        } else if (message.getCode() == 1052) {
            HashMap<String, Object> map = message.getData();
            siteId = (int) map.get("siteId");
            String siteName = (String) map.get("siteName");
            givenAddress.setText(siteName);
        }

    }

    /**
     * 保存订单草稿到本地缓存并显示保存成功提示
     *
     * 保存完成后延时 3 秒自动退出页面
     */
    private void saveDraft() {
        // Takes a snapshot of the form, with both counts trimmed. The snapshot becomes draftOrder,
        // so a later exit compares against it.
        draftOrder = new SaveOrderInfor();
        draftOrder.projectId = projectId;
        draftOrder.estimateTransportTimes = EditTextUtils.getTrimmedText(total_project_edit);
        draftOrder.earthType = selectedEarthType;
        draftOrder.estimateMachineCount = EditTextUtils.getTrimmedText(carEdit);
        draftOrder.accountMethod = accountMethod;
        draftOrder.startDate = startDate;
        draftOrder.endDate = endDate;
        draftOrder.workStartClock = workStartClock;
        draftOrder.workEndClock = workEndClock;
        draftOrder.capacity = capacity;
        draftOrder.preKm = TextViewUtil.getText(kmEdit);
        // price is the last estimated or loaded value, and restoreDraft later shows it as the
        // price label.
        draftOrder.prePrice = price;
        draftOrder.siteId = siteId;
        draftOrder.priceMode = priceMode;
        draftOrder.givenAddress = TextViewUtil.getText(givenAddress);
        draftOrder.projectName = projectName.getText().toString();
        draftOrder.workAddress = workAddress.getText().toString();
        draftOrder.cityCode = cityCode;
        draftOrder.cityName = cityName;

        // Writes the same user-keyed object and flag that restoreDraft reads.
        long userId = UserSession.getInstance.getUserId(context);
        CacheManager.get(context).put("orderInfor_" + userId, draftOrder);
        SpUtils.putBoolean(activity, "hasOrderInfor_" + userId, true);

        // After the toast, finishing is deferred by 3000 ms through a Handler instead of happening
        // at once.
        ToastUtils.showCustomToast(activity, 0, getString(R.string.save_success));
        // 延时3秒后退出页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    protected void dataObserver() {
        // Any emission of the update result leads to the success screen, whatever its content.
        viewModel.getResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                handleResult(requestResultBean);
            }

            private void handleResult(@Nullable RequestResultBean result) {
                // For new orders, only the draft flag is cleared, so the published order is not
                // restored next time; the cached object itself stays in CacheManager.
                if (0 == orderId) {
                    // 清除已保存草稿的标记
                    long userId = UserSession.getInstance.getUserId(context);
                    SpUtils.putBoolean(activity, "hasOrderInfor_" + userId, false);
                }

                startActivity2(NewPublishSuccessActivity.class);
                EventBus.getDefault().post(new Message2(136));
                finish();
            }
        });

        // Stores the estimate as text in price, which saveDraft reuses, and shows it per
        // truckload. A null result or null data leaves the previous price in place.
        viewModel.getEstimatedPrice().observe(this, requestResultBean -> {
            if (requestResultBean != null
                    && requestResultBean.getData() != null) {
                price = "" + requestResultBean.getData().getPrice();
                priceTv.setText(price + "元/车");
            }
        });

        // Replaces the volume options for the current city, skipping null entries, and labels the
        // list with cityName as it stands when the response arrives.
        viewModel.getCapacity().observe(this, requestResultBean -> {
            if (requestResultBean != null
                    && requestResultBean.getData() != null) {
                capacityOptions.clear();
                List<CapacityBean.DataBean.QueryResultBean> result = requestResultBean.getData().getQueryResult();
                for (CapacityBean.DataBean.QueryResultBean obj : result) {
                    if (null != obj) {
                        capacityOptions.add("" + obj.getCapacity());
                    }
                }
                volume_tv.setText("(" + cityName + "汽车方量选择)");

            }
        });

        // Order details for edit mode are passed straight to fillOrderDetail.
        viewModel.getOrderDetail().observe(PublishEditActivity.this, new Observer<OrderDetailInfo>() {
            @Override
            public void onChanged(@Nullable OrderDetailInfo orderDetailInfo) {
                handleDetail(orderDetailInfo);
            }

            private void handleDetail(@Nullable OrderDetailInfo result) {
                fillOrderDetail(result);
            }
        });
    }

    /**
     * 回显订单详情
     */
    private void fillOrderDetail(OrderDetailInfo result) {
        // Copies the loaded order into fields and views; a null response or null data leaves the
        // form untouched.
        if (result != null && result.getData() != null) {
            OrderDetailInfo.DataBean bean = result.getData();
            if (bean == null) {
                return;
            }
            capacity = bean.getCapacity();
            // projectId is set before kmEdit further down. If the mileage watcher is attached by
            // then, it passes the project check and requests an estimate.
            projectId = "" + bean.getProjectId();   //项目id
            cityCode = "" + bean.getCityCode();
            projectName.setText(bean.getProjectName());     //项目名称
            workAddress.setText(bean.getProjectAddress());   //项目地址
            selectedEarthType = bean.getEarthType();      //土方
            volumeSelectHint.setText(capacity + "方");
            // Loaded earth type 2 shows 坏土 and 1 shows 好土; any other value leaves the label as it
            // was.
            if (selectedEarthType == 2) {
                earthType.setText("坏土");
            } else if (selectedEarthType == 1) {
                earthType.setText("好土");
            }
            cityName = AddressUtil.getCityName(cityCode, this);
            // clearPickerData also resets the site, which the first site entry below then sets
            // again.
            clearPickerData();
            loadCapacities(cityCode);
            List<OrderDetailInfo.DataBean.SiteListBean> siteListBeans = bean.getSiteList();
            // Only the first site entry is used, and it supplies the pricing mode, price, site id,
            // mileage and site name.
            if (!siteListBeans.isEmpty()) {
                OrderDetailInfo.DataBean.SiteListBean siteListBean = siteListBeans.get(0);
                // 计价方式
                priceMode = Integer.valueOf(siteListBean.getPricingMode());
                // pricingMode arrives as a string. Mode 0 takes the estimated price and mode 1 the
                // fixed price, while any other value keeps the previous price.
                if (priceMode == 0) {
                    updatePricingHints();
                    price = siteListBean.getEstimatePrice();   // 估算
                } else if (priceMode == 1) {
                    updatePricingHints();
                    price = siteListBean.getFixedPrice();      //单价
                }
                siteId = siteListBean.getId();          // 消纳场 id
                priceTv.setText(price + "元/车");
                // 公里数
                kmEdit.setText(siteListBean.getEstimateMiles());
                givenAddress.setText(siteListBean.getSiteName());

            }
            total_project_edit.setText("" + bean.getEstimateTransportTimes());           //总工程量
            carEdit.setText("" + bean.getEstimateMachineCount());          // 车辆数
            // accountMethod arrives as a string and uses the same pairing as restoreDraft: 1
            // selects week_pay, 2 selects day_pay.
            accountMethod = Integer.valueOf(bean.getAccountMethod());       // 付款方式
            if (accountMethod == 1) {
                day_pay.setSelected(false);
                week_pay.setSelected(true);
            } else if (accountMethod == 2) {
                day_pay.setSelected(true);
                week_pay.setSelected(false);
            }
            // 时间
            workStartClock = bean.getWorkStartClock();
            workEndClock = bean.getWorkEndClock();
            workTime.setText(workStartClock + "至" + workEndClock);
        }
    }


    private void loadCapacities(String mCityCode) {
        viewModel.loadCapacity(mCityCode);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The order is
     * project, earth type, site completeness, total quantity, vehicle count, account method, both
     * dates, both work clocks, and finally that the vehicles do not exceed the total. Only after
     * all of these pass is the loading indicator shown and the request built.
     */
    private void submitOrder() {
        if (checkNotEmpty(projectId, "请选择项目")) {
            return;
        }
        if (selectedEarthType == -1) {
            ToastUtils.showShortToast("请选择土方类型");
            return;
        }
        if (!isGivenAddressComplete()) {
            return;
        }
        // 预计总工程量
        if (checkNotEmpty(total_project_edit.getText().toString().trim(), "请填写预计总工程量")) {
            return;
        }
        // 车辆数
        if (checkNotEmpty(carEdit.getText().toString().trim(), "请填写车辆数")) {
            return;
        }
        // 支付方式
        if (accountMethod == 0) {
            ToastUtils.showShortToast("请选择结算方式");
            return;
        }
        // 日期
        if (checkNotEmpty(startDate, "请选择进场时间")) {
            return;
        }
        if (checkNotEmpty(endDate, "请选择出场时间")) {
            return;
        }
        // 工作时间
        if (TextUtils.isEmpty(workStartClock) || TextUtils.isEmpty(workEndClock)) {
            Toast.makeText(activity, "请输入工作时段", Toast.LENGTH_SHORT).show();
            return;
        }
        // 车辆数不得大于预计工程量
        if (Integer.valueOf(EditTextUtils.getTrimmedText(total_project_edit)) < Integer.valueOf(EditTextUtils.getTrimmedText(carEdit))) {
            // Reached when the total, parsed as an integer, is less than the vehicle count. A
            // total of 10 with 3 vehicles passes, while 2 with 3 lands here. Non-integer text
            // makes Integer.valueOf throw NumberFormatException.
            Toast.makeText(activity, "车辆数不得大于预计总工程量", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        params.put("projectId", projectId);
        params.put("machineType", "1");
        params.put("estimateTransportTimes", EditTextUtils.getTrimmedText(total_project_edit)); // 总工程量
        params.put("earthType", selectedEarthType);
        params.put("estimateMachineCount", EditTextUtils.getTrimmedText(carEdit));      // 车辆数
        params.put("accountMethod", accountMethod);
        // Dates are read from the labels, which onDateSelected updates only when a pick is
        // accepted.
        params.put("startDate", accessTime.getText().toString());
        params.put("endDate", exitTime.getText().toString());
        params.put("workStartClock", workStartClock);
        params.put("workEndClock", workEndClock);
        params.put("capacity", capacity);
        // siteList is reused across submits, so it is cleared to keep a single site in each
        // request.
        siteList.clear();
        HashMap<String, Object> siteMap = new HashMap<>();
        siteMap.put("pricingMode", priceMode);
        siteMap.put("estimateMiles", TextViewUtil.getText(kmEdit));
        siteMap.put("id", siteId);
        siteList.add(siteMap);
        params.put("siteList", siteList);
        // The response reaches the result observer in dataObserver, which opens the success
        // screen.
        viewModel.updateOrder(AppState.getToken(), params);
    }

    /**
     * Returns true, after showing the message, when the value is null or empty, so callers return
     * on true.
     */
    private boolean checkNotEmpty(String value, String errorMessage) {
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Also drops the chosen disposal site, because the site and its price belong to the previous
     * project.
     */
    private void clearPickerData() {
        pickerItems.clear();
        pickerGroups.clear();
        pickerTree.clear();
        resetGivenSite();
    }

    /**
     * 请求预估价格
     */
    private void requestPriceEstimate(Double aDouble) {
        // Without a city, the estimate is skipped silently.
        if (!TextUtils.isEmpty(cityCode)) {
            // The rewritten code is stored back in the field, so later requests and drafts use it.
            // Integer.valueOf below throws NumberFormatException if the result is not a plain
            // integer.
            cityCode = ClickUtil.extractDigits(cityCode);
            HashMap<String, Object> param = new HashMap<>();
            param.put("cityCode", Integer.valueOf(cityCode));
            // Earth type and mileage are sent along with the city, but changing the earth type
            // alone does not request a new estimate.
            param.put("earthType", selectedEarthType);
            param.put("estimateMiles", aDouble);
            // 调用预估接口
            viewModel.estimatePrice(param);
        }
    }

    /**
     * Clears the site but leaves the price label and the mileage as they were.
     */
    private void resetGivenSite() {
        siteId = 0;
        givenAddress.setText("");
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
