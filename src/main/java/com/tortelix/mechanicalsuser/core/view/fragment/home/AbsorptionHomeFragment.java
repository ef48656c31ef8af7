/*
 * Home screen of the absorption flow: it shows the located city, the site name and a banner, and
 * starts vehicle scans. initViews styles the title row, creates the location helper and requests
 * the site info; the banner request runs only after the site info returns data. Location callbacks
 * keep the latest formatted coordinates. queryScanSite needs those coordinates plus a card number,
 * which arrives through EventBus codes 1061 and 1069. Code 132 starts the location helper, and
 * code 105 carries a chosen city bean in its bundle.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BannerData;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanSiteAdminBean;
import com.tortelix.mechanicalsuser.core.data.bean.SiteClockInBean;
import com.tortelix.mechanicalsuser.core.data.bean.SiteInfor;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.CityActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanCarInformationActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanAbsorptionResultActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.core.view.fragment.home.ViewStyleHelper;
import com.tortelix.mechanicalsuser.util.banner.BannerUtil;
import com.tortelix.mechanicalsuser.util.map.CoordinateChecker;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PermissionUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsorptionHomeFragment extends AbsLifecycleFragment<CommonModel> {


    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    @BindView(R.id.home_city_ll)
    LinearLayout homeCityLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.home_title_iv)
    ImageView homeTitleIv;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.scan_hint)
    ImageView scanHint;
    @BindView(R.id.scan_rl)
    RelativeLayout scanRl;



    /**
     * Formatted coordinate strings from the latest fix; null until the first callback, which makes
     * queryScanSite stop with a toast.
     */
    private String latitude;
    private String longitude;
    private LocationHelper locationClient;
    private CommonHintDialog hintDialog;
    /**
     * Only the first fix that carries a city name sets cityTv. Later fixes update the coordinates
     * but leave the text, so a city set through event 105 is not overwritten by location.
     */
    private boolean firstLocate = true;
    /**
     * Set by initOcr; once non-empty, initOcr returns without requesting again.
     */
    private String accessToken;

    Unbinder unbinder;

    /**
     * Card number from the carNum entry of events 1061 and 1069, read by queryScanSite and
     * submitClock.
     */
    private String machineCardNo;

    /**
     * Written by submitClock: 1 for an open clock, 0 otherwise.
     */
    private int clockType = 1;

    /**
     * Both camera and fine location must be granted before startScan offers its scan choices.
     */
    String[] permissions = {PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_ACCESS_FINE_LOCATION,};

    /**
     * Sent by submitClock: couponId with an open clock, siteId with any other.
     */
    private String couponId = "";
    int siteId = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_absorption_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();

        ViewStyleHelper.applyStyle(homeTitleLl, true);

        initLocation();


        loadSiteInfo();
    }



    private void initLocation() {
        // Cleared so the city stays blank until a fix arrives; the helper is created here but
        // started only when event 132 arrives.
        cityTv.setText("");
        locationClient = new LocationHelper();
        locationClient.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(BDLocation bdLocatione) {
                // A null fix is ignored, so the coordinates from the previous fix stay in place.
                if (bdLocatione == null) {

                    return;
                }

                // The double values become strings by concatenation before CoordinateChecker
                // formats them.
                latitude = CoordinateChecker.formatCoordinate(bdLocatione.getLatitude() + "");
                longitude = CoordinateChecker.formatCoordinate(bdLocatione.getLongitude() + "");

                if (!TextUtils.isEmpty(bdLocatione.getCity()) && firstLocate) {
                    firstLocate = false;
                    cityTv.setText(bdLocatione.getCity());
                }
            }
        });



    }


    /**
     * Set when a scan was requested while location services were off.
     */
    private boolean permissionRequested = false;

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * The city row opens CityActivity; the scan row goes straight to startScan, which does its own
     * location-services check.
     */
    @OnClick({R.id.home_city_ll, R.id.scan_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_city_ll:
                openActivity(CityActivity.class);
                break;
            case R.id.scan_iv:
                break;
            case R.id.scan_rl:
                startScan();
                break;


            default:
        }
    }


    /**
     * With location services off, sets permissionRequested before showing the hint dialog;
     * otherwise it starts the scan.
     */
    private void handleScanRequest() {
        if (!PermissionUtils.isLocationEnabled(hostActivity)) {
            permissionRequested = true;
            showHintDialog();
        } else {
            startScan();
        }
    }

    private AbsorptionHomePageActivity getHomeActivity() {
        return (AbsorptionHomePageActivity) getActivity();
    }

    /**
     * Three gates in order: location services on, then all permissions granted, then a two-choice
     * dialog. Choice 0 opens ScanCarInformationActivity and choice 1 opens the scanner with mode
     * 2. A missing permission goes to checkPermissions with request code 10004.
     */
    private void startScan() {
        if (!PermissionUtils.isLocationEnabled(hostActivity)) {
            showHintDialog();
        } else {
            if (PermissionUtils.hasAllPermissions(hostActivity, permissions)) {

                List<String> list = new ArrayList<>();
                list.add("");
                list.add("");

                DialogUtils.showCommonSelectDialog(hostActivity, list, "", new DialogUtils.OnCommonSelectListener() {
                    @Override
                    public void onSelected(int pos) {
                        if (pos == 0) {
                            ActivityNavigator.launch(hostActivity, ScanCarInformationActivity.class);
                        } else if (pos == 1) {
                            ActivityNavigator.openScan(hostActivity, 2);
                        }
                    }
                });

            } else {
                checkPermissions(permissions, 10004);
            }
        }
    }


    /**
     * 显示提示dialog
     */
    private void showHintDialog() {
        // The current dialog is passed in and the returned one replaces it, so the field holds the
        // latest dialog.
        hintDialog = ViewHelper.showLocationHint(hostActivity, hintDialog);
    }

    /**
     * Acts only on API 23 and above, where runtime permissions exist; below that nothing happens.
     * On those versions the hint dialog is shown after the check whether or not a request was
     * made.
     */
    private void checkPermissions(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionUtils.hasAllPermissions(hostActivity, permissions)) {
                PermissionUtils.requestPermissions(hostActivity, permissions, requestCode);

            }
            showHintDialog();
        }
    }


    private void loadSiteInfo() {

        // Banners are requested only after site data arrives, so with no site data the banner is
        // never loaded.
        viewModel.postRequest(viewModel.getApiService().getSiteInfo(AppState.getToken()), new SingleCallback<SiteInfor>() {
            @Override
            public void onResult(SiteInfor mBean) {
                if (mBean.getData() != null) {
                    titleTv.setText(mBean.getData().getSiteName());
                    loadBanners();
                }
            }
        });

    }

    private void loadBanners() {
        HashMap<String, Object> map = new HashMap<>();
        // Fixed query values for the banner list: type 3 and disabled 1.
        map.put("bannerTypeId", 3);
        map.put("disabled", 1);
        viewModel.postRequest(viewModel.getApiService().getBannerList(map), new SingleCallback<BannerData>() {
            @Override
            public void onResult(BannerData mBean) {
                if (mBean.getData() != null && mBean.getData().getQueryResult() != null) {
                    List<BannerData.DataBean.QueryResultBean> beaList = mBean.getData().getQueryResult();
                    List<Object> images = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    List<String> usrls = new ArrayList<>();
                    for (BannerData.DataBean.QueryResultBean bannerBean : beaList) {
                        // Only banners whose image, link and title are all non-empty are kept, so
                        // the three lists stay aligned by index; two entries where one lacks a
                        // link give one-item lists.
                        if (!TextUtils.isEmpty(bannerBean.getImgUrl()) && !TextUtils.isEmpty(bannerBean.getLinkUrl())
                                && !TextUtils.isEmpty(bannerBean.getTitle())) {
                            images.add(bannerBean.getImgUrl());
                            titles.add(bannerBean.getTitle());
                            usrls.add(bannerBean.getLinkUrl());
                        }
                    }
                    // Called even when every entry was filtered out, with three empty lists.
                    BannerUtil.setupBanner(hostActivity, banner, images, titles, usrls);
                }
            }
        });

    }

    public static AbsorptionHomeFragment newInstance() {
        AbsorptionHomeFragment fragment = new AbsorptionHomeFragment();
        return fragment;

    }

    @Override
    public void handleEvent(Message2 message2) {
        if (message2 == null) {
            return;
        }

        switch (message2.getCode()) {
            case 132:
                locationClient.start();
                break;
            // Codes 1061 and 1069 both carry the card number under carNum and run the same site
            // query.
            case 1061:
                machineCardNo = (String) message2.getData().get("carNum");
                queryScanSite();
                break;
            case 1069:
                machineCardNo = (String) message2.getData().get("carNum");
                queryScanSite();
                break;
            case 105:

                GetOpenedCityListBean.DataBean.OpenedCityListBean bean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message2.getBundle().get("city");
                // The city name loses its last character, so a three-character name shows its
                // first two.
                cityTv.setText(bean.getCityName().substring(0, bean.getCityName().length() - 1));
                if (TextUtils.isEmpty(bean.getCityId() + "")) {
                    ToastUtils.showShortToast("当前城市暂未开放");
                }
                break;
        }

    }

    /**
     * Reads the type field of the scanned JSON. "1" maps to scanType 0 and submits an open clock;
     * "0" maps to 1, and any other value leaves -1, both submitting a non-open clock. Text that
     * does not parse, or lacks the type field, makes getString or the constructor throw
     * JSONException, and the catch opens ScanSuccessOrFailActivity with success false and the fail
     * message.
     */
    private void handleScanResult(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String type = obj.getString("type");
            ViewHelper.logTest("scanQRCodeResult", "type: " + type);
            int scanType = -1;
            switch (type) {
                case "0":
                    scanType = 1;
                    break;
                case "1":
                    scanType = 0;
                    break;
                default:
                    break;
            }

            if (scanType != 0) {
                submitClock(false);
            } else {
                submitClock(true);
            }

        } catch (JSONException e) {
            ViewHelper.logTest("scanQRCodeResult", e.toString());
            Intent intent = new Intent(getContext(), ScanSuccessOrFailActivity.class);
            intent.putExtra("success", false);
            intent.putExtra("desc", AppConstants.scanFailMsg);
            startActivity(intent);
        }
    }


    /**
     * Needs both a card number and a location fix; if either is missing, a toast is shown and
     * nothing is sent. A response with data opens ScanAbsorptionResultActivity with the whole bean
     * and the card number; a null response or null data opens nothing.
     */
    private void queryScanSite() {
        if (TextUtils.isEmpty(machineCardNo)) {
            ToastUtils.showShortToast("车牌号不能为空");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShortToast("当前位置信息不能为空");
            return;
        }

        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("machineCardNo", machineCardNo);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        viewModel.postRequest(viewModel.getApiService().scanSiteAdmin(AppState.getToken(), map), new SingleCallback<ScanSiteAdminBean>() {
            @Override
            public void onResult(ScanSiteAdminBean mBean) {
                if (mBean != null && mBean.getData() != null) {
                    Intent intent = new Intent(attachedActivity, ScanAbsorptionResultActivity.class);
                    intent.putExtra("siteAdminData", mBean);
                    intent.putExtra("machineCardNo", machineCardNo);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * An open clock sends machineCardNo and siteCouponId; any other sends siteId. The coordinate
     * keys are included in both cases.
     */
    private void submitClock(boolean open) {
        clockType = open ? 1 : 0;
        HashMap<String, Object> map = new HashMap<>();
        if (open) {
            map.put("machineCardNo", machineCardNo);
            map.put("siteCouponId", couponId);
        } else {
            map.put("siteId", siteId);
        }
        map.put("longitude", "");
        map.put("latitude", "");
        viewModel.postRequest(viewModel.getApiService().siteClockIn(AppState.getToken(), map), new SingleCallback<SiteClockInBean>() {
            @Override
            public void onResult(SiteClockInBean mBean) {
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are stopped and the helper dropped when the fragment is destroyed.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * Returns early once a token is held. Otherwise it requests an OCR token with the two app
     * keys. An empty token falls back to the SDK license, and a null one becomes an empty string.
     * The result then initializes the native camera helper.
     */
    private void initOcr() {
        if (!TextUtils.isEmpty(accessToken)) {
            return;
        }
        OCR.getInstance(hostActivity).initAccessTokenWithAkSk(new OnResultListener() {
            @Override
            public void onResult(Object o) {
                onTokenResult((AccessToken) o);
            }

            @Override
            public void onError(OCRError error) {
                ViewHelper.logTest("OCRError", error.toString());
            }

            public void onTokenResult(AccessToken result) {
                accessToken = result.getAccessToken();

                if (TextUtils.isEmpty(accessToken)) {
                    accessToken = OCR.getInstance(hostActivity.getApplicationContext()).getLicense();
                }
                accessToken=ClickUtil.nullToEmpty(accessToken);
                CameraNativeHelper.init(hostActivity.getApplicationContext(), accessToken, new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                                break;
                        }
                    }
                });
            }


        }, hostActivity.getApplicationContext(), AppConstants.keyOne, AppConstants.keyTwo);
    }


}
