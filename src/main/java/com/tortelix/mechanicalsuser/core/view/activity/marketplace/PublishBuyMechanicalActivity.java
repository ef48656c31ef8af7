/*
 * Collects and validates one machinery listing in one of six modes and submits it as a single
 * parameter map, either as a new listing or as an edit when an existing bean arrives in the
 * intent. initViews reads the intent, applyTypeLayout shows or hides rows per mode and creates the
 * photo grid, and fillEditData copies an existing listing into the form. On submit, submitPublish
 * and validateByType fill requestParams field by field, stopping at the first missing value with a
 * toast. Photo modes first upload local images and then publish through uploadRunnable on the main
 * thread. dataObserver reacts to the view model's publish and brand results.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BrandTypeBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.PublishBuyMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.bean.WholeCityBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.order.NewPublishSuccessActivity;
import com.tortelix.mechanicalsuser.core.vm.MarketViewModel;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUploadUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pic.PicturePathBean;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.ImageAdapter;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.PhotoItem;
import com.tortelix.mechanicalsuser.util.pic.ui.PictureWatchActivity;
import com.tortelix.mechanicalsuser.util.pic.ui.SelectPhotoActivity;
import com.tortelix.mechanicalsuser.widget.pop.CommonSelectDialog;
import com.tortelix.mechanicalsuser.widget.pop.DateChooseDialog;
import com.tortelix.mechanicalsuser.widget.pop.SetRentPriceDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PermissionUtils;
import com.lorvinix.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 发布机械 （求购/出售/求租/出租/资源求购/资源出售）
 */
public class PublishBuyMechanicalActivity extends AbsLifecycleActivity<MarketViewModel> {


    /**
     * Each field below is injected from the layout by the binding library before initData runs, so
     * these views are usable from initViews onward.
     */
    @BindView(R.id.address)
    TextView addressTv;
    @BindView(R.id.end_project_date)
    TextView endProjectTv;
    @BindView(R.id.detail_address)
    EditText detailAddress;
    @BindView(R.id.lv_photos)
    GridView lvPhotos;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.brand_type)
    TextView brandType;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.contact_name)
    EditText contactName;
    @BindView(R.id.contact_phone)
    EditText contactPhone;
    @BindView(R.id.customize)
    TextView customize;
    @BindView(R.id.discuss)
    TextView discuss;
    @BindView(R.id.self_introduce)
    EditText selfIntroduce;
    @BindView(R.id.publish_tv)
    TextView publishTv;
    @BindView(R.id.text_length)
    TextView textLength;
    @BindView(R.id.address_hint)
    TextView addressHint;
    @BindView(R.id.start_date_rl)
    RelativeLayout startDateRl;
    @BindView(R.id.end_date_rl)
    RelativeLayout endDateRl;
    @BindView(R.id.end_date_hint)
    TextView endDateTv;
    @BindView(R.id.brand_rl)
    RelativeLayout brandRl;
    @BindView(R.id.mechanicals_type_hint)
    TextView mechanicalsTypeHint;
    @BindView(R.id.gv_ll)
    LinearLayout gvLl;
    @BindView(R.id.detail_infor_tv)
    TextView detailInforTv;
    @BindView(R.id.detail_infor_hint)
    TextView detailInforHint;
    @BindView(R.id.end_price_edit)
    EditText endPriceEdit;
    @BindView(R.id.start_price_edit)
    EditText startPriceEdit;
    @BindView(R.id.price_rl)
    RelativeLayout priceRl;
    @BindView(R.id.degree_rl)
    RelativeLayout degreeRl;
    @BindView(R.id.degree_type)
    TextView degreeType;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.contact_rl)
    RelativeLayout contactRl;
    @BindView(R.id.contact_phone_rl)
    RelativeLayout contactPhoneRl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.detail_address_hint)
    TextView detailAddressHint;
    @BindView(R.id.brand_type_hint)
    TextView brandTypeHint;
    @BindView(R.id.start_date_hint)
    TextView startDateHintTv;
    @BindView(R.id.contact_name_hint)
    TextView contactNameHint;
    @BindView(R.id.contact_phone_hint)
    TextView contactPhoneHint;
    @BindView(R.id.degree_type_hint)
    TextView degreeTypeHint;
    @BindView(R.id.start_project_date)
    TextView startProjectTv;
    @BindView(R.id.project_name)
    EditText projectName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_hint_rl)
    RelativeLayout priceHintRl;
    @BindView(R.id.start_price_ll)
    LinearLayout startPriceLl;
    @BindView(R.id.price_edit_rl)
    RelativeLayout priceEditRl;
    @BindView(R.id.rent_price_rl)
    RelativeLayout rentPriceRl;
    @BindView(R.id.rent_way_rl)
    RelativeLayout rentWayRl;
    @BindView(R.id.pre_project_date_rl)
    RelativeLayout preProjectDateRl;
    @BindView(R.id.pre_project_date)
    EditText preProjectDateEt;
    @BindView(R.id.first_way)
    TextView first_way;
    @BindView(R.id.sencod_way)
    TextView sencod_way;
    @BindView(R.id.third_way)
    TextView third_way;
    @BindView(R.id.rent_price)
    EditText rentPrice;
    @BindView(R.id.rent_unit)
    TextView rentUnit;
    private NewMechanicalBean mechanicalBean;

    /**
     * Compared against the TYPE_ constants in every switch here; it is sent as realeseType
     * publishType + 1 and used as the index into publishResultCodes.
     */
    private int publishType = 0;//0求购 1出售 2求租 3出租 4资源求购 5资源出售
    /**
     * setCustomizePrice only ever stores 2 (priced, price editor visible) or 1 (negotiable, editor
     * hidden); the price checks read the edits only when this is 2.
     */
    private int buyType = 2;//有价购买 2、无价购买 1
    public static final int TYPE_BUY = 0, TYPE_SALE = 1, TYPE_RENT_WANT = 2, TYPE_RENT_OUT = 3, TYPE_RESOURCE_WANT = 4,
            TYPE_RESOURCE_SALE = 5;

    /**
     * Defaults to 挖掘机 when the intent has no name; it is prefixed to every mode title and
     * forwarded to the success screen.
     */
    String machineTypeName;
    private ArrayList<String> brandNames;
    private List<BrandTypeBean.DataBean> brandBeans;
    /**
     * Taken from the intent, then replaced by the bean's value in edit mode; sent only by the two
     * resource price checks and passed on to the success screen.
     */
    int sourceId;

    String brandTypeName;
    int districtId;
    /**
     * Both ids stay -1 until a brand is picked, a cached machine type matches the name, or edit
     * data supplies them; checkBrand sends whatever they hold.
     */
    int brandTypeId = -1;
    int machineTypeId = -1;
    /**
     * 1 month, 2 shift, 3 hour, matching SetRentPriceDialog.units[rentType - 1]; -1 means no rent
     * way chosen yet.
     */
    int rentType = -1;
    /**
     * 1 means new machine, 2 means used with degreeLevel holding the tenths of condition; the
     * default 2 with level 0 is what a sale sends if the degree dialog is never opened.
     */
    int newDegreeType = 2;
    /**
     * Empty until a date is picked or edit data fills it; the sale and rent-out checks reject an
     * empty value.
     */
    String productTime = "";
    String productTimeRange = "";
    private WholeCityBean cityBean;
    /**
     * Number of real pictures in the grid, kept by refreshPhotoGrid; uploadPhotos publishes once
     * uploadedUrls reaches this size.
     */
    private int uploadCount = 0; // 需要上传的照片数量
    /**
     * Lets upload callbacks hand the publish back to the main thread; onDestroy nulls it so late
     * callbacks skip posting.
     */
    private Handler uiHandler=new Handler();
    /**
     * Rebuilt empty at the start of each submitPublish; the helpers and checks below write into
     * it, and uploadRunnable adds the picture list before publishing.
     */
    private HashMap<String, Object> requestParams;
    private ImageAdapter<PhotoItem> photoAdapter;
    /**
     * Collects remote picture URLs during uploadPhotos and is joined into salePictures, then
     * cleared, by uploadRunnable.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Pictures come first and an add-placeholder sits last while fewer than nine entries exist;
     * the grid adapter renders this same list.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();

    private boolean uploadingPhotos=false;
    private List<String> degreeNames;
    /**
     * The three lease prices stay -1 until set; only values above zero are sent, through
     * putIfPositive.
     */
    int monthPrice=-1;
    int teamPrice=-1;
    int hourPrice =-1;
    /**
     * Set by the rent price dialog or by entering edit mode; the rent-out check refuses to submit
     * while it is false.
     */
    boolean hasRentPrice =false;

    String degreeName="";
    int degreeLevel=0;



    /**
     * Event codes posted after an edit succeeds, picked by publishType as the index.
     */
    public static  int[] publishResultCodes = {1081, 1082, 1083, 1084};

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_buy_mechanicals;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * Runs on the main thread once every picture has a remote URL: it attaches them as one joined
     * salePictures value, empties the list for any later attempt, and publishes with the loading
     * dialog.
     */
    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            putIfNotEmpty("salePictures", SearchHelper.joinList(uploadedUrls));
            uploadedUrls.clear();
            publish(true);
        }
    };




    /**
     * setTitleText here is only a default; initViews calls applyTypeLayout, which replaces the
     * title with the machine name plus the mode word.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
        setTitleText(getString(R.string.buy_mechanicals));
        initViews();
    }

    /**
     * Order matters: applyTypeLayout creates the photo grid adapter that fillEditData needs when
     * it adds existing pictures, so the layout step must come first.
     */
    private void initViews() {
        publishType = getIntent().getIntExtra("type", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        machineTypeName = getIntent().getStringExtra("name");
        mechanicalBean = (NewMechanicalBean) getIntent().getSerializableExtra("bean");
        // A name passed in fixes the machine type, so the type label is shown and made
        // unclickable; otherwise the default name is used.
        if (!TextUtils.isEmpty(machineTypeName)) {
            setTextView(carType, machineTypeName);
            carType.setClickable(false);
        } else machineTypeName="挖掘机";

        // Resolves machineTypeId by scanning the cached tab list; each match overwrites the id, so
        // the last entry with the same name wins, and with no match the id stays -1.
        if (!TextUtils.isEmpty(machineTypeName)) {
            SearchTabBean searchTabBean = (SearchTabBean) CacheManager.get(activity).getAsObject("search_tab_list");
            if (searchTabBean != null && searchTabBean.getData() != null) {
                SearchTabBean.DataEntity data = searchTabBean.getData();
                for (int i = 0; i < data.getMachineType().size(); i++) {
                    if (machineTypeName.equals(data.getMachineType().get(i).getName())) {
                        machineTypeId = data.getMachineType().get(i).getId();
                    }
                }
            } else {
                // With no cached tab list the user is told data is loading and an event with code
                // 1096 is posted; machineTypeId stays -1 for this screen.
                ToastUtils.showShortToast("正在拉取数据");
                EventBus.getDefault().post(new Message2(1096));
            }
        }

        // Starts in priced mode; fillBuyPrices or fillSalePrices can switch to negotiable when
        // editing.
        setCustomizePrice(true);
        EditTextUtils.applyAddressFilter(projectName);
        EditTextUtils.applyRemarkFilter(detailAddress);
        EditTextUtils.applyNameFilter(contactName);
        EditTextUtils.applyShortNumberFilter(preProjectDateEt);
        EditTextUtils.applyNumberFilter(startPriceEdit);
        EditTextUtils.applyNumberFilter(endPriceEdit);

        // The three rent way labels start hidden and are shown only for prices above zero, by the
        // lease fill or the rent price dialog.
        setViewVisible((View) first_way,false);
        setViewVisible((View) sencod_way,false);
        setViewVisible((View) third_way,false);

        // 输入个数统计
        EditTextUtils.bindCounter(selfIntroduce, textLength, 200);

        applyTypeLayout();

        fillEditData();
    }

    /**
     * Edit mode is signalled only by a non-null bean; each mode then fills just the fields its
     * layout shows, and TYPE_RESOURCE_WANT fills only the common fields.
     */
    private void fillEditData() {
        // Must run before fillDegreeData, which indexes into this list.
        initDegreeList();
        if (mechanicalBean != null) {
            sourceId = mechanicalBean.getSourceId();
            // An existing listing is taken to already have its rent prices, so a rent-out edit can
            // be submitted without reopening the price dialog.
            hasRentPrice=true;
            districtId = mechanicalBean.getDistrictId();
            setTextView(projectName, mechanicalBean.getTitle());
            setTextView(addressTv, mechanicalBean.getAreaName());
            setTextView(detailAddress, mechanicalBean.getParkeAddress());
            setTextView(contactName, mechanicalBean.getPersonName());
            setTextView(contactPhone, mechanicalBean.getPersonPhone());
            setTextView(selfIntroduce, mechanicalBean.getRequestDetails());
            switch (publishType) {

                case TYPE_BUY:
                    fillBuyPrices();
                    fillBrandData();
                    break;
                case TYPE_SALE:
                    fillDegreeData();
                    fillProductTime();
                    fillBrandName();
                    fillSalePrices();
                    fillSalePictures();
                    break;
                case TYPE_RENT_WANT:
                    setTextView(preProjectDateEt, mechanicalBean.getEstimateProjectTime());
                    fillProjectStartTime();
                    fillRentData();
                    break;
                case TYPE_RENT_OUT:
                    fillProductTime();
                    fillBrandName();
                    fillLeasePrices();
                    fillSalePictures();
                    break;
                case TYPE_RESOURCE_SALE:
                    fillSalePrices();
                    fillProductTime();
                    fillSalePictures();
                    break;
                case TYPE_RESOURCE_WANT:
                    break;
            }
        }
        EditTextUtils.enableFocus(projectName);
    }

    /**
     * Every positive price is stored and sets rentType, and later checks overwrite earlier ones,
     * so precedence is hour, then shift, then month; a listing with month 3000 and hour 200 ends
     * with rentType 3.
     */
    private void fillLeasePrices() {
        if (mechanicalBean.getLeaseMonthPrice()>0){
            rentType=1;
            monthPrice=mechanicalBean.getLeaseMonthPrice();
        }
        if (mechanicalBean.getLeaseTeamPrice()>0){
            rentType=2;
            teamPrice=mechanicalBean.getLeaseTeamPrice();
        }
        if (mechanicalBean.getLeaseHourPrice()>0){
            rentType=3;
            hourPrice=mechanicalBean.getLeaseHourPrice();
        }

        setLeasePriceText(first_way,"月结：",mechanicalBean.getLeaseMonthPrice(),"元/月");
        setLeasePriceText(sencod_way,"台班结：",mechanicalBean.getLeaseTeamPrice(),"元/台班");
        setLeasePriceText(third_way,"小时结：",mechanicalBean.getLeaseHourPrice(),"元/小时");

    }

    /**
     * Builds label text such as 月结：3000元/月; a price of zero or less yields ** but the view is then
     * hidden.
     */
    private void setLeasePriceText(TextView tv,String head,int price,String suffix){
        setTextView(tv, head
                + (price <= 0 ? "**" : price + "")
                + suffix);
        setViewVisible((View) tv,price > 0);
    }

    /**
     * setCustomizePrice rewrites buyType, so any stored value other than 2 becomes 1 and hides the
     * price editor.
     */
    private void fillBuyPrices() {
        buyType=mechanicalBean.getBuyType();
        setTextView(startPriceEdit, mechanicalBean.getBuyPriceDown() + "");
        setTextView(endPriceEdit, mechanicalBean.getBuyPriceTop() + "");
        setCustomizePrice(buyType == 2);
    }

    /**
     * Sale modes hide the minimum price row, and checkSalePrice reads only endPriceEdit, so the
     * one sale price goes into both edits.
     */
    private void fillSalePrices() {
        buyType=mechanicalBean.getBuyType();
        setTextView(startPriceEdit, mechanicalBean.getSalePrice()+"");
        setTextView(endPriceEdit, mechanicalBean.getSalePrice()+"");
        setCustomizePrice(buyType == 2);
    }

    /**
     * Any exception, such as a stored rentType of 0 giving index -1, is caught and logged, and the
     * rent price is then left unfilled.
     */
    private void fillRentData() {
            try {
                rentType = mechanicalBean.getRentType();
                setTextView(rentUnit, SetRentPriceDialog.units[rentType - 1]);
                int hourPriceTmp=mechanicalBean.getLeaseHourPrice();
                int monthPriceTmp=mechanicalBean.getLeaseMonthPrice();
                int teamPriceTmp=mechanicalBean.getLeaseTeamPrice();
                String priceTmp="";
                // Only the first positive price is shown, checked hour, month, then shift; with
                // none positive the field shows 0.
                if (hourPriceTmp>0){
                    rentType=3;
                    hourPrice =hourPriceTmp;
                    priceTmp =hourPriceTmp+"";
                }else if (monthPriceTmp>0){
                    rentType=1;
                    monthPrice =monthPriceTmp;
                    priceTmp =monthPriceTmp+"";
                }else if (teamPriceTmp>0){
                    rentType=2;
                    teamPrice =teamPriceTmp;
                    priceTmp =teamPriceTmp+"";
                }else {
                    priceTmp =0+"";
                }
                setTextView(rentPrice, priceTmp);
            } catch (Exception e) {
                ViewHelper.logTest("setRentType", e.toString());
            }
    }

    /**
     * In buy mode the stored machine type id replaces the one found from the cached tab list.
     */
    private void fillBrandData() {
        brandTypeId = mechanicalBean.getBrandTypeId();
        machineTypeId = mechanicalBean.getMachineTypeId();
        setTextView(brandType, mechanicalBean.getBrandTypeName());
    }

    private void fillDegreeData() {
        newDegreeType = mechanicalBean.getNewDegreeType();
        try {
            // Inverse of showDegreeDialog: type 1 gives index 0 ("新机"); otherwise level L maps to
            // index size - L, so level 9 gives index 1 ("九成新") and level 1 gives index 9. A
            // missing level, or one outside 1..10 for type 2, throws and is only logged, leaving
            // the label unset.
            degreeLevel = Integer.parseInt(mechanicalBean.getNewDegreeLevel());
            degreeName = degreeNames.get(newDegreeType == 1 ? 0 : degreeNames.size() - degreeLevel);
            setTextView(degreeType, degreeName);
        } catch (Exception e) {
            ViewHelper.logTest("setNewOldProgress", e.toString());
        }
    }

    /**
     * Each stored picture is inserted ahead of the placeholder, then one refresh recounts
     * uploadCount and redraws the grid; a listing with no pictures leaves the grid untouched.
     */
    private void fillSalePictures() {
        List<String> picKeys = SearchHelper.splitToList(mechanicalBean.getSalePictures());
        if (picKeys != null && picKeys.size() > 0) {
            for (int i = 0; i < picKeys.size(); i++) {
                addPhoto(picKeys.get(i));
            }
            refreshPhotoGrid();
        }
    }

    private void fillProductTime() {
        productTime = mechanicalBean.getProductTime();
        setTextView(endProjectTv, productTime);
    }

    /**
     * Falls back to the product time when the bean has no project start time.
     */
    private void fillProjectStartTime() {
        projectStartTime = mechanicalBean.getProjectStartTime();
        if (TextUtils.isEmpty(projectStartTime)) projectStartTime = mechanicalBean.getProductTime();
        ViewHelper.setDecodedText(startProjectTv, projectStartTime);
    }

    private void fillBrandName() {
        brandTypeName = mechanicalBean.getBrandTypeName();
        setTextView(brandType, brandTypeName);
        brandTypeId = mechanicalBean.getBrandTypeId();
    }

    /**
     * Each mode shows or hides rows and relabels hints so that only the inputs its validation
     * reads are visible; the three photo modes also build the photo grid here.
     */
    private void applyTypeLayout() {
        switch (publishType) {
            case TYPE_BUY://求购
                setTitleText(machineTypeName +"求购");
                detailInforTv.setVisibility(View.GONE);
                break;
            case TYPE_SALE://出售
                setTitleText(machineTypeName + "出售");
                addressHint.setText("停放地址");
                price.setText("出售价格");
                startPriceLl.setVisibility(View.GONE);
                endDateRl.setVisibility(View.VISIBLE);
                detailInforHint.setText("机械简介");
                setTextView(endDateTv, "出厂时间");
                setTextView(endProjectTv, "请选择出厂时间");
                gvLl.setVisibility(View.VISIBLE);
                degreeRl.setVisibility(View.VISIBLE);
                detailInforTv.setVisibility(View.GONE);
                // initPhotoGrid runs only for sale, rent-out and resource sale, the same three
                // modes that later call fillSalePictures and uploadPhotos.
                initPhotoGrid();
                break;
            case TYPE_RENT_WANT://求租
                setTitleText(machineTypeName +"求租");
                preProjectDateRl.setVisibility(View.VISIBLE);
                startDateRl.setVisibility(View.VISIBLE);

                rentWayRl.setVisibility(View.VISIBLE);
                brandRl.setVisibility(View.GONE);
                priceHintRl.setVisibility(View.GONE);
                priceEditRl.setVisibility(View.GONE);
                addressHint.setText("施工地址");
                detailInforTv.setVisibility(View.GONE);
                break;
            case TYPE_RENT_OUT://出租
                setTitleText(machineTypeName +"出租");
                addressHint.setText("停放地址");
                setTextView(endDateTv, "出厂时间");
                setTextView(endProjectTv, "请选择出厂时间");

                setTextView(detailInforHint, "机械简介");

                startDateRl.setVisibility(View.GONE);
                endDateRl.setVisibility(View.VISIBLE);
                rentPriceRl.setVisibility(View.VISIBLE);
                priceRl.setVisibility(View.VISIBLE);
                priceHintRl.setVisibility(View.GONE);
                priceEditRl.setVisibility(View.GONE);
                gvLl.setVisibility(View.VISIBLE);
                detailInforTv.setVisibility(View.GONE);
                initPhotoGrid();
                break;
            case TYPE_RESOURCE_WANT://资源求购
                addressHint.setText("资源地址");
                setTextView(detailInforHint, "详细需求");
                mechanicalsTypeHint.setText("资源种类");
                setTitleText(machineTypeName +"求购");
                setViewVisible(degreeRl, false);
                setViewVisible(brandRl, false);
                detailInforTv.setVisibility(View.VISIBLE);
                break;
            case TYPE_RESOURCE_SALE://资源出售
                setTitleText(machineTypeName +"出售");
                setTextView(detailInforHint, "资源信息");
                mechanicalsTypeHint.setText("资源种类");
                addressHint.setText("资源地址");
                price.setText("出售价格");
                startPriceLl.setVisibility(View.GONE);
                brandRl.setVisibility(View.GONE);
                gvLl.setVisibility(View.VISIBLE);
                detailInforTv.setVisibility(View.VISIBLE);
                initPhotoGrid();
                break;
        }
    }


    @OnClick({R.id.address, R.id.publish_tv, R.id.end_project_date,
            R.id.address_rl, R.id.customize, R.id.discuss
            , R.id.brand_rl, R.id.degree_rl, R.id.start_date_rl
            , R.id.rent_price_rl, R.id.rent_way_rl})
    public void onClick(View view) {
        // Drops taps that arrive too soon after the previous one, so a double tap cannot open two
        // dialogs or submit twice.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.address_rl:
            case R.id.address:
                showCityPicker();
                break;
            case R.id.end_project_date:
                onProductTimeClick();
                break;
            case R.id.publish_tv:
                submitPublish();
                break;
            case R.id.customize:
                setCustomizePrice(true);
                break;
            case R.id.discuss:
                setCustomizePrice(false);
                break;
            case R.id.degree_rl:
                showDegreeDialog();
                break;
            case R.id.brand_rl:
                onBrandClick();
                break;
            case R.id.start_date_rl:
                showStartDatePicker(true);
                break;
            case R.id.rent_price_rl:
                showRentPriceDialog();
                break;
            case R.id.rent_way_rl://租赁方式
                showRentTypeDialog();
            break;
        }
    }

    /**
     * Rent-want mode uses the range dialog; every other mode picks a single product date.
     */
    private void onProductTimeClick() {
        if (publishType == TYPE_RENT_WANT) showLeaseDatePicker();
        else showProductDatePicker(false);
    }

    String projectStartTime;
    Calendar startCalendar;
    Calendar endCalendar;

    /**
     * Called with false from onProductTimeClick, so the result goes to productTime and the end
     * date label.
     */
    private void showProductDatePicker(boolean isStart) {
        hideKeyboard();
        PickerUtils pickerUtil = new PickerUtils();
        // These two fields are filled from the app's min and max dates, but the picker is bounded
        // by the local startDate and endDate below.
        startCalendar = DateUtils.parseCalendar(AppState.minDate);
        endCalendar = DateUtils.parseCalendar(AppState.maxDate);
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0 and the calendar is lenient, so month 12 rolls over to 1
        // January 1998; the picker runs from that day to now.
        startDate.set(1997, 12, 1);
        Calendar endDate = Calendar.getInstance();
        pickerUtil.showDatePicker(activity, startDate, endDate, ((date, v) -> {
            if (isStart) {
                projectStartTime = date;
                ViewHelper.setDecodedText(startProjectTv, projectStartTime);
            } else {
                productTime = date;
                ViewHelper.setDecodedText(endProjectTv, productTime);
            }
        }));
    }

    /**
     * Called with true from the start date row, so the picked date becomes projectStartTime, which
     * rent-want validation requires.
     */
    private void showStartDatePicker(boolean isStart) {
        hideKeyboard();
        PickerUtils pickerUtil = new PickerUtils();
        Calendar endDate = Calendar.getInstance();
        // Month 12 rolls over the same way, making the latest selectable date 1 January 2030.
        endDate.set(2029, 12, 1);
        Calendar startDate = Calendar.getInstance();
        // Re-sets today's date on itself, so the earliest selectable start date is today.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        pickerUtil.showDatePicker(activity, startDate, endDate, ((date, v) -> {
            if (isStart) {
                projectStartTime = date;
                ViewHelper.setDecodedText(startProjectTv, projectStartTime);
            } else {
                productTime = date;
                ViewHelper.setDecodedText(endProjectTv, productTime);
            }
        }));
    }

    /**
     * The placeholder is added before the adapter is built so an empty grid still offers the add
     * tile.
     */
    private void initPhotoGrid() {
        addPhotoPlaceholder();
        photoAdapter = new ImageAdapter<>(context, photoItems);
        // Removing an entry and refreshing recounts uploadCount and, if the last entry is now a
        // picture, adds the placeholder back.
        photoAdapter.setOnClickCloseListener(position -> {
            ViewHelper.logTest("删除了那个图片", position + "");
            photoItems.remove(position);
            refreshPhotoGrid();
        });
        lvPhotos.setAdapter(photoAdapter);

        lvPhotos.setOnItemClickListener((adapterView, view, i, l) -> {
            ViewHelper.logTest("点击了那个图片", i + "");
            PhotoItem photoItem = photoItems.get(i);
            ArrayList<PicturePathBean> list = new ArrayList<>();
            // Tapping a picture opens the viewer over all pictures; since pictures precede the
            // placeholder, the tapped grid index is also the index within that list.
            if (photoItem.isPicture()) {
                for (PhotoItem tem : photoItems) {
                    if (tem.isPicture())
                        list.add(new PicturePathBean(tem.getPath(), ""));
                }
                Intent intent1 = new Intent(getApplicationContext(), PictureWatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("im_picture_data", list);
                bundle.putInt("current_picture_index", i);
                intent1.putExtra("bundle", bundle);
                startActivity(intent1);
            } else {
                // From Android M camera and storage need runtime permission; without it only the
                // request is made here and the selector is not opened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasCameraAndStoragePermission(context)) {
                        PermissionUtils.requestPermissions(activity, PermissionUtils.CAMERA_STORAGE_GROUP, PermissionUtils.requestCodes[0]);
                    } else {
                        openPhotoSelector();
                    }
                } else {
                    openPhotoSelector();
                }
            }
        });
    }

    /**
     * Sends the count of pictures already chosen as size, excluding the placeholder: with 4
     * pictures and a placeholder the size is 4.
     */
    public void openPhotoSelector() {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        if (photoItems != null & photoItems.size() > 0) {
            if (photoItems.get(photoItems.size() - 1).isPicture()) {
                intent.putExtra("size", photoItems.size());
            } else {
                intent.putExtra("size", photoItems.size() - 1);
            }
        }
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 1003 before the selected photos are
        // read.
        if (data != null && resultCode == 1003 && requestCode == 1003) {
            ArrayList<SelectPhotoAdapter.SelectPhotoEntity> selectedPhotos = data.getParcelableArrayListExtra("selectPhotos");
            ViewHelper.logTest("selectedPhotos", selectedPhotos.toString());
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    SelectPhotoAdapter.SelectPhotoEntity selectPhotoEntity = selectedPhotos.get(i);
                    // Entries with an empty url are skipped; the grid is refreshed once after all
                    // inserts.
                    if (!TextUtils.isEmpty(selectPhotoEntity.url))
                        addPhoto(selectPhotoEntity.url);
                }
                refreshPhotoGrid();
            }
        }
    }

    /**
     * Caps the list at nine entries: when an insert makes ten, index 9 is removed, which is the
     * placeholder after the ninth picture and the previous last picture after that.
     */
    private void trimPhotoList() {
        if (photoItems.size() == 10) {
            photoItems.remove(9);
        }
    }

    /**
     * No placeholder is added once nine entries exist, so a full grid of nine pictures has no add
     * tile.
     */
    private void addPhotoPlaceholder() {
        if (photoItems.size() < 9)
            photoItems.add(new PhotoItem("", R.mipmap.icon_add_pic, false));
    }


    /**
     * Inserts just before the last entry so the placeholder stays last; into an empty list it goes
     * at index 0. With 8 pictures and the placeholder, the new picture lands at 8 and the trim
     * then drops the placeholder.
     */
    private void addPhoto(String url) {
        int index = photoItems.size() == 0 ? 0 : photoItems.size() - 1;
        photoItems.add(index, new PhotoItem(url, 0, true));
        trimPhotoList();
    }

    /**
     * Sets uploadCount to the number of pictures: all entries when the last one is a picture (then
     * re-adding the placeholder if room allows), otherwise all but the trailing placeholder.
     */
    private void refreshPhotoGrid() {
        if (photoItems.size() > 0) {
            if (photoItems.get(photoItems.size() - 1).isPicture()) {
                // 需要上传的图片数量
                uploadCount = photoItems.size();
                addPhotoPlaceholder();
            } else {
                uploadCount = photoItems.size() - 1;

            }
        }
        photoAdapter.notifyDataSetChanged();
        ViewHelper.fitGridViewHeight(lvPhotos, photoAdapter, 3);
    }

    /**
     * Validates shared fields in screen order, each missing one ending the submit with a toast,
     * then runs the mode checks and either publishes at once or uploads pictures first.
     */
    public void submitPublish() {
        requestParams = new HashMap<>();
        // Server-side release types are one-based, so buy 0 becomes 1 and sale 1 becomes 2.
        requestParams.put("realeseType", publishType + 1);//1求购 2出售

        String projectName1 = EditTextUtils.getTrimmedText(projectName);
        if (mechanicalBean !=null){
            // The listing id is sent only in edit mode and only when positive, which marks the
            // request as an update.
            putIfPositive("id",mechanicalBean.getId());
        }
        //项目信息
        if (TextUtils.isEmpty(projectName1)) {
            ToastUtils.showShortToast("请输入机械类型");
            return;
        }
        putIfNotEmpty("title", projectName1);
        String itemName = EditTextUtils.getTrimmedText(addressTv);
        if (TextUtils.isEmpty(itemName)) {
            ToastUtils.showShortToast("请选择地址");
            return;
        }
        putIfNotEmpty("address", itemName);
        String detailAddress1 = EditTextUtils.getTrimmedText(detailAddress);
        if (TextUtils.isEmpty(detailAddress1)) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }
        putIfNotEmpty("parkeAddress", detailAddress1);

        // Sent as is; it holds the id set by the city picker or by edit data, and 0 if neither has
        // run.
        requestParams.put("districtId",districtId);


        //联系人
        String contactName1 = EditTextUtils.getNameInput(contactName);
        if (TextUtils.isEmpty(contactName1)) {
            ToastUtils.showShortToast("请输入联系人");
            return;
        }
        requestParams.put("personName", contactName1);

        //联系方式
        String contactPhone1 = EditTextUtils.getPhoneNumber(contactPhone);
        // An empty phone result stops the submit here without a toast of its own.
        if (TextUtils.isEmpty(contactPhone1)) {
            return;
        }
        requestParams.put("personPhone", contactPhone1);


        //个人介绍
        String selfIntroduce1 = EditTextUtils.getTrimmedText(selfIntroduce);
        putIfNotEmpty("requestDetails", selfIntroduce1);

        // Mode checks add their own keys to requestParams; a false result means a toast was
        // already shown.
        if (!validateByType())
            return;

        // Sale, rent-out and resource sale go through uploadPhotos, which publishes once pictures
        // have URLs; the other modes publish directly.
        switch (publishType) {
            case TYPE_BUY:
                requestPublish(true);
                break;
            case TYPE_SALE:
                uploadPhotos();
                break;
            case TYPE_RENT_WANT:
                requestPublish(true);
                break;
            case TYPE_RENT_OUT:
                uploadPhotos();
                break;
            case TYPE_RESOURCE_WANT:
                // Resource modes require the description field, which other modes treat as
                // optional.
                if (TextUtils.isEmpty(selfIntroduce1)) {
                    ToastUtils.showShortToast("请输入详细需求");
                    return;
                }
                requestPublish(true);
                break;
            case TYPE_RESOURCE_SALE:
                if (TextUtils.isEmpty(selfIntroduce1)) {
                    ToastUtils.showShortToast("请输入资源信息");
                    return;
                }
                uploadPhotos();
                break;
        }

    }

    /**
     * Adds the mode's own fields to requestParams and returns false at the first missing one; keys
     * put before a failure stay in the map, but the map is rebuilt on the next submit.
     */
    private boolean validateByType() {
        switch (publishType) {
            case TYPE_BUY://求购
                if (!checkBrand())
                    return false;
                if (!checkBuyPrice())
                    return false;
                requestParams.put("newDegreeType", newDegreeType);
                break;
            case TYPE_SALE://出售
                requestParams.put("newDegreeType", newDegreeType);
                // Checks newDegreeType for -1; the shown setters assign only 1 or 2, with 2 as the
                // default.
                if (newDegreeType == -1) {
                    ToastUtils.showShortToast("请选择新旧程度");
                    return false;
                }
                requestParams.put("newDegreeLevel", degreeLevel);

                if (TextUtils.isEmpty(productTime)) {
                    ToastUtils.showShortToast("请选择出厂时间");
                    return false;
                }
                requestParams.put("productTime", productTime);
                if (!checkBrand())
                    return false;

                if (!checkSalePrice())
                    return false;
                break;
            case TYPE_RENT_WANT://求租
                requestParams.put("machineTypeId", machineTypeId);
                String preDays = EditTextUtils.getTrimmedText(preProjectDateEt);
                if (TextUtils.isEmpty(preDays)) {
                    ToastUtils.showShortToast("请输入预计工期");
                    return false;
                }
                requestParams.put("estimateProjectTime", preDays);

                if (TextUtils.isEmpty(projectStartTime)) {
                    ToastUtils.showShortToast("请选择进场时间");
                    return false;
                }
                requestParams.put("projectStartTime", projectStartTime);

                String rentPriceStrl = EditTextUtils.getTrimmedText(rentPrice);
                if (TextUtils.isEmpty(rentPriceStrl)) {
                    ToastUtils.showShortToast("请选择租赁方式");
                    return false;
                }
                // The typed rent price is stored under the key matching rentType; with rentType -1
                // no price key is added, yet rentType is still sent.
                if (rentType == 1)
                    putIfNotEmpty("leaseMonthPrice", rentPriceStrl);
                else if (rentType == 2)
                    putIfNotEmpty("leaseTeamPrice", rentPriceStrl);
                else if (rentType == 3)
                    putIfNotEmpty("leaseHourPrice", rentPriceStrl);
                requestParams.put("rentType", rentType);
                break;
            case TYPE_RENT_OUT://出租
                if (TextUtils.isEmpty(productTime)) {
                    ToastUtils.showShortToast("请选择出厂时间");
                    return false;
                }
                requestParams.put("productTime", productTime);

                if (!checkBrand())
                    return false;
                if (!hasRentPrice) {
                    ToastUtils.showShortToast("请选择出租价格");
                    return false;
                }
                // Only shift, month or hour prices above zero are sent, for example a 0 from the
                // dialog is left out.
                putIfPositive("leaseMonthPrice",monthPrice);
                putIfPositive("leaseTeamPrice",teamPrice);
                putIfPositive("leaseHourPrice",hourPrice);
                requestParams.put("rentType", rentType);
                break;
            case TYPE_RESOURCE_WANT:
                if (!checkSourceBuyPrice())
                    return false;
                break;
            case TYPE_RESOURCE_SALE:
                if (!checkSourceSalePrice())
                    return false;
                break;
        }
        return true;
    }

    /**
     * Switches between priced and negotiable modes and styles the two buttons as a selected pair.
     */
    private void setCustomizePrice(boolean isCustomize) {
        buyType = isCustomize ? 2 : 1;
        setViewVisible(priceEditRl, isCustomize);
        setButtonSelected(customize, isCustomize);
        setButtonSelected(discuss, !isCustomize);
    }


    private void setButtonSelected(TextView btn, boolean isEnable) {
        btn.setBackgroundResource(isEnable ? R.drawable.selector_common_btn : R.drawable.shape_line3_gray_7);
        btn.setTextColor(getColorValue(isEnable ? R.color.white : R.color.color_3C4161_100));
    }

    /**
     * The presence check uses the brand label text, while the ids sent come from the fields set by
     * the brand dialog, edit data or the tab lookup.
     */
    private boolean checkBrand() {
        brandTypeName = EditTextUtils.getTrimmedText(brandType);
        if (TextUtils.isEmpty(brandTypeName)) {
            ToastUtils.showShortToast("请选择品牌型号");
            return false;
        }
        requestParams.put("brandTypeId", brandTypeId);
        requestParams.put("machineTypeId", machineTypeId);

        return true;
    }

    /**
     * Stores the chosen range as start-end text in productTimeRange.
     */
    private void showLeaseDatePicker() {
        DateChooseDialog dateDialog = new DateChooseDialog(context, AppState.minDate, AppState.maxDate);
        dateDialog.setOnDateChosenListener(((start, end) -> {
            productTimeRange = start + "-" + end;
        }));
    }

    /**
     * 显示租金单位弹窗
     */
    private void showRentTypeDialog() {
        // The dialog lists the three rent units; the zero-based index is stored plus one so
        // rentType matches the 1 month, 2 shift, 3 hour convention.
        CommonSelectDialog rentTypeSelect = new CommonSelectDialog(context);
        rentTypeSelect.setItems(SetRentPriceDialog.units);
        rentTypeSelect.setOnSelectListener(index -> {
            rentType = index;
            rentType++;
            try {
                setTextView(rentUnit, SetRentPriceDialog.units[rentType - 1]);
            } catch (Exception e) {
                ViewHelper.logTest("showRentTypePop", e.toString());
            }
        });
    }

    /**
     * Prices are checked only in priced mode; negative values from getIntValue are rejected, and a
     * minimum above the maximum, such as 5 against 3, is refused.
     */
    private boolean checkBuyPrice() {
        //金额
        requestParams.put("buyType", buyType);
        if (buyType == 2) {
            int x = EditTextUtils.getIntValue(startPriceEdit);
            if (x < 0) {
                ToastUtils.showShortToast("请输入最低价");
                return false;
            }
            int y = EditTextUtils.getIntValue(endPriceEdit);
            if (y < 0) {
                ToastUtils.showShortToast("请输入最高价");
                return false;
            }
            if (x > y) {
                ToastUtils.showShortToast("输入的最低价不能高于最高价");
                return false;
            }
            requestParams.put("buyPriceDown", x);
            requestParams.put("buyPriceTop", y);
        }
        return true;
    }

    /**
     * Reads only endPriceEdit because sale modes hide the minimum price row.
     */
    private boolean checkSalePrice(){
        requestParams.put("buyType", buyType);
        if (buyType == 2) {
            int salePriceInt = EditTextUtils.getIntValue(endPriceEdit);
            if (salePriceInt < 0) {
                ToastUtils.showShortToast("请输入价格");
                return false;
            }
            requestParams.put("salePrice", salePriceInt);
        }
        return true;
    }

    /**
     * Sends buyType as sourceType plus sourceId for resource listings; the sale price is required
     * only in priced mode.
     */
    private boolean checkSourceSalePrice() {
        requestParams.put("sourceType", buyType);
        requestParams.put("sourceId", sourceId);
        if (buyType == 2) {
            int saleInt = EditTextUtils.getIntValue(endPriceEdit);
            if (saleInt < 0) {
                ToastUtils.showShortToast("请输入出售价格");
                return false;
            }
            requestParams.put("sourceSalePrice", saleInt);
        }
        return true;
    }

    private boolean checkSourceBuyPrice() {
        //金额
        requestParams.put("sourceType", buyType);
        requestParams.put("sourceId", sourceId);
        if (buyType == 2) {
            int x = EditTextUtils.getIntValue(startPriceEdit);
            if (x < 0) {
                ToastUtils.showShortToast("请输入最低价");
                return false;
            }
            int y = EditTextUtils.getIntValue(endPriceEdit);
            if (y < 0) {
                ToastUtils.showShortToast("请输入最高价");
                return false;
            }
            if (x > y) {
                ToastUtils.showShortToast("输入的最低价不能高于最高价");
                return false;
            }
            requestParams.put("sourceBuyDownPrice", x);
            requestParams.put("sourceBuyTopPrice", y);
        }
        return true;
    }


    /**
     * 设置租金
     */
    private void showRentPriceDialog() {
            // The callback gets three prices and their unit strings; all three labels are cleared
            // and hidden first, so units no longer present disappear.
            SetRentPriceDialog rentPriceDialog = new SetRentPriceDialog(context, (rentPriceInt, rentUnitStr) -> {
                ViewHelper.logTest("setRentPrice1", rentPriceInt[0] + " , " + rentUnitStr[0]);
                ViewHelper.logTest("setRentPrice2", rentPriceInt[1] + " , " + rentUnitStr[1]);
                ViewHelper.logTest("setRentPrice3", rentPriceInt[2] + " , " + rentUnitStr[2]);
                hasRentPrice=true;
                setTextView(first_way,"");
                setTextView(sencod_way,"");
                setTextView(third_way,"");
                setViewVisible((View) first_way,false);
                setViewVisible((View) sencod_way,false);
                setViewVisible((View) third_way,false);
                // Each unit string selects the price field and label to update; rentType ends as
                // the unit of the last matching entry, and a price of zero or less is stored but
                // its label stays hidden.
                for (int i = 0; i < 3; i++) {
                    int p = rentPriceInt[i];
                    String u = rentUnitStr[i];
                    switch (u) {
                        case "元/台班":
                            rentType=2;
                            teamPrice=p;
                            setRentPriceText(sencod_way,"台班结：",p,u);
                            break;
                        case "元/小时":
                            rentType=3;
                            hourPrice=p;
                            setRentPriceText(third_way,"小时结：",p,u);
                            break;
                        case "元/月":
                            rentType=1;
                            monthPrice=p;
                            setRentPriceText(first_way,"月结：",p,u);
                            break;
                    }
                }
            });
    }

    /**
     * Same text rule as setLeasePriceText: 台班结：500元/台班 for 500, ** and hidden for zero or less.
     */
    private void setRentPriceText(TextView tv, String head, int price, String suffix) {
        setTextView(tv, head
                + (price <= 0 ? "**" : price + "")
                + suffix);
        setViewVisible((View) tv, price > 0);
    }

    /**
     * Skips null or empty strings so optional text fields add no key.
     */
    private void putIfNotEmpty(String k, String v) {
        if (!TextUtils.isEmpty(v))
            requestParams.put(k, v);
    }

    /**
     * Skips zero and negative values, so unset -1 prices and ids stay out of the request.
     */
    private void putIfPositive(String k, int v) {
        if (v > 0)
            requestParams.put(k, v);
    }


    private void uploadPhotos() {
        // The list length includes the placeholder, so at least one picture must exist: one
        // picture plus the placeholder gives 2 and passes.
        if(photoItems.size()<=1){
            ToastUtils.showShortToast("出售商品必须上传至少一张图片");
            return;
        }
        showLoading();
        uploadedUrls.clear();
        for (int i = 0; i < photoItems.size(); i++) {
            PhotoItem photo = photoItems.get(i);
            if (photo.isPicture()) {
                // Paths containing http are already remote, from edit data, and are kept as they
                // are; other paths are local files to compress and upload.
                if (photo.getPath().contains("http")) {
                    uploadedUrls.add(photo.getPath());
                } else {
                    uploadingPhotos=true;
                    showLoading();
                    File file = new File(photo.getPath());
                    // Compression and upload run asynchronously; each finished upload appends its
                    // URL in the order onUploaded is called, and the publish is posted once the
                    // list size equals uploadCount, which includes the kept remote URLs.
                    PictureUtil.compressImage(activity, file, new PictureUtil.BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap, File fileCom) {
                            FileUploadUtils.upload(fileCom, new FileUploadUtils.UploadCallback() {
                                @Override
                                public void onUploaded(String url) {
                                    uploadedUrls.add(url);
                                    if (uploadedUrls.size() == uploadCount && uiHandler != null) {
                                        uiHandler.post(uploadRunnable);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }
        // When no local file needed uploading and an existing listing is being edited, the kept
        // remote URLs are published straight away.
        if(!uploadingPhotos&&mechanicalBean!=null&&uiHandler!=null){
            uiHandler.post(uploadRunnable);
        }
    }

    private void requestPublish(boolean isShowDialog) {
        publish(isShowDialog);
    }

    /**
     * 发布请求
     */
    private void publish(boolean isShowDialog) {
        // The outcome arrives through the publish observer registered in dataObserver, not as a
        // return value.
        if (isShowDialog) showLoading();
        viewModel.publishBuyMechanical(AppState.getToken(), requestParams);
    }

    /**
     * 请求数据监听
     */
    @Override
    protected void dataObserver() {
        // Observers are tied to this activity's lifecycle, so results delivered after it is
        // destroyed are not handled.
        super.dataObserver();
        viewModel.getPublishBuyMechanical().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                PublishBuyMechanicalBean publishBuyMechanicalBean = (PublishBuyMechanicalBean) o;
                // An edit reports success by posting the code at index publishType and closing; a
                // new listing opens the success screen with its new id; a null result shows an
                // error toast.
                if(mechanicalBean!=null && publishBuyMechanicalBean != null){
                    postEvent(publishResultCodes[publishType]);
                    finish();

                }else if (publishBuyMechanicalBean != null) {
                    Intent intent = new Intent(context, NewPublishSuccessActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("sourceId",sourceId);
                    intent.putExtra("publishType", publishType);
                    intent.putExtra("name", machineTypeName);
                    intent.putExtra("id", publishBuyMechanicalBean.getData() + "");
                    startActivity(intent);
                    finish();
                } else ToastUtils.showShortToast("后端异常");
            }
        });
        // A brand result rebuilds the names list, skipping null entries, and opens the brand
        // dialog only when the list is non-empty.
        viewModel.getBrandType().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BrandTypeBean bean = (BrandTypeBean) o;
                if (bean != null && bean.getData() != null) {
                    brandNames = new ArrayList<>();
                    brandBeans = bean.getData();
                    if (brandBeans.size() > 0) {
                        for (BrandTypeBean.DataBean dataBean : brandBeans) {
                            if (dataBean != null)
                                brandNames.add(dataBean.getBrandName());
                        }
                        showBrandDialog(brandNames);
                    }
                }
            }
        });
    }


    /**
     * 显示城市选择器
     */
    private void showCityPicker() {
        // The city tree comes from cache; without it an event with code 1095 is posted and the
        // user taps again later.
        hideKeyboard();
        cityBean = (WholeCityBean) CacheManager.get(activity).getAsObject("city_list");
        if (cityBean != null) {
            showCityPickerDialog();
        } else {
            ToastUtils.showShortToast("正在拉取数据");
            EventBus.getDefault().post(new Message2(1095));
        }
    }

    private void showCityPickerDialog() {
        PickerUtils.getInstance().showWholeCityPicker(context, cityBean,
                (addressName, prov, city, dist) -> {
                    setTextView(addressTv, addressName);
                    // The picker returns province, city and district positions, which index the
                    // nested id lists held in PickerUtils to find the district id.
                    districtId = PickerUtils.cityIdList.get(prov).get(city).get(dist);
                });
    }

    /**
     * 新旧成色
     */
    private void showDegreeDialog() {
        // Index 0 marks a new machine; any other index marks a used one with level size - index,
        // for example index 3 (七成新) gives level 7.
        CommonSelectDialog degreeDialog = new CommonSelectDialog(context);
        degreeDialog.setItemsList(degreeNames);
        degreeDialog.setOnSelectListener(index -> {
            if (index == 0) newDegreeType = 1;
            else {
                newDegreeType = 2;
                degreeLevel = degreeNames.size() - index;
            }
            degreeName=degreeNames.get(index);
            setTextView(degreeType,degreeName);
        });
    }

    /**
     * The order from new down to one-tenth and the size of ten are what the index and level
     * arithmetic in the degree dialog and fillDegreeData depend on.
     */
    private void initDegreeList() {
        degreeNames = new ArrayList<>();
        degreeNames.add("新机");
        degreeNames.add("九成新");
        degreeNames.add("八成新");
        degreeNames.add("七成新");
        degreeNames.add("六成新");
        degreeNames.add("五成新");
        degreeNames.add("四成新");
        degreeNames.add("三成新");
        degreeNames.add("二成新");
        degreeNames.add("一成新");
    }

    /**
     * 点击机械品牌型号
     */
    private void onBrandClick() {
        // Uses the names already loaded; otherwise requests them, and the brand observer opens the
        // dialog once the data arrives.
        if (brandNames != null && brandNames.size() > 0) {
            showBrandDialog(brandNames);
        } else {
            showLoading();
            viewModel.loadBrandType(AppState.getToken());
        }
    }

    private void showBrandDialog(ArrayList<String> names) {
        CommonSelectDialog brandDialog = new CommonSelectDialog(context);
        brandDialog.setItemsList(names);
        brandDialog.setTitle("选择品牌");
        brandDialog.setOnSelectListener(new CommonSelectDialog.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                brandTypeName = names.get(index);
                // The brand id is read from brandBeans at the same index as the chosen name.
                brandTypeId = brandBeans.get(index).getId();

                setTextView(brandType, brandTypeName);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing a pending publish and nulling the handler stops upload callbacks that finish
        // after destruction from publishing.
        uiHandler.removeCallbacks(uploadRunnable);
        uiHandler = null;
        // The city id lists are static in PickerUtils, so they are cleared here rather than kept
        // after this screen.
        if (PickerUtils.cityIdList != null) {
            PickerUtils.cityIdList.clear();
            PickerUtils.cityIdList = null;
        }
    }
}
