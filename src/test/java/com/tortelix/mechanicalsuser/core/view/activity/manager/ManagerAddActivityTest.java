/*
 * Walks the full add-administrator flow: the manager list opens the add screen, the add screen
 * opens the project chooser, and the chosen project comes back into the add form. Endpoint answers
 * registered on the ScreenRule feed each screen, and server.backend records what was sent. Every
 * activity is built from the intent its predecessor started, so the steps must run in this order.
 * The test also checks that a malformed phone number blocks the register request and that a valid
 * one sends it and makes the new row appear in the still-open list.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;

import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManagerAddActivityTest {
    /**
     * answerData takes paths without a leading slash, while answered and last take them with one.
     * That is why LIST is prefixed with "/" where it is awaited and ADD carries its slash.
     */
    private static final String LIST = "user/jxcManagerRefTenantry/front/findByPage";
    private static final String ADD = "/user/jxcUser/managerRegister";
    @Rule
    public ScreenRule server = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        // The chooser's list has one project with id 42. That id must later appear as projectId in
        // the register body.
        server.answerData("order/jxcProject/selectJxcProjectList", "{\"pageCount\":1,\"queryResult\":[{\"id\":42,\"projectName\":\"江南工地\"}]}");
        server.answerData("user/jxcUser/managerRegister", "7");
    }

    /**
     * Idling the main looper after the click runs whatever the click posted, such as started
     * activities or toasts, before the next assertion.
     */
    private static void tap(Activity screen, int id) throws Exception {
        JobScreens.click(screen.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anAddedAdministratorAppearsInTheListAndAWrongPhoneIsRefused() throws Exception {
        ManagerListActivity list = Robolectric.buildActivity(ManagerListActivity.class).setup().visible().get();
        JobScreens.answered(server.backend, "/" + LIST);
        // No LIST answer has been registered yet, so the first load cannot show the name that is
        // added later in the test.
        assertNull(JobScreens.withText(list.getWindow().getDecorView(), "李四"));

        tap(list, R.id.tv_base_title_right);
        ManagerAddActivity add = Robolectric.buildActivity(ManagerAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        tap(add, R.id.project_choose_linear);
        Activity chooser = Robolectric.buildActivity(com.tortelix.mechanicalsuser.core.view.activity.project.ChooseProjectListActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().visible().get();
        JobScreens.answered(server.backend, "/order/jxcProject/selectJxcProjectList");
        tap(chooser, R.id.project_item_ll);
        // Tapping the row finishes the chooser and writes the project name into the add screen.
        // The later projectId 42 in the body depends on this choice.
        assertTrue(chooser.isFinishing());
        assertEquals("江南工地", ((TextView) add.findViewById(R.id.project_choose_txt)).getText().toString());
        tap(add, R.id.add_project_confirm);

        ((EditText) add.findViewById(R.id.add_project_name_txt)).setText("李四");
        ((EditText) add.findViewById(R.id.add_project_phone_txt)).setText("1390000");
        ((EditText) add.findViewById(R.id.add_manager_code_txt)).setText("123456");
        ((EditText) add.findViewById(R.id.add_project_psd_1_txt)).setText("abc12345");
        tap(add, R.id.add_manager_confirm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // "1390000" has only seven digits. The add screen rejects it with a toast and never
        // reaches the backend, so no register request is recorded.
        assertNull(server.backend.last(ADD));

        // The list answer is registered only now, so the refresh after a successful register
        // returns a row containing the new administrator.
        server.answerData(LIST, "{\"pageCount\":1,\"pageNo\":1,\"queryResult\":[{\"tenManagerId\":7,"
                + "\"tenantryUserName\":\"李四\",\"phone\":\"13900000000\",\"projectName\":\"江南工地\"}]}");
        ((EditText) add.findViewById(R.id.add_project_phone_txt)).setText("13900000000");
        tap(add, R.id.add_manager_confirm);
        JobScreens.answered(server.backend, ADD);
        String body = server.backend.last(ADD).body;
        assertTrue(body, body.contains("\"realName\":\"李四\"") && body.contains("\"phone\":\"13900000000\"") && body.contains("\"projectId\":42"));

        // The list refresh after registering is not finished by idling alone. The real-time sleep
        // gives it time before the looper is idled and the first row is read.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        View row = JobScreens.firstRowShown(list.findViewById(R.id.recycler_view));
        assertNotNull(JobScreens.withText(row, "李四"));
    }
}
