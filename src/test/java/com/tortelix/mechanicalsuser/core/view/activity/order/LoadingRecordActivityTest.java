/*
 * Drives LoadingRecordActivity and TraceOrderDetailActivity under Robolectric against the backend
 * that BackendTest provides, with this class's answers taken from the folder named by folder().
 * open builds the record screen for order 77 with a flag and a date range, then waits until the
 * name view has text. Only after that wait do the tests read totals and rows. row finds a trip in
 * the expandable list by its car number. The tests check the request bodies the backend recorded,
 * the views, and the intent each tap starts. One test replaces the backend with one serving
 * answers written into a temporary folder, and noTrace runs after each test.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.TraceOrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.TraceOrderDetailFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.firstRowShown;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's loading records by day, and a trip's detail from them. */
@RunWith(RobolectricTestRunner.class)
public class LoadingRecordActivityTest extends BackendTest {

    @Override
    protected String folder() {
        return "records";
    }

    /** Answers that differ from the folder's, for one test. */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @After
    public void noTrace() {
        // Clears the canned track points set on LBSTraceClient, so a track set by one test cannot
        // draw a route in the next.
        LBSTraceClient.answerWith(null);
    }

    protected LoadingRecordActivity open(int flag) throws Exception {
        // The orderId 77 reappears in the record request body as "id":77. The start and end dates
        // bound the days shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class)
                .putExtra("orderId", 77L).putExtra("flag", flag)
                .putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-10");
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        // setup() returns before the server's answer is shown, so reads made before this wait
        // would see an empty screen.
        await(() -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        return screen;
    }

    /** The shown row whose car number is the given one. */
    protected static View row(ExpandableListView list, String carNumber) {
        // Lays the list out so its rows exist as children. Only rows that fit in the 3000-pixel
        // height are searched, so a row below that returns null.
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView car = list.getChildAt(i).findViewById(R.id.car_number);
            // Rows without a car_number view, such as day headers, give null here and are skipped.
            if (car != null && carNumber.equals(car.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theDaysTripsOpenTheTripDetail() throws Exception {
        LoadingRecordActivity screen = open(1);
        assertTrue(backend.last("/order/jxcProjectOrder/selectRouteRecord").body.contains("\"id\":77"));
        assertEquals("3趟", ((TextView) screen.findViewById(R.id.total_count)).getText().toString());
        assertEquals("日结", ((TextView) screen.findViewById(R.id.accountMethod)).getText().toString());
        ExpandableListView list = screen.findViewById(R.id.expandable_lv);
        View trip = row(list, "鄂A12345");
        assertNotNull(trip);
        assertEquals("80.00元", ((TextView) trip.findViewById(R.id.money_tv)).getText().toString());
        // Tapping a trip starts the trip detail for that machine, owner and day. The values 3, 9
        // and 2026-12-05 come from the folder's answers.
        tap(trip);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TraceOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("machineId", 0));
        assertEquals(9, next.getIntExtra("ownerId", 0));
        assertEquals("2026-12-05", next.getStringExtra("currentSelectStartDate"));

        // Starts the intent as a real activity to check that its machineId reaches the trip list
        // request.
        TraceOrderDetailActivity trips = Robolectric.buildActivity(TraceOrderDetailActivity.class, next).setup().get();
        await(() -> withText(trips.getWindow().getDecorView(), "张师傅") != null);
        // The greedy leading .* makes the replacement keep the last machineId's digits: for a body
        // {"machineId":3,...} the result is "3". If the body has no machineId, the body is left
        // whole and the assertion fails.
        assertEquals("3", backend.last("/order/jxcProjectOrder/selectRouteRecordList").body.replaceAll(".*\"machineId\":(\\d+).*", "$1"));
    }

    @Test
    public void aTabTappedBeforeAnyDaySummaryHasComeIsSelected() throws Exception {
        // The folder-backed server is replaced by one that answers every path without data.
        JobScreens.stop(backend);
        // every path answered without data: the screen gets no day summary
        backend = JobScreens.serve(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class)
                .putExtra("orderId", 77L).putExtra("flag", 0);
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        // The tab is tapped only after the record path has been handled, so the empty answer is
        // already in when the tap lands.
        JobScreens.answered(backend, "/order/jxcProjectOrder/selectRouteRecord");

        tap(screen.findViewById(R.id.normal_ll));
        // The tapped tab's count turns blue, which shows it is selected even though no day summary
        // exists.
        assertEquals(ContextCompat.getColor(screen, R.color.color_007AFF),
                ((TextView) screen.findViewById(R.id.normal_count)).getCurrentTextColor());
        assertFalse(screen.isFinishing());
    }

    /**
     * A 1600dp-tall window gives the recycler room to lay out its first row, map included.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aTripRefreshedWithoutItsStartTimeShowsNoRoute() throws Exception {
        JobScreens.stop(backend);
        // Two canned track points, enough to draw a line between a start and an end marker.
        LBSTraceClient.answerWith(Arrays.asList(new TrackPoint(new LatLng(30.5, 114.3)), new TrackPoint(new LatLng(30.6, 114.4))));
        JobScreens.answer(answers.getRoot(), "order/jxcProjectOrder/selectRouteRecordList", "{\"totalRouteCount\":1,\"list\":[{\"routeId\":11,"
                + "\"ownerName\":\"张师傅\",\"startTime\":\"2026-12-05 08:00:00\",\"endTime\":\"2026-12-05 09:00:00\"}]}");
        backend = JobScreens.serve(answers.getRoot());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraceOrderDetailActivity.class)
                .putExtra("orderId", 77L).putExtra("accountMethod", 1).putExtra("currentSelectStartDate", "2026-12-05");
        TraceOrderDetailActivity trips = Robolectric.buildActivity(TraceOrderDetailActivity.class, intent).setup().get();
        RecyclerView list = trips.findViewById(R.id.recycler_view);
        TextureMapView map = firstRowShown(list).findViewById(R.id.tracing_mapView);
        // start and end markers and the line
        await(() -> map.getMap().getOverlays().size() == 3);

        // a pull to refresh, answered with the trip now without its start time: its row shows no route
        JobScreens.answer(answers.getRoot(), "order/jxcProjectOrder/selectRouteRecordList", "{\"totalRouteCount\":1,\"list\":[{\"routeId\":11,"
                + "\"ownerName\":\"张师傅\",\"startTime\":\"\",\"endTime\":\"2026-12-05 09:00:00\"}]}");
        ((TraceOrderDetailFragment) trips.getSupportFragmentManager().findFragmentById(R.id.fragment_content)).onRefresh();
        // Once the row's start time is empty, the refreshed answer has been bound to it.
        await(() -> ((TextView) firstRowShown(list).findViewById(R.id.start_time_tv)).getText().length() == 0);
        // With no start time the map is left with no markers and no line.
        assertEquals(0, ((TextureMapView) firstRowShown(list).findViewById(R.id.tracing_mapView)).getMap().getOverlays().size());
    }
}
