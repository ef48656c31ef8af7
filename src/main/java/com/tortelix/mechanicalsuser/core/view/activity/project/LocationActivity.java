/*
 * Lets the user pick an address on a Baidu map and posts it on the EventBus. The first usable GPS
 * or network fix from LocationHelper centres the map, places the centre marker and starts a
 * reverse geocode. Dragging the map, or a search result coming back from LocationSearchActivity as
 * event code 100, does the same from a new point. Each successful reverse geocode refills poiList,
 * preselects its first entry and updates cityCode, and tapping a row changes selectedPoi. The
 * right title button posts selectedPoi and cityCode and closes the screen; currentLatLng,
 * selectedPoi and cityCode are written by all of these paths.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BaseRecyclerAdapter;
import com.tortelix.mechanicalsuser.adapter.LocationAdapter;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements OnGetGeoCoderResultListener {


    /**
     * Icon for the centre marker, loaded in initMap before any path can call addCenterMarker.
     */
    BitmapDescriptor markerIcon;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.location_recycler)
    RecyclerView location_recycler;
    @BindView(R.id.search_tv)
    TextView search_tv;
    private BaiduMap baiduMap;  //地图对象
    private GeoCoder geoCoder; //地理编码检索对象
    private LatLng currentLatLng; //经纬度信息

    /**
     * Null until a reverse geocode returns a non-empty POI list or a row is tapped, and posted as
     * it is by the right title button.
     */
    private PoiInfo selectedPoi;

    /**
     * The adapter is given this same list instance, so it is always cleared and refilled in place
     * rather than replaced.
     */
    private List<PoiInfo> poiList;
    private LocationAdapter adapter;
    /**
     * Set from the fix's adcode in moveToLocation, then overwritten with the adcode of each
     * successful reverse geocode.
     */
    private String cityCode; //代表城市

    private LocationHelper locationHelper;

    private Marker centerMarker; //选定地址的大头针

    /**
     * Lets only the first accepted fix move the map; event code 132 sets it back to true so the
     * next fix recentres again.
     */
    private boolean firstLocate = true;


    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();

        setTitleText(getString(R.string.location_infor));
        setRightTitle(getString(R.string.add));
        setRightTitleColor(ContextCompat.getColor(this, R.color.color_108EE9_100));
        // The fast-click guard keeps a double tap from posting the selection twice.
        setTitleRightListener(v -> {
            if (ClickUtil.isFastClick()) return;
            //发送选中的地址
            Message2 message = new Message2(1044);
            // Uses the same "area" and "cityCode" keys that LocationSearchActivity puts in the
            // bundle it posts.
            Bundle bundle = new Bundle();
            bundle.putParcelable("area", selectedPoi);
            bundle.putString("cityCode", cityCode);
            message.setBundle(bundle);
            EventBus.getDefault().post(message);
            finish();
        });


        // initMap must run before the location listener can fire, because moveToLocation uses
        // baiduMap, geoCoder and markerIcon.
        initMap();
        initAdapter();
        // Within this class start() is only called from handleEvent on code 132.
        locationHelper = new LocationHelper();
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocationChanged(BDLocation location) {
                // mMapView is set to null in onDestroy, so a fix that arrives after destruction is
                // ignored here.
                if (location == null || mMapView == null) return;
                // Fixes of any other type are dropped and leave firstLocate true, so a later GPS
                // or network fix can still centre the map.
                if ((location.getLocType() == BDLocation.TypeGpsLocation)
                        || (location.getLocType() == BDLocation.TypeNetWorkLocation)) {
                    if (firstLocate) {
                        firstLocate = false;
                        moveToLocation(location);
                    }

                }
            }
        });

    }

    /**
     * Rows show the POIs from the last reverse geocode; a tap records that POI and highlights its
     * row by redrawing the whole list.
     */
    private void initAdapter() {
        poiList = new ArrayList<>();
        adapter = new LocationAdapter(this, poiList, R.layout.item_location);
        location_recycler.setLayoutManager(new LinearLayoutManager(this));
        location_recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes poiList, the adapter's backing list, so the row and the POI
                // match.
                selectedPoi = poiList.get(position);
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates the geocoder with this activity as its result listener and installs the touch
     * listener that re-geocodes after each drag.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //地图显示的类型
        // Turns on the my-location layer that moveToLocation feeds with setMyLocationData;
        // onDestroy turns it off again.
        baiduMap.setMyLocationEnabled(true);

        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.location_small);
        baiduMap.setOnMapTouchListener(new MapTouchListener());
    }

    @OnClick(R.id.search_ll)
    public void onViewClicked() {
        if (ClickUtil.isFastClick()) return;
        startActivity2(LocationSearchActivity.class);
    }

    @Override
    protected void onResume() {
        // MapView needs the activity's lifecycle calls forwarded to it; clearing FLAG_DIM_BEHIND
        // stops the window behind from being dimmed.
        mMapView.onResume();
        super.onResume();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed, and mMapView is set to null
        // for the listener's null check.
        locationHelper.stop();
        locationHelper = null;
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Centres on the fix, zooms to level 16, records the adcode, feeds the my-location layer,
     * replaces the marker and requests nearby POIs; the answer arrives later in
     * onGetReverseGeoCodeResult.
     */
    private void moveToLocation(BDLocation location) {
        //使位置在中心
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate msu = MapStatusUpdateFactory
                .newLatLng(currentLatLng);
        baiduMap.animateMapStatus(msu);//动画的方式到中间

        //地图等级
        MapStatusUpdate msu1 = MapStatusUpdateFactory.zoomTo(16);
        baiduMap.animateMapStatus(msu1);
        cityCode = location.getAdCode();

        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(location.getLatitude());
        builder.longitude(location.getLongitude());

        MyLocationData locData = builder.build();
        baiduMap.setMyLocationData(locData);
        addCenterMarker(currentLatLng);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(currentLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }


    /**
     * Nothing in this class calls geoCoder.geocode, so this callback only matters if forward
     * geocodes are requested; a non-null result moves the marker to its location.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检测到结果
            Log.d("geocode", "no change result");
        }
        if (result != null) {
            currentLatLng = result.getLocation();
            addCenterMarker(currentLatLng);

        }


    }


    /**
     * On success cityCode takes the numeric adcode as text; an empty POI list returns early,
     * keeping the old rows and selectedPoi while cityCode has already changed.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.e("发起反地理编码请求", "未能找到结果");
        } else {
           cityCode=String.valueOf(result.getAdcode());
            List<PoiInfo> temp = result.getPoiList();
            if (temp == null || temp.isEmpty()) return;
            poiList.clear();
            // The highlight goes back to row 0 to match selectedPoi, which is set to the first
            // entry just below.
            adapter.setSelectedPosition(0);
            selectedPoi = temp.get(0); //默认选择第一个
            poiList.addAll(temp);
            adapter.notifyDataSetChanged();


        }
    }

    /**
     * Code 100 carries the PoiInfo chosen in LocationSearchActivity under "area", and the map
     * jumps to it at zoom 18. Code 132 re-arms first-fix centring and restarts location updates.
     */
    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        if (message2 == null) return;
        if (message2.getCode() == 100) {  //搜索后返回的信息
            Bundle bundle = message2.getBundle();
            PoiInfo poiInfo = bundle.getParcelable("area");
            LatLng latLng = poiInfo.location;
            currentLatLng = latLng;
            zoomToTargetLocation(latLng);
            addCenterMarker(currentLatLng); //添加标记为中心点
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(latLng)); //异步获取地址
        } else if (message2.getCode() == 132) {  //重新定位
            // locationHelper is null after onDestroy.
            if (locationHelper == null) return;
            firstLocate = true;
            locationHelper.start();
        }
    }

    //添加中心的点
    private void addCenterMarker(LatLng latLng) {
        Log.d("Moving", "this is center after move");
        baiduMap.clear();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng).icon(markerIcon);
        centerMarker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    private void zoomToTarget(LatLng latLng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(18).build()
        );
        // setMapStatus applies the new status at once, unlike animateMapStatus in moveToLocation.
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    private void zoomToTargetLocation(LatLng latLng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(18).build()
        );
        baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Down and move only log. On touch up, the map point under the status's target screen point
     * becomes currentLatLng, so the marker follows the drag and a new reverse geocode refreshes
     * the list.
     */
    public class MapTouchListener implements BaiduMap.OnMapTouchListener {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d("move", "action down");
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d("move", "action move");
                    break;
                case MotionEvent.ACTION_UP:
                    Point current = baiduMap.getMapStatus().targetScreen; //屏幕中心点
                    // If either value is null the touch is ignored, and the marker and list stay
                    // as they were.
                    if (baiduMap.getProjection() == null || current == null) return;

                    currentLatLng = baiduMap.getProjection().fromScreenLocation(current); //经纬度

                    addCenterMarker(currentLatLng);
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(currentLatLng));

                    break;
                default:
                    break;

            }
        }
    }


}
