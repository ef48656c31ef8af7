/*
 * Tests two map screens against a ScreenRule serving the "track" answers. The car-location screen
 * must place one marker at the server's coordinates and ask again after a minute of looper time.
 * The route-track screen must draw start and end markers plus a polyline from the points
 * LBSTraceClient is told to return. Those points are held by LBSTraceClient.answerWith, so
 * tearDown clears them with null. Overlays are read only after the relevant request has been
 * answered.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CarLocationActivityTest {
    @Rule
    public ScreenRule server = new ScreenRule("track");

    @After
    public void tearDown() throws Exception {
        // Clears the trace points set by theRoutesTrackIsDrawnAsALine so they cannot reach later
        // tests in the same run.
        LBSTraceClient.answerWith(null);
    }

    @Test
    public void theServersLocationIsTheCarMarkersPosition() throws Exception {
        // orderId goes in as a long extra (7L); the server must receive it as the field value "7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarLocationActivity.class).putExtra("orderId", 7L);
        CarLocationActivity screen = Robolectric.buildActivity(CarLocationActivity.class, intent).setup().get();
        // The overlays are read only after this call for the location path returns.
        JobScreens.answered(server.backend, "/common/realTimeLocation/getLongitudeAndLatitude");

        assertEquals("7", server.backend.last("/common/realTimeLocation/getLongitudeAndLatitude").field("orderId"));
        List<Overlay> overlays = screen.baiduMap.getOverlays();
        // Exactly one overlay is allowed; any extra overlay at index 0 would also break the Marker
        // cast.
        assertEquals(1, overlays.size());
        Marker marker = (Marker) overlays.get(0);
        // The 1e-9 tolerance means the coordinates 30.5 and 114.3 from the answer must arrive
        // unchanged.
        assertEquals(30.5, marker.getPosition().latitude, 1e-9);
        assertEquals(114.3, marker.getPosition().longitude, 1e-9);

        // the screen asks again every minute
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        JobScreens.answered(server.backend, "/common/realTimeLocation/getLongitudeAndLatitude");
        // Counts every recorded request whose path ends with getLongitudeAndLatitude. It must be
        // exactly 2, one from setup and one from the minute's repeat, so both a missing and an
        // extra poll fail.
        long asked = server.backend.requests().stream().filter(r -> r.path.endsWith("getLongitudeAndLatitude")).count();
        assertEquals(2, asked);
    }

    @Test
    public void theRoutesTrackIsDrawnAsALine() throws Exception {
        // Two trace points are given; the polyline must carry both, with the second at latitude
        // 30.6.
        LBSTraceClient.answerWith(Arrays.asList(new TrackPoint(new LatLng(30.5, 114.3)), new TrackPoint(new LatLng(30.6, 114.4))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelingTrackActivity.class).putExtra("routeId", "5");
        TravelingTrackActivity screen = Robolectric.buildActivity(TravelingTrackActivity.class, intent).setup().get();
        JobScreens.answered(server.backend, "/order/jxcProjectOrder/getAbnormalRouteDetail");

        assertEquals("5", server.backend.last("/order/jxcProjectOrder/getAbnormalRouteDetail").field("routeId"));
        // The amount comes from the route-detail answer, shown with its label and the 元 suffix.
        assertEquals("付款金额：120元", screen.amount.getText().toString());
        // start and end markers, then the line through the trace's points
        List<Overlay> overlays = screen.tracingMapView.getMap().getOverlays();
        assertEquals(3, overlays.size());
        // Index 2 is cast to PolylineOptions, so a change in drawing order fails with a
        // ClassCastException rather than an assertion message.
        List<com.baidu.mapapi.model.LatLng> line = ((PolylineOptions) overlays.get(2).getOptions()).getPoints();
        assertEquals(2, line.size());
        assertEquals(30.6, line.get(1).latitude, 1e-9);
    }
}
