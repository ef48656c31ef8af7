/*
 * Opens the project list against the "projects" answers and checks that the first list request
 * carries flag 0 and that the row shows 江南工地. Tapping the finished tab must resend the request
 * with flag 1. The last test follows the row tap into ProjectDetailNewActivity and then into
 * ProjectDebriefingActivity, feeding each screen the intent its predecessor started, and checks
 * the progress request and the totals shown.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewProjectListActivityTest {
    @Rule
    public ScreenRule server = new ScreenRule("projects");

    /** Opens the list, checks the row shows the server's project, and taps it. */
    private Intent openTheListedProject() throws Exception {
        NewProjectListActivity list = openTheList();
        JobScreens.click(list.findViewById(R.id.project_item_ll));
        // Robolectric records the intent the row tap started; the caller passes it to the next
        // screen as that screen's intent.
        return shadowOf(list).getNextStartedActivity();
    }

    private NewProjectListActivity openTheList() throws Exception {
        NewProjectListActivity list = Robolectric.buildActivity(NewProjectListActivity.class).setup().visible().get();
        JobScreens.answered(server.backend, "/order/jxcProject/selectJxcProjectList");
        // replaceAll with a capturing group turns the whole body into the flag's digits, e.g.
        // {"page":1,"flag":0} becomes "0". Because . does not match line breaks, this assumes a
        // single-line body.
        assertEquals("0", server.backend.last("/order/jxcProject/selectJxcProjectList").body.replaceAll(".*\"flag\":(\\d+).*", "$1"));

        TextView name = list.findViewById(R.id.project_name);
        assertNotNull(name);
        assertEquals("江南工地", name.getText().toString());
        return list;
    }

    @Test
    public void theFinishedTabAsksForTheFinishedProjects() throws Exception {
        NewProjectListActivity list = openTheList();
        // The tab layout's first child holds one view per tab, so index 1 is the second tab,
        // asserted to read 已竣工.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals("已竣工", ((TextView) tabs.getChildAt(1)).getText().toString());
        JobScreens.click(tabs.getChildAt(1));
        // The request is re-read on every poll until a body with flag 1 has been recorded.
        JobScreens.await(() -> server.backend.last("/order/jxcProject/selectJxcProjectList").body.contains("\"flag\":1"));
    }

    @Test
    public void theChosenProjectsProgressShowsItsTotalsAndDays() throws Exception {
        // The session with userId 7 is stored before the detail screen is built.
        JobScreens.saveSession("{\"userId\":7}");
        Activity detail = Robolectric.buildActivity(ProjectDetailNewActivity.class, openTheListedProject()).setup().visible().get();
        // The name is filled only after the detail loads, so the test polls rather than reading it
        // once.
        JobScreens.await(() -> "江南工地".contentEquals(((TextView) detail.findViewById(R.id.add_project_name)).getText()));
        JobScreens.click(detail.findViewById(R.id.project_debriefing_tv));
        Activity progress = Robolectric.buildActivity(ProjectDebriefingActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        // item_pay_to_tv exists only once the progress data has been bound, so its presence marks
        // that loading has finished.
        JobScreens.await(() -> progress.findViewById(R.id.item_pay_to_tv) != null);
        // The progress request is checked for the form-style id=42 instead of a JSON field.
        assertTrue(server.backend.last("/order/jxcProject/selectProjectProgress").body.contains("id=42"));
        assertEquals("总支出：300元", ((TextView) progress.findViewById(R.id.projected_total)).getText().toString());
        assertEquals("待支付：30元", ((TextView) progress.findViewById(R.id.item_pay_to_tv)).getText().toString());
    }
}
