/*
 * Shows one marketplace release in detail. The release id from the launching intent is sent
 * through the view model. The detail observer stores the returned bean, then fills the price,
 * title, labelled rows, contact, view count, collect icon and banner from it. Release types 1 to 6
 * choose the title prefix, the detail heading and which rows appear; any other type leaves those
 * parts untouched. Collecting and sharing need a login token, and collect results come back
 * through a second observer that flips the stored collection flag locally.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.MarketMechanicalsDetail;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.vm.MarketViewModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ShareUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.banner.BannerUtil;
import com.tortelix.mechanicalsuser.widget.DrawableHorizontalButton;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.youth.banner.Banner;

import java.util.HashMap;

public class MechanicalTradingDetailActivity extends AbsLifecycleActivity<MarketViewModel> {
    @BindView(R.id.day_tv)
    TextView dayTv ;
    @BindView(R.id.people_num_tv)
    TextView peopleNumTv ;
    @BindView(R.id.banner)
    Banner banner ;
    @BindView(R.id.price_tv)
    TextView priceTv ;
    @BindView(R.id.price_tv1)
    TextView priceTv1 ;
    @BindView(R.id.price_tv2)
    TextView priceTv2 ;
    @BindView(R.id.type_ll1)
    LinearLayout typeLl ;
    @BindView(R.id.type_ll2)
    LinearLayout typeL2 ;
    @BindView(R.id.type_ll3)
    LinearLayout typeL3 ;
    @BindView(R.id.type_ll4)
    LinearLayout typeL4 ;
    @BindView(R.id.type_ll5)
    LinearLayout typeL5 ;
    @BindView(R.id.request_trade_tv)
    TextView requestTradeTv ;
    @BindView(R.id.detail_info_tv)
    TextView detailInfoTv ;
    @BindView(R.id.detail_desc_tv)
    TextView detailDescTv ;
    @BindView(R.id.linkman_tv)
    TextView linkmanTv ;
    @BindView(R.id.link_style_tv)
    TextView linkStyleTv ;
    @BindView(R.id.collect_tv)
    TextView collectTv ;
    @BindView(R.id.share_tv)
    TextView shareTv ;
    @BindView(R.id.info_tv)
    TextView infoTv ;
    @BindView(R.id.ask_for_price_btn)
    DrawableHorizontalButton askForPriceBtn ;
    @BindView(R.id.person_identification_sv)
    NestedScrollView personIdentificationSv ;

    /**
     * Holds the five type rows and the description and value views inside each row. initViews
     * fills all three arrays, so index i in every array refers to the same row.
     */
    private LinearLayout[] typeLayouts ;
    private TextView[] descViews ;
    private TextView[] valueViews ;

    /**
     * Numeric form of releaseId. It stays 0 when the id is missing or is not a number.
     */
    int mechanicalId= 0;

    /**
     * Taken from the loaded detail in showDetail and used for the banner choice and the share
     * link. It stays 0 until a detail has loaded.
     */
    int releaseType = 0 ;

    /**
     * Null until the detail observer receives a response that has data.
     */
    private MarketMechanicalsDetail.DataBean detail;

    private String releaseId ;

    /**
     * Read from the isOwner intent extra; false when the extra is absent.
     */
    boolean isOwner = false  ;

    //出售标签
    String[] saleLabels = {"出售地址","机械类型","出厂时间","品牌型号"};
    //资源标签
    String[] resourceLabels = {"资源地址","资源类型"};
    //停放标签
    String[] parkLabels = {"停放地址","机械类型","出厂时间","品牌型号","新旧程度"};
    /**
     * Row labels for release type 1. It has three entries, so only the first three rows become
     * visible.
     */
    String[] rentLabels = {"停放地址","机械类型","品牌型号"};
    //求租标签
    String[] requestLabels = {"求租地址","机械类型","进场时间","预计天数"};
    //标题前缀
    String[] titlePrefixes = {"【求购】","【出售】","【求租】","【出租】","【求购】","【出售】"};
    //详细需求标题
    String[] detailTitles = {"详细需求","机械简介","详细需求","机械简介","详细需求","资源信息"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_mechanical_trading_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        ViewHelper.setupTitleBar(this,titleLayout,"机械详情",true);
        // Both extras are read before initViews, which parses this id, and before requestDetail,
        // which sends it.
        releaseId =  getIntent().getStringExtra("id") ;
        isOwner =  getIntent().getBooleanExtra("isOwner",false) ;
        initViews();
        requestDetail();
    }

    private void initViews() {
        parseReleaseId();
        // Every row starts hidden, and showLabels later reveals only as many rows as the release
        // type has labels.
        typeLayouts = new LinearLayout[]{typeLl,typeL2,typeL3,typeL4,typeL5} ;
        descViews = new TextView[typeLayouts.length] ;
        valueViews = new TextView[typeLayouts.length] ;
        for(int i =0;i<typeLayouts.length;i++){
            setViewVisible(typeLayouts[i],false);
            // Every row layout uses the same child ids, so each lookup is scoped to its own row.
            descViews[i] = typeLayouts[i].findViewById(R.id.item_type_desc_tv) ;
            valueViews[i] = typeLayouts[i].findViewById(R.id.item_type_tv) ;
        }
    }

    private void showDetail() {
        if(detail !=null){
            releaseType = detail.getRealeseType();
            showPrice();
            showTypeInfo();
            // dayTv first gets the raw creation time. showCreateTime then replaces it with the
            // month-day form when the time is not empty.
            setTextView(dayTv,detail.getCreateTime());
            showCreateTime();
            setTextView(peopleNumTv,detail.getViewNumber()+"人浏览");
            setTextView(detailDescTv,detail.getRequestDetails());
            setTextView(linkmanTv,detail.getPersonName());
            setTextView(linkStyleTv, EditTextUtils.maskPhoneNumber(detail.getPersonPhone()));
            // Passing false suppresses the toast, so loading the page only sets the icon.
            updateCollectState(detail.getUserCollectionStatus()==1,false);
            // The banner shows images for every type except 1, 3 and 5; those three types hide the
            // banner.
            if (releaseType != 1 && releaseType != 3 && releaseType != 5) {
                BannerUtil.setImages(banner, detail.getSalePictures());
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    private void parseReleaseId() {
        ViewHelper.logTest("queryTypeMechanicalDetail",releaseId);
        try{
            // Integer.valueOf throws NumberFormatException for a null or non-numeric id. The
            // exception is caught and logged, and mechanicalId stays 0.
            mechanicalId = Integer.valueOf(releaseId) ;
        }catch (Exception e){
            ViewHelper.logObject("queryTypeMechanicalDetail",e);
        }
    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @OnClick({R.id.collect_tv,R.id.share_tv,R.id.info_tv,R.id.ask_for_price_btn,R.id.link_style_tv})
    public void onClick(View view) {
        // Repeated taps inside ClickUtil's fast-click window are ignored for all five buttons.
        if(ClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ask_for_price_btn:
            // Both the ask-price button and the masked phone text dial the unmasked phone number
            // from the detail.
            case R.id.link_style_tv:
                if(detail != null) ClickUtil.callPhone(context ,detail.getPersonPhone());
                break;
            case R.id.collect_tv:
                if(!TextUtils.isEmpty(AppState.getToken())) {
                    collect();
                }else {
                    ToastUtils.showShortToast("请先登录");
                    startActivity2(LoginNewActivity.class);
                    // Without a token, the user is sent to the login screen and this screen
                    // closes.
                    activity.finish();
                }
                break;
            case R.id.share_tv:
                share();
                break;
            case R.id.info_tv:
                if(detail != null) openShop();
                break;
        }
    }

    private void share() {
        if(TextUtils.isEmpty(AppState.getToken())){
            showHintDialog("您还未登录，请先登录");
        }else {
            // The shared link carries the string release id and the last loaded type.
            String url ="https://api.machinery.example/user/staticHtml/marketReleaseDetails?id="+releaseId+"&userType=0&realeseType="+releaseType;
            new ShareDialog(activity,listener->{
                // The type must be 1 to 6 because it indexes titlePrefixes at type minus 1; for
                // example, type 4 reads index 3.
                if(detail.getRealeseType()>0&&detail.getRealeseType()<7) {
                    ShareUtils.shareIfInstalled(activity, url, listener, titlePrefixes[detail.getRealeseType()-1] + detail.getTitle());
                }
            });
        }
    }

    private void showHintDialog(String str) {
        CommonHintDialog giveUpHintDialog = new CommonHintDialog(activity);
        giveUpHintDialog.show();
        giveUpHintDialog.setCancelTextColor(R.color.color_999999);
        giveUpHintDialog.setSureTextColor(R.color.color_108EE9_100);
        giveUpHintDialog.setContent(str);
        giveUpHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                // Both buttons call dismissLoading, and only the confirm button also opens the
                // login screen.
                dismissLoading();
            }

            @Override
            public void onSureClick() {
                dismissLoading();
                startActivity2(LoginNewActivity.class);
            }
        });
    }

    private void openShop() {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", detail.getShopsId());
        startActivity(intent);
    }

    private void updateCollectState(boolean isCollect, boolean isCollectClick) {
        String message = isCollect ? "收藏成功！" : "取消收藏成功！";

        int icon = isCollect ? R.mipmap.icon_mechanicals_collect : R.mipmap.icon_mechanicals_uncollect;
        Drawable drawable = getDrawableValue(icon);
        int iconHeight = ViewHelper.getDimenPx(context,R.dimen.qb_px_60) ;
        // setCompoundDrawables uses the bounds already set on the drawable, so the icon is sized
        // to a square of the qb_px_60 dimension before it is placed above the text.
        drawable.setBounds(0, 0, iconHeight, iconHeight);
        collectTv.setCompoundDrawables(null, drawable, null, null);
        // A toast appears only for user taps, using the same icon as the new state.
        if(isCollectClick)ToastUtils.showCustomToast(activity,icon,message);
    }

    //收藏
    private void collect() {
        HashMap<String, Object> map = new HashMap<>();
        // putIfNotNull leaves out a null releaseId instead of sending the key with a null value.
        // The userId line below is added whether or not the value is null.
        putIfNotNull(map, "markeRealseId", releaseId);
        putIfNotNull(map, "collectionType", 1);
        putIfNotNull(map, "realseType", detail.getRealeseType());
        map.put("userId", UserSession.getInstance.getUserId(activity));
        // The response arrives in the base-result observer registered in dataObserver.
        viewModel.loadBaseResult(AppState.getToken(), map);
    }

    @Override
    protected void dataObserver(){
        super.dataObserver();
        viewModel.getBaseResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                onCollectChanged((BaseBean)data);
            }

            public void onCollectChanged(@Nullable BaseBean data) {
                //更新收藏状态
                int isCollect = detail.getUserCollectionStatus()==1?0:1 ;
                detail.setUserCollectionStatus(isCollect);
                updateCollectState(isCollect==1,true);
            }
        });
        viewModel.getMechanicalDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                onDetailChanged((MarketMechanicalsDetail)data);
            }

            public void onDetailChanged(@Nullable MarketMechanicalsDetail data) {
                // A response with no data leaves the previous detail and the views unchanged.
                if(data!=null&&data.getData()!=null){
                    detail = data.getData() ;
                    showDetail();
                }
            }
        });
    }

    private <T> void putIfNotNull(HashMap<String, Object> map, String key, T value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    //详情
    private void requestDetail() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", releaseId);
        map.put("userId", UserSession.getInstance.getUserId(context));
        viewModel.loadMechanicalDetail(AppState.getToken(), map);
    }

    //价格显示
    private void showPrice() {
        // A buyType of 1 shows the negotiable text for every release type before the type branches
        // are tried. Types outside 1 to 6 leave the price text as it was.
        if(detail.getBuyType() == 1){
            priceTv.setText("面议");
        }else if(detail.getRealeseType()==1){//求购
            SearchHelper.setWanRangeText(priceTv,detail.getBuyPriceDown(),detail.getBuyPriceTop());
        }else if(detail.getRealeseType()==2){//出售
            showSalePrice(priceTv, detail);
        }else if(detail.getRealeseType()==3){//求租
            SearchHelper.setPriceByUnit(priceTv, priceTv1, priceTv2 ,detail.getRentType(),detail.getLeaseMonthPrice(),detail.getLeaseTeamPrice(),detail.getLeaseHourPrice());
        }else if(detail.getRealeseType()==4){//出租
            SearchHelper.setPriceLabels(priceTv, priceTv1, priceTv2,detail.getLeaseMonthPrice(),detail.getLeaseTeamPrice(),detail.getLeaseHourPrice()) ;
        }else if(detail.getRealeseType()==5){//求购资源
            SearchHelper.setWanRangeText(priceTv,detail.getSourceBuyDownPrice(),detail.getSourceBuyTopPrice());
        }else if(detail.getRealeseType()==6){//出售资源
            showSourcePrice(priceTv, detail);
        }
    }

    private void showSalePrice(TextView priceTv, MarketMechanicalsDetail.DataBean detail) {
        showPriceValue(priceTv, detail.getBuyType(), detail.getSalePrice());
    }

    private void showSourcePrice(TextView priceTv, MarketMechanicalsDetail.DataBean detail) {
        showPriceValue(priceTv, detail.getSourceType(), detail.getSourceSalePrice());
    }

    private void showPriceValue(TextView priceTv, int type, double price) {
        // The double first becomes its Java string, so 12000.0 becomes "12000.0", before
        // SearchHelper formats it.
        String value = formatPrice(price + "");
        // A flag of 1 replaces the formatted price with the negotiable text. Sale prices use
        // buyType as the flag, and resource prices use sourceType.
        if(type == 1){
            value = "面议";
        }
        setTextView(priceTv,value);
    }

    //单位显示
    public String formatPrice(String price) {
        return SearchHelper.formatWanUnit(price);
    }

    //类型信息显示
    private void showTypeInfo() {
        // Types outside 1 to 6 leave the title, the heading and the rows as they were, because the
        // arrays are indexed by type minus 1.
        if(detail.getRealeseType()>0&&detail.getRealeseType()<7){
            String title = titlePrefixes[detail.getRealeseType()-1];
            showJoinedText(requestTradeTv,title,detail.getTitle());
            setTextView(detailInfoTv,detailTitles[detail.getRealeseType()-1]);
            switch (detail.getRealeseType()){
                case 1:
                    // Each case fills valueViews at the same indexes the chosen label array
                    // labels, so the label arrays and these setters must stay in step.
                    showLabels(rentLabels);
                    showJoinedText(valueViews[0],detail.getAreaName(),detail.getParkeAddress());
                    setTextView(valueViews[1],detail.getMachineTypeName());
                    setTextView(valueViews[2],detail.getBrandTypeName());
                    break ;
                case 2:
                    showLabels(parkLabels) ;
                    showJoinedText(valueViews[0],detail.getAreaName(),detail.getParkeAddress());
                    setTextView(valueViews[1],detail.getMachineTypeName());
                    setTextView(valueViews[2],ViewHelper.truncateTo7(detail.getProductTime()));
                    setTextView(valueViews[3],detail.getBrandTypeName());
                    setTextView(valueViews[4],SearchHelper.getNewLevelName(detail.getNewDegreeType(),detail.getNewDegreeLevel()));
                    break ;
                case 3:
                    showLabels(requestLabels) ;
                    showJoinedText(valueViews[0],detail.getAreaName(),detail.getParkeAddress());
                    setTextView(valueViews[1],detail.getMachineTypeName());
                    setTextView(valueViews[2],ViewHelper.truncateTo10(detail.getProjectStartTime()));
                    // After string conversion the day count is never empty, so the suffix is
                    // always appended; for example, 15 gives "15天".
                    showJoinedText(valueViews[3],detail.getEstimateProjectTime()+"","天");
                    break ;
                case 4:
                    showLabels(saleLabels) ;
                    showJoinedText(valueViews[0],detail.getAreaName(),detail.getParkeAddress());
                    setTextView(valueViews[1],detail.getMachineTypeName());
                    setTextView(valueViews[2],ViewHelper.truncateTo10(detail.getProductTime()));
                    setTextView(valueViews[3],detail.getBrandTypeName());
                    break ;
                case 5:
                    showLabels(resourceLabels) ;
                    showJoinedText(valueViews[0],detail.getAreaName(),detail.getParkeAddress());
                    setTextView(valueViews[1],detail.getSourceName());
                    break ;
                case 6:
                    showLabels(resourceLabels) ;
                    showJoinedText(valueViews[0],detail.getAreaName(),detail.getParkeAddress());
                    setTextView(valueViews[1],detail.getSourceName());
                    break ;
            }
        }
    }

    private void showLabels(String[] labels) {
        // A label array may hold at most five entries, one per row. This loop only shows rows, so
        // rows past labels.length keep any visibility set by an earlier call.
        for(int i =0;i<labels.length;i++){
            setViewVisible(typeLayouts[i],true);
            setTextView(descViews[i],labels[i]);
        }
    }

    private void showCreateTime(){
        String date = detail.getCreateTime();
        // An empty or null time is passed to setTextView unchanged.
        if (isNotEmpty(date)) {
            date = ViewHelper.getMonthDay(date);
        }
        setTextView(dayTv,date);
    }

    private boolean showPriceRange(String price1, String price2) {
        // Writes the range only when both ends are non-empty, for example "100" and "200" give
        // "100元 ～200元", and returns whether it wrote anything.
        if(isNotEmpty(price1)&&isNotEmpty(price2)){
            String price =price1+"元 ～"+price2+"元" ;
            setTextIfNotEmpty(priceTv,price);
            return true ;
        }
        return false ;
    }


    private void showJoinedText(TextView textView, String val1, String val2){
        // If the first part is null or empty, the view shows empty text and the second part is
        // dropped. For example, area "A" with a null address gives "A".
        String val =ClickUtil.nullToEmpty(val1);
        if(TextUtils.isEmpty(val)){
            setTextView(textView,val) ;
        }else{
            setTextView(textView,val+ClickUtil.nullToEmpty(val2));
        }
    }

    private void setTextIfNotEmpty(TextView tv, String val) {
        // Null becomes empty first, so a null or empty value leaves the view's current text in
        // place.
        val = ClickUtil.nullToEmpty(val);
        if(isNotEmpty(val)){
            tv.setText(val);
        }
    }

    private boolean isNotEmpty(String val) {
        return !TextUtils.isEmpty(val) ;
    }
}
