package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.TraceOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tortelix.mechanicalsuser.JobScreens.await;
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

    protected LoadingRecordActivity open(int flag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class)
                .putExtra("orderId", 77L).putExtra("flag", flag)
                .putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-10");
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        return screen;
    }

    /** The shown row whose car number is the given one. */
    protected static View row(ExpandableListView list, String carNumber) {
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView car = list.getChildAt(i).findViewById(R.id.car_number);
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
        tap(trip);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TraceOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("machineId", 0));
        assertEquals(9, next.getIntExtra("ownerId", 0));
        assertEquals("2026-12-05", next.getStringExtra("currentSelectStartDate"));

        TraceOrderDetailActivity trips = Robolectric.buildActivity(TraceOrderDetailActivity.class, next).setup().get();
        await(() -> withText(trips.getWindow().getDecorView(), "张师傅") != null);
        assertEquals("3", backend.last("/order/jxcProjectOrder/selectRouteRecordList").body.replaceAll(".*\"machineId\":(\\d+).*", "$1"));
    }

    @Test
    public void aTabTappedBeforeAnyDaySummaryHasComeIsSelected() throws Exception {
        JobScreens.stop(backend);
        // every path answered without data: the screen gets no day summary
        backend = JobScreens.serve(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class)
                .putExtra("orderId", 77L).putExtra("flag", 0);
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        JobScreens.answered(backend, "/order/jxcProjectOrder/selectRouteRecord");

        tap(screen.findViewById(R.id.normal_ll));
        assertEquals(ContextCompat.getColor(screen, R.color.color_007AFF),
                ((TextView) screen.findViewById(R.id.normal_count)).getCurrentTextColor());
        assertFalse(screen.isFinishing());
    }
}
