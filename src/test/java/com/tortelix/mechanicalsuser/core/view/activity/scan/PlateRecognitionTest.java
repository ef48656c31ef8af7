package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.ice.iceplate.ActivateService;
import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlateRecognitionTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File(getClass().getResource("/plate").toURI())).start();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
        OCR.answerWith((OcrResponseResult) null);
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    @Test
    public void aPlateReadByTheOcrReachesTheSiteScanRequest() throws Exception {
        System.setProperty("baidu.location.latitude", "30.5");
        System.setProperty("baidu.location.longitude", "114.3");
        OCR.answerWith(new OcrResponseResult("{\"words_result\":{\"number\":\"鄂A12345\"}}"));
        AbsorptionHomePageActivity home = Robolectric.buildActivity(AbsorptionHomePageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ActivityNavigator.openCameraOcr(home);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(122, camera.requestCode);
        shadowOf(home).receiveResult(camera.intent, AbsorptionHomePageActivity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        for (int i = 0; i < 100 && backend.last("/order/jxcProjectUser/siteAdminScan") == null; i++) {
            Thread.sleep(50);
        }
        String body = backend.last("/order/jxcProjectUser/siteAdminScan").body;
        assertTrue(body, body.contains("\"machineCardNo\":\"鄂A12345\"") && body.contains("\"latitude\":\"30.5"));
    }

    @Test
    public void withoutALicenceThePlateTabIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        // silent: the QR tab plays no beep (the media player has no sound here)
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActivateService.class),
                Robolectric.setupService(ActivateService.class).onBind(null));
        ScanCarInformationActivity scan = Robolectric.buildActivity(ScanCarInformationActivity.class).setup().get();

        scan.findViewById(R.id.scan_car).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("程序激活失败,授权码输入错误，请检查授权码拼写是否正确", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof ScanCodeFragment);
    }
}
