/*
 * Shows on a Baidu map where the vehicles of one order are, asking the order view model for
 * positions at once and then every 60 seconds through refreshTask. Each LiveData value reaches
 * drawCarMarkers, which clears the map, puts one flat car marker at the first reported position of
 * each vehicle that has one, and opens a dialog when no vehicle does. A one-shot device location
 * fix also moves the camera, so whichever of that fix and a marker redraw lands last decides the
 * view. Tapping a marker opens an info window with the vehicle's number and a dial button for the
 * owner's phone, and a 10011 error opens a dialog that leads to the driver list.
 * startMarkerAnimation, with the slope, bearing and step helpers, moves carMarker along the
 * segments between consecutive carBeans entries on a background thread and posts each map change
 * to mainHandler.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CarLocationBean;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:车辆定位
 */
public class CarLocationActivity extends AbsLifecycleActivity<OrderViewModel> implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Taken from mapView in initMap and set to null in onDestroy after the map has been cleared.
     */
    BaiduMap baiduMap;
    LocationClient locationClient;
    Handler mainHandler;
    /**
     * Created on first need and reused, so a repeated 10011 error shows the same dialog again
     * rather than building a new one.
     */
    CommonHintDialog notCheckedInDialog;
    /**
     * Built the first time no vehicle has a position and reused on every later poll that also
     * finds none.
     */
    CommonHintDialog noLocationDialog;

    /**
     * Read from the "orderId" long extra; it is 0 when the extra is missing and is sent unchanged
     * with every location request.
     */
    private long orderId;

    /**
     * Created during construction on the main thread, so it posts to the main looper and
     * refreshTask runs there.
     */
    private Handler handler = new Handler();
    /**
     * Ten seconds, used only as the pause between animation steps.
     */
    private static final int TIMEOUT_MS = 1000 * 10;

    /**
     * Re-posts itself after each run, giving one poll every 60 seconds; initData starts it and
     * onDestroy removes it, which is the only place the cycle is stopped.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            requestCarLocation();
            handler.postDelayed(this, 1000 * 60);
        }
    };

    Marker carMarker;
    /**
     * Decoded once and shared by every marker; it is recycled in onDestroy.
     */
    BitmapDescriptor carIcon = BitmapDescriptorFactory
            .fromResource(R.mipmap.map_car);
    /**
     * Track points read by startMarkerAnimation; each entry's own latitude and longitude are used,
     * unlike the per-vehicle position lists that drawCarMarkers draws.
     */
    List<CarLocationBean.DataBean> carBeans = new ArrayList<>();
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Length of one animation step in degrees; getLongitudeStep and getLatitudeStep split it into
     * its two parts by slope.
     */
    private static final double MOVE_STEP = 0.00002;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_location;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderId = getIntent().getLongExtra("orderId", 0);
        setTitleText("车辆位置");
        initMap();
        // Runs the first poll right away on the handler; refreshTask then schedules each following
        // one.
        handler.post(refreshTask);
    }

    private void requestCarLocation() {
        // The token is read on every poll, so a token changed while this screen is open is used by
        // the next request.
        viewModel.loadCarLocation(AppState.getToken(), orderId, 0);
    }

    @Override
    protected void showError(String resultResponseBean) {
        // Only code 10011 is handled; it opens the not-checked-in dialog, and this override does
        // nothing for any other code.
        int code = getErrorCode(resultResponseBean);
        if (code == 10011) {
            showNotCheckedInDialog();
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is bound to this activity's lifecycle, so each value is cast to
        // CarLocationBean and redrawn only while the screen is active.
        viewModel.getCarLocation().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onCarLocation((CarLocationBean) o);
            }

            public void onCarLocation(@Nullable CarLocationBean bean) {
                List<CarLocationBean.DataBean> beans = bean.getData();
                drawCarMarkers(beans);
            }
        });
    }

    private void showNotCheckedInDialog() {

        if (notCheckedInDialog == null) {
            notCheckedInDialog = new CommonHintDialog(context);
            notCheckedInDialog.setContent("司机未打卡，暂时无法获取定位");
            notCheckedInDialog.setBottomCenterText("联系车主");
            notCheckedInDialog.setCloseIconVisible(true);
            notCheckedInDialog.setOnClickCenter(new CommonHintDialog.OnCenterClickListener() {
                @Override
                public void onCenterClick() {
                    // The button labelled to contact the vehicle owner opens the driver list for
                    // this order in TYPE_SECOND mode.
                    Intent intent = new Intent(context, DriverListActivity.class);
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_SECOND);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
            });

            notCheckedInDialog.setOnCloseListener(new CommonHintDialog.OnCloseListener() {
                @Override
                public void onCloseClick() {
                    // Closing this dialog finishes the activity, since no position can be shown.
                    finish();
                }
            });
        }
        notCheckedInDialog.show();
    }

    public void initMap() {
        baiduMap = mapView.getMap();
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls; a child of
        // any other type there is left as it is.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        // Map and marker taps come back to onMapClick and onMarkerClick of this activity.
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);

        baiduMap.setMyLocationEnabled(false);
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix, or a map view already released, skips the camera update.
                if (bdLocation == null || mapView == null) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.target(latLng).zoom(16.0f);
                // Animates the camera to the device at zoom 16; if car markers were drawn first
                // this moves the view away from them until the next redraw.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));

            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        // bd09ll coordinates match the Baidu map, so the fix can be used as a map target as it is.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 0 asks for a single fix rather than periodic updates, and GPS is left
        // off.
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.start();
    }


    /**
     * 在地图上画出车辆的位置信息集合
     *
     * @param carBeans
     */
    private void drawCarMarkers(List<CarLocationBean.DataBean> carBeans) {
        // Clearing first removes the markers and info window of the previous poll, so each refresh
        // shows only the latest positions.
        baiduMap.clear();

        boolean isHasLocation = false;

        for (int i = 0; i < carBeans.size(); i++) {
            CarLocationBean.DataBean carLocation = carBeans.get(i);
            // Only the first entry of a vehicle's position list is drawn; a vehicle with a null or
            // empty list gets no marker.
            if (carLocation.getLocationParamVoList() != null && !carLocation.getLocationParamVoList().isEmpty()) {
                CarLocationBean.DataBean.LocationParamVoListBean locationBean = carLocation.getLocationParamVoList().get(0);
                LatLng point = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                MapStatus.Builder builder1 = new MapStatus.Builder();
                builder1.target(point).zoom(16.0f);
                // The camera jumps to each located vehicle in turn, so with several vehicles it
                // ends on the last one in list order at zoom 16.
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                MarkerOptions option = new MarkerOptions()
                        .flat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(carIcon)
                        .position(point);

                // The whole DataBean travels with the marker so onMarkerClick can read its number
                // and owner phone back without a lookup.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", carLocation);

                option.extraInfo(bundle);
                Marker m = (Marker) baiduMap.addOverlay(option);

                isHasLocation = true;
            }

        }

        // Reached when the list is empty or no vehicle has a position, for example two vehicles
        // that both have empty lists.
        if (!isHasLocation) {
            showNoLocationDialog();
        }

    }

    private void showNoLocationDialog() {
        if (noLocationDialog == null) {
            noLocationDialog = new CommonHintDialog(context);
            noLocationDialog.setContent("暂时无法获取定位");
            noLocationDialog.hideTwoButtons();
            noLocationDialog.setCloseIconVisible(true);
            noLocationDialog.setOnCloseListener(new CommonHintDialog.OnCloseListener() {
                @Override
                public void onCloseClick() {
                    finish();
                }
            });
        }
        noLocationDialog.show();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map outside a marker closes any open vehicle info window.
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any window from an earlier tap is hidden before the new one is built.
        baiduMap.hideInfoWindow();
        if (marker == null) {
            return false;
        }

        // Reads back the bean that drawCarMarkers stored on the marker under "bean".
        CarLocationBean.DataBean location = (CarLocationBean.DataBean) marker.getExtraInfo().getSerializable("bean");


        View v = getLayoutInflater().inflate(R.layout.view_car_marker, null, false);
        ImageView iv = v.findViewById(R.id.iv);
        TextView tv = v.findViewById(R.id.tv);
        tv.setText(location.getMachineCardNo());

        // The icon dials the owner phone of this marker's vehicle, captured from the bean.
        iv.setOnClickListener(view -> {
            AccountHelper.dialPhone(context, location.getOwnerPhone());
        });
        // A y offset of 0 places the window at the marker's position with no vertical shift.
        InfoWindow infoWindow = new InfoWindow(v, marker.getPosition(), 0);
        marker.showInfoWindow(infoWindow);
        // Returning false reports the click as not consumed.
        return false;
    }

    public void startMarkerAnimation() {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    // Walks each consecutive pair of entries, size minus one segments, and starts
                    // again from the first pair once the last one ends.
                    for (int i = 0; i < carBeans.size() - 1; i++) {
                        CarLocationBean.DataBean locationBean = carBeans.get(i);
                        CarLocationBean.DataBean locationBean1 = carBeans.get(i + 1);
                        final LatLng from = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
                        final LatLng to = new LatLng(locationBean1.getLatitude(), locationBean1.getLongitude());

                        // The marker jumps to the start of the segment before stepping begins.
                        carMarker.setPosition(from);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mapView == null) {
                                    return;
                                }
                                // Rotation is applied on the main thread via mainHandler, and
                                // skipped once the map view is gone.
                                carMarker.setRotate((float) calcBearing(from, to));
                            }
                        });

                        // k is the latitude change per longitude change; Double.MAX_VALUE marks a
                        // north-south segment and 0 an east-west one.
                        double k = calcSlope(from, to);
                        boolean isLatDecreasing = from.latitude > to.latitude;
                        boolean isLongDecreasing = from.longitude > to.longitude;
                        // Intercept b of the line lat = k * lng + b through the start point.
                        double intercept = calcIntercept(k, from);
                        // Steps are subtracted below, so a positive step moves toward a smaller
                        // coordinate; the sign is flipped when the target lies in the increasing
                        // direction.
                        double longitudeStep = isLongDecreasing ? getLongitudeStep(k) : -1 * getLongitudeStep(k);
                        double latitudeStep = isLatDecreasing ? getLatitudeStep(k) : -1 * getLatitudeStep(k);
                        double lat = from.latitude;
                        double lng = from.longitude;
                        // step along the segment until the target point is passed
                        while (isLatDecreasing == (lat > to.latitude) && isLongDecreasing == (lng > to.longitude)) {
                            LatLng temp;
                            // North-south segment: only latitude moves and longitude stays fixed.
                            if (k == Double.MAX_VALUE) {
                                temp = new LatLng(lat, lng);
                                lat -= latitudeStep;
                            } else if (k == 0) {
                                // East-west segment: only longitude moves, and lng is advanced
                                // before the point is built.
                                temp = new LatLng(lat, (lng -= longitudeStep));
                            } else {
                                // Sloped segment: longitude is solved from the line, lng = (lat -
                                // b) / k; from (30,120) to (31,121), k = 1 and b = -90, so the
                                // points are (30,120), then about (30.0000141,120.0000141), and so
                                // on.
                                temp = new LatLng(lat, (lat - intercept) / k);
                                lat -= latitudeStep;
                            }
                            // A point at exactly (0,0) is not posted, and the loop goes on from
                            // the already advanced coordinate.
                            if (temp.latitude == 0.0 && temp.longitude == 0.0) {
                                continue;
                            }
                            final LatLng finalTemp = temp;

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mapView == null) {
                                        return;
                                    }
                                    carMarker.setPosition(finalTemp);
                                    carMarker.setPositionWithInfoWindow(finalTemp);
                                }
                            });
                            try {
                                // Pauses TIMEOUT_MS, so the marker advances one MOVE_STEP about
                                // every 10 seconds.
                                Thread.sleep(TIMEOUT_MS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }.start();
    }

    /**
     * Longitude part of a MOVE_STEP move along slope k, which works out to MOVE_STEP / sqrt(1 +
     * k*k); k = 1 gives about 0.0000141 and k = 2 about 0.0000089, while axis-aligned slopes use
     * the full MOVE_STEP.
     */
    private double getLongitudeStep(double k) {
        if (k == Double.MAX_VALUE || k == 0) {
            return MOVE_STEP;
        }
        double result = MOVE_STEP / k / Math.sqrt(1 + (1 / (k * k)));
        return Math.abs(result);
    }

    /**
     * Latitude part, MOVE_STEP * |k| / sqrt(1 + k*k); k = 1 gives about 0.0000141 and k = 2 about
     * 0.0000179, so the squares of the two parts add back up to MOVE_STEP squared.
     */
    private double getLatitudeStep(double k) {
        if (k == Double.MAX_VALUE || k == 0) {
            return MOVE_STEP;
        }
        double result = MOVE_STEP * k / Math.sqrt(1 + k * k);
        return Math.abs(result);
    }

    /**
     * Bearing from carBeans entry index to entry index + 1; index must have an entry after it, or
     * this throws.
     */
    private double calcBearingAt(int index) {
        if (index + 1 >= carBeans.size()) {
            throw new RuntimeException("index out of bonds");
        }
        final LatLng from = new LatLng(carBeans.get(index).getLatitude(), carBeans.get(index).getLongitude());
        final LatLng to = new LatLng(carBeans.get(index + 1).getLatitude(), carBeans.get(index + 1).getLongitude());

        return calcBearing(from, to);
    }

    /**
     * Axis-aligned moves return fixed angles: north 0, south 180, east -90, west 90. Otherwise the
     * result is atan(k) in degrees minus 90, plus 180 when tmp is negative; tmp equals the
     * latitude change squared over the longitude change, so that happens exactly on westward
     * moves. For example (0,0) to (1,1) gives 45 - 90 = -45, and (1,1) to (0,0) gives 45 + 180 -
     * 90 = 135.
     */
    private double calcBearing(LatLng from, LatLng to) {
        double k = calcSlope(from, to);
        if (k == Double.MAX_VALUE) {
            if (to.latitude > from.latitude) {
                return 0;
            } else {
                return 180;
            }
        } else if (k == 0) {
            if (to.longitude > from.longitude) {
                return -90;
            } else {
                return 90;
            }
        }

        float initBearing = 0;
        double tmp = (to.latitude - from.latitude) * k;
        if (tmp < 0) {
            initBearing = 180;
        }
        return Math.atan(k) / Math.PI * 180 + initBearing - 90;
    }

    private double calcIntercept(double k, LatLng point) {
        return (point.latitude - k * point.longitude);
    }

    /**
     * Equal longitudes, including equal points, return Double.MAX_VALUE, which the callers compare
     * against to detect a vertical segment.
     */
    private double calcSlope(LatLng from, LatLng to) {
        if (to.longitude == from.longitude) {
            return Double.MAX_VALUE;
        }
        return (to.latitude - from.latitude) / (to.longitude - from.longitude);
    }


    /**
     * MapView has to follow the activity's resume, pause, save and destroy calls, so each one is
     * forwarded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // Removing refreshTask stops the 60-second poll, and dropping the handler means this block
        // runs only once.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
        // Releases the icon bitmap that every marker shares.
        carIcon.recycle();

        // The map is cleared and the view destroyed before baiduMap is set to null and the base
        // class finishes.
        baiduMap.clear();
        mapView.onDestroy();
        baiduMap = null;
        super.onDestroy();
    }
}
