/*
 * Follows the abnormal-order flow over the "abnormal" answers. The order list shows the trip
 * count, and tapping an order opens ExceptionOrderCountActivity with its id. A trip's "申报异常" then
 * opens ErrorActivity, which requests the route detail for that trip. A second test swaps in a
 * backend serving one hand-written answer from a TemporaryFolder and checks that tapping "去支付"
 * neither finishes the screen nor loses the trip row. Each activity is built from the intent the
 * previous one started, so ids travel only through those extras.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.ErrorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.firstRowShown;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The orders with abnormal trips, and an order's abnormal trips. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionOrderListActivityTest extends BackendTest {

    @Override
    protected String folder() {
        return "abnormal";
    }

    /** Answers that differ from the folder's, for one test. */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @Test
    public void anAbnormalOrderOpensItsAbnormalTrips() throws Exception {
        Activity list = Robolectric.buildActivity(ExceptionOrderListActivity.class).setup().get();
        // Waits for the row text whose count, 1趟, comes from the answer.
        await(() -> withText(list.getWindow().getDecorView(), "异常趟数：1趟") != null);
        // The returned row is not used; root_ll is then looked up from the activity, which gives
        // the first match in the view tree.
        firstRowShown(list.findViewById(R.id.recycler_view));
        tap(list.findViewById(R.id.root_ll));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ExceptionOrderCountActivity.class.getName(), next.getComponent().getClassName());

        Activity trips = Robolectric.buildActivity(ExceptionOrderCountActivity.class, next).setup().get();
        await(() -> withText(trips.getWindow().getDecorView(), "鄂A12345") != null);
        // The trip screen asked for the orderId carried over from the list row, "77" in the
        // answer.
        assertEquals("77", backend.last("/order_center/tenantry/getAbnormalRouteList").field("orderId"));

        // the trip's "申报异常" reports it: its id reaches the server
        tap(withText(trips.getWindow().getDecorView(), "申报异常"));
        Intent report = shadowOf(trips).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), report.getComponent().getClassName());
        // The built ErrorActivity is not kept; only the request it sends matters.
        Robolectric.buildActivity(ErrorActivity.class, report).setup();
        waitForRequest("/order/jxcProjectOrder/getAbnormalRouteDetail");
        // "11" is the trip's routeId, so the id flowed from the trip row through ErrorActivity to
        // the server.
        assertEquals("11", backend.last("/order/jxcProjectOrder/getAbnormalRouteDetail").field("routeId"));
    }

    @Test
    public void payingATripWhoseNegotiatedPriceIsEmptyKeepsTheTripsShown() throws Exception {
        // The backend from @Before is stopped before the field is reassigned, so stopBackend after
        // the test stops the replacement.
        JobScreens.stop(backend);
        // payButton "1" shows the pay button, and consultPrice is an empty string, the case this
        // test covers.
        JobScreens.answer(answers.getRoot(), "order_center/tenantry/getAbnormalRouteList", "{\"hasNextPage\":0,\"dataList\":[{\"routeId\":\"11\",\"orderId\":\"77\","
                + "\"carNo\":\"鄂A12345\",\"abnormalType\":\"1\",\"button\":\"0\",\"payButton\":\"1\",\"consultPrice\":\"\"}]}");
        backend = JobScreens.serve(answers.getRoot());
        // Here orderId is a string extra, "77", unlike the long extras used elsewhere.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExceptionOrderCountActivity.class).putExtra("orderId", "77");
        Activity trips = Robolectric.buildActivity(ExceptionOrderCountActivity.class, intent).setup().get();
        await(() -> withText(trips.getWindow().getDecorView(), "去支付") != null);
        tap(withText(trips.getWindow().getDecorView(), "去支付"));
        // The tap must neither end the screen nor clear its list: the trip's car number is still
        // found afterwards.
        assertFalse(trips.isFinishing());
        assertNotNull(withText(trips.getWindow().getDecorView(), "鄂A12345"));
    }
}
