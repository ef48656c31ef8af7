package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.message.CreditPointsActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.NewPersonIdentificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the profile, identity verification through the OCR stand-in, and credit points. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = JobScreens.serve(folder.getRoot());
        JobScreens.saveSession("{\"userId\":7,\"phone\":\"13800000000\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
        OCR.answerWith((IDCardResult) null);
    }

    private void answer(String path, String data) throws Exception {
        JobScreens.answer(folder.getRoot(), path, data);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsNamePhoneAndCreditPointsFromTheServer() throws Exception {
        answer("user/jxcUser/queryTenInfo", "{\"userId\":7,\"realName\":\"王五\",\"phone\":\"13900000000\","
                + "\"creditScore\":85,\"personConfirmStatus\":0,\"companyConfirmStatus\":0}");

        Activity profile = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();
        await(() -> "85分".equals(text(profile, R.id.credit_points)));

        assertEquals("王五", text(profile, R.id.name));
        assertEquals("13900000000", text(profile, R.id.phone));
        assertEquals("未认证", text(profile, R.id.id_card));
    }

    @Test
    public void aHeadImageChosenInTheGalleryIsUploadedAndSaved() throws Exception {
        answer("common/oss/upload", "\"head.jpg\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = folder.newFile("head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity profile = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();

        click(profile.findViewById(R.id.head_img));
        Dialog picker = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        click(picker.findViewById(R.id.rl2));
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> backend.last("/user/jxcUser/edit") != null);

        String body = backend.last("/user/jxcUser/edit").body;
        assertTrue(body, body.contains("\"headImg\":\"head.jpg\"") && body.contains("\"id\":7"));
    }

    @Test
    public void theCreditPointsShowTheTotalAndTheRecords() throws Exception {
        answer("user/jxcCreditScoreScored/queryTotalScoreByUserId", "92");
        answer("user/jxcCreditScoreScored/front/findByPage", "{\"pageCount\":1,\"queryResult\":"
                + "[{\"templateTitle\":\"按时完工\",\"score\":2,\"createTime\":\"2026-01-02\"}]}");

        Activity credit = Robolectric.buildActivity(CreditPointsActivity.class).setup().get();
        RecyclerView list = credit.findViewById(R.id.recycler_view);
        await(() -> "92".equals(text(credit, R.id.credit_points)) && list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.score_tv) != null);

        assertEquals("+2", ((TextView) list.getChildAt(0).findViewById(R.id.score_tv)).getText().toString());
        assertEquals("7", backend.last("/user/jxcCreditScoreScored/queryTotalScoreByUserId").field("userId"));
    }

    /** The person page's view (the pager also holds the company page, with the same ids). */
    private static View personPage(IdentificationActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewPersonIdentificationFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no person page");
    }

    /** Opens the person verification, and the camera hands back each side, which the OCR stand-in reads. */
    private View photographBothSides(String idNumber) throws Exception {
        OCR.answerWith(new IDCardResult(idNumber, "王五", "20301231"));
        answer("common/oss/upload", "\"card.jpg\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentificationActivity.class).putExtra("type", 1);
        IdentificationActivity activity = Robolectric.buildActivity(IdentificationActivity.class, intent).setup().get();
        View page = personPage(activity);
        int[] sides = {R.id.id_card_z_iv, R.id.id_card_f_iv};
        for (int i = 0; i < sides.length; i++) {
            click(page.findViewById(sides[i]));
            ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
            Files.write(new File(camera.intent.getStringExtra("outputFilePath")).toPath(), new byte[]{1, 2, 3});
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                    new Intent().putExtra("contentType", camera.intent.getStringExtra("contentType")));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            int uploads = i + 1;
            await(() -> backend.requests().stream().filter(r -> r.path.equals("/common/oss/upload")).count() == uploads);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    @Test
    public void aPersonIsVerifiedWithTheIdCardThatTheOcrReads() throws Exception {
        View page = photographBothSides("420101199001011234");
        assertEquals("王五", ((EditText) page.findViewById(R.id.text_rl1).findViewById(R.id.center_et)).getText().toString());

        click(page.findViewById(R.id.sure_tv));
        await(() -> backend.last("/user/jxcUserConfirm/insert") != null);

        String body = backend.last("/user/jxcUserConfirm/insert").body;
        assertTrue(body, body.contains("\"cardCode\":\"420101199001011234\"") && body.contains("\"realName\":\"王五\"")
                && body.contains("\"cardImgFront\":\"card.jpg\""));
        Activity activity = (Activity) page.getContext();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SuccessfulCertifiSubActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIdNumberThatFailsTheCheckSendsNothing() throws Exception {
        View page = photographBothSides("42010119900101123");

        click(page.findViewById(R.id.sure_tv));

        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/user/jxcUserConfirm/insert"));
    }
}
