/*
 * Opens ProjectProgressActivity, DailyScheduleActivity and DriverManagerActivity without extras
 * against answers that setUp registers per path. Each screen first loads a project list, asks for
 * the first project's figures (id 42), and after chooseTheSecondProject asks again for 43 and
 * shows 北岸工地. The daily test also confirms a date. The driver test follows the evaluate button
 * into EvaluateScoreActivity and checks every field of the rating request.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.EvaluateScoreActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.DailyScheduleActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.DriverManagerActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tiles' project screens (no extras, as NewHomeLeaseFragment opens them) load the server's data as they open, reload it for the project chosen in their chooser, and rate a driver. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFiguresTest {
    @Rule
    public ScreenRule server = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        // The two list entries share userId 9; the progress request must carry that 9, not the
        // session's 7.
        server.answerData("jxcProjectOrder/queryProjectListByUserId", "[{\"projectName\":\"江南工地\",\"userId\":9,\"projectId\":42},"
                + "{\"projectName\":\"北岸工地\",\"userId\":9,\"projectId\":43}]");
        server.answerData("jxcProjectOrder/queryProjectProgress", "{\"estimateTransportTimes\":40,\"completedTransportTimes\":10}");
        server.answerData("jxcProjectOrder/queryProjectDailyProgress", "{\"estimateTransportTimes\":40,\"completedTransportTimes\":10,"
                + "\"paidAmount\":\"100\",\"bePaidAmount\":\"50\",\"machineRouteList\":[{\"payStatus\":1}],"
                + "\"projectStartTime\":\"2020-01-01\",\"projectEndTime\":\"2020-12-31\"}");
        server.answerData("order/jxcProject/selectJxcProjectListNoPage", "{\"projectList\":[{\"id\":42,\"projectName\":\"江南工地\"},"
                + "{\"id\":43,\"projectName\":\"北岸工地\"}]}");
        // This driver row supplies car 鄂A12345, machineId 5 and orderId 77, which reappear in the
        // rating body as targetId and orderId.
        server.answerData("order/jxcProject/selectMachineListByProjectId", "{\"pageCount\":1,\"queryResult\":[{\"machineCardNo\":\"鄂A12345\","
                + "\"machineId\":5,\"orderId\":77,\"ownerName\":\"张三\"}]}");
        server.answerData("order/jxcScore/queryScoreFireWord", "[\"准时\",\"礼貌\"]");
        server.answerData("order/jxcScore/insert", "null");
        // The session userId 7 is what the project-list request must send.
        JobScreens.saveSession("{\"userId\":7}");
    }

    /** Picks the second project in the screen's project chooser (the wheel turned to its last row). */
    private static void chooseTheSecondProject(Activity screen) throws Exception {
        JobScreens.click(screen.findViewById(R.id.project_rl));
        Dialog chooser = ShadowDialog.getLatestDialog();
        WheelView wheel = chooser.findViewById(R.id.pick_view);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // A drag of 100000 px takes the wheel to its last row, which with two projects is 北岸工地.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100000, 0));
        JobScreens.click(chooser.findViewById(R.id.confir));
    }

    @Test
    public void progressShowsTheFirstProjectsFiguresThenTheChosenOnes() throws Exception {
        Activity progress = Robolectric.buildActivity(ProjectProgressActivity.class).setup().visible().get();
        TextView total = progress.findViewById(R.id.total_work_tv);
        // The total is filled asynchronously from estimateTransportTimes 40, so the test polls for
        // it.
        JobScreens.await(() -> total.getText().toString().contains("40"));
        assertTrue(server.backend.last("/jxcProjectOrder/queryProjectListByUserId").body.contains("\"userId\":7"));
        String sent = server.backend.last("/jxcProjectOrder/queryProjectProgress").body;
        // The progress request takes projectId 42 and userId 9 from the first list entry; the
        // session's 7 is sent only with the list request.
        assertTrue(sent, sent.contains("\"projectId\":42") && sent.contains("\"userId\":9"));
        assertEquals("江南工地", ((TextView) progress.findViewById(R.id.project_tv)).getText().toString());

        chooseTheSecondProject(progress);
        JobScreens.await(() -> server.backend.last("/jxcProjectOrder/queryProjectProgress").body.contains("\"projectId\":43"));
        JobScreens.await(() -> "北岸工地".contentEquals(((TextView) progress.findViewById(R.id.project_tv)).getText()));
    }

    @Test
    public void dailyScheduleShowsTheDaysTripsForTheChosenProjectAndDay() throws Exception {
        Activity daily = Robolectric.buildActivity(DailyScheduleActivity.class).setup().visible().get();
        TextView finished = daily.findViewById(R.id.already_finish);
        // "10车" is completedTransportTimes 10 formatted with its unit.
        JobScreens.await(() -> "10车".contentEquals(finished.getText()));
        String sent = server.backend.last("/jxcProjectOrder/queryProjectDailyProgress").body;
        assertTrue(sent, sent.contains("\"projectId\":42") && sent.contains("\"dateTime\":"));
        assertEquals("江南工地", ((TextView) daily.findViewById(R.id.project_name)).getText().toString());
        ExpandableListView list = daily.findViewById(R.id.expandable_lv);
        // The single machineRouteList entry gives group 0 exactly one child.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

        chooseTheSecondProject(daily);
        JobScreens.await(() -> server.backend.last("/jxcProjectOrder/queryProjectDailyProgress").body.contains("\"projectId\":43"));
        assertEquals("北岸工地", ((TextView) daily.findViewById(R.id.project_name)).getText().toString());
        // the date picker keeps to the project's dates (2020) and loads the chosen day
        JobScreens.click(daily.findViewById(R.id.iv_base_title_right));
        RelativeLayout pickerBar = ShadowDialog.getLatestDialog().findViewById(R.id.rv_topbar);
        // The picker's top bar holds 确定 as its third child. Confirming the preset date gives a
        // 2020 dateTime, inside the project's 2020 range.
        pickerBar.getChildAt(2).performClick(); // 确定
        JobScreens.await(() -> server.backend.last("/jxcProjectOrder/queryProjectDailyProgress").body.contains("\"dateTime\":\"2020-"));
    }

    @Test
    public void driverManagerListsTheProjectsDriversAndRatesOne() throws Exception {
        Activity drivers = Robolectric.buildActivity(DriverManagerActivity.class).setup().visible().get();
        JobScreens.await(() -> drivers.findViewById(R.id.car_no) != null);
        String sent = server.backend.last("/order/jxcProject/selectMachineListByProjectId").body;
        // The driver list is requested for project 42 with tabFlag 2.
        assertTrue(sent, sent.contains("\"projectId\":42") && sent.contains("\"tabFlag\":2"));
        assertEquals("鄂A12345", ((TextView) drivers.findViewById(R.id.car_no)).getText().toString());

        JobScreens.click(drivers.findViewById(R.id.evaluate));
        Activity evaluate = Robolectric.buildActivity(EvaluateScoreActivity.class, shadowOf(drivers).getNextStartedActivity()).setup().visible().get();
        TextView word = evaluate.findViewById(R.id.score_desc_tv1);
        // The fire words load after the screen opens, so the test waits until the first word is
        // visible and reads 准时.
        JobScreens.await(() -> word.getVisibility() == View.VISIBLE && "准时".contentEquals(word.getText()));
        JobScreens.click(word);
        ((EditText) evaluate.findViewById(R.id.content_edit)).setText("很好");
        JobScreens.click(evaluate.findViewById(R.id.submit_tv));
        JobScreens.await(evaluate::isFinishing);
        String rating = server.backend.last("/order/jxcScore/insert").body;
        // The score of 5 is sent without touching any star. Every value, including orderId 77 and
        // targetId 5, goes out as a string.
        for (String field : new String[]{"\"orderId\":\"77\"", "\"targetId\":\"5\"", "\"score\":\"5\"", "\"fireWords\":\"准时\"", "\"content\":\"很好\""}) {
            assertTrue(rating, rating.contains(field));
        }

        // The driver screen is still open after the rating screen finishes, so its chooser can be
        // used again.
        chooseTheSecondProject(drivers);
        JobScreens.await(() -> server.backend.last("/order/jxcProject/selectMachineListByProjectId").body.contains("\"projectId\":43"));
        assertEquals("北岸工地", ((TextView) drivers.findViewById(R.id.project_name)).getText().toString());
    }
}
