/*
 * Loads the recorded track of one entity, or of two entities one after the other, from the Baidu
 * trace service and draws it on a Baidu map. A constructor stores the entity names and the time
 * windows in milliseconds and creates the trace client. attachMapView then binds the map and
 * starts queryTrack. Each successful history response adds its valid points to routePoints and
 * asks for the next 5000-point page while pages remain; in compare mode it then restarts at page 1
 * for the second entity. When every page is in, drawRoute clears the map and draws markers and one
 * polyline; release nulls map, so any later callback returns early.
 */
package com.tortelix.mechanicalsuser.baidutrace;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.tortelix.mechanicalsuser.util.map.AppInitializer;
import com.tortelix.mechanicalsuser.util.map.CoordinateChecker;
import com.tortelix.mechanicalsuser.util.map.LatLngConverter;
import com.tortelix.mechanicalsuser.util.map.TraceHelper;
import com.tortelix.mechanicalsuser.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 地图轨迹展示
 */
public class TrackRouteMap {
    /**
     * Service id stamped on every request by applyRequestDefaults.
     */
    public long serviceId = 212169L;
    private long firstStartTime, firstEndTime;
    TraceHelper helper;
    int pageLimit = 1000;

    int pageIndex = 1;

    public String traceName = "myTrace";

    /**
     * Order handed to drawRoute; with asc the first collected point is treated as the start of the
     * route.
     */
    private SortType sortType = SortType.asc;

    /**
     * Points gathered across all pages and, in compare mode, across both entities; drawRoute draws
     * them as one list. This class only ever adds to it.
     */
    private List<LatLng> routePoints = new ArrayList<>();
    private HistoryTrackRequest historyRequest = new HistoryTrackRequest();
    OnTrackListener trackListener = null;
    public BaiduMap map = null;

    /**
     * Handle of the drawn route line, kept so that release and an empty redraw can remove it.
     */
    public Overlay polyline = null;


    public LBSTraceClient traceClient = null;
    private MapStatus mapStatus = null;

    /**
     * Source of request tags; it starts at 0, so the first tag issued is 1.
     */
    private AtomicInteger tagCounter = new AtomicInteger();
    private Marker marker = null;
    public TextureMapView mapView = null;
    private Context context;
    private int lineColor = Color.BLUE;


    public String firstEntityName, secondEntityName;
    private long secondStartTime, secondEndTime;
    private int pending = 0;
    /**
     * Set only by the two-entity constructor; it makes the listener fetch the second entity after
     * the first one finishes.
     */
    private boolean compareMode = false;
    /**
     * False while pages of the first entity are fetched; once it turns true, queryTrack uses the
     * second entity name and the listener draws when paging ends.
     */
    private boolean secondRoute = false;

    /***
     * 单一设备轨迹查询初始化
     * */
    public TrackRouteMap(Context context, String traceName, long startTime, long endTime) {
        // Single-entity mode: traceName is the entity queried, and startTime/endTime in
        // milliseconds bound the query; nothing is fetched until attachMapView.
        AppInitializer.init();
        this.context = context;
        this.traceName = traceName;
        this.firstStartTime = startTime;
        this.firstEndTime = endTime;

        traceClient = new LBSTraceClient(context);

    }

    /***
     * 两个设备轨迹对比初始化
     * */
    public TrackRouteMap(Context context, String firstEntityName, String secondEntityName, long firstStartTime, long firstEndTime, long secondStartTime, long secondEndTime) {
        // Compare mode: each entity has its own millisecond window, and the first entity is
        // fetched completely before the second.
        AppInitializer.init();
        this.compareMode = true;
        this.context = context;
        this.firstEntityName = firstEntityName;
        this.secondEntityName = secondEntityName;
        this.firstStartTime = firstStartTime;
        this.firstEndTime = firstEndTime;
        this.secondStartTime = secondStartTime;
        this.secondEndTime = secondEndTime;

        traceClient = new LBSTraceClient(context);
        Log.e("tracedev", "firstEntityName " + firstEntityName + " secondEntityName " + secondEntityName + " firstStartTime " + firstStartTime + " firstEndTime " + firstEndTime
                + " secondStartTime " + secondStartTime + " secondEndTime " + secondEndTime);
    }


    public void attachMapView(TextureMapView mapView) {
        this.mapView = mapView;
        // map must be set before the query starts, because the history callback does nothing while
        // map is null.
        map = this.mapView.getMap();
        this.mapView.showZoomControls(false);
        this.mapView.setScrollBarFadeDuration(0);

        this.mapView.setScrollBarDefaultDelayBeforeFade(0);

        this.mapView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.mapView.setClickable(false);

        // Requests page 1 of the first (or only) entity; the rest of the loading is driven from
        // the track listener.
        queryTrack(firstStartTime, firstEndTime);
    }

    public void pauseMap() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void resumeMap() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void release() {
        // Overlays are removed before map.clear and the view is destroyed last; nulling map makes
        // any history response that arrives afterwards return early.
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (map != null) {
            map.clear();
            map = null;
        }
        mapStatus = null;
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        AppInitializer.release();
    }

    /**
     * 查询轨迹
     */
    private void queryTrack(long firstStartTime, long firstEndTime) {
        // The parameters are the window for this request only; they shadow the fields, and the
        // recursive calls pass the first or second window explicitly.
        if (helper == null) {
            helper = new TraceHelper();
        }
        // A new listener is built for each page request; it uses pageIndex and secondRoute to
        // decide whether to fetch more or to draw.
        trackListener = new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                if (map == null) {
                    return;
                }
                int total = response.getTotal();
                // A non-zero status only logs the message; flow still reaches the paging check
                // below, using the total from that response.
                if (0 != response.getStatus()) {
                    ViewHelper.logTest("BaiduMapViewUtil", response.getMessage() + "");
                } else if (0 != total) {
                    List<TrackPoint> list = response.getTrackPoints();
                    if (null != list) {
                        for (TrackPoint trackPoint : list) {
                            // Points rejected by CoordinateChecker are dropped, so the drawn list
                            // can be shorter than total.
                            if (!CoordinateChecker.isInvalid(trackPoint.getLocation().getLatitude(),
                                    trackPoint.getLocation().getLongitude())) {
                                routePoints.add(LatLngConverter.toLatLng(trackPoint.getLocation()));
                            }
                        }
                    }

                }
                // 每页 5000 个点，未取完则继续查询下一页
                if (total > pageIndex * 5000) {
                    // Example: a total of 12000 leads to pages 1, 2 and 3 (12000 > 5000, 12000 >
                    // 10000, then 12000 > 15000 is false), after which the route is drawn or the
                    // second entity starts.
                    pageIndex++;
                    historyRequest.setPageIndex(pageIndex);
                    // A follow-up page uses the same window as the entity currently being fetched.
                    if (compareMode) {
                        if (!secondRoute) {
                            queryTrack(TrackRouteMap.this.firstStartTime, TrackRouteMap.this.firstEndTime);
                        } else {
                            queryTrack(TrackRouteMap.this.secondStartTime, TrackRouteMap.this.secondEndTime);
                        }
                    } else {
                        queryTrack(TrackRouteMap.this.firstStartTime, TrackRouteMap.this.firstEndTime);
                    }
                } else {
                    if (compareMode) {
                        if (secondRoute) {
                            // Both entities are fetched, so everything collected in routePoints is
                            // drawn together.
                            drawRoute(routePoints, sortType);
                        } else {
                            // First entity done: switch to the second entity and restart paging at
                            // page 1; routePoints is kept, so both tracks end up in one list.
                            secondRoute = true;
                            pageIndex = 1;
                            queryTrack(TrackRouteMap.this.secondStartTime, TrackRouteMap.this.secondEndTime);
                        }
                    } else {
                        drawRoute(routePoints, sortType);
                    }
                }
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                super.onDistanceCallback(response);
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);

            }
        };

        HistoryTrackRequest request = new HistoryTrackRequest();
        // Called for each page request before its entity, time and paging fields are set.
        applyRequestDefaults(request);

        // The entity is firstEntityName or secondEntityName, chosen by secondRoute in compare
        // mode; otherwise it is traceName.
        if (compareMode) {
            Log.e("tracedev", "isFirstRouteFinish " + secondRoute);
            if (!secondRoute) {
                request.setEntityName(firstEntityName);
            } else {
                request.setEntityName(secondEntityName);
            }
        } else {
            request.setEntityName(traceName);
        }
        // Times are held in milliseconds but sent in seconds, e.g. 90000 becomes 90; integer
        // division drops any remainder below 1000.
        request.setStartTime(firstStartTime / 1000);
        request.setEndTime(firstEndTime / 1000);

        request.setPageIndex(pageIndex);
        // This page size must match the 5000 in the listener's paging check, or pages would be
        // skipped or requested twice.
        request.setPageSize(5000);
        // Asks for processed points with denoising, vacuating and map matching for the driving
        // transport mode, plus the driving supplement mode.
        request.setProcessed(true);
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);
        processOption.setNeedVacuate(true);
        processOption.setNeedMapMatch(true);
        processOption.setTransportMode(TransportMode.driving);
        request.setProcessOption(processOption);
        request.setSupplementMode(SupplementMode.driving);

        // Asynchronous; the result arrives through trackListener's onHistoryTrackCallback.
        traceClient.queryHistoryTrack(request, trackListener);


    }

    public void applyRequestDefaults(BaseRequest request) {
        // 每次请求标识tag
        request.setTag(nextRequestTag());
        // 设置Service_Id
        request.setServiceId(serviceId);
    }

    /**
     * 生成请求标识
     */
    public int nextRequestTag() {
        // incrementAndGet keeps tags unique even when called from several threads.
        return tagCounter.incrementAndGet();
    }


    /***
     * 绘制轨迹地图
     * */

    public void drawRoute(List<LatLng> points, SortType sortType) {

        // map.clear removes every overlay, including earlier markers and routes, so each draw
        // starts fresh.
        map.clear();

        // With no points, the stale polyline handle is dropped and the camera is left where it is.
        if (points == null || points.size() == 0) {
            if (polyline != null) {
                polyline.remove();
                polyline = null;
            }
            return;
        }

        // One point cannot form a line, so only the start icon is placed and the camera zooms to
        // level 18 on it.
        if (points.size() == 1) {
            MarkerOptions markerOption = new MarkerOptions().position(points.get(0))
                    .icon(AppInitializer.startIcon)
                    .zIndex(9).draggable(true);
            map.addOverlay(markerOption);
            moveCamera(points.get(0), 18);
            return;
        }

        LatLng startPoint = null;
        LatLng endPoint = null;

        // Example: points A, B, C with asc give start A and end C; any other sortType gives start
        // C and end A.
        if (sortType == SortType.asc) {
            startPoint = points.get(0);
            endPoint = points.get(points.size() - 1);
        } else {
            startPoint = points.get(points.size() - 1);
            endPoint = points.get(0);
        }

        MarkerOptions startMarker = new MarkerOptions().position(startPoint)
                .icon(AppInitializer.startIcon)
                .zIndex(9).draggable(true);

        MarkerOptions finishMarker = new MarkerOptions().position(endPoint)
                .icon(AppInitializer.endIcon)
                .zIndex(9).draggable(true);

        PolylineOptions routeOverlay = new PolylineOptions()
                .width(8).color(lineColor).points(points);

        map.addOverlay(startMarker);
        map.addOverlay(finishMarker);
        // The return value of addOverlay is kept as polyline so release can remove it; the marker
        // handles are not kept.
        polyline = map.addOverlay(routeOverlay);
        // The camera moves after the overlays are added and frames every point.
        fitToRoute(points);
    }

    /**
     * 移动位置
     */
    public void moveCamera(LatLng point, float zoom) {
        // The built status is kept in mapStatus, which release clears.
        mapStatus = new MapStatus.Builder().target(point).zoom(zoom).build();
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * 居中显示轨迹
     */
    public void fitToRoute(List<LatLng> points) {
        // A null or empty list leaves the camera unchanged.
        if (null == points || points.isEmpty()) {
            return;
        }
        // The bounds grow to include each point, so the animation shows the extent of the whole
        // route.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory
                .newLatLngBounds(boundsBuilder.build());
        map.animateMapStatus(statusUpdate);
    }


}
