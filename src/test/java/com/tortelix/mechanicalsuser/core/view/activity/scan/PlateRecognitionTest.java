/*
 * Covers plate entry along two paths. The first sets a location through system properties and an
 * OCR answer, starts the camera OCR from the home screen, hands back a successful result, and
 * checks that the plate and latitude reach the siteAdminScan request. The second binds
 * ActivateService, taps the plate tab on the scan screen, and expects an activation failure toast
 * while the QR fragment stays in place. tearDown clears the OCR answer and both properties because
 * they are process-wide and would otherwise leak into later tests.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.ice.iceplate.ActivateService;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlateRecognitionTest {
    @Rule
    public ScreenRule server = new ScreenRule("plate");

    @After
    public void tearDown() throws Exception {
        // The cast selects the OcrResponseResult overload of answerWith; passing null drops the
        // answer a test set.
        OCR.answerWith((OcrResponseResult) null);
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    @Test
    public void aPlateReadByTheOcrReachesTheSiteScanRequest() throws Exception {
        // The latitude set here is expected back in the request body as a string value beginning
        // with 30.5.
        System.setProperty("baidu.location.latitude", "30.5");
        System.setProperty("baidu.location.longitude", "114.3");
        OCR.answerWith(new OcrResponseResult("{\"words_result\":{\"number\":\"鄂A12345\"}}"));
        AbsorptionHomePageActivity home = Robolectric.buildActivity(AbsorptionHomePageActivity.class).setup().get();
        // Lets the home screen finish the work it posted during setup before the camera is opened.
        ShadowLooper.idleMainLooper();

        ActivityNavigator.openCameraOcr(home);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        // openCameraOcr must use request code 122, and receiveResult below sends the result back
        // through that same request.
        assertEquals(122, camera.requestCode);
        // The result carries no data intent, so the plate text can only come from the OCR answer
        // set above, not from the camera.
        shadowOf(home).receiveResult(camera.intent, AbsorptionHomePageActivity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        String body = server.sentBody("/order/jxcProjectUser/siteAdminScan");
        assertTrue(body, body.contains("\"machineCardNo\":\"鄂A12345\"") && body.contains("\"latitude\":\"30.5"));
    }

    @Test
    public void withoutALicenceThePlateTabIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the scan screen does not stop to request them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // silent: the QR tab plays no beep (the media player has no sound here)
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Binding to ActivateService hands back the binder of a service created in this process,
        // so activation runs against that service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActivateService.class),
                Robolectric.setupService(ActivateService.class).onBind(null));
        ScanCarInformationActivity scan = Robolectric.buildActivity(ScanCarInformationActivity.class).setup().get();

        JobScreens.click(scan.findViewById(R.id.scan_car));
        ShadowLooper.idleMainLooper();

        assertEquals("程序激活失败,授权码输入错误，请检查授权码拼写是否正确", ShadowToast.getTextOfLatestToast());
        // After the refusal the content fragment is still ScanCodeFragment, which shows the plate
        // tab never replaced it.
        assertTrue(scan.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof ScanCodeFragment);
    }
}
