package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewProjectListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File(getClass().getResource("/projects").toURI())).start();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theServersProjectsAreListedAndTheChosenOneOpens() throws Exception {
        NewProjectListActivity list = Robolectric.buildActivity(NewProjectListActivity.class).setup().visible().get();
        for (int i = 0; i < 100 && backend.last("/order/jxcProject/selectJxcProjectList") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("0", backend.last("/order/jxcProject/selectJxcProjectList").body.replaceAll(".*\"flag\":(\\d+).*", "$1"));

        TextView name = list.findViewById(R.id.project_name);
        assertNotNull(name);
        assertEquals("江南工地", name.getText().toString());
        ((View) list.findViewById(R.id.project_item_ll)).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(42, ((NewProjectListInfo.DataBean.QueryResultBean) detail.getSerializableExtra("project_infor")).getId());
    }
}
