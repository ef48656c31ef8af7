/*
 * Tests the order list and order detail over answer folders that can be swapped. The folder field
 * feeds folder(), and a test needing other answers sets it, then calls stopBackend and
 * startBackend, which also stores the session again. detail builds OrderDetailActivity for order
 * 77. cancelsAfterTheRule drives cancel, rule dialog, confirm and cancel request, so the same flow
 * is checked against two folders with different rule messages. Other tests go from OrderActivity's
 * rows to the detail, to republishing on PublishEditMapActivity, to the finished tab and driver
 * rating, and from a running order to the stop-work form.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.EvaluateScoreActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.OrderFinishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.click;
import static com.tortelix.mechanicalsuser.JobScreens.firstRowShown;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders list and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends BackendTest {
    /**
     * A field rather than a constant so a test can switch answers; it must be set before the
     * restart, since startBackend reads folder() only then. JUnit creates a new test instance per
     * test, so the change stays within one test.
     */
    private String folder = "orders";

    @Override
    protected String folder() {
        return folder;
    }

    private OrderDetailActivity detail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", 77L);
        OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // A non-empty project name is taken as the sign the detail answer has been applied.
        await(() -> ((TextView) screen.findViewById(R.id.project_name)).getText().length() > 0);
        return screen;
    }

    @Test
    public void theListShowsTheOrderAndOpensItsDetail() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View row = firstRowShown(orders.findViewById(R.id.recycler_view));
        // The first order's unpaid sum, shown with two decimals.
        assertEquals("待支付金额：150.00元", ((TextView) row.findViewById(R.id.wait_pay)).getText().toString());
        tap(row.findViewById(R.id.root_ll));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its order id, 77, as a long extra; the 0 default makes a missing extra
        // fail.
        assertEquals(77L, next.getLongExtra("orderId", 0));
    }

    /** From the list: a cancelled order is published again on the map screen, filled from its detail. */
    @Test
    public void aCancelledOrderIsPublishedAgain() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        firstRowShown(list);
        // the second order is below the first: scrolled to, as the user would
        list.scrollToPosition(1);
        // After scrollToPosition, position 1 has a view holder only once the list has laid out
        // again, hence the wait.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.publish_again));
        // peek does not consume the intent, so the get on the next line still returns it; the wait
        // covers a start that comes after the tap returns.
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(PublishEditMapActivity.class.getName(), next.getComponent().getClassName());
        // isReleaseAgain 1 marks the map screen as publishing again.
        assertEquals(1, next.getIntExtra("isReleaseAgain", 0));
        PublishEditMapActivity again = Robolectric.buildActivity(PublishEditMapActivity.class, next).setup().get();
        await(() -> "光谷工地".equals(((TextView) again.findViewById(R.id.tv_project)).getText().toString()));
        // "78" is the second order's id, so the map screen loaded the tapped order's detail and
        // not the first order's.
        assertEquals("78", backend.last("/order/jxcProjectOrder/queryById").field("id"));
    }

    @Test
    public void theFinishedTabLoadsTheFinishedOrders() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // Waits for the first list request, so the tab's request arrives later and is the one
        // last() reports once the body carries tabFlag 3.
        waitForRequest("/order/jxcProjectOrder/projectOrderList");
        tap(withText(orders.getWindow().getDecorView(), "已完结"));
        await(() -> backend.last("/order/jxcProjectOrder/projectOrderList").body.contains("\"tabFlag\":3"));
    }

    /** A finished order in the finished tab offers "去评价", which opens its drivers for rating. */
    @Test
    public void aFinishedOrderOffersToEvaluateItsDrivers() throws Exception {
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitForRequest("/order/jxcProjectOrder/projectOrderList");
        tap(withText(orders.getWindow().getDecorView(), "已完结"));
        // A one-element array because the lambda may capture only effectively final locals yet
        // must hand back the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
                // The finished page is found by type among the fragments; its view can be null
                // until created. The condition also needs at least 3 items, since the finished
                // order is the third.
                if (page instanceof OrderFinishFragment && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.recycler_view);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= 3;
        });
        // the finished order is the third, scrolled to, as the user would
        list[0].scrollToPosition(2);
        await(() -> list[0].findViewHolderForAdapterPosition(2) != null);
        TextView evaluate = list[0].findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.apply_stop);
        assertEquals("去评价", evaluate.getText().toString());
        assertTrue(evaluate.isShown());
        tap(evaluate);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(DriverListActivity.class.getName(), next.getComponent().getClassName());
        // The driver list opens as TYPE_THIRD for the third order, id 79.
        assertEquals(DriverListActivity.TYPE_THIRD, next.getIntExtra(DriverListActivity.ORDER_TYPE_KEY, 0));
        assertEquals(79L, next.getLongExtra("orderId", 0));
    }

    /** Taps the detail's cancel: the dialog shows the server's refuse rule, and its confirm cancels the order. */
    private void cancelsAfterTheRule(String message) throws Exception {
        OrderDetailActivity screen = detail();
        TextView quit = screen.findViewById(R.id.quit_btn);
        assertEquals("取消订单", quit.getText().toString());
        tap(quit);
        // Waits for a dialog that has a msg view, so a dialog without that view is not taken for
        // the rule dialog.
        await(() -> latestDialogOrNull() != null && latestDialogOrNull().findViewById(R.id.msg) != null);
        Dialog rule = latestDialog();
        assertEquals(message, ((TextView) rule.findViewById(R.id.msg)).getText().toString());
        tap(rule.findViewById(R.id.sure_tv));
        waitForRequest("/order/jxcProjectOrder/cancelProjectOrder");
        // Confirming on sure_tv must send the cancel with the order id 77.
        assertTrue(backend.last("/order/jxcProjectOrder/cancelProjectOrder").body.contains("\"id\":77"));
    }

    @Test
    public void cancellingShowsTheRefuseRuleThenCancels() throws Exception {
        cancelsAfterTheRule("已有车辆接单，取消将扣除信息费");
    }

    @Test
    public void aGoodRefuseRuleAnswerAlsoCancelsAfterTheDialog() throws Exception {
        // Set before the restart, since startBackend reads folder() when it runs.
        folder = "orders-untaken";
        stopBackend();
        startBackend();
        // Same flow with the other rule message: an untaken order also goes through the dialog
        // before it is cancelled.
        cancelsAfterTheRule("订单尚无车辆接单，可免费取消");
    }

    /** A finished order's drivers: "评价" opens the rating of that driver for the order. */
    @Test
    public void theDriverListsEvaluateOpensTheRating() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverListActivity.class)
                .putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_THIRD).putExtra("orderId", 77L);
        DriverListActivity list = Robolectric.buildActivity(DriverListActivity.class, intent).setup().get();
        await(() -> withText(list.getWindow().getDecorView(), "评价") != null);
        tap(withText(list.getWindow().getDecorView(), "评价"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EvaluateScoreActivity.class.getName(), next.getComponent().getClassName());
        // orderId arrives as a long extra but is passed on as the string "77"; mechanicalId "5"
        // comes from the drivers answer.
        assertEquals("77", next.getStringExtra("orderId"));
        assertEquals("5", next.getStringExtra("mechanicalId"));
    }

    @Test
    public void aRunningOrderOffersToEndItAndShowsItsTrips() throws Exception {
        folder = "orders-running";
        stopBackend();
        startBackend();
        OrderDetailActivity screen = detail();
        assertEquals("结束订单", ((TextView) screen.findViewById(R.id.quit_btn)).getText().toString());
        // The trip count, 共6趟, comes from the running order's answer, and both the unpaid and the
        // extra-charge sections are shown.
        assertEquals("共6趟", ((TextView) screen.findViewById(R.id.total_count)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wait_pay_ll).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.additional_charge_rl).getVisibility());

        // a stop-work request without its dates is refused
        tap(screen.findViewById(R.id.apply_stop_work_rl));
        AskForLeaveActivity stop = Robolectric.buildActivity(AskForLeaveActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) stop.findViewById(R.id.content_edit)).setText("工地因暴雨停工三天，等待天晴后复工");
        click(stop.findViewById(R.id.submit_tv));
        // The reason is filled but no start time is, so the toast names the missing start time.
        assertEquals("请输入停工开始时间", ShadowToast.getTextOfLatestToast());
        // No applyStopWork request was recorded, so the check happens before anything is sent.
        assertNull(backend.last("/order/jxcProjectOrder/applyStopWork"));
    }
}
