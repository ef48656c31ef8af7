/*
 * Tests publishing an order from PublishEditActivity under Robolectric. A shared helper opens the
 * screen and posts the EventBus messages that pick a project and a site. It then waits for the
 * request that follows, types a distance, waits for the estimated price and fills the amounts. The
 * tests then either pick dates and a work time and publish, checking the sent body and the next
 * screen, or tap publish early and check the toast and that no add-order request was recorded. The
 * tests share the default EventBus and the `backend` record kept by BackendTest.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvinix.event.Message2;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publish an order from PublishEditActivity. */
@RunWith(RobolectricTestRunner.class)
public class PublishEditActivityTest extends BackendTest {

    /**
     * Overrides the folder name that the BackendTest base class asks for.
     */
    @Override
    protected String folder() {
        return "publish";
    }

    private PublishEditActivity open() {
        return Robolectric.buildActivity(PublishEditActivity.class).setup().get();
    }

    /** What ChooseProjectListActivity and MyAbsorptionFieldActivity post when a project and a site are picked. */
    private void pickProjectAndSite() {
        // Message code 101 carries the project as a Serializable in a Bundle under "project". Its
        // id 5 is what the publish test later expects as "projectId":"5" in the body.
        Message2 project = new Message2(101);
        Bundle bundle = new Bundle();
        bundle.putSerializable("project", new Gson().fromJson(
                "{\"id\":5,\"cityCode\":420100,\"projectName\":\"光谷工地\",\"projectAddress\":\"武汉\"}",
                NewProjectListInfo.DataBean.QueryResultBean.class));
        project.setBundle(bundle);
        EventBus.getDefault().post(project);
        // Message code 1052 carries the site as a plain map. Its siteId 9 is what the publish test
        // expects as "id":9.
        Message2 site = new Message2(1052);
        HashMap<String, Object> data = new HashMap<>();
        data.put("siteId", 9);
        data.put("siteName", "东湖消纳场");
        site.setData(data);
        EventBus.getDefault().post(site);
    }

    /** Project, site, distance (the estimated price shown), amounts; no dates yet. */
    private PublishEditActivity fillAllButTheDates() throws Exception {
        PublishEditActivity screen = open();
        pickProjectAndSite();
        // Waiting for this request keeps the project-name check below from running before the
        // screen has reacted to the posted messages.
        waitForRequest("/system/jxcCapacity/front/findByPage");
        assertEquals("光谷工地", ((TextView) screen.findViewById(R.id.project_name)).getText().toString());

        ((EditText) screen.findViewById(R.id.km_edit)).setText("12");
        TextView price = screen.findViewById(R.id.price_tv);
        // The price is filled in after the distance changes, so the assertion waits until the text
        // is non-empty.
        await(() -> price.getText().length() > 0);
        assertEquals("35.5元/车", price.getText().toString());

        ((EditText) screen.findViewById(R.id.total_project_edit)).setText("100");
        ((EditText) screen.findViewById(R.id.car_edit)).setText("4");
        return screen;
    }

    @Test
    public void publishesTheOrderWithTheEstimatedPrice() throws Exception {
        PublishEditActivity screen = fillAllButTheDates();
        // The access and exit rows each open a picker, and confirming it unchanged accepts the
        // shown values.
        tap(screen.findViewById(R.id.access_rl));
        clickSubmit(latestDialog());
        tap(screen.findViewById(R.id.exit_rl));
        clickSubmit(latestDialog());
        tap(screen.findViewById(R.id.work_time));
        Dialog times = latestDialog();
        // Drags each of the four time wheels by pressing at y 0 and releasing at the wheel's full
        // height, x staying at 10.
        for (int wheel : new int[]{R.id.time_picker_hour_left, R.id.time_picker_minute_left,
                R.id.time_picker_hour_right, R.id.time_picker_minute_right}) {
            View view = times.findViewById(wheel);
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, view.getHeight(), 0));
        }
        tap(times.findViewById(R.id.confir));

        tap(screen.findViewById(R.id.publish_tv));
        waitForRequest("/order/jxcProjectOrder/addJxcProjectOrder");
        String body = backend.last("/order/jxcProjectOrder/addJxcProjectOrder").body;
        // The body is passed as the failure message so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"projectId\":\"5\"") && body.contains("\"id\":9"));
        await(() -> screen.isFinishing());
        // Besides finishing, the screen must have started the success activity next.
        assertEquals(NewPublishSuccessActivity.class.getName(), nextStarted(screen));
    }

    @Test
    public void confirmingTheWorkTimeUnscrolledTakesTheShownTimes() {
        PublishEditActivity screen = open();
        tap(screen.findViewById(R.id.work_time));
        tap(latestDialog().findViewById(R.id.confir));
        // Without scrolling, the confirmed text is the default range the wheels showed,
        // "0000至0800".
        assertEquals("0000至0800", ((TextView) screen.findViewById(R.id.work_time)).getText().toString());
    }

    /**
     * Finds the confirm button by its label anywhere in the dialog's window.
     */
    private void clickSubmit(Dialog picker) {
        tap(withText(picker.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void refusesToPublishWithoutADate() throws Exception {
        PublishEditActivity screen = fillAllButTheDates();
        tap(screen.findViewById(R.id.publish_tv));
        // With everything but the dates filled, the date check stops publishing. A null last
        // request proves nothing was sent.
        assertEquals("请选择进场时间", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/order/jxcProjectOrder/addJxcProjectOrder"));
    }

    @Test
    public void refusesToPublishWithoutAProject() {
        // On a fresh screen the project check is the one that fires.
        PublishEditActivity screen = open();
        tap(screen.findViewById(R.id.publish_tv));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/order/jxcProjectOrder/addJxcProjectOrder"));
    }
}
