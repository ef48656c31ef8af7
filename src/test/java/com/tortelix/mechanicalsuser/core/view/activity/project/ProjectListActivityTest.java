package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Intent;

import com.tortelix.mechanicalsuser.JobScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** The project list asks the server for the unfinished projects' first page as it opens. */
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
        Robolectric.buildActivity(ProjectListActivity.class, intent).setup().visible();
        JobScreens.await(() -> backend.last("/order/jxcProject/selectJxcProjectList") != null);
        String sent = backend.last("/order/jxcProject/selectJxcProjectList").body;
        assertTrue(sent, sent.contains("\"page\":") && sent.contains("\"typeId\":0"));
    }
}
