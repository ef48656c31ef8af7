package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project list asks the server for the unfinished projects' first page as it opens and shows them as rows. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = JobScreens.serve(new File(getClass().getResource("/projects").toURI()));
        JobScreens.saveSession("{\"userId\":7}");
    }

    @After
    public void tearDown() throws Exception {
        JobScreens.stop(backend);
    }

    @Test
    public void theListLoadsTheProjectsWhenItOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectListActivity.class)
                .putExtra("type", ProjectListActivity.TYPE_MANAGE);
        Activity list = Robolectric.buildActivity(ProjectListActivity.class, intent).setup().visible().get();
        JobScreens.await(() -> backend.last("/order/jxcProject/selectJxcProjectList") != null);
        String sent = backend.last("/order/jxcProject/selectJxcProjectList").body;
        assertTrue(sent, sent.contains("\"page\":") && sent.contains("\"typeId\":0"));
        JobScreens.await(() -> list.findViewById(R.id.project_name) != null);
        assertEquals("江南工地", ((TextView) list.findViewById(R.id.project_name)).getText().toString());
    }
}
