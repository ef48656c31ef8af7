/*
 * Runs the update flow against the local backend that ScreenRule holds. homeAnswering hands the
 * rule the JSON for the version check, starts HomePageActivity, checks what the check request sent
 * and pumps the main looper. The tests then inspect Robolectric's latest dialog, the shadow
 * DownloadManager, and the application's registered receivers and started activities. updateType 1
 * must bring up UpdateAppDialog and 0 must not. checkUpdate is also driven directly on a bare
 * Activity, to show that VersionUpdateDialog downloads from the address it is given.
 */
package com.tortelix.mechanicalsuser.util.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.widget.pop.UpdateAppDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home asks the server's update check, shows the update dialog and downloads the
 * installer through DownloadManager from the address in the answer; AppUpdateUtils' own check
 * does the same through VersionUpdateDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    /**
     * updateType is spliced into the JSON unquoted, so it arrives as a number. downloadUrl points
     * back at the local backend, so the download request can be compared with a known address.
     */
    private HomePageActivity homeAnswering(int updateType) throws Exception {
        screen.answerData("system_service/appVersion/checkAndroidNeedUpdate", "{\"updateType\":"
                + updateType + ",\"versionName\":\"9.9.9\",\"downloadUrl\":\"" + screen.backend.url()
                + "files/app.apk\",\"updateDesc\":\"修复问题\"}");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        JsonObject check = screen.sent("/system_service/appVersion/checkAndroidNeedUpdate");
        assertEquals(2, check.get("appClient").getAsInt());
        // Gson's getAsString also turns a JSON number 1 into "1", so this pins the value but not
        // whether it was sent as a string or a number.
        assertEquals("1", check.get("version").getAsString());
        // Alternates idling the main looper with 10 ms sleeps, 30 rounds or about 300 ms in all,
        // so that work posted from another thread can reach the UI before the dialog is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return home;
    }

    /**
     * A dialog that is hidden, or of another class, counts as none, so callers only see a showing
     * UpdateAppDialog.
     */
    private static UpdateAppDialog shownUpdateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof UpdateAppDialog && dialog.isShowing() ? (UpdateAppDialog) dialog : null;
    }

    @Test
    public void showsTheUpdateAndDownloadsFromTheGivenAddress() throws Exception {
        homeAnswering(1);
        UpdateAppDialog dialog = shownUpdateDialog();
        assertNotNull(dialog);
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.desc_tv)).getText().toString());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Advances the main looper's clock by one second and runs whatever falls due, so work the
        // dialog has posted or delayed is done before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.findViewById(R.id.update_now_tv).performClick();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow counts enqueued requests, so the tap must enqueue exactly one request, and
        // its URI must be the answer's downloadUrl unchanged.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(screen.backend.url() + "files/app.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        // ApkInstallReceiver waits for the finished download; the unsigned stand-in file is not installed
        boolean registered = false;
        // Walks every receiver registered on the application; the |= keeps the flag true once any
        // ApkInstallReceiver with a DOWNLOAD_COMPLETE filter is seen.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof ApkInstallReceiver
                    && wrapper.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        }
        assertTrue(registered);
        // The broadcast carries no extras such as a download id. The loop then drains every
        // started activity and fails on any with ACTION_VIEW.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ShadowLooper.idleMainLooper();
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }

    @Test
    public void checkUpdateDownloadsFromTheServersAddressNotTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUpdateUtils.checkUpdate(activity, "9.9.9", screen.backend.url() + "files/app.apk", 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This path uses VersionUpdateDialog, whose confirming view is sure_tv, not the
        // update_now_tv used by UpdateAppDialog.
        assertTrue(dialog instanceof VersionUpdateDialog && dialog.isShowing());
        dialog.findViewById(R.id.sure_tv).performClick();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(screen.backend.url() + "files/app.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    @Test
    public void anAnswerWithNoNewerVersionShowsNoDialog() throws Exception {
        // With updateType 0 the home must leave no UpdateAppDialog showing after the same looper
        // pumping.
        homeAnswering(0);
        assertEquals(null, shownUpdateDialog());
    }
}
