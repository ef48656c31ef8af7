/*
 * Lets the user fill in an earth-transport order on top of a map, with the form in a bottom sheet.
 * Choosing a project or a disposal site happens in other screens, and their replies are applied in
 * handleEvent. Those replies set fields, draw markers through addMarker, and, once project,
 * kilometres, site and price are all filled, switch the sheet from map mode to the expanded form
 * through checkFormComplete. Typing kilometres requests a price from OrderViewModel, and the
 * LiveData observers set up in dataObserver write the reply back into the views. For a new order
 * (orderId 0) initData first restores a per-user draft; for an existing order it loads the details
 * and showOrderDetail fills the same fields. submitOrder reads both the fields and the view texts
 * to build orderParams for viewModel.updateOrder.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CapacityBean;
import com.tortelix.mechanicalsuser.core.data.bean.MapLatLngBean;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.SaveOrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.MyAbsorptionFieldActivity;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.AddressUtil;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.DateTimePicker;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ScreenUtils;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布订单-填写订单信息 带地图模式
 */
public class PublishEditMapActivity extends AbsLifecycleActivity<OrderViewModel> implements TabLayout.OnTabSelectedListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.locate_current_address)
    ImageView locateCurrentAddress;
    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_project_number)
    RelativeLayout rlProjectNumber;
    @BindView(R.id.view_edit_top)
    LinearLayout viewEditTop;


    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_distance)
    RelativeLayout rlDistance;
    @BindView(R.id.rl_settlement)
    RelativeLayout rlSettlement;
    @BindView(R.id.rl_volume)
    RelativeLayout rlVolume;
    @BindView(R.id.rl_work_time)
    RelativeLayout rlWorkTime;
    @BindView(R.id.rl_time_start)
    RelativeLayout rlTimeStart;
    @BindView(R.id.rl_time_end)
    RelativeLayout rlTimeEnd;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;

    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;

    @BindView(R.id.view_edit)
    LinearLayout viewEdit;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;


    @BindView(R.id.iv_project_number_img)
    TextView ivProjectNumberImg;
    @BindView(R.id.tv_site_img)
    ImageView tvSiteImg;
    @BindView(R.id.tv_distance_img)
    TextView tvDistanceImg;
    @BindView(R.id.iv_volume_img)
    ImageView ivVolumeImg;
    @BindView(R.id.iv_type_img)
    ImageView ivTypeImg;
    @BindView(R.id.iv_time_img)
    ImageView ivTimeImg;
    @BindView(R.id.iv_work_time_img)
    ImageView ivWorkTimeImg;
    @BindView(R.id.iv_time_start_img)
    ImageView ivTimeStartImg;
    @BindView(R.id.iv_time_end_img)
    ImageView ivTimeEndImg;
    @BindView(R.id.tv_way_img)
    ImageView tvWayImg;
    @BindView(R.id.tv_car_number_name)
    TextView tvCarNumberName;
    @BindView(R.id.iv_car_number_img)
    TextView ivCarNumberImg;


    @BindView(R.id.tv_project_number_name)
    TextView tvProjectNumberName;
    @BindView(R.id.tv_sites_name)
    TextView tvSitesName;
    @BindView(R.id.tv_distance_name)
    TextView tvDistanceName;
    @BindView(R.id.tv_volume_name)
    TextView tvVolumeName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_work_time_name)
    TextView tvWorkTimeName;
    @BindView(R.id.tv_time_start_name)
    TextView tvTimeStartName;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_img)
    ImageView tvProjectImg;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_time_end_name)
    TextView tvTimeEndName;
    @BindView(R.id.tv_settlement_name)
    TextView tvSettlementName;

    /**
     * The kilometre input. Its TextWatcher in initData triggers price requests. Its text is what
     * saveDraft stores as preKm and what submitOrder sends as estimateMiles.
     */
    @BindView(R.id.tv_distance)
    EditText tvDistance;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_project)
    TextView projectName;
    @BindView(R.id.tv_address)
    TextView workAddress;
    @BindView(R.id.tv_type)
    TextView earthTypeView;

    /**
     * Shows the chosen disposal site's name. A non-empty text is one of the four conditions in
     * checkFormComplete, and the text is compared as givenAddress in the unsaved-change checks.
     */
    @BindView(R.id.tv_site)
    TextView givenAddress;

    /**
     * Shows the chosen capacity as the number followed by "方", or the hint text when restoreDraft
     * finds capacity 0.
     */
    @BindView(R.id.tv_volume)
    TextView volumeSelectHint;

    @BindView(R.id.tv_way)
    TextView tvWay;

    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl_rule)
    LinearLayout rlRule;
    /**
     * lastPrice and basedKilometres get their selected state only from updatePriceModeUi, based on
     * priceMode. Their click handlers set priceMode and then re-request the price.
     */
    @BindView(R.id.last_price)
    TextView lastPrice;
    @BindView(R.id.based_kilometres)
    TextView basedKilometres;
    /**
     * The entry to UnitPriceModificationsActivity. It is visible only while the price text is
     * neither empty nor "0", and the estimate observer also hides it whenever priceMode is not 1.
     */
    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;



    /**
     * The car-count input. submitOrder parses it with Integer.valueOf and rejects the order when
     * it exceeds the total-volume input.
     */
    @BindView(R.id.tv_car_number)
    EditText carEdit;
    @BindView(R.id.tv_project_number)
    EditText total_project_edit;

    @BindView(R.id.tv_time)
    TextView accessTime;
    @BindView(R.id.tv_time_end)
    TextView exitTime;
    @BindView(R.id.tv_work_time)
    TextView workTime;
    @BindView(R.id.tv_time_start)
    TextView startTime;

    /**
     * Holds the current price text. It is written by the estimate observer, by the 1097 event
     * (formatted to two decimals), by restoreDraft and by showOrderDetail. submitOrder sends it as
     * estimatePrice or fixedPrice depending on priceMode. Both "0" and an empty text count as "no
     * price" for the modify icon.
     */
    @BindView(R.id.tv_money)
    TextView priceTv;

    /**
     * Label whose text updatePriceModeUi switches between "预计" in mileage mode and "单价" in
     * fixed-price mode.
     */
    @BindView(R.id.predict_price)
    TextView predictPrice;

    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;

    //单双日结
    @BindView(R.id.rb1)
    RadioButton day_pay;
    @BindView(R.id.rb2)
    RadioButton week_pay;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * 结算方式 1单日结 2双日结
     */
    private int accountMethod = 1;
    /**
     * 底部信息面板
     */
    BottomSheetBehavior bottomSheetBehavior;

    /**
     * 填写的订单信息
     */
    private SaveOrderInfor savedInfor, draftInfor;
    /**
     * 土方类型
     */
    private int earthType = 1;
    /**
     * 城市码，用于获取方量和报价
     */
    private String cityCode = "";
    /**
     * 城市名
     */
    private String cityName;
    /**
     * 土方类型
     */
    private List<String> earthTypeNames;
    /**
     * Filled with capacity values as strings by the getCapacity observer once loadCityData gets
     * its reply. It stays empty until then, so the volume dialog shows "查询数据为空" instead of
     * opening.
     */
    private List<String> capacityNames;
    /**
     * The list index equals the priceMode value: position 0 is mileage pricing (0) and position 1
     * is fixed price (1). showOrderDetail picks the label by that same index.
     */
    private List<String> pricingModeNames;

    /**
     * The three picker levels are cleared together by clearPickerData whenever a project or an
     * order detail arrives.
     */
    List<String> firstLevelItems = new ArrayList<>();
    List<List<String>> secondLevelItems = new ArrayList<>();
    List<List<List<String>>> thirdLevelItems = new ArrayList<>();

    /**
     * 施工时间段
     */
    private String workStartClock;
    /**
     * Set together with workStartClock from the time-range dialog. Both are shown as start + "至" +
     * end in workTime.
     */
    private String workEndClock;

    /**
     * 订单开始日期
     */
    private String startDate;
    /**
     * 订单结束日期
     */
    private String endDate;

    /**
     * 订单类型：1-预约订单，2-现在订单
     */
    private int orderType = 2;
    /**
     * 报价模式 1一口价，0预估价
     */
    private int priceMode = 1;

    /**
     * 服务端返回的预估价格
     */
    private String kmPrice;
    /**
     * 消纳场id
     */
    private int siteId = 0;
    /**
     * The site coordinates arrive as strings in the 1052 event and are parsed to double only when
     * the site marker is drawn.
     */
    private String latitude;
    private String longitude;
    /**
     * 编辑订单时的订单id
     */
    private long orderId;
    /**
     * 是否重新发布
     */
    private int isReleaseAgain = 0;


    /**
     * 提交的订单参数
     */
    HashMap<String, Object> orderParams = new HashMap<>();
    /**
     * Rebuilt on each submit: it is cleared first and then given exactly one site map, so the
     * posted siteList holds one entry.
     */
    private List<HashMap<String, Object>> siteParams = new ArrayList<>();


    //////////////////////////////////////////////////////////////////////////////////
    //地图相关
    BaiduMap baiduMap;
    /**
     * Runs as a one-shot locator (scan span 0). It is started by initMap, by the locate button and
     * by resetForm, and stopped by showMyLocation, addMarker and onDestroy.
     */
    private LocationClient locationClient;
    /**
     * 保存已选择的地址
     */
    HashMap<String, MapLatLngBean> locationMarkers;
    /**
     * 方量选择
     */
    private int capacity;
    /**
     * Empty means no project is chosen. The kilometre watcher, the earth-type dialog, the volume
     * dialog and the charge-rule link all check this before acting. It is set from the 101 event,
     * a draft or an order detail, and resetForm sets it back to "".
     */
    private String projectId;

    //////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_edit_map;
    }

    /**
     * The order here matters: baiduMap must be taken from mapView before initMap uses it, and
     * initMap creates locationClient and locationMarkers, which resetForm and addMarker both need.
     * The radio group listener is registered before restoreDraft so that restored settlement
     * choices go through onCheckedChanged.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("示例平台");

        /*地图相关*/
        baiduMap = mapView.getMap();
        initMap();
        initBottomSheet();

        //Tabs
        initTabs();

        // rb1 is checked before the listener is attached, so this first check does not reach
        // onCheckedChanged; accountMethod already defaults to 1.
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);

        // Index equals the earthType value: 0 is "坏土" and 1 is "好土". restoreDraft and
        // showOrderDetail map earthType back to text with the same numbers.
        earthTypeNames = new ArrayList<>();
        earthTypeNames.add("坏土");
        earthTypeNames.add("好土");

        //方量
        capacityNames = new ArrayList<>();

        //计费方式
        pricingModeNames = new ArrayList<>();
        pricingModeNames.add("按车辆里程计价");
        pricingModeNames.add("一口价");

        // The selected flags are kept in step with the checked radio button; onCheckedChanged and
        // resetForm repeat the same pairing.
        day_pay.setSelected(true);
        week_pay.setSelected(false);

        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRule.getPaint().setAntiAlias(true);
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        updatePriceModeUi();

        initNumberInputs();

        // An orderId of 0 (the default when the extra is absent) means a new order. Any other
        // value means an existing order is being edited, and the back arrow then closes the screen
        // instead of returning to map mode.
        orderId = getIntent().getLongExtra("orderId", 0);
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        // A saved draft is restored only for new orders. For edits, the server detail requested
        // next fills the form instead.
        if (orderId == 0) {
            //读取本地缓存中已填写的订单数据
            restoreDraft();
        }

        requestOrderDetail();

        //输入公里数后计算报价
        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText calls made inside it, which run
                // this watcher again. Tracing the inputs: "." returns without parsing; "0" clears
                // the field and sets the price to "0"; "07" is rewritten to "7", and the rerun
                // with "7" requests a price; "0.5" becomes ".5", which parses to 0.5 and requests
                // a price; "12" requests a price for 12 and checks whether the form is complete.
                String idea = tvDistance.getText().toString().trim();
                if (!TextUtils.isEmpty(idea)) {
                    // Without a project there is no cityCode for requestPrice to use, so the input
                    // is wiped and the user is asked to pick a project.
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        tvDistance.setText("");
                        return;
                    }
                    // A lone "." would make Double.valueOf throw, so it is left in place until
                    // more digits follow.
                    if (idea.length() == 1 && idea.contains(".")) {
                        return;
                    }
                    double kmNumber = Double.valueOf(idea);
                    // A single "0" is rejected: the field is emptied, which reruns this watcher
                    // through the empty branch, and the price shows "0".
                    if (idea.length() == 1 && kmNumber == 0) {
                        tvDistance.setText("");
                        priceTv.setText("0");
                    } else {
                        // Only one leading zero is stripped per pass. Because setText reruns the
                        // watcher, "007" becomes "07" and then "7".
                        if (idea.substring(0, 1).equals("0")) {
                            tvDistance.setText(idea.substring(1, idea.length()));
                        } else {
                            requestPrice(kmNumber);
                            // The price reply is asynchronous, so this completeness check sees the
                            // price text as it stood before the request. A later edit, a site or
                            // project event, or a rerun of the check is needed once the reply has
                            // landed.
                            checkFormComplete();
                        }
                    }
                    Log.e("devlog", " aaa" + priceTv.getText().toString());
                    // Icon visibility here follows the price text as it is now. The estimate
                    // observer sets it again when the new price arrives.
                    if (priceTv.getText().toString().equals("0") || TextUtils.isEmpty(priceTv.getText().toString())) {
                        modifyPriceIv.setVisibility(View.GONE);
                    } else {
                        modifyPriceIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Clearing the distance resets the price to "0", which hides the modify icon
                    // below.
                    priceTv.setText("0");
                    Log.e("devlog", " aaa" + priceTv.getText().toString());
                    if (priceTv.getText().toString().equals("0") || TextUtils.isEmpty(priceTv.getText().toString())) {
                        modifyPriceIv.setVisibility(View.GONE);
                    } else {
                        modifyPriceIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * BottomSheetBehavior.from requires nestedScrollView to be a direct child of a
     * CoordinatorLayout and throws otherwise. The peek height of 859 px is shared with "now"
     * orders; booked orders use 1003. The sheet cannot be hidden.
     */
    private void initBottomSheet() {
        /**
         * 配置 BottomSheetBehavior
         */
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        //设置折叠高度，不可隐藏
        bottomSheetBehavior.setPeekHeight(859);
        bottomSheetBehavior.setHideable(false);
    }

    /**
     * 改变发布订单-填写订单信息布局样式
     *
     * @param isMapStyle true:带地图模式，false:带填写信息模式
     */
    private void setMapMode(boolean isMapStyle) {
        // Map mode collapses the sheet, hides the form and shows the title. It also calls
        // resetForm, so everything typed is discarded. Form mode shows the back arrow and expands
        // the sheet.
        if (isMapStyle) {
            ivMapBack.setVisibility(View.GONE);
            setTitleVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            viewEdit.setVisibility(View.GONE);
            resetForm();
        } else {
            ivMapBack.setVisibility(View.VISIBLE);
            setTitleVisibility(View.GONE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Tab 0 ("现在") is added already selected, matching the default orderType 2; tab 1 ("预约")
     * stands for orderType 1. The listener is attached only after both tabs exist, so the initial
     * selection does not call onTabSelected.
     */
    private void initTabs() {
        String[] tabTexts = new String[]{"现在", "预约"};
        for (int i = 0; i < tabTexts.length; i++) {
            View tabView = View.inflate(this, R.layout.view_custom_tab, null);
            TextView tv = tabView.findViewById(R.id.tv);
            tv.setText(tabTexts[i]);
            if (i == 0) {
                tab.addTab(tab.newTab().setCustomView(tabView), i, true);
            } else {
                tab.addTab(tab.newTab().setCustomView(tabView), i, false);
            }
        }
        tab.addOnTabSelectedListener(this);
    }

    @OnClick({R.id.rl_project, R.id.rl_site, R.id.locate_current_address, R.id.iv_map_back,
            R.id.rl_time, R.id.rl_time_end, R.id.rl_work_time, R.id.rl_time_start,
            R.id.rl_type, R.id.rl_volume, R.id.tv_release,
            R.id.tv_rule, R.id.based_kilometres, R.id.last_price, R.id.modify_price_iv})
    public void onViewClicked(View view) {
        // isFastClick filters double taps. The keyboard is hidden before any action so that
        // dialogs and pickers are not covered.
        if (!ClickUtil.isFastClick()) {
            hideKeyboard();
            switch (view.getId()) {
                case R.id.rl_project://项目
                    // The chosen project is applied in handleEvent's code 101 branch, which reads
                    // the "project" bundle entry.
                    ActivityNavigator.openChooseProjectWithId(activity, 2, projectId);
                    break;
                case R.id.rl_site://消纳场
                    hideKeyboard();
                    // The disposal-site screen opens with type 1. The chosen site is applied in
                    // handleEvent's code 1052 branch.
                    Intent i = new Intent(context, MyAbsorptionFieldActivity.class);
                    i.putExtra("type", 1);
                    startActivity(i);
                    break;
                case R.id.based_kilometres://里程计价
                    // Switching to mileage pricing re-requests the price for the current distance.
                    // requestPrice does nothing while cityCode is still empty.
                    priceMode = 0;
                    updatePriceModeUi();

                    String idea = tvDistance.getText().toString().trim();
                    if (!TextUtils.isEmpty(idea)) {
                        double kmNumber = Double.valueOf(idea);
                        requestPrice(kmNumber);
                    }

                    break;
                case R.id.last_price://一口价
                    priceMode = 1;
                    updatePriceModeUi();

                    String idea1 = tvDistance.getText().toString().trim();
                    if (!TextUtils.isEmpty(idea1)) {
                        double kmNumber1 = Double.valueOf(idea1);
                        requestPrice(kmNumber1);
                    }
                    break;
                case R.id.modify_price_iv://修改单价
                    // kmPrice is empty until a price estimate, a draft or an order detail supplies
                    // it. The edited unit price comes back as event 1097, which rewrites only
                    // priceTv; kmPrice keeps the server value.
                    if (!TextUtils.isEmpty(kmPrice)) {
                        Intent intent = new Intent(context, UnitPriceModificationsActivity.class);
                        intent.putExtra("kmPriceStr", kmPrice);
                        startActivity(intent);
                        break;
                    }
                    ToastUtils.showShortToast("请输入公里数");
                    break;
                case R.id.rl_work_time://施工时间
                    //显示选择时间dialog
                    DialogUtils.showTimeRangeDialog(activity, new DialogUtils.TimeRangeListener() {
                        @Override
                        public void onTimeSelected(String startDate, String endDate) {
                            workStartClock = startDate;
                            workEndClock = endDate;
                            TextViewUtil.setText(workTime, startDate + "至" + endDate);
                        }
                    });
                    break;
                case R.id.iv_map_back://返回地图模式
                    // When editing an existing order there is no map mode to return to, since
                    // setMapMode(true) would wipe the loaded order, so the screen closes.
                    if (orderId != 0) {
                        finish();
                    } else {
                        setMapMode(true);
                    }
                    break;
                case R.id.locate_current_address://地图定位
                    // A new one-shot fix ends in showMyLocation, which clears every overlay. The
                    // project and site markers disappear from the map, although locationMarkers
                    // still holds them for the next addMarker.
                    locationClient.start();
                    break;

                case R.id.rl_time:

                    // applyDate receives this same view id to decide which date field the picked
                    // date updates.
                    showDatePicker(R.id.rl_time);

                    break;
                case R.id.rl_time_end:

                    showDatePicker(R.id.rl_time_end);


                    break;
                case R.id.rl_time_start:
                    showDatePicker(R.id.rl_time_start);
                    break;
                case R.id.rl_type:
                    // Picking the type already shown does nothing. Otherwise earthType takes the
                    // list position, and the price is re-requested using the same distance rules
                    // as the kilometre watcher. Unlike the watcher, this path does not call
                    // checkFormComplete.
                    DialogUtils.showCommonSelectDialog(activity, earthTypeNames, "", new DialogUtils.OnCommonSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            if (TextUtils.equals(earthTypeView.getText().toString(), earthTypeNames.get(position))) {
                                return;
                            }
                            earthType = position;
                            TextViewUtil.setText(earthTypeView, earthTypeNames.get(position));
                            String type = tvDistance.getText().toString().trim();
                            if (!TextUtils.isEmpty(type)) {
                                if (TextUtils.isEmpty(projectId)) {
                                    ToastUtils.showShortToast("请先选择项目");
                                    tvDistance.setText("");
                                    return;
                                }
                                double kmNumber = Double.valueOf(type);
                                if (type.length() == 1 && kmNumber == 0) {
                                    tvDistance.setText("");
                                    priceTv.setText("0");
                                } else {
                                    if (type.substring(0, 1).equals("0")) {
                                        tvDistance.setText(type.substring(1, type.length()));
                                    } else {
                                        requestPrice(kmNumber);
                                    }
                                }
                            } else {
                                priceTv.setText("0");
                            }
                        }
                    });
                    break;
                case R.id.rl_volume://方量弹出
                    // Capacities depend on the project's city and are loaded asynchronously after
                    // a project is chosen, hence both guards.
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        return;
                    }
                    if (capacityNames.isEmpty()) {
                        ToastUtils.showShortToast("查询数据为空");
                        return;
                    }
                    DialogUtils.showCommonSelectDialog(activity, capacityNames, "", new DialogUtils.OnCommonSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            // Entries were stored as the server capacity turned into a string, so
                            // parsing returns the number: "12" gives 12 and shows "12方".
                            capacity = Integer.valueOf(capacityNames.get(position));
                            TextViewUtil.setText(volumeSelectHint, capacity + "方");
                        }
                    });
                    break;
                case R.id.rl_way://计价方式
                    DialogUtils.showCommonSelectDialog(activity, pricingModeNames, "", new DialogUtils.OnCommonSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            // The dialog position is used directly as priceMode, relying on the
                            // order of pricingModeNames.
                            priceMode = position;
                            TextViewUtil.setText(tvWay, pricingModeNames.get(position));
                            updatePriceModeUi();
                        }
                    });
                    break;

                case R.id.tv_release:
                    submitOrder();
                    break;
                case R.id.tv_rule://计费标准
                    // The charge-rule screen is opened per city, and cityCode is known only once a
                    // project is chosen.
                    if (TextUtils.isEmpty(projectId)) {
                        ToastUtils.showShortToast("请先选择项目");
                        return;
                    }
                    ActivityNavigator.openChargeRules(context, cityCode);
                    break;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 makes a "now" order: orderType 2, the short peek height, and tab 1's label reset
        // to "预约" after a booked date replaced it. Tab 1 only opens the date picker; orderType
        // becomes 1 when a date is confirmed there.
        switch (tab.getPosition()) {
            case 0:
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);

                orderType = 2;
                bottomSheetBehavior.setPeekHeight(859);
                TabLayout.Tab tab1 = this.tab.getTabAt(1);
                TextView tx = tab1.getCustomView().findViewById(R.id.tv);
                tx.setText("预约");
                break;
            case 1:
                showDateRangePicker();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting tab 1 reopens the picker so that a booked date can be changed. Reselecting
        // tab 0 does nothing.
        switch (tab.getPosition()) {
            case 1:
                showDateRangePicker();
                break;
        }
    }

    /**
     * Confirming a date marks the order as booked: orderType 1, startDate set to the picked date,
     * the taller peek height, and tab 1 relabelled with the formatted day. The top-bar action
     * instead selects tab 0, which runs onTabSelected case 0 as well, and restores the "now"
     * state.
     */
    private void showDateRangePicker() {
        DateTimePicker picker = new DateTimePicker(activity);
        picker.show(new DateTimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, String yyyyMMddEEE, int selectIndex, int selectIndex1, int selectIndex2) {
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);
                orderType = 1;
                bottomSheetBehavior.setPeekHeight(1003);
                startDate = date;
                TabLayout.Tab tab = PublishEditMapActivity.this.tab.getTabAt(1);
                TextView tv = tab.getCustomView().findViewById(R.id.tv);
                tv.setText(yyyyMMddEEE);
            }
        }, new DateTimePicker.OnTopbarClickListener() {
            @Override
            public void onClick() {
                orderType = 2;
                tab.getTabAt(0).select();
                rlTime.setVisibility(View.GONE);
                rlTimeStart.setVisibility(View.GONE);
                bottomSheetBehavior.setPeekHeight(859);
            }
        });
    }


    private void resetForm() {
        // The keys are set back to null rather than removed, so addMarker still finds both labels
        // and skips the empty ones. Restarting location redraws the map with only "我的位置".
        locationMarkers.put("项目位置", null);
        locationMarkers.put("消纳场位置", null);
        locationClient.start();
        projectName.setText("");
        workAddress.setText("");
        earthTypeView.setText("");
        givenAddress.setText("");
        tvDistance.setText("");
        siteId = 0;
        priceMode = 1;
        projectId = "";
        capacity = 0;
        priceTv.setText("");
        predictPriceTv.setVisibility(View.VISIBLE);
        predictPrice.setVisibility(View.VISIBLE);
        tvWay.setText("");
        volumeSelectHint.setText("");

        updatePriceModeUi();

        total_project_edit.setText("");
        carEdit.setText("");

        // With the listener attached, this check runs onCheckedChanged, which sets accountMethod
        // to 1 and blanks exitTime when an end date exists.
        rg.check(R.id.rb1);
        day_pay.setSelected(true);
        week_pay.setSelected(false);


        if (!TextUtils.isEmpty(workStartClock)) {
            workTime.setText("");
        }

        if (!TextUtils.isEmpty(startDate)) {
            accessTime.setText("");
        }

        if (!TextUtils.isEmpty(endDate)) {
            exitTime.setText("");
        }
    }


    //百度地图
    public void initMap() {
        // Hides the map view's second child when it is an ImageView or ZoomControls, next to the
        // SDK switches below that hide zoom and scale controls.
        View childAt = mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        //不显示缩放控件
        mapView.showZoomControls(false);
        //隐藏比例尺控件
        mapView.showScaleControl(false);
        // The SDK's my-location layer stays off, and the position is drawn as a custom "我的位置"
        // marker by showMyLocation. The location data is still passed to setMyLocationData.
        baiduMap.setMyLocationEnabled(false);

        locationClient = new LocationClient(this);
        // Each fix is handed to showMyLocation, which also stops the client, so the one-shot
        // option and the stop call together give one fix per start.
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                //BDLocation为定位结果信息类
                if (location != null && mapView != null) {
                    MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                    baiduMap.setMyLocationData(data);
                    showMyLocation(location);
                }
            }
        });


        LocationClientOption locationClientOption = new LocationClientOption();

        // 不使用gps
        locationClientOption.setOpenGps(false);
        // 设置定位结果的坐标系类型，配合百度地图使用bd09ll
        locationClientOption.setCoorType("bd09ll");
        // 只定位一次
        locationClientOption.setScanSpan(0);

        locationClient.setLocOption(locationClientOption);

        locationClient.start();

        //地图标记数据
        locationMarkers = new HashMap<>();
        // The two fixed keys double as the marker labels drawn by addMarker. A null value means
        // that point is not chosen yet.
        locationMarkers.put("项目位置", null);
        locationMarkers.put("消纳场位置", null);
    }

    /**
     * Clears all overlays, then animates the camera so that the location sits at half the screen
     * width and a quarter of its height. On a 1080×1920 screen that is point (540, 480) at zoom
     * 14.
     */
    private void showMyLocation(BDLocation bdLocation) {
        baiduMap.clear();
        int offset_X = ScreenUtils.getScreenWidth(this) / 2;
        int offset_y = ScreenUtils.getScreenHeight(this) / 2 / 2;

        LatLng latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        Point point = new Point(offset_X, offset_y);
        builder.target(latlng).targetScreen(point).zoom(14.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 添加我的位置标记
        View marker = View.inflate(this, R.layout.view_marker, null);
        TextView tv = marker.findViewById(R.id.tv);
        ImageView iv = marker.findViewById(R.id.iv);
        tv.setText("我的位置");
        iv.setImageResource(R.mipmap.marker_my);

        BitmapDescriptor bdDescriptor = BitmapDescriptorFactory.fromView(marker);
        MarkerOptions option = new MarkerOptions()
                .position(latlng)
                .icon(bdDescriptor)
                .perspective(false);
        baiduMap.addOverlay(option);

        // 关闭定位
        locationClient.stop();
    }

    /*
     * marker
     *
     * */
    private void addMarker(double latitude, double longitude, String tvState, int drawable) {
        // Redraws every chosen point from locationMarkers after clearing the map, so adding the
        // site keeps the project marker. Location is stopped first so that a late fix does not
        // reach showMyLocation and clear these markers. The drawable id is stored through setId
        // and read back as each marker's image.
        baiduMap.clear();
        //关闭定位
        locationClient.stop();
        LatLng latlng = new LatLng(latitude, longitude);
        locationMarkers.put(tvState, new MapLatLngBean().setLatLng(latlng).setId(drawable));

        //控制显示的中心范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int size = 0;
        for (Map.Entry<String, MapLatLngBean> entry : locationMarkers.entrySet()) {
            MapLatLngBean bean = entry.getValue();
            if (bean != null) {
                builder.include(bean.getLatLng());
                size++;
                View marker = View.inflate(this, R.layout.view_marker, null);
                TextView tv = marker.findViewById(R.id.tv);
                ImageView iv = marker.findViewById(R.id.iv);
                tv.setText(entry.getKey());
                iv.setImageResource(bean.getId());

                BitmapDescriptor bdDescriptor = BitmapDescriptorFactory.fromView(marker);
                MarkerOptions option = new MarkerOptions()
                        .position(bean.getLatLng())
                        .icon(bdDescriptor)
                        .perspective(false);
                baiduMap.addOverlay(option);
            }
        }

        //根据有多少数据而定
        if (size > 0) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                    ScreenUtils.getScreenWidth(this) - 100, 800));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }


    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * 与已保存的订单信息比较，有修改时提示保存
     */
    private void checkSavedOrderChanged(SaveOrderInfor infor) {
        // Compares the form with a saved snapshot field by field. The first difference shows a
        // toast naming the field and then the save dialog; if nothing differs, the screen closes.
        // The start date is compared only for booked orders (orderType 1), the only case in which
        // submitOrder sends it.
        if (!TextUtils.equals(infor.projectId, projectId)) {
            ToastUtils.showShortToast("项目有修改");
            showSaveHintDialog();
            return;
        }
        if (infor.earthType != earthType) {
            ToastUtils.showShortToast("土方类型有修改");
            showSaveHintDialog();
            return;
        }
        if (!TextUtils.equals(infor.estimateTransportTimes, total_project_edit.getText().toString().trim())) {
            ToastUtils.showShortToast("总工程量有修改");
            showSaveHintDialog();
            return;
        }
        if (!TextUtils.equals(infor.estimateMachineCount, carEdit.getText().toString().trim())) {
            ToastUtils.showShortToast("车辆数有修改");
            showSaveHintDialog();
            return;
        }
        if (infor.accountMethod != accountMethod) {
            ToastUtils.showShortToast("支付方式有修改");
            showSaveHintDialog();
            return;
        }
        if (orderType == 1) {
            if (!TextUtils.equals(infor.startDate, startDate)) {
                ToastUtils.showShortToast("开工日期有修改");
                showSaveHintDialog();
                return;
            }
        }
        if (!TextUtils.equals(infor.endDate, endDate)) {
            ToastUtils.showShortToast("完工日期有修改");
            showSaveHintDialog();
            return;
        }
        if (!TextUtils.equals(infor.workStartClock, workStartClock)) {
            ToastUtils.showShortToast("开始时间有修改");
            showSaveHintDialog();
            return;
        }
        if (!TextUtils.equals(infor.workEndClock, workEndClock)) {
            ToastUtils.showShortToast("结束时间有修改");
            showSaveHintDialog();
            return;
        }

        if (!TextUtils.equals(tvDistance.getText().toString(), infor.preKm)) {
            ToastUtils.showShortToast("预计公里数有修改");
            showSaveHintDialog();
            return;
        }
        if (priceMode != infor.priceMode) {
            ToastUtils.showShortToast("计价方式有修改");
            showSaveHintDialog();
            return;
        }
        if (!TextUtils.equals(TextViewUtil.getText(givenAddress), infor.givenAddress)) {
            ToastUtils.showShortToast("消纳场有修改");
            showSaveHintDialog();
            return;
        }
        if (capacity != infor.capacity) {
            ToastUtils.showShortToast("方量有修改");
            showSaveHintDialog();
            return;
        }
        finish();
    }

    /**
     * 检验页面中是否有修改
     */
    private void checkUnsavedChanges() {
        // A draft saved in this session is compared first, then one restored at start. With
        // neither, any filled project, volume, car count, date, work time, distance, non-default
        // pricing or site counts as unsaved input.
        if (draftInfor != null) {
            checkSavedOrderChanged(draftInfor);
        } else if (savedInfor != null) {
            checkSavedOrderChanged(savedInfor);
        } else {
            if (!TextUtils.isEmpty(projectId)) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(total_project_edit.getText().toString().trim())) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(carEdit.getText().toString().trim())) {
                showSaveHintDialog();
                return;
            }
            if (accountMethod != 0) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(startDate)) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(endDate)) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(workStartClock)) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(tvDistance.getText().toString())) {
                showSaveHintDialog();
                return;
            }

            if (priceMode != 1) {
                showSaveHintDialog();
                return;
            }
            if (!TextUtils.isEmpty(TextViewUtil.getText(givenAddress))) {
                ToastUtils.showShortToast("消纳场有修改");
                showSaveHintDialog();
                return;
            }
            finish();
        }
    }

    /**
     * 显示保存步骤提示dialog
     */
    private void showSaveHintDialog() {
        // Cancel closes the screen and discards the input. Confirm calls saveDraft, which closes
        // the screen three seconds after its toast.
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setTitleAndMessage("保存提示", "您的发布还未保存,是否确认保存？", true);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onSureClick() {
                saveDraft();
            }
        });
    }

    /**
     * Only edits fetch details. The reply reaches showOrderDetail through the getOrderDetail
     * observer.
     */
    private void requestOrderDetail() {
        if (orderId != 0) {
            viewModel.loadOrderDetail(AppState.getToken(), orderId);
        }
    }

    /**
     * 车辆数、预计总工程量输入框设置
     */
    private void initNumberInputs() {
        EditTextUtils.trimLeadingZeros(carEdit);
        EditTextUtils.trimLeadingZeros(total_project_edit);
    }

    /**
     * 检验消纳场、金额、公里数是否都不为空
     */
    private boolean checkRequiredFields() {
        // All three conditions are evaluated before the single toast. siteId 0 means no site was
        // chosen, and an empty price or distance text counts as missing.
        boolean isComplete = true;
        if (siteId == 0) {
            isComplete = false;
        }

        //金额
        if (TextUtils.isEmpty(TextViewUtil.getText(priceTv))) {
            isComplete = false;
        }
        if (TextUtils.isEmpty(TextViewUtil.getText(tvDistance))) {
            isComplete = false;
        }
        if (!isComplete) {
            ToastUtils.showShortToast("消纳场地信息不全，请先填写完整");
        }
        return isComplete;
    }

    /**
     * 恢复订单窗体中的内容
     */
    private void restoreDraft() {
        // Drafts are kept per user. A flag "hasOrderInfor_" + userId in SpUtils and an object
        // "orderInfor_" + userId in CacheManager, so userId 42 reads "orderInfor_42". The flag is
        // cleared when a new order is published successfully.
        long userId = UserSession.getInstance.getUserId(context);
        if (SpUtils.getBoolean(activity, "hasOrderInfor_" + userId)) {
            //restore data
            savedInfor = (SaveOrderInfor) CacheManager.get(context).getAsObject("orderInfor_" + userId);
            if (savedInfor == null) {
                return;
            }
            // projectId and the site are restored before tvDistance, because setting the distance
            // runs the kilometre watcher. That watcher needs projectId to request a price, and it
            // may switch to the form view if the site and price texts are already filled.
            projectId = savedInfor.projectId;
            cityCode = savedInfor.cityCode;

            projectName.setText(savedInfor.projectName);
            workAddress.setText(savedInfor.workAddress);

            earthType = savedInfor.earthType;
            if (savedInfor.earthType == 0) {
                earthTypeView.setText("坏土");
            } else if (savedInfor.earthType == 1) {
                earthTypeView.setText("好土");
            }

            siteId = savedInfor.siteId;
            givenAddress.setText(savedInfor.givenAddress);
            tvDistance.setText(savedInfor.preKm);


            if (!TextUtils.isEmpty(savedInfor.prePrice)) {
                priceTv.setText(savedInfor.prePrice);
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);
            }
            priceMode = savedInfor.priceMode;
            capacity = savedInfor.capacity;
            // A capacity of 0 means none was chosen, so the hint text is shown instead of "0方".
            if (capacity == 0) {
                volumeSelectHint.setText("请选择方量");
            } else {
                volumeSelectHint.setText(capacity + "方");
            }
            updatePriceModeUi();
            // Reloads capacities for the restored city so that the volume dialog has entries.
            if (!TextUtils.isEmpty(cityCode)) {
                cityName = AddressUtil.getCityName(cityCode, activity);
                loadCityData(cityCode);
            }
            total_project_edit.setText(savedInfor.estimateTransportTimes);
            carEdit.setText(savedInfor.estimateMachineCount);
            accountMethod = savedInfor.accountMethod;
            if (accountMethod == 1) {
                rg.check(R.id.rb1);
            } else if (accountMethod == 2) {
                rg.check(R.id.rb2);
            }
            workStartClock = savedInfor.workStartClock;
            workEndClock = savedInfor.workEndClock;
            if (!TextUtils.isEmpty(workStartClock)) {
                workTime.setText(workStartClock + "至" + workEndClock);
            }
            startDate = savedInfor.startDate;
            endDate = savedInfor.endDate;
            if (!TextUtils.isEmpty(startDate)) {
                accessTime.setText(startDate);
            }
            if (!TextUtils.isEmpty(endDate)) {
                exitTime.setText(endDate);
            }
        }
    }

    /**
     * Mileage mode (0) labels the distance as estimated and hides the modify icon. Fixed-price
     * mode (1) shows the icon only when the price text is neither empty nor "0". Any other
     * priceMode leaves the UI unchanged.
     */
    private void updatePriceModeUi() {
        if (priceMode == 0) {
            lastPrice.setSelected(true);
            basedKilometres.setSelected(false);
            tvDistanceName.setText("预计公里数");
            predictPrice.setText("预计");
            modifyPriceIv.setVisibility(View.GONE);
        } else if (priceMode == 1) {
            lastPrice.setSelected(false);
            basedKilometres.setSelected(true);
            tvDistanceName.setText("公里数");
            predictPrice.setText("单价");
            if (priceTv.getText().toString().equals("0") || TextUtils.isEmpty(priceTv.getText().toString())) {
                modifyPriceIv.setVisibility(View.GONE);
            } else {
                modifyPriceIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Booked orders can start from tomorrow at the earliest, and "now" orders from today. The
     * upper limit is 30 years ahead, plus one day for booked orders. Calendar.set is lenient, so
     * day + 1 on the last day of a month rolls into the next month. The local startDate and
     * endDate shadow the fields of the same name and leave them untouched.
     */
    private void showDatePicker(final int viewId) {
        //预约订单最早可选明天，最晚可选30年后
        Calendar startDate = Calendar.getInstance();//最小日期

        if (orderType == 1) {
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) + 1);

        } else if (orderType == 2) {
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        }
        Calendar endDate = Calendar.getInstance();
        if (orderType == 1) {
            endDate.set(endDate.get(Calendar.YEAR) + 30, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH) + 1);

        } else if (orderType == 2) {
            endDate.set(endDate.get(Calendar.YEAR) + 30, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        }
        PickerUtils.getInstance().showDatePicker(this, startDate, endDate, new PickerUtils.OnDateSelectListener() {
            @Override
            public void onSelect(String selectedDate, View v) {
                applyDate(viewId, selectedDate);
            }
        });
    }

    /**
     * Dates are compared as strings, which orders them correctly only while both use the
     * zero-padded yyyy-MM-dd form that the week checks parse. With settlement method 1 (or 0) any
     * ordered range is accepted. With method 2 the new date is stored first, checked with a week
     * test, and put back to the previous value when the check fails.
     */
    private void applyDate(int viewId, String selectedDate) {
        if (viewId == R.id.rl_time) {
            if (endDate != null) {
                if (endDate.compareTo(selectedDate) < 0) {
                    ToastUtils.showShortToast("出场时间不得早于进场时间");
                    return;
                }

            }
            String previousStartDate = startDate;
            startDate = selectedDate;
            if (accountMethod == 1 || accountMethod == 0) {
                TextViewUtil.setText(accessTime, selectedDate);
            } else {
                if (TextUtils.isEmpty(endDate)) {
                    TextViewUtil.setText(accessTime, selectedDate);
                } else {
                    if (isDateRangeOverWeek()) {
                        TextViewUtil.setText(accessTime, selectedDate);
                    } else {
                        startDate = previousStartDate;
                        ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                    }
                }
            }
        } else if (viewId == R.id.rl_time_end) {
            // Booked orders check the end date against the start date. "Now" orders have no start
            // date, so method 2 instead measures the end date from today through
            // isEndDateWeekAway.
            if (orderType == 1) {
                if (startDate != null) {
                    if (startDate.compareTo(selectedDate) > 0) {
                        ToastUtils.showShortToast("进场时间不得晚于出场时间");
                        return;
                    }
                }
                String previousEndDate = endDate;
                endDate = selectedDate;
                if (accountMethod == 1 || accountMethod == 0) {
                    TextViewUtil.setText(exitTime, selectedDate);
                    return;
                } else {
                    if (TextUtils.isEmpty(startDate)) {
                        TextViewUtil.setText(exitTime, selectedDate);
                        return;
                    } else {
                        if (!isDateRangeOverWeek()) {
                            endDate = previousEndDate;
                            ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                            return;
                        }
                    }
                }
            } else if (orderType == 2) {
                String previousEndDate = endDate;
                endDate = selectedDate;
                if (accountMethod == 1 || accountMethod == 0) {
                    TextViewUtil.setText(exitTime, selectedDate);
                    return;
                } else {
                    if (!isEndDateWeekAway()) {
                        endDate = previousEndDate;
                        ToastUtils.showShortToast("进、出场时间需间隔至少7天");
                        return;
                    }
                }
            }
            // Reached only with settlement method 2 after the week check has passed; the other
            // accepted paths set the text and return early.
            TextViewUtil.setText(exitTime, selectedDate);
        }
    }

    /**
     * 判断结束日期距今天是否至少一周
     */
    private boolean isEndDateWeekAway() {
        // Counts days inclusively: one day is added to end minus today before dividing by 7. An
        // end date 6 days after today gives 7 days, which is one week, so it passes; 5 days after
        // gives 6, so it fails. A parse failure returns false, and the caller then reverts
        // endDate.
        boolean isAWeek = false;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(DateUtils.getCurrentDate());
            Date date2 = format.parse(endDate);
            long diff = date2.getTime() + 86400000 - date1.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long week = day / 7;
            if (week > 0) {
                isAWeek = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAWeek;
    }

    /**
     * 判断开始时间和结束时间间隔至少为一周
     *
     * @return true 间隔一周以上  false 间隔一周以下
     */
    private boolean isDateRangeOverWeek() {
        // Uses the same inclusive count between startDate and endDate. A range from day 1 to day 7
        // gives 7 days and passes, while day 1 to day 6 fails. A ParseException leaves the result
        // false.
        boolean isAWeek = false;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(startDate);
            Date date2 = format.parse(endDate);
            long diff = date2.getTime() + 86400000 - date1.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long week = day / 7;
            if (week > 0) {
                isAWeek = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAWeek;
    }


    @Override
    public void handleEvent(Message2 event) {
        if (event == null) {
            return;
        }
        // Code 101 replaces the project and city. It clears the picker lists, reloads capacities
        // for the new city, looks up the city name, re-checks completeness and then draws the
        // project marker from its string coordinates.
        if (event.getCode() == 101) {
            //选择项目的回调
            Bundle bundle = event.getBundle();
            NewProjectListInfo.DataBean.QueryResultBean project = (NewProjectListInfo.DataBean.QueryResultBean) bundle.getSerializable("project");
            projectId = String.valueOf(project.getId());
            cityCode = String.valueOf(project.getCityCode());
            projectName.setText(project.getProjectName());
            workAddress.setText(project.getProjectAddress());

            clearPickerData();
            loadCityData(cityCode);
            cityName = AddressUtil.getCityName(cityCode, this);

            checkFormComplete();
            //地址的坐标
            addMarker(Double.parseDouble(project.getLatitude()), Double.parseDouble(project.getLongitude()), "项目位置", R.mipmap.marker_start);
        } else if (event.getCode() == 1052) {
            //选择消纳场后的回调结果
            HashMap<String, Object> map = event.getData();
            // The map values are cast directly: siteId must be an Integer, and the name and
            // coordinates must be Strings. The completeness check runs before the marker is drawn,
            // so the form can expand as the site appears.
            siteId = (Integer) map.get("siteId");
            String name = (String) map.get("siteName");
            longitude = (String) map.get("longitude");
            latitude = (String) map.get("latitude");

            givenAddress.setText(name);
            checkFormComplete();
            //指定地址的坐标
            addMarker(Double.parseDouble(latitude), Double.parseDouble(longitude), "消纳场位置", R.mipmap.marker_start);
        } else if (event.getCode() == 1097) {
            // Code 1097 carries the edited unit price. It is shown with two decimals, so "12.5"
            // becomes "12.50", while kmPrice is left unchanged.
            String th = (String) event.getData().get("kmPriceStr");
            //modify 公里单价 的回调
            DecimalFormat df = new DecimalFormat("0.00");
            priceTv.setText("" + df.format(Double.valueOf(th)));
        }
    }

    /**
     * 项目、公里数、消纳场、金额都已填写时进入填写页面
     */
    private void checkFormComplete() {
        // Only ever moves into the form view and never back to the map. All four of project,
        // distance, site name and price text must be non-empty.
        boolean isComplete = true;
        if (TextUtils.isEmpty(projectId)
                || TextUtils.isEmpty(TextViewUtil.getText(tvDistance))
                || TextUtils.isEmpty(TextViewUtil.getText(givenAddress))
                || TextUtils.isEmpty(TextViewUtil.getText(priceTv))) {
            isComplete = false;
        }
        if (isComplete) {
            setMapMode(false);
        }
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        // The snapshot is also kept in draftInfor, so a later checkUnsavedChanges compares against
        // what was just saved. prePrice takes kmPrice, not the possibly edited priceTv text.
        draftInfor = new SaveOrderInfor();
        draftInfor.projectId = projectId;
        draftInfor.estimateTransportTimes = EditTextUtils.getTrimmedText((TextView) total_project_edit);
        draftInfor.earthType = earthType;
        draftInfor.estimateMachineCount = EditTextUtils.getTrimmedText((TextView) carEdit);
        draftInfor.accountMethod = accountMethod;
        draftInfor.startDate = startDate;
        draftInfor.endDate = endDate;

        draftInfor.workStartClock = workStartClock;
        draftInfor.workEndClock = workEndClock;

        draftInfor.capacity = capacity;
        draftInfor.preKm = TextViewUtil.getText(tvDistance);
        draftInfor.prePrice = kmPrice;
        draftInfor.siteId = siteId;
        draftInfor.priceMode = priceMode;
        draftInfor.givenAddress = TextViewUtil.getText(givenAddress);


        draftInfor.projectName = projectName.getText().toString();
        draftInfor.workAddress = workAddress.getText().toString();
        draftInfor.cityCode = cityCode;
        draftInfor.cityName = cityName;

        long userId = UserSession.getInstance.getUserId(context);
        CacheManager.get(context).put("orderInfor_" + userId, draftInfor);
        SpUtils.putBoolean(activity, "hasOrderInfor_" + userId, true);

        ToastUtils.showCustomToast(activity, 0, getString(R.string.save_success));
        // finish is delayed three seconds so that the save toast can still be seen on this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    protected void dataObserver() {
        viewModel.getResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                // Any emitted result is treated as published: new orders clear the draft flag, the
                // success screen opens with isReleaseAgain, Message2(136) is posted on EventBus,
                // and this screen closes.
                if (orderId == 0) {
                    long userId = UserSession.getInstance.getUserId(context);
                    SpUtils.putBoolean(activity, "hasOrderInfor_" + userId, false);
                }
                Intent intent = new Intent(context, NewPublishSuccessActivity.class);
                intent.putExtra("isReleaseAgain", isReleaseAgain);
                startActivity(intent);
                EventBus.getDefault().post(new Message2(136));
                finish();
            }
        });


        viewModel.getEstimatedPrice().observe(this, bean -> {
            if (bean != null) {
                if (bean.getData() != null) {
                    // A new estimate overwrites kmPrice and the shown price. Only fixed-price mode
                    // (1) offers the modify icon.
                    kmPrice = "" + bean.getData().getPrice();
                    priceTv.setText(kmPrice);
                    predictPriceTv.setVisibility(View.VISIBLE);
                    predictPrice.setVisibility(View.VISIBLE);
                    if (priceMode == 1) {
                        modifyPriceIv.setVisibility(View.VISIBLE);
                    } else {
                        modifyPriceIv.setVisibility(View.GONE);
                    }
                }
            }
        });
        viewModel.getCapacity().observe(this, bean -> {
            if (bean != null) {
                if (bean.getData() != null) {
                    // The list is rebuilt from scratch on each reply, skipping null entries, so
                    // switching city never mixes in capacities from another city.
                    capacityNames.clear();
                    for (CapacityBean.DataBean.QueryResultBean b : bean.getData().getQueryResult()) {
                        if (b != null) {
                            capacityNames.add("" + b.getCapacity());
                        }
                    }
                }
            }
        });
        viewModel.getOrderDetail().observe(this, new Observer<OrderDetailInfo>() {
            @Override
            public void onChanged(@Nullable OrderDetailInfo orderDetailInfo) {
                showOrderDetail(orderDetailInfo);
            }
        });

    }

    /**
     * 编辑订单时回显订单数据
     *
     * @param detail 订单详情
     */
    private void showOrderDetail(final OrderDetailInfo detail) {
        // Orders of type "1" or with no type load as booked, and type "2" loads as "now".
        // Selecting tab 1 runs onTabSelected, which opens the date picker. Tab 0 is already
        // selected at start, so selecting it only reaches onTabReselected, which does nothing for
        // position 0.
        if (detail != null) {
            if (detail.getData() != null) {
                OrderDetailInfo.DataBean data = detail.getData();
                if (data == null) {
                    return;
                }
                capacity = data.getCapacity();
                projectId = data.getProjectId() + "";
                cityCode = data.getCityCode() + "";
                projectName.setText(data.getProjectName());
                workAddress.setText(data.getProjectAddress());
                if (!TextUtils.isEmpty(data.getOrderType())) {
                    if (data.getOrderType().equals("1")) {
                        orderType = 1;
                        tab.getTabAt(1).select();
                        rlTime.setVisibility(View.VISIBLE);
                        rlTimeStart.setVisibility(View.GONE);
                        bottomSheetBehavior.setPeekHeight(1003);
                    } else if (data.getOrderType().equals("2")) {
                        orderType = 2;
                        tab.getTabAt(0).select();
                        rlTime.setVisibility(View.GONE);
                        rlTimeStart.setVisibility(View.GONE);
                        bottomSheetBehavior.setPeekHeight(859);
                    }
                } else {
                    orderType = 1;
                    tab.getTabAt(1).select();
                    rlTime.setVisibility(View.VISIBLE);
                    rlTimeStart.setVisibility(View.GONE);
                    bottomSheetBehavior.setPeekHeight(1003);
                }
                // Switching to the form view comes before the markers are drawn. setMapMode(false)
                // does not reset anything, unlike map mode.
                setMapMode(false);
                //地址的坐标
                addMarker(Double.parseDouble(data.getProjectLat()), Double.parseDouble(data.getProjectLng()), "项目位置", R.mipmap.marker_start);

                // earthType and cityCode are set before tvDistance below, because the kilometre
                // watcher that setText triggers sends both to the price request.
                earthType = data.getEarthType();

                volumeSelectHint.setText(capacity + "方");

                if (earthType == 0) {
                    earthTypeView.setText("坏土");
                } else if (earthType == 1) {
                    earthTypeView.setText("好土");
                }
                cityName = AddressUtil.getCityName(cityCode, this);
                clearPickerData();
                loadCityData(cityCode);
                List<OrderDetailInfo.DataBean.SiteListBean> list = data.getSiteList();
                // Only the first site entry is used. Its pricingMode string decides whether the
                // estimate price or the fixed price is shown.
                if (!list.isEmpty()) {
                    OrderDetailInfo.DataBean.SiteListBean siteListBean = list.get(0);
                    priceMode = Integer.valueOf(siteListBean.getPricingMode());
                    if (priceMode == 0) {
                        updatePriceModeUi();
                        kmPrice = siteListBean.getEstimatePrice();
                        TextViewUtil.setText(tvWay, pricingModeNames.get(0));
                    } else if (priceMode == 1) {
                        updatePriceModeUi();
                        kmPrice = siteListBean.getFixedPrice();
                        TextViewUtil.setText(tvWay, pricingModeNames.get(1));
                    }
                    addMarker(Double.parseDouble(siteListBean.getSiteLat()), Double.parseDouble(siteListBean.getSiteLng()), "消纳场位置", R.mipmap.marker_start);

                    siteId = siteListBean.getId();
                    priceTv.setText(kmPrice);
                    predictPriceTv.setVisibility(View.VISIBLE);
                    predictPrice.setVisibility(View.VISIBLE);
                    String distance = siteListBean.getEstimateMiles();
                    // The distance is cut at the decimal point, so "12.7" shows "12". Strings of
                    // length 1 are left as they are. Setting it runs the kilometre watcher, which
                    // requests a new price that may later replace kmPrice.
                    if (distance.length() > 1) {
                        if (distance.contains(".")) {
                            int index = distance.indexOf(".");
                            distance = distance.substring(0, index);
                        }
                    }
                    tvDistance.setText(distance);

                    givenAddress.setText(siteListBean.getSiteName());
                }

                total_project_edit.setText(data.getEstimateTransportTimes() + "");
                carEdit.setText(data.getEstimateMachineCount() + "");
                // The settlement value arrives as a string. rg.check then runs onCheckedChanged,
                // which sets accountMethod again from the checked button.
                accountMethod = Integer.valueOf(data.getAccountMethod());
                if (accountMethod == 1) {
                    rg.check(R.id.rb1);
                } else if (accountMethod == 2) {
                    rg.check(R.id.rb2);
                }
                workStartClock = data.getWorkStartClock();
                workEndClock = data.getWorkEndClock();
                workTime.setText(workStartClock + "至" + workEndClock);
            }
        }
    }


    /**
     * 获取城市对应的方量数据
     */
    private void loadCityData(String cityData) {
        // The reply lands in the getCapacity observer, which refills capacityNames.
        viewModel.loadCapacity(cityData);
    }

    /**
     * 提交发布的订单
     */
    private void submitOrder() {
        // Validation stops at the first failure, in this order: project, earth type,
        // site/price/distance, total volume, car count, settlement method, capacity, and then
        // total volume ≥ car count (total "10" with cars "12" is rejected). Only then is the
        // loading indicator shown and the request built.
        if (checkNotEmpty(projectId, "请选择项目")) {
            return;
        }
        if (earthType == -1) {
            ToastUtils.showShortToast("请选择土方类型");
            return;
        }
        if (!checkRequiredFields()) {
            return;
        }
        if (checkNotEmpty(total_project_edit.getText().toString().trim(), "请填写预计总工程量")) {
            return;
        }
        if (checkNotEmpty(carEdit.getText().toString().trim(), "请填写车辆数")) {
            return;
        }
        if (accountMethod == 0) {
            ToastUtils.showShortToast("请选择结算方式");
            return;
        }
        if (capacity == 0) {
            ToastUtils.showShortToast("请选择方量");
            return;
        }

        int totalProjectInt = Integer.valueOf(EditTextUtils.getTrimmedText((TextView) total_project_edit));

        int carCountInt = Integer.valueOf(EditTextUtils.getTrimmedText((TextView) carEdit));
        if (totalProjectInt < carCountInt) {
            Toast.makeText(activity, "车辆数不得大于预计总工程量", Toast.LENGTH_SHORT).show();
            return;
        }
        String price = priceTv.getText().toString().trim();
        showLoading();

        orderParams.put("projectId", projectId);
        orderParams.put("orderType", orderType);
        orderParams.put("estimateTransportTimes", EditTextUtils.getTrimmedText((TextView) total_project_edit));
        orderParams.put("earthType", earthType);
        orderParams.put("estimateMachineCount", EditTextUtils.getTrimmedText((TextView) carEdit));
        orderParams.put("accountMethod", accountMethod);
        // startDate is added only for booked orders. A "now" order posts no start date.
        if (orderType == 1) {
            orderParams.put("startDate", startDate);
        }
        orderParams.put("capacity", capacity);

        siteParams.clear();
        HashMap<String, Object> siteParam = new HashMap<>();
        siteParam.put("pricingMode", priceMode);
        // The same price text is sent under estimatePrice in mileage mode and under fixedPrice in
        // fixed-price mode.
        if (priceMode == 0) {
            siteParam.put("estimatePrice", price);
        } else if (priceMode == 1) {
            siteParam.put("fixedPrice", price);
        }

        siteParam.put("estimateMiles", TextViewUtil.getText(tvDistance));
        siteParam.put("id", siteId);

        siteParams.add(siteParam);
        orderParams.put("siteList", siteParams);

        viewModel.updateOrder(AppState.getToken(), orderParams);
    }

    /**
     * 内容为空时提示
     *
     * @return true 内容为空
     */
    private boolean checkNotEmpty(String ideaTitle, String toastTips) {
        if (TextUtils.isEmpty(ideaTitle)) {
            Toast.makeText(activity, toastTips, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    private void clearPickerData() {
        firstLevelItems.clear();
        secondLevelItems.clear();
        thirdLevelItems.clear();
    }

    /**
     * 计算初步报价
     *
     * @param kmNumber 输入的公里数
     */
    private void requestPrice(Double kmNumber) {
        // Nothing is requested before a project supplies cityCode. cityCode is replaced by the
        // result of ClickUtil.extractDigits and then parsed with Integer.valueOf, so it must come
        // back as an integer string. The reply reaches the getEstimatedPrice observer.
        if (!TextUtils.isEmpty(cityCode)) {
            if (earthType == -1) {
                ToastUtils.showShortToast("请选择土方类型");
                return;
            }
            cityCode = ClickUtil.extractDigits(cityCode);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("cityCode", Integer.valueOf(cityCode));
            map.put("earthType", earthType);
            map.put("estimateMiles", kmNumber);
            //请求预估价格
            viewModel.estimatePrice(map);
        }
    }

    private void clearGivenAddress() {
        siteId = 0;
        givenAddress.setText("");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb1 maps to settlement method 1 and rb2 to method 2. The exit-date text is blanked
        // whenever an end date exists, but endDate keeps its value and is still used by the week
        // checks.
        if (day_pay.getId() == checkedId) {
            accountMethod = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == checkedId) {
            accountMethod = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        if (!TextUtils.isEmpty(endDate)) {
            exitTime.setText("");
        }
    }
}
