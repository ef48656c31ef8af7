package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.app.Activity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.view.activity.account.AccountManageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.mechanicalsuser.widget.ArcMenuView;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.SystemSetting;
import com.tortelix.mechanicalsuser.jpush.PushAliasHelper;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URI;
import java.util.concurrent.Callable;

import backend.Backend;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomesTest {
    /** The app builds its services once (CommonModel), so every test's server keeps one address. */
    private static int port;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        serve(null);
    }

    private void serve(File folder) throws Exception {
        if (backend != null) {
            backend.stop();
        }
        backend = new Backend(folder).start(port);
        port = URI.create(backend.url()).getPort();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The server answers from src/test/resources/homes; a saved session of this role type. */
    private void signedIn(int roleType) throws Exception {
        serve(new File(getClass().getResource("/homes").toURI()));
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setRongCloudToken("r-1");
        user.setThird_id("third-7");
        user.setRoleType(roleType);
        user.setIsPswEmpty(1);
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        AccountHelper.applyUserInfo(RuntimeEnvironment.getApplication());
    }

    /** Lets the io thread answer and the main looper deliver, until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer arrived");
    }

    /** The TextView under root showing this text, or null. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for this text on the screen and taps it (or the row holding it). */
    private static void tapText(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        await(() -> withText(root, text) != null);
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /** Taps the view (a second after the last tap) and waits for the screen it starts. */
    private static Intent clickStarts(Activity activity, View view, Class<?> next) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what was started before (the permission request) is passed over
        }
        view.performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private Activity opens(Class<? extends Activity> home) {
        Activity activity = Robolectric.buildActivity(home).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        return activity;
    }

    private void showsTabs(Activity home) {
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        assertTrue(tabs.getTabCount() > 1);
    }

    @Test
    public void buildHome() {
        showsTabs(opens(HomePageActivity.class));
    }

    @Test
    public void carHome() {
        opens(HomeActivity.class);
    }

    @Test
    public void absorptionHome() {
        showsTabs(opens(AbsorptionHomePageActivity.class));
    }

    /** J6: the BUILD home loads the person info and the opened cities, connects IM, sets the push alias; "my" shows the name and opens the settings. */
    @Test
    public void buildHomeLoadsThePersonAndOpensMyEntries() throws Exception {
        signedIn(6);
        RongIM.answerConnectWith("7");
        Activity home = opens(HomePageActivity.class);
        CacheManager cache = CacheManager.get(home);
        await(() -> cache.getAsObject("opened_city_list") != null && RongIM.getInstance().getCurrentUserInfo() != null);
        assertEquals("t-1", backend.last("/user/jxcUser/queryTenInfo").header("token"));
        assertEquals("武汉", ((GetOpenedCityListBean) cache.getAsObject("opened_city_list")).getData().get(0).getOpenedCityList().get(0).getCityName());
        assertEquals("张工", RongIM.getInstance().getCurrentUserInfo().getName());
        assertEquals("third-7", SpUtils.getString(home, PushAliasHelper.aliasKey));

        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        TextView name = home.findViewById(R.id.fragment_my_name);
        await(() -> "张工".equals(name.getText().toString()));
        clickStarts(home, home.findViewById(R.id.fragment_my_setting), SystemSetting.class);
        clickStarts(home, home.findViewById(R.id.fragment_my_order_rl), OrderActivity.class);
        clickStarts(home, home.findViewById(R.id.fragment_my_tran_rl), AccountManageActivity.class);
    }

    /** J7: the owner's home shows the tiles from the server, opens a tile's screen, takes a city from CityActivity, and "find a car" opens the map publish screen. */
    @Test
    public void carOwnerHomeShowsTilesTakesACityAndFindsACar() throws Exception {
        signedIn(6);
        Activity home = opens(HomeActivity.class);
        TextView allOrders = home.findViewById(R.id.all_order_count_tv);
        await(() -> "5".equals(allOrders.getText().toString()));
        assertEquals("1", ((TextView) home.findViewById(R.id.error_order_tv)).getText().toString());
        assertEquals("张工", ((TextView) home.findViewById(R.id.status_desc_tv)).getText().toString());
        clickStarts(home, home.findViewById(R.id.day_progress_ll), DailyScheduleActivity.class);
        clickStarts(home, home.findViewById(R.id.sliding_ll5), SystemSetting.class);

        Intent pick = clickStarts(home, home.findViewById(R.id.home_title_ll), CityActivity.class);
        Activity city = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        tapText(city, "武汉");
        assertTrue(city.isFinishing());
        assertEquals("武汉", ((TextView) home.findViewById(R.id.title_center_tv)).getText().toString());

        Intent map = clickStarts(home, home.findViewById(R.id.find_car_rl), PublishEditMapActivity.class);
        assertEquals("t-1", backend.last("/order/jxcProject/checkIsForbidSendOrder").header("token"));
        assertEquals(3, ((ProjectDetailBean.DataBean) map.getSerializableExtra("project")).getId());
    }

    /** J8: the administrator scans a truck's code from the gallery, the trip is looked up and the previous one ended. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void carAdminScansATruckAndEndsItsPreviousTrip() throws Exception {
        signedIn(7);
        Activity home = opens(HomeActivity.class);
        ArcMenuView arc = home.findViewById(R.id.arc_menu);
        arc.getChildAt(0).performClick();
        Intent scanIntent = clickStarts(home, arc.getChildAt(2), ScanActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) home.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        scan.onRequestPermissionsResult(ScanActivity.REQUEST_PERMISSION_GALLERY,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrImage(
                "{\"type\":\"carCode\",\"content\":{\"carNum\":\"鄂A12345\"}}"))));
        assertTrue(scan.isFinishing());

        Intent result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            ShadowLooper.idleMainLooper();
            result = shadowOf(home).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(ScanCodeActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("鄂A12345", backend.last("/order/jxcProjectUser/projectUserScan").field("machineCarNo"));
        Activity code = Robolectric.buildActivity(ScanCodeActivity.class, result).setup().get();
        assertEquals("该车辆已在运输中，是否结束上一趟？", ((TextView) code.findViewById(R.id.hint)).getText().toString());
        code.findViewById(R.id.change_site).performClick();
        await(code::isFinishing);
        assertEquals("鄂A12345", backend.last("/order/jxcProjectUser/confirmClock").field("machineCarNo"));
    }

    /** A PNG of a QR code holding this text, as a photo in the gallery. */
    private static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** J8: the coupons waiting to be given, giving one, and the record tab. */
    @Test
    public void carAdminGivesTheWaitingCoupons() throws Exception {
        signedIn(7);
        Activity home = opens(HomeActivity.class);
        ArcMenuView arc = home.findViewById(R.id.arc_menu);
        arc.getChildAt(0).performClick();
        Intent byCar = clickStarts(home, arc.getChildAt(1), ProvideCouponByCarActivity.class);
        Activity coupons = Robolectric.buildActivity(ProvideCouponByCarActivity.class, byCar).setup().get();
        tapText(coupons, "补券");
        assertEquals("30", ((TextView) coupons.findViewById(R.id.left_count)).getText().toString());
        assertEquals("鄂A12345", ((TextView) withText(coupons.getWindow().getDecorView(), "鄂A12345")).getText().toString());
        await(() -> backend.last("/order/jxcProjectUser/projectUserScan") != null);
        assertEquals("鄂A12345", backend.last("/order/jxcProjectUser/projectUserScan").field("machineCarNo"));

        coupons.findViewById(R.id.provide_record_rl).performClick();
        await(() -> backend.last("/order/jxcProjectUser/waitSendCouponMachineList").body.contains("\"tabFlag\":2"));
    }
}
