/*
 * Exercises the project create and edit screen against the "project" answers. Location comes from
 * system properties, and the Baidu GeoCoder and PoiSearch return whatever a test hands to their
 * answerWith hooks. setUp builds a fresh create-mode ProjectDetailActivity for each test. The
 * tests fill text fields, set dates through pickDate, walk the map and search screens, and feed a
 * gallery result. Saving posts to SAVE, whose recorded body is searched for each expected field.
 * tearDown resets the static hooks and the properties, because they outlive a single test.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {
    /**
     * This path is used both to wait for the save and to read its body. assertNull on it shows
     * that nothing was sent.
     */
    private static final String SAVE = "/order/jxcProject/addOrEditJxcProject";
    @Rule
    public ScreenRule server = new ScreenRule("project");
    private ProjectDetailActivity screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(ProjectDetailActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The answer hooks and the system properties are process-wide, so leaving them set would
        // feed one test's place into the next.
        GeoCoder.answerWith(null);
        PoiSearch.answerWith(null);
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * A depth-first, pre-order search returns the first view of the given type, checking the root
     * itself first; it returns null when there is no match.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the date row's picker, turns its year wheel to the last year when asked, and submits. */
    private void pickDate(int row, boolean lastYear) throws Exception {
        JobScreens.click(screen.findViewById(row));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (lastYear) {
            // The first WheelView in the dialog is taken to be the year wheel.
            WheelView year = find(picker, WheelView.class);
            long now = SystemClock.uptimeMillis();
            year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
            // A drag of 100000 px is far longer than the wheel, which pushes it to the end of its
            // range.
            year.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100000, 0));
        }
        JobScreens.withText(picker, "确定").performClick();
    }

    @Test
    public void aPlaceSearchedByNameInTheLocatedCityCentresTheMapMarker() throws Exception {
        // The latitude, longitude and city properties set where the screens think the device is,
        // and the search is done within that city.
        System.setProperty("baidu.location.latitude", "30.5");
        System.setProperty("baidu.location.longitude", "114.3");
        System.setProperty("baidu.location.city", "武汉市");
        PoiInfo poi = new PoiInfo();
        poi.name = "光谷广场";
        poi.location = new LatLng(30.51, 114.4);
        // The single search result sits at 30.51, apart from the located 30.5, so the marker check
        // shows the map moved to the chosen place.
        PoiSearch.answerWith(new PoiResult(Collections.singletonList(poi)));
        JobScreens.click(screen.findViewById(R.id.project_location_linear));
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("搜索地点", ((TextView) map.findViewById(R.id.search_tv)).getText().toString());
        JobScreens.click(map.findViewById(R.id.search_ll));
        Activity search = Robolectric.buildActivity(LocationSearchActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        // Idling the main looper runs the work the search screen posted while setting up; the idle
        // after setText lets the search results be delivered.
        ShadowLooper.idleMainLooper();
        ((EditText) search.findViewById(R.id.title_search)).setText("光谷");
        ShadowLooper.idleMainLooper();
        RecyclerView rows = search.findViewById(R.id.search_location_list);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The marker is read from the map view's first overlay; its latitude of 30.51 must equal
        // the picked place's.
        Marker marker = (Marker) map.mMapView.getMap().getOverlays().get(0);
        assertEquals(30.51, marker.getPosition().latitude, 1e-9);
        // The search screen finishes once a result is chosen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void aNewProjectIsSentWithItsFieldsPlaceAndLicenceImage() throws Exception {
        type(R.id.add_project_name, "江南工地");
        type(R.id.add_project_charger, "张三");
        type(R.id.add_project_charger_phone, "13800000000");
        // Dates are confirmed at the pickers' defaults, so the start date is only checked to begin
        // with "20".
        pickDate(R.id.project_start_linear, false);
        pickDate(R.id.project_end_linear, false);

        // the place: the map screen's first nearby place, sent back as event 1044
        System.setProperty("baidu.location.latitude", "30.5");
        System.setProperty("baidu.location.longitude", "114.3");
        PoiInfo poi = new PoiInfo();
        poi.name = "江南大道1号";
        poi.address = "武汉市江南大道1号";
        poi.location = new LatLng(30.5, 114.3);
        // The reverse geocode gives district 420106 and one nearby place. That place's address and
        // the district are what the save body must carry.
        GeoCoder.answerWith(new ReverseGeoCodeResult(420106, Collections.singletonList(poi)));
        JobScreens.click(screen.findViewById(R.id.project_location_linear));
        Activity map = Robolectric.buildActivity(LocationActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The map's title button returns the first nearby place to the project screen.
        JobScreens.click(map.findViewById(R.id.tv_base_title_right));
        assertEquals("武汉市江南大道1号", ((TextView) screen.findViewById(R.id.location_name)).getText().toString());

        // the land licence: picked from the gallery and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        // A real 40×30 PNG is written to the cache so the returned Uri points at a file that can
        // be decoded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        JobScreens.click(screen.findViewById(R.id.project_authentication_image));
        JobScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl2));
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        while (gallery.requestCode != 10002) gallery = shadowOf(screen).getNextStartedActivityForResult();
        // receiveResult delivers the file Uri as an OK result for that request, which starts the
        // upload.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // landLicenseImg in the save body is the path from the upload answer, not the local file
        // name.
        JobScreens.answered(server.backend, "/common/oss/upload");

        screen.findViewById(R.id.tv_base_title_right).performClick();
        JobScreens.answered(server.backend, SAVE);
        String body = server.backend.last(SAVE).body;
        for (String field : new String[]{"\"projectName\":\"江南工地\"", "\"projectLeader\":\"张三\"", "\"leaderPhone\":\"13800000000\"",
                "\"projectAddress\":\"武汉市江南大道1号\"", "\"districtCode\":\"420106\"", "\"landLicenseImg\":\"oss/land-licence.png\"", "\"startDate\":\"20"}) {
            assertTrue(body, body.contains(field));
        }
        assertEquals(FeedBackProjectResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNameOrAWrongPhoneIsRefused() {
        type(R.id.add_project_charger, "张三");
        type(R.id.add_project_charger_phone, "13800000000");
        // The name is validated first, so a valid leader and phone still get the empty-name toast.
        screen.findViewById(R.id.tv_base_title_right).performClick();
        assertEquals("项目名称不能为空！", ShadowToast.getTextOfLatestToast());

        type(R.id.add_project_name, "江南工地");
        // A seven-digit phone is rejected. assertNull then shows that neither attempt reached the
        // save endpoint.
        type(R.id.add_project_charger_phone, "1380000");
        screen.findViewById(R.id.tv_base_title_right).performClick();
        assertEquals("请填写正确的负责人电话！", ShadowToast.getTextOfLatestToast());
        assertNull(server.backend.last(SAVE));
    }

    @Test
    public void anEndDateBeforeTheStartIsRefused() throws Exception {
        // The start is moved to the wheel's last year while the end keeps its default, so the end
        // falls before the start; the toast comes up and end_time stays empty.
        pickDate(R.id.project_start_linear, true);
        pickDate(R.id.project_end_linear, false);
        assertEquals("竣工时间不得早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) screen.findViewById(R.id.end_time)).getText().toString());
    }

    @Test
    public void aProjectsDetailTurnsEditableFromTheTitleButton() throws Exception {
        // The bean is built from JSON and passed, together with TYPE_DETAIL, as the project_infor
        // extra; in this mode the fields open disabled.
        NewProjectListInfo.DataBean.QueryResultBean project = new Gson().fromJson(
                "{\"id\":5,\"projectName\":\"江南工地\",\"projectLeader\":\"张三\",\"leaderPhone\":\"13800000000\","
                        + "\"projectAddress\":\"武汉市江南大道1号\",\"startDate\":\"2026-01-01\",\"endDate\":\"2026-12-31\"}",
                NewProjectListInfo.DataBean.QueryResultBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("type", ProjectDetailActivity.TYPE_DETAIL).putExtra("project_infor", project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        EditText name = detail.findViewById(R.id.add_project_name);
        assertFalse(name.isEnabled());

        // The title button switches to edit mode: the title and the button text change and the
        // name field becomes enabled.
        JobScreens.click(detail.findViewById(R.id.tv_base_title_right));
        assertEquals("编辑项目", ((TextView) detail.findViewById(R.id.tv_base_title)).getText().toString());
        assertEquals("完成", ((TextView) detail.findViewById(R.id.tv_base_title_right)).getText().toString());
        assertTrue(name.isEnabled());
    }
}
