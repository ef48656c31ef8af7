/*
 * Robolectric tests of the administrator screens against the ScreenRule's backend. setUp answers
 * the project list, the administrator's details, the edit, password and delete calls and the
 * administrator list, each with fixed JSON. One test edits administrator 7's project through the
 * project chooser and then deletes it from the list; the other changes its password through the
 * detail screen's title button. Both check the bodies the backend recorded.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.project.ChooseProjectListActivity;

import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManagerDetailActivityTest {
    /**
     * The paths used more than once in the checks below.
     */
    private static final String EDIT = "/user/jxcManagerRefTenantry/edit";
    private static final String DELETE = "/user/jxcManagerRefTenantry/updateTenManagerInfo";
    @Rule
    public ScreenRule server = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        // The chooser offers one project, id 42 江南工地, while the administrator currently belongs to
        // 北岸工地, so a change of project can be seen.
        server.answerData("order/jxcProject/selectJxcProjectList", "{\"pageCount\":1,\"queryResult\":[{\"id\":42,\"projectName\":\"江南工地\"}]}");
        server.answerData("user/jxcManagerRefTenantry/queryTenManagerInfo", "{\"tenantryUserName\":\"李四\",\"phone\":\"13900000000\",\"projectName\":\"北岸工地\"}");
        // The edit, password and delete calls are answered with null data.
        server.answerData("user/jxcManagerRefTenantry/edit", "null");
        server.answerData("user/jxcUser/updateManagerPwd", "null");
        server.answerData("user/jxcManagerRefTenantry/updateTenManagerInfo", "null");
        server.answerData("user/jxcManagerRefTenantry/front/findByPage", "{\"pageCount\":1,\"pageNo\":1,\"queryResult\":[{\"tenManagerId\":7,"
                + "\"tenantryUserName\":\"李四\",\"phone\":\"13900000000\",\"projectName\":\"江南工地\"}]}");
    }

    @Test
    public void anAdministratorMovedToAnotherProjectAndThenDeleted() throws Exception {
        // Saves a session holding userId 7 before the detail screen is built.
        JobScreens.saveSession("{\"userId\":7}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManagerDetailActivity.class).putExtra("managerId", 7);
        ManagerDetailActivity detail = Robolectric.buildActivity(ManagerDetailActivity.class, open).setup().visible().get();
        TextView project = detail.findViewById(R.id.project_name_detail);
        JobScreens.await(() -> "北岸工地".contentEquals(project.getText()));
        // The managerId extra, 7, is sent as tenManagerId when the details are asked for.
        assertTrue(server.backend.last("/user/jxcManagerRefTenantry/queryTenManagerInfo").body.contains("\"tenManagerId\":7"));
        assertEquals("13900000000", ((TextView) detail.findViewById(R.id.project_manager_phone_detail)).getText().toString());

        JobScreens.click(detail.findViewById(R.id.project_name_choose_linear));
        // The chooser is built from the intent the detail screen started, and its first row is
        // waited for before the click.
        Activity chooser = Robolectric.buildActivity(ChooseProjectListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        JobScreens.await(() -> chooser.findViewById(R.id.project_item_ll) != null);
        JobScreens.click(chooser.findViewById(R.id.project_item_ll));
        // Right after the click, with no activity result delivered by the test, the detail's
        // project field must read the chosen name.
        assertEquals("江南工地", project.getText().toString());
        JobScreens.click(detail.findViewById(R.id.manager_detail_confirm));
        JobScreens.await(detail::isFinishing);
        String body = server.backend.last(EDIT).body;
        // The edit body must carry the chosen project's id 42 as a string and the value 7.
        assertTrue(body, body.contains("\"projectId\":\"42\"") && body.contains(":7"));

        ManagerListActivity list = Robolectric.buildActivity(ManagerListActivity.class).setup().visible().get();
        JobScreens.await(() -> list.findViewById(R.id.manager_name_tv) != null);
        // Climbs from the name view to the row that is a direct child of the RecyclerView, so the
        // click lands on the row itself.
        View row = list.findViewById(R.id.manager_name_tv);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        JobScreens.click(row);
        // Clicking the row opens a confirmation dialog; its sure button sends the delete.
        JobScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertTrue(server.sentBody(DELETE).contains("\"tenManagerId\":7"));
        // The delete request must carry the session token t-1 in its header.
        assertEquals("t-1", server.backend.last(DELETE).header("token"));
    }

    /**
     * Mismatched entries only show a toast and send nothing; with matching entries the screen
     * sends userId 7 and a password field that does not contain the plain text, then finishes.
     */
    @Test
    public void theDetailsTitleButtonChangesTheAdministratorsPasswordOnceBothEntriesMatch() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ManagerDetailActivity.class).putExtra("managerId", 7);
        ManagerDetailActivity detail = Robolectric.buildActivity(ManagerDetailActivity.class, open).setup().visible().get();
        JobScreens.await(() -> "13900000000".contentEquals(((TextView) detail.findViewById(R.id.project_manager_phone_detail)).getText()));
        JobScreens.click(detail.findViewById(R.id.tv_base_title_right));
        ManagerChangePsdActivity change = Robolectric.buildActivity(ManagerChangePsdActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();

        ((EditText) change.findViewById(R.id.add_project_psd_1_txt)).setText("abc12345");
        ((EditText) change.findViewById(R.id.add_project_psd_2_txt)).setText("abc12346");
        JobScreens.click(change.findViewById(R.id.manager_change_psd_confirm));
        assertEquals("两次密码不一致!", ShadowToast.getTextOfLatestToast());
        assertNull(server.backend.last("/user/jxcUser/updateManagerPwd"));

        ((EditText) change.findViewById(R.id.add_project_psd_2_txt)).setText("abc12345");
        JobScreens.click(change.findViewById(R.id.manager_change_psd_confirm));
        JobScreens.await(change::isFinishing);
        String body = server.backend.last("/user/jxcUser/updateManagerPwd").body;
        assertTrue(body, body.contains("\"userId\":7") && body.contains("\"password\":\"") && !body.contains("abc12345"));
    }
}
