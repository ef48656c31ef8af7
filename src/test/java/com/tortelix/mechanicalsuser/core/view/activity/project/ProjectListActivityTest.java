/*
 * Drives the project list screens under Robolectric against the rule's backend, checking both the
 * request bodies they send and the rows they show. The management list is opened with TYPE_MANAGE;
 * its first request must carry a page and typeId 0, and a tap on the finished tab must later
 * produce a request with typeId 1. The chooser test follows the finished link into
 * CompletedProjectListActivty, builds that screen from the intent the chooser started, and waits
 * for a request with flag 1. A session with userId 7 is saved before each test.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The project lists ask the server for the unfinished projects as they open and show them as rows; their finished tab and link ask for the finished ones. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {
    /**
     * Both tests read requests at this one path, because the two kinds of list differ only in the
     * typeId or flag they put in the body.
     */
    private static final String LIST = "/order/jxcProject/selectJxcProjectList";
    @Rule
    public ScreenRule server = new ScreenRule("projects");

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen built afterwards starts from the same saved
        // session with userId 7.
        JobScreens.saveSession("{\"userId\":7}");
    }

    @Test
    public void theListLoadsTheProjectsWhenItOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectListActivity.class)
                .putExtra("type", ProjectListActivity.TYPE_MANAGE);
        Activity list = Robolectric.buildActivity(ProjectListActivity.class, intent).setup().visible().get();
        String sent = server.sentBody(LIST);
        // The body doubles as the failure message, so a mismatch prints what was actually sent;
        // "page" is checked only by its key because its value is not asserted.
        assertTrue(sent, sent.contains("\"page\":") && sent.contains("\"typeId\":0"));
        // The row views are looked up on the whole activity afterwards, and findViewById returns
        // the first match in the tree, which is the first row, so this has to run before those
        // lookups.
        JobScreens.firstRowShown(list.findViewById(R.id.recycler_view));
        assertEquals("江南工地", ((TextView) list.findViewById(R.id.project_name)).getText().toString());
        assertEquals("武汉市江南大道1号", ((TextView) list.findViewById(R.id.project_address)).getText().toString());
        assertEquals("2026-01-01至2026-12-31", ((TextView) list.findViewById(R.id.project_date)).getText().toString());

        // the finished tab asks for the finished projects
        JobScreens.click(list.findViewById(R.id.project_yjg_tv));
        // The opening request already used this path, so the latest request there is polled until
        // it carries typeId 1 instead of reading the first recorded one.
        JobScreens.await(() -> server.backend.last(LIST).body.contains("\"typeId\":1"));
    }

    @Test
    public void theChoosersFinishedLinkListsTheFinishedProjects() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseProjectListActivity.class).putExtra("chooseType", 107);
        Activity chooser = Robolectric.buildActivity(ChooseProjectListActivity.class, intent).setup().visible().get();
        JobScreens.firstRowShown(chooser.findViewById(R.id.recycler_view));
        JobScreens.click(chooser.findViewById(R.id.project_look_yjg_tv));
        // Under Robolectric the chooser only records the intent it started, and the finished list
        // is built from that exact intent so it gets the chooser's extras.
        Activity finished = Robolectric.buildActivity(CompletedProjectListActivty.class, shadowOf(chooser).getNextStartedActivity()).setup().visible().get();
        JobScreens.await(() -> server.backend.last(LIST).body.contains("\"flag\":1"));
        // The banner view is polled until it exists because it may appear only after setup has
        // finished.
        JobScreens.await(() -> finished.findViewById(R.id.project_yzg) != null);
        assertEquals(View.VISIBLE, finished.findViewById(R.id.project_yzg).getVisibility());
        assertEquals("已竣工项目", ((TextView) finished.findViewById(R.id.project_confirm_tv)).getText().toString());
    }
}
