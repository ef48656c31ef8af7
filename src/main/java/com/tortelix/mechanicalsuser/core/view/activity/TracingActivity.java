/*
 * Draws the current user's route for the last day on a map. initData fixes the time window and
 * hands the user id, the window and the map view to TrackRouteMap, and the lifecycle methods then
 * forward resume, pause and destroy to it.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.baidutrace.TrackRouteMap;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSession;

/**
 * 轨迹：在地图上画出当前用户最近 24 小时的轨迹
 */
public class TracingActivity extends AbsLifecycleActivity<CommonModel> {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, computed in long arithmetic because of the L
     * suffix.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private TrackRouteMap traceDrawer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tracing;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("轨迹");
        // The window is taken once when the screen opens, so staying on the screen does not move
        // the end time forward.
        long endTime = System.currentTimeMillis();
        traceDrawer = new TrackRouteMap(this, UserSession.getInstance.getThirdId(this), endTime - DAY_MILLIS, endTime);
        traceDrawer.attachMapView((TextureMapView) findViewById(R.id.tracing_map));
        traceDrawer.setLineColor(ContextCompat.getColor(this, R.color.color_FF9606_100));
    }

    @Override
    protected void onResume() {
        super.onResume();
        traceDrawer.resumeMap();
    }

    @Override
    protected void onPause() {
        // Pause and release reach the map before the superclass call, mirroring onResume, which
        // forwards after it.
        traceDrawer.pauseMap();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        traceDrawer.release();
        super.onDestroy();
    }
}
