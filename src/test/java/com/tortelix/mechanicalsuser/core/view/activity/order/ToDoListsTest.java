package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.ScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.firstRowShown;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The to-do list (ScheduleActivity) and the unpaid list (UnPayActivity), each leading to the order's records to pay. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListsTest extends BackendTest {

    @Override
    protected String folder() {
        return "todo";
    }

    private View shown(Activity screen, String text) throws Exception {
        // shown waits until the text appears, calls firstRowShown on the recycler, and then looks
        // the text up again so it returns the view present after that call.
        View root = screen.getWindow().getDecorView();
        await(() -> withText(root, text) != null);
        firstRowShown(screen.findViewById(R.id.recycler_view));
        return withText(root, text);
    }

    private Intent payOpened(Activity screen) {
        // The most recently started activity's intent is taken from the shadow; nothing is
        // actually launched.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadingRecordActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing orderId extra fail instead of passing silently.
        assertEquals(77L, next.getLongExtra("orderId", 0));
        return next;
    }

    @Test
    public void theToDoListsWagesOpenThePayment() throws Exception {
        Activity screen = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        shown(screen, "待支付工资：150.00元");
        tap(shown(screen, "去支付"));
        // Only the to-do list's path is checked for isToPay; the unpaid-list test checks just the
        // target and the order id.
        assertTrue(payOpened(screen).getBooleanExtra("isToPay", false));
    }

    @Test
    public void theUnpaidListOpensTheOrdersRecords() throws Exception {
        Activity screen = Robolectric.buildActivity(UnPayActivity.class).setup().get();
        shown(screen, "运输车辆:（2/3）辆");
        tap(screen.findViewById(R.id.statue_rl));
        payOpened(screen);
    }
}
