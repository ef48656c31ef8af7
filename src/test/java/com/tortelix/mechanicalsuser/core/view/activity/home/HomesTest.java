/*
 * Drives each role's home screen end to end under Robolectric against a local fake server,
 * checking both the requests the app sends and the screens it opens. setUp starts a server with no
 * answer folder. signedIn swaps in one that answers from the homes resources and saves a session
 * whose role type decides the home. With 6, HomeActivity shows the order tiles; with 7, it shows
 * the arc menu instead. Taps go through clickStarts, tapText and choose, which first advance the
 * main looper by a second. The intent that was started is read with awaitStarted, and the next
 * activity is often built from it by hand. The scan tests give ScanActivity either a generated QR
 * image from the gallery or an already decoded Result.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.lorvinix.util.ClickUtil;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanSiteAdminBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.EarthworkAnomalyActivity;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.GateOpeningActivity;
import com.tortelix.mechanicalsuser.core.view.activity.account.AccountManageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanAbsorptionResultActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanCarInformationActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.AboutMechanicalsActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.SystemSetting;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.jpush.PushAliasHelper;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.tortelix.mechanicalsuser.util.pic.ui.SelectPhotoActivity;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.ArcMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomesTest {
    /**
     * The server currently answering. serve replaces it and tearDown stops whichever one is
     * current at the end.
     */
    private Backend backend;

    /** Answers that differ from the homes folder's, for one test. */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Every test begins with a server that has no answer folder. Tests that need answers call
        // signedIn or serve again.
        serve(null);
    }

    private void serve(File folder) throws Exception {
        // The earlier server is stopped before another starts, so a test that calls serve several
        // times leaves only the last one for tearDown to stop.
        if (backend != null) {
            backend.stop();
        }
        // The new server is kept so that tests can read its recorded requests through
        // backend.last.
        backend = JobScreens.serve(folder);
    }

    @After
    public void tearDown() throws Exception {
        JobScreens.stop(backend);
    }

    /** The server answers from src/test/resources/homes; a saved session of this role type. */
    private void signedIn(int roleType) throws Exception {
        // getResource gives the homes folder on the test classpath. Its files become the server's
        // answers for the rest of the test, unless serve is called again.
        serve(new File(getClass().getResource("/homes").toURI()));
        UserInfo2 user = new UserInfo2();
        // The tests later check that requests carry "t-1" in their token header.
        user.setToken("t-1");
        user.setRongCloudToken("r-1");
        // The third id is the value expected later as the push alias.
        user.setThird_id("third-7");
        user.setRoleType(roleType);
        user.setIsPswEmpty(1);
        // The user is saved into the session before AccountHelper.applyUserInfo is called with the
        // application. The home screens built afterwards start out signed in.
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        AccountHelper.applyUserInfo(RuntimeEnvironment.getApplication());
    }

    /** Waits for this text on the screen and taps it (or the row holding it). */
    private static void tapText(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The text may only appear after a server answer, so the method waits until a view showing
        // it exists before using it.
        await(() -> withText(root, text) != null);
        View view = withText(root, text);
        // A label often has no listener of its own. The loop climbs to the nearest ancestor that
        // has one, such as the list row. If no ancestor has one, the climb leaves the view tree
        // and the cast fails, ending the test with an error.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Advancing the main looper by a second first keeps a tap made just before from blocking
        // this one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /** Taps the view (a second after the last tap) and waits for the screen it starts. */
    private static Intent clickStarts(Activity activity, View view, Class<?> next) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity removes each intent it returns. The empty loop empties the queue
        // so that awaitStarted can only see what this tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what was started before (the permission request) is passed over
        }
        view.performClick();
        return awaitStarted(activity, next);
    }

    /**
     * Builds the given home through create, start and resume, then runs the main-thread work that
     * is waiting.
     */
    private Activity opens(Class<? extends Activity> home) {
        Activity activity = Robolectric.buildActivity(home).setup().get();
        ShadowLooper.idleMainLooper();
        // The home must still be running after startup, with no redirect or finish on the way.
        assertFalse(activity.isFinishing());
        // a home shows no base title bar (back arrow, empty title) above its own content
        assertEquals(0, activity.findViewById(R.id.ll_base_title).getHeight());
        return activity;
    }

    /** The BUILD home loads the person info and the opened cities, connects IM (a new user without a head image), sets the push alias; "my" shows the name and opens the settings. */
    @Test
    public void buildHomeLoadsThePersonAndOpensMyEntries() throws Exception {
        // Role type 6 gives the BUILD home its person and city requests.
        signedIn(6);
        RongIM.answerConnectWith("7");
        Activity home = opens(HomePageActivity.class);
        CacheManager cache = CacheManager.get(home);
        // The city list and the IM user arrive asynchronously, so the test waits for both before
        // checking them.
        await(() -> cache.getAsObject("opened_city_list") != null && RongIM.getInstance().getCurrentUserInfo() != null);
        // The person-info request carried the saved token.
        assertEquals("t-1", backend.last("/user/jxcUser/queryTenInfo").header("token"));
        assertEquals("武汉", ((GetOpenedCityListBean) cache.getAsObject("opened_city_list")).getData().get(0).getOpenedCityList().get(0).getCityName());
        assertEquals("张工", RongIM.getInstance().getCurrentUserInfo().getName());
        // The push alias stored under PushAliasHelper.aliasKey is the session's third id,
        // "third-7".
        assertEquals("third-7", SpUtils.getString(home, PushAliasHelper.aliasKey));

        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The tabs switch fragments by showing and hiding them. After tab 1 is picked,
        // MarketplaceFragment is visible while CarFragment stays added but hidden.
        assertTrue(fragments.findFragmentByTag("MarketplaceFragment").isVisible() && fragments.findFragmentByTag("CarFragment").isHidden());
        // Tab 3 is the "my" tab. Its name field fills in from the loaded person info.
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        TextView name = home.findViewById(R.id.fragment_my_name);
        await(() -> "张工".equals(name.getText().toString()));
        // clickStarts keeps these three taps a second apart, so each passes the tap guard and
        // starts its own screen.
        clickStarts(home, home.findViewById(R.id.fragment_my_setting), SystemSetting.class);
        clickStarts(home, home.findViewById(R.id.fragment_my_order_rl), OrderActivity.class);
        clickStarts(home, home.findViewById(R.id.fragment_my_tran_rl), AccountManageActivity.class);
    }

    /** The owner's home shows the tiles from the server, opens a tile's screen, takes a city from CityActivity, and "find a car" opens the map publish screen. */
    @Test
    public void carOwnerHomeShowsTilesTakesACityAndFindsACar() throws Exception {
        signedIn(6);
        Activity home = opens(HomeActivity.class);
        TextView allOrders = home.findViewById(R.id.all_order_count_tv);
        // The tile counts come from the homes answers: 5 orders in all and, on the next line, 1
        // with errors.
        await(() -> "5".equals(allOrders.getText().toString()));
        assertEquals("1", ((TextView) home.findViewById(R.id.error_order_tv)).getText().toString());
        // Role 6 gets the tiles and no arc menu. Role 7 is the reverse, as checked in
        // carAdminScansATruckAndEndsItsPreviousTrip.
        assertNull(home.findViewById(R.id.arc_menu));
        // The profile, then the opened cities that CityActivity reads once, come after the tiles.
        TextView status = home.findViewById(R.id.status_desc_tv);
        await(() -> "张工".equals(status.getText().toString()) && CacheManager.get(home).getAsObject("opened_city_list") != null);
        clickStarts(home, home.findViewById(R.id.day_progress_ll), DailyScheduleActivity.class);
        clickStarts(home, home.findViewById(R.id.sliding_ll5), SystemSetting.class);

        // The intent the home started is used to build CityActivity, so the picked city comes back
        // to this same home.
        Intent pick = clickStarts(home, home.findViewById(R.id.home_title_ll), CityActivity.class);
        Activity city = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        tapText(city, "武汉");
        // Tapping the city finishes CityActivity. The home, still alive, takes the posted city
        // into its title.
        assertTrue(city.isFinishing());
        assertEquals("武汉", ((TextView) home.findViewById(R.id.title_center_tv)).getText().toString());

        Intent map = clickStarts(home, home.findViewById(R.id.find_car_rl), PublishEditMapActivity.class);
        // Before opening the map, the home asks the server whether it may send orders, passing the
        // token.
        assertEquals("t-1", backend.last("/order/jxcProject/checkIsForbidSendOrder").header("token"));
        // The project passed to the map screen is the one from the homes answers, with id 3.
        assertEquals(3, ((ProjectDetailBean.DataBean) map.getSerializableExtra("project")).getId());
    }

    /** On the BUILD home's second tab, a truck's quit application is agreed to: the home says so and no loading stays over it. */
    @Test
    public void agreeingToAQuitApplicationOnTheHomeSaysSoAndEndsTheLoading() throws Exception {
        signedIn(6);
        // The waiting list is answered with one quit item, and the quit record with the truck's
        // application.
        JobScreens.answer(answers.getRoot(), "order/jxcWaitHandleItems/selectTenantryWaitHandleList", "{\"pageCount\":1,\"rowCount\":1,\"queryResult\":"
                + "[{\"itemType\":1,\"projectName\":\"光谷工地\",\"machineCardNo\":\"鄂A12345\",\"createTime\":\"2026-12-05 08:00:00\",\"ownerOrderId\":5}]}");
        JobScreens.answer(answers.getRoot(), "order/jxcProjectOrder/getOwnerQuitRecord",
                "{\"jxcOwnerApplyQuit\":{\"id\":9,\"machineCardNo\":\"鄂A12345\",\"ownerName\":\"李师傅\",\"applyReason\":\"车辆维修\"}}");
        // The server now answers only from the rule's temporary folder. That folder holds the two
        // answers above in place of the homes folder.
        serve(answers.getRoot());
        Activity home = opens(HomePageActivity.class);
        ((TabLayout) home.findViewById(R.id.main_TabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // The tap goes to the row's handle button. The text may only appear once the second tab's
        // list has loaded.
        tapText(home, "去处理");
        // The quit record is fetched before its dialog is shown, so the test waits until a dialog
        // with the agree button is up.
        await(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        await(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        // Agreeing sends applyState 1 in the body of the deal request.
        assertTrue(backend.last("/order/jxcProjectOrder/dealOwnerQuitApply").body.contains("\"applyState\":1"));
        // No dialog, loading or confirm, may still be showing once the agreement is confirmed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The administrator scans a truck's code from the gallery, the trip is looked up and the previous one ended. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void carAdminScansATruckAndEndsItsPreviousTrip() throws Exception {
        // Role 7 makes HomeActivity show the arc menu instead of the tiles. Native graphics mode
        // lets the generated QR bitmap be compressed and decoded from real pixel data.
        signedIn(7);
        Activity home = opens(HomeActivity.class);
        ArcMenuView arc = home.findViewById(R.id.arc_menu);
        assertNull(home.findViewById(R.id.all_order_count_tv));
        // The menu's first child is tapped to open it before the item at index 2 is tapped.
        arc.getChildAt(0).performClick();
        Intent scanIntent = clickStarts(home, arc.getChildAt(2), ScanActivity.class);
        scanFromGallery(scanIntent, TRUCK_CODE);
        Intent result = awaitStarted(home, ScanCodeActivity.class);
        // The carNum in the QR text is sent in the scan request as machineCarNo.
        assertEquals("鄂A12345", backend.last("/order/jxcProjectUser/projectUserScan").field("machineCarNo"));
        Activity code = Robolectric.buildActivity(ScanCodeActivity.class, result).setup().get();
        // The answer says the truck is already on a trip, so the code screen asks whether to end
        // the previous one.
        assertEquals("该车辆已在运输中，是否结束上一趟？", ((TextView) code.findViewById(R.id.hint)).getText().toString());
        // The change_site button ends the previous trip by sending confirmClock for the same
        // plate, and then the screen finishes.
        code.findViewById(R.id.change_site).performClick();
        await(code::isFinishing);
        assertEquals("鄂A12345", backend.last("/order/jxcProjectUser/confirmClock").field("machineCarNo"));
    }

    /**
     * The QR text read by the scans: a carCode whose plate comes back as machineCarNo or
     * machineCardNo in the requests checked below.
     */
    private static final String TRUCK_CODE = "{\"type\":\"carCode\",\"content\":{\"carNum\":\"鄂A12345\"}}";

    /** ScanActivity, with the camera allowed, is given a photo of this QR code from the gallery. */
    private static ScanActivity scanFromGallery(Intent scanIntent, String code) throws Exception {
        ScanActivity scan = openScan(scanIntent);
        // A granted result for the gallery request is reported straight to the activity. This
        // makes it start the gallery picker without any real permission dialog.
        scan.onRequestPermissionsResult(ScanActivity.REQUEST_PERMISSION_GALLERY,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The picker intent is taken from the queue so that it can be answered on the next line.
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        // The picked photo is a file URI of a PNG holding the code. ScanActivity decodes it and
        // moves on.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrImage(code))));
        // Decoding the gallery image finishes the scan screen. What it started is read by the
        // caller through awaitStarted on the home.
        assertTrue(scan.isFinishing());
        return scan;
    }

    /** ScanActivity with the camera allowed (and the beep off: the media player has no sound here). */
    private static ScanActivity openScan(Intent scanIntent) {
        // The camera is granted before the activity is built, so opening the scan screen does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The scan intent is passed in unchanged, so extras such as eventId reach ScanActivity.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        return scan;
    }

    /** Waits for the screen that this activity starts next. */
    private static Intent awaitStarted(Activity activity, Class<?> next) throws Exception {
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes
        // each intent it returns, so it cannot simply be read a second time.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The first intent started after the wait must be for the expected screen. Any other
        // intent fails the test.
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** A PNG of a QR code holding this text, as a photo in the gallery. */
    private static File qrImage(String text) throws Exception {
        // The UTF-8 hint lets the Chinese characters in the plate be encoded. The matrix is 300 by
        // 300, the same size as the bitmap.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set module becomes a black pixel and an unset one a white pixel. Each cell of
                // the matrix maps to one pixel at x, y.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file always has the same name in the cache folder, so each call overwrites the image
        // from the previous one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the pixels that are
            // read back.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The coupons waiting to be given, giving one, and the record tab. */
    @Test
    public void carAdminGivesTheWaitingCoupons() throws Exception {
        signedIn(7);
        Activity home = opens(HomeActivity.class);
        ArcMenuView arc = home.findViewById(R.id.arc_menu);
        // The first child opens the arc menu, and the item at index 1 leads to the coupons by car.
        arc.getChildAt(0).performClick();
        Intent byCar = clickStarts(home, arc.getChildAt(1), ProvideCouponByCarActivity.class);
        Activity coupons = Robolectric.buildActivity(ProvideCouponByCarActivity.class, byCar).setup().get();
        // Waits for the coupon list's first row before any of its text is looked for.
        JobScreens.firstRowShown(coupons.findViewById(R.id.recycler_view));
        tapText(coupons, "补券");
        // The left count of 30 comes from the answer shown after tapping the row's reissue button.
        assertEquals("30", ((TextView) coupons.findViewById(R.id.left_count)).getText().toString());
        assertEquals("鄂A12345", ((TextView) withText(coupons.getWindow().getDecorView(), "鄂A12345")).getText().toString());
        // The scan request for the reissue goes out asynchronously, so the test waits for it
        // before reading its fields.
        await(() -> backend.last("/order/jxcProjectUser/projectUserScan") != null);
        assertEquals("鄂A12345", backend.last("/order/jxcProjectUser/projectUserScan").field("machineCarNo"));

        coupons.findViewById(R.id.provide_record_rl).performClick();
        // The record tab asks the waiting list again, this time with tabFlag 2.
        await(() -> backend.last("/order/jxcProjectUser/waitSendCouponMachineList").body.contains("\"tabFlag\":2"));
    }

    /** The disposal site's home shows its site and banner; scanning a truck's QR code shows its coupon, and using it opens the gate. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void absorptionHomeScansATruckAndUsesItsCoupon() throws Exception {
        signedIn(6);
        // The location is read from these system properties. finally clears them so that other
        // tests don't inherit the position.
        System.setProperty("baidu.location.latitude", "30.59");
        System.setProperty("baidu.location.longitude", "114.3");
        try {
            Activity home = opens(AbsorptionHomePageActivity.class);
            TextView site = home.findViewById(R.id.title_tv);
            // The title fills in with the site name from the answers once they arrive.
            await(() -> "东湖消纳场".equals(site.getText().toString()));
            ViewGroup banner = home.findViewById(R.id.banner);
            // The answers give the banner exactly one image, and tapping it opens a web page.
            await(() -> banner.getChildCount() == 1);
            clickStarts(home, banner.getChildAt(0), WebViewActivity.class);

            // Camera and fine location are granted, and location turned on, before the scan button
            // is tapped, so neither choice below stops at a permission or settings prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
            // The first wheel item leads to the car information screen, and the second, on the
            // next line, to the camera scan.
            choose(home, R.id.scan_rl, false, ScanCarInformationActivity.class);
            Intent scanIntent = choose(home, R.id.scan_rl, true, ScanActivity.class);
            scanFromGallery(scanIntent, TRUCK_CODE);
            Intent resultIntent = awaitStarted(home, ScanAbsorptionResultActivity.class);
            Backend.Request scanned = backend.last("/order/jxcProjectUser/siteAdminScan");
            // The latitude 30.59 set above is sent with six decimals as "30.590000".
            assertTrue(scanned.body.contains("\"machineCardNo\":\"鄂A12345\"") && scanned.body.contains("\"latitude\":\"30.590000\""));

            Activity result = Robolectric.buildActivity(ScanAbsorptionResultActivity.class, resultIntent).setup().get();
            // The coupon number 9 comes from the siteAdminScan answer. Using the coupon sends it
            // back as siteCouponId.
            assertEquals("电子券号: 9", ((TextView) result.findViewById(R.id.scan_result_coupon_num_tv)).getText().toString());
            clickStarts(result, result.findViewById(R.id.sure_tv), GateOpeningActivity.class);
            assertTrue(backend.last("/order/jxcProjectUser/siteClockIn").body.contains("\"siteCouponId\":9"));
        } finally {
            System.clearProperty("baidu.location.latitude");
            System.clearProperty("baidu.location.longitude");
        }
    }

    /** Taps the view, turns the chooser's wheel to its first or second item and confirms. */
    private static Intent choose(Activity activity, int viewId, boolean second, Class<?> next) throws Exception {
        // A tap within a second of the last one could be ignored, so the main looper is advanced
        // first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(viewId).performClick();
        // The scan button shows its chooser as a dialog, which is then taken as the latest dialog.
        Dialog chooser = ShadowDialog.getLatestDialog();
        View wheel = chooser.findViewById(R.id.pick_view);
        // Presses at y 0 and lifts far beyond the wheel's size, so the wheel settles at one end. A
        // positive y gives the second item and a negative y the first.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, second ? 10000 : -10000, 0));
        // Runs the wheel's settling on the main looper before the choice is confirmed.
        ShadowLooper.idleMainLooper();
        chooser.findViewById(R.id.confir).performClick();
        return awaitStarted(activity, next);
    }

    /** A truck's anomaly reported with a photo opens the gate and closes the scan result. */
    @Test
    public void absorptionReportsAnAnomalyWithAPhoto() throws Exception {
        signedIn(6);
        // The scan result is built from the saved answer, without going through the camera or the
        // home.
        Intent intent = siteAdminScan();
        Activity result = Robolectric.buildActivity(ScanAbsorptionResultActivity.class, intent).setup().get();
        Intent anomalyIntent = clickStarts(result, result.findViewById(R.id.earthwork_anomaly_tv), EarthworkAnomalyActivity.class);
        Activity anomaly = Robolectric.buildActivity(EarthworkAnomalyActivity.class, anomalyIntent).setup().get();
        // The picked path is sent unchanged as abnormalImg in the clock-in request.
        pickPhoto(anomaly, "/photos/p1.jpg");
        ((EditText) anomaly.findViewById(R.id.feedback_edit)).setText("方量不符");
        // Confirming the report opens the gate screen.
        clickStarts(anomaly, anomaly.findViewById(R.id.sure_tv), GateOpeningActivity.class);
        Backend.Request report = backend.last("/order/jxcProjectUser/siteClockIn");
        assertTrue(report.body.contains("\"abnormalImg\":\"/photos/p1.jpg\"") && report.body.contains("\"abnormalCauses\":\"方量不符\""));
        // After the report, both the anomaly screen and the scan result below it finish.
        assertTrue(anomaly.isFinishing() && result.isFinishing());
    }

    /** An anomaly whose photo the server refuses is not reported: the user is told, and the loading gives way so the report can be sent again. */
    @Test
    public void anAnomalyWhosePhotoIsRefusedIsNotReported() throws Exception {
        signedIn(6);
        // A fresh temporary folder holds only the refused upload answer, returned with code 500.
        File answers = Files.createTempDirectory("answers").toFile();
        File upload = new File(answers, "common/oss/upload.json");
        upload.getParentFile().mkdirs();
        Files.write(upload.toPath(), "{\"code\":500,\"message\":\"上传失败\",\"error_code\":\"\"}".getBytes(StandardCharsets.UTF_8));
        // From here on the upload is answered with the code 500 reply.
        serve(answers);
        // the app reads a photo's path from the working folder, as a device reads it from its root
        File photo = new File("target/anomaly-photo.jpg");
        // The photo file must exist at the path handed to the picker. Only the upload answer
        // decides the outcome.
        Files.write(photo.toPath(), new byte[64]);
        Intent intent = siteAdminScan();
        EarthworkAnomalyActivity anomaly = Robolectric.buildActivity(EarthworkAnomalyActivity.class, intent).setup().get();
        // The leading slash turns the relative target folder into the path the app resolves
        // against the working folder.
        pickPhoto(anomaly, "/target/anomaly-photo.jpg");
        // The looper is advanced a second so that the confirm tap isn't swallowed by the tap
        // guard.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        anomaly.findViewById(R.id.sure_tv).performClick();
        // The upload must have been tried and the failure toast shown before anything else is
        // checked.
        await(() -> backend.last("/common/oss/upload") != null && ShadowToast.showedToast("图片上传失败"));
        // The loading dialog is dismissed after the failure, so the report can be sent again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed upload stops the flow before any clock-in is sent.
        assertNull(backend.last("/order/jxcProjectUser/siteClockIn"));
    }

    private Intent siteAdminScan() throws Exception {
        // Builds the extras the scan result and anomaly screens expect: the plate and the site
        // data parsed from the siteAdminScan answer in the homes resources.
        return new Intent().putExtra("machineCardNo", "鄂A12345").putExtra("siteAdminData",
                JsonUtil.fromJson(new String(Files.readAllBytes(new File(getClass().getResource("/homes/order/jxcProjectUser/siteAdminScan.json").toURI()).toPath()), StandardCharsets.UTF_8), ScanSiteAdminBean.class));
    }

    /** Taps the anomaly's first photo slot and answers the photo picker it opens with the given path. */
    private void pickPhoto(Activity anomaly, String path) {
        ArrayList<SelectPhotoAdapter.SelectPhotoEntity> photos = new ArrayList<>();
        // The picker's answer lists one photo, with the given path as its only entry.
        photos.add(new SelectPhotoAdapter.SelectPhotoEntity(path));
        // With camera and storage granted, tapping the slot opens the picker directly instead of
        // asking for permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = anomaly.findViewById(R.id.lv_photos);
        // A fresh view from the adapter stands for slot 0 when the item click is fired on the
        // grid.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent picker = shadowOf(anomaly).getNextStartedActivity();
        // The tap must open SelectPhotoActivity. Its result is returned on the next line under the
        // selectPhotos extra.
        assertEquals(SelectPhotoActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(anomaly).receiveResult(picker, 1003,
                new Intent().putParcelableArrayListExtra("selectPhotos", photos));
    }

    /** The scan records tab loads the records; the "my" tab clears the cache, shares, opens feedback and about, and logs out. */
    @Test
    public void absorptionRecordsAndMyTab() throws Exception {
        signedIn(6);
        Activity home = opens(AbsorptionHomePageActivity.class);
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        tabs.getTabAt(1).select();
        // Selecting the records tab loads the used-coupon list from the server.
        await(() -> backend.last("/order/jxcProjectUser/selectSiteCouponUsedList") != null);
        File cached = new File(home.getCacheDir(), "page.tmp");
        // A 2048-byte file in the cache folder makes the size shown on the "my" tab non-zero.
        Files.write(cached.toPath(), new byte[2048]);
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        TextView cacheSize = home.findViewById(R.id.cache_tv);
        // The size must start with a non-zero digit and end in B, for example a value in KB.
        await(() -> cacheSize.getText().toString().matches("[1-9].*B"));
        home.findViewById(R.id.clear_cache_r).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing waits for the confirm dialog. Once the user confirms, the size shows "0KB" and
        // the seeded file is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        await(() -> "0KB".equals(cacheSize.getText().toString()));
        assertFalse(cached.exists());
        // Another second passes so that the share tap is accepted after the clear tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.share_rl).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.wchat_ll).performClick();
        // The share dialog's button reports by toast that its app isn't installed, and does not
        // open it.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        clickStarts(home, home.findViewById(R.id.feedback_rl), FeedBackActivity.class);
        clickStarts(home, home.findViewById(R.id.about_rl), AboutMechanicalsActivity.class);
        home.findViewById(R.id.login_out).performClick();
        ShadowLooper.idleMainLooper();
        // Logging out also asks for confirmation through a dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        awaitStarted(home, LoginNewActivity.class);
        // Logging out sends the logout request and leaves an empty token, while the login screen
        // is started.
        await(() -> backend.last("/user/jxcUser/logout") != null && AppState.getToken().isEmpty());
    }

    /** A scanned code with no car code goes to ScanCodeActivity (its failure page); text that is no code to the failed-scan page. */
    @Test
    public void scanResultsWithoutACarCodeAndFailedScans() throws Exception {
        // The same intent, with event id 1061, is used for both scans below.
        Intent scanIntent = new Intent().putExtra("eventId", 1061);
        // The decoded text "null" has no car code, so it is sent to ScanCodeActivity.
        scanned(scanIntent, "null", ScanCodeActivity.class);
        // A bare plate that isn't a code goes to the result page with success set to false.
        Intent failed = scanned(scanIntent, "鄂A12345", ScanSuccessOrFailActivity.class);
        assertFalse(failed.getBooleanExtra("success", true));
        // Built without extras, the code screen shows the wrong-code hint.
        Activity code = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        assertEquals("打卡失败，请使用正确的二维码", ((TextView) code.findViewById(R.id.hint)).getText().toString());
    }

    /** The camera hands ScanActivity this decoded text; the screen it opens. */
    private static Intent scanned(Intent scanIntent, String text, Class<?> next) {
        ScanActivity scan = openScan(scanIntent);
        // The decoded Result is handed in directly, so neither the camera nor native graphics is
        // needed.
        scan.processScanResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // The screen is read right after the call, since processScanResult starts it without
        // waiting on the looper.
        Intent started = shadowOf(scan).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        return started;
    }
}
