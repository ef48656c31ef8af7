/*
 * Tests the profile, the head-image upload, the credit-point screens and identity verification for
 * a person, a company and a person upgrading to a company. Each test runs against answers
 * registered per path on ScreenRule. setUp saves a session with userId 7 before each test, and
 * tearDown clears both OCR answer kinds so one test's answers don't carry into the next. The
 * identification helper sets AppState statuses before launching IdentificationActivity. photograph
 * drives the camera result for a page, then waits until the page's private array of uploaded
 * addresses holds that side.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.message.CreditPointsActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.CreditPointsRecordActivity;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.NewCompanyIdentificationFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.NewPersonIdentificationFragment;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, identity verification through the OCR stand-in, and credit points. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Serves the canned answers and records the sent bodies that the tests read back through
     * server and server.backend.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        // The userId 7 reappears in the assertions: as "id":7 in the head-image edit and as the
        // userId field of the total-score request.
        JobScreens.saveSession("{\"userId\":7,\"phone\":\"13800000000\"}");
    }

    @After
    public void tearDown() throws Exception {
        // The casts pick the two answerWith overloads. Passing null to each resets the ID-card
        // answer and the general OCR answer.
        OCR.answerWith((IDCardResult) null);
        OCR.answerWith((OcrResponseResult) null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsNamePhoneAndCreditPointsFromTheServer() throws Exception {
        // Both confirm statuses are 0, which is the case behind the id_card text checked below.
        server.answerData("user/jxcUser/queryTenInfo", "{\"userId\":7,\"realName\":\"王五\",\"phone\":\"13900000000\","
                + "\"creditScore\":85,\"personConfirmStatus\":0,\"companyConfirmStatus\":0}");

        Activity profile = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();
        // The profile loads asynchronously, so the test waits for the credit text before reading
        // name and phone.
        await(() -> "85分".equals(text(profile, R.id.credit_points)));

        assertEquals("王五", text(profile, R.id.name));
        assertEquals("13900000000", text(profile, R.id.phone));
        assertEquals("未认证", text(profile, R.id.id_card));
    }

    /** A small picture in the gallery, which the server will store as head.jpg. */
    private File headImage() throws Exception {
        // Every upload answers "head.jpg", which is why the edit body is expected to carry that
        // name rather than the local file name.
        server.answerData("common/oss/upload", "\"head.jpg\"");
        File image = server.folder.newFile("head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real 4×4 PNG into the rule's temporary folder, so the screen has a
            // decodable image to read.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    /** Taps the head image and, in the picker, the gallery. */
    private static void chooseGallery(Activity profile) throws Exception {
        click(profile.findViewById(R.id.head_img));
        // The picker is the most recently shown dialog.
        Dialog picker = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        click(picker.findViewById(R.id.rl2));
    }

    @Test
    public void aHeadImageChosenInTheGalleryIsUploadedAndSaved() throws Exception {
        // Granting storage up front lets the gallery be started straight away, with no permission
        // request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = headImage();
        Activity profile = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();

        chooseGallery(profile);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        // Hands back the gallery result with the file's Uri, as the gallery would, which triggers
        // the upload and then the edit call.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        String body = server.sentBody("/user/jxcUser/edit");
        assertTrue(body, body.contains("\"headImg\":\"head.jpg\"") && body.contains("\"id\":7"));
    }

    @Test
    public void aHeadImageChosenInTheGalleryOnceTheStoragePermissionIsGrantedIsUploaded() throws Exception {
        File image = headImage();
        Activity profile = Robolectric.buildActivity(PersonalInforActivity.class).setup().get();

        chooseGallery(profile);
        // Without the grant the screen asks first. The test grants exactly what was asked and
        // replays the callback with PERMISSION_GRANTED, after which the gallery intent must be the
        // next one started.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        String body = server.sentBody("/user/jxcUser/edit");
        assertTrue(body, body.contains("\"headImg\":\"head.jpg\""));
    }

    @Test
    public void theCreditPointsShowTheTotalAndTheRecords() throws Exception {
        // The total answers 92 and one record scores 2, which the list is expected to show as
        // "+2".
        server.answerData("user/jxcCreditScoreScored/queryTotalScoreByUserId", "92");
        server.answerData("user/jxcCreditScoreScored/front/findByPage", "{\"pageCount\":1,\"queryResult\":"
                + "[{\"templateTitle\":\"按时完工\",\"score\":2,\"createTime\":\"2026-01-02\"}]}");

        Activity credit = Robolectric.buildActivity(CreditPointsActivity.class).setup().get();
        RecyclerView list = credit.findViewById(R.id.recycler_view);
        // Waits until both the total and the first bound row are present, since the two requests
        // answer independently.
        await(() -> "92".equals(text(credit, R.id.credit_points)) && list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.score_tv) != null);

        assertEquals("+2", ((TextView) list.getChildAt(0).findViewById(R.id.score_tv)).getText().toString());
        // The total is requested for the session's user, so the userId field must be "7".
        assertEquals("7", server.backend.last("/user/jxcCreditScoreScored/queryTotalScoreByUserId").field("userId"));
    }

    @Test
    public void theCreditRecordsAreAskedForTheShownMonth() throws Exception {
        Activity records = Robolectric.buildActivity(CreditPointsRecordActivity.class).setup().get();
        String month = text(records, R.id.select_month);
        // The records request must carry the same month the screen shows in select_month.
        assertTrue(server.sentBody("/user/jxcCreditScoreScored/front/findByPage").contains("\"dateTime\":\"" + month + "\""));
    }

    /** Opens the verification of the type (1 person, 2 company) as the profile leaves it: no company submitted yet. */
    private IdentificationActivity identification(int type, int personStatus) throws Exception {
        // These static fields are set before launch because the activity reads them when it
        // starts. A company status of 0 means no company has been submitted.
        AppState.personConfirmStatus = personStatus;
        AppState.companyConfirmStatus = 0;
        // Every uploaded photo answers "card.jpg", so each side's stored address and every image
        // field in a body is "card.jpg".
        server.answerData("common/oss/upload", "\"card.jpg\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentificationActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(IdentificationActivity.class, intent).setup().get();
    }

    /** The page (the pager holds the person and the company page, with the same ids). */
    private static Fragment page(IdentificationActivity activity, Class<? extends Fragment> type) {
        // The pages share view ids, so a page is found by its class rather than by id. The first
        // fragment of that type wins.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * The camera hands back a photo of what the side asks for, the OCR stand-in reads it, and the page
     * keeps the uploaded photo's address (in its array of addresses, at the side's index).
     */
    private void photograph(IdentificationActivity activity, Fragment page, String addresses, int side, int id) throws Exception {
        click(page.getView().findViewById(id));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera intent names the file the page will read in its outputFilePath extra. Writing
        // three bytes there makes the file exist. contentType is echoed back so the page knows
        // which side was shot.
        Files.write(new File(camera.intent.getStringExtra("outputFilePath")).toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("contentType", camera.intent.getStringExtra("contentType")));
        // Runs the main-thread work posted by the result, up to one second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reads the private address array by name and waits until the side's slot is set, meaning
        // the upload finished. The person page uses slots 0 and 1, the company page slots 0 to 2.
        Field field = page.getClass().getDeclaredField(addresses);
        field.setAccessible(true);
        await(() -> ((String[]) field.get(page))[side] != null);
    }

    private View photographBothSides(String idNumber) throws Exception {
        // The OCR ID-card answer fills the name field and supplies the number that the submit step
        // checks.
        OCR.answerWith(new IDCardResult(idNumber, "王五", "20301231"));
        IdentificationActivity activity = identification(1, 0);
        Fragment page = page(activity, NewPersonIdentificationFragment.class);
        photograph(activity, page, "cardImageUrls", 0, R.id.id_card_z_iv);
        photograph(activity, page, "cardImageUrls", 1, R.id.id_card_f_iv);
        return page.getView();
    }

    @Test
    public void aPersonIsVerifiedWithTheIdCardThatTheOcrReads() throws Exception {
        // An 18-digit number passes the check. The name shown in text_rl1's field comes from the
        // OCR answer.
        View page = photographBothSides("420101199001011234");
        assertEquals("王五", ((EditText) page.findViewById(R.id.text_rl1).findViewById(R.id.center_et)).getText().toString());

        click(page.findViewById(R.id.sure_tv));
        String body = server.sentBody("/user/jxcUserConfirm/insert");
        assertTrue(body, body.contains("\"cardCode\":\"420101199001011234\"") && body.contains("\"realName\":\"王五\"")
                && body.contains("\"cardImgFront\":\"card.jpg\""));
        Activity activity = (Activity) page.getContext();
        // The success screen is polled for, because it starts only after the insert request is
        // answered.
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(SuccessfulCertifiSubActivity.class.getName());
        });
    }

    @Test
    public void anIdNumberThatFailsTheCheckSendsNothing() throws Exception {
        // A 17-digit number fails the check, so submit shows the error toast and no insert is
        // recorded.
        View page = photographBothSides("42010119900101123");

        click(page.findViewById(R.id.sure_tv));

        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.backend.last("/user/jxcUserConfirm/insert"));
    }

    @Test
    public void aCompanyIsVerifiedWithItsLicenceAndItsManagersIdCard() throws Exception {
        // The ID-card answer supplies siteManager and cardCode. The words_result JSON supplies
        // companyName, businessNum and legalName.
        OCR.answerWith(new IDCardResult("420101199001011234", "王五", "20301231"));
        OCR.answerWith(new OcrResponseResult("{\"words_result\":{\"单位名称\":{\"words\":\"示例商贸集团\"},"
                + "\"社会信用代码\":{\"words\":\"914201007777777\"},\"法人\":{\"words\":\"赵六\"}}}"));
        IdentificationActivity activity = identification(2, 0);
        Fragment page = page(activity, NewCompanyIdentificationFragment.class);
        // Button i is photographed into imageUrls[i], so the licence is slot 2.
        int[] sides = {R.id.id_card_z_iv, R.id.id_card_f_iv, R.id.id_card_y_iv};
        for (int i = 0; i < sides.length; i++) {
            photograph(activity, page, "imageUrls", i, sides[i]);
        }

        click(page.getView().findViewById(R.id.sure_tv));
        String body = server.sentBody("/user/jxcUserConfirm/insert");
        assertTrue(body, body.contains("\"companyName\":\"示例商贸集团\"") && body.contains("\"businessNum\":\"914201007777777\"")
                && body.contains("\"legalName\":\"赵六\"") && body.contains("\"siteManager\":\"王五\"")
                && body.contains("\"cardCode\":\"420101199001011234\"") && body.contains("\"businessLicense\":\"card.jpg\""));
    }

    @Test
    public void aVerifiedPersonUpgradesToACompany() throws Exception {
        // A session with confirmId 3 and a verified person makes the company submit an edit of
        // record 3 instead of an insert.
        JobScreens.saveSession("{\"userId\":7,\"confirmId\":3,\"personConfirmStatus\":1}");
        server.answerData("user/jxcUserConfirm/queryById", "{\"realName\":\"王五\",\"cardCode\":\"420101199001011234\","
                + "\"cardImgFront\":\"f.jpg\",\"cardImgBack\":\"b.jpg\"}");
        OCR.answerWith(new OcrResponseResult("{\"words_result\":{\"单位名称\":{\"words\":\"示例商贸集团\"},"
                + "\"社会信用代码\":{\"words\":\"914201007777777\"},\"法人\":{\"words\":\"赵六\"}}}"));
        IdentificationActivity activity = identification(1, 1);
        View person = page(activity, NewPersonIdentificationFragment.class).getView();
        // For an already verified person, the person page's submit button reads as the upgrade
        // action.
        assertEquals("升级成企业", ((TextView) person.findViewById(R.id.sure_tv)).getText().toString());
        // Waits for the stored person record, then idles so its answer is applied. The name,
        // number and f.jpg/b.jpg images then come from queryById rather than from the camera.
        await(() -> server.backend.last("/user/jxcUserConfirm/queryById") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Upgrading switches to the company page. Only the licence (slot 2) is photographed, and
        // the ID data reused from queryById shows up as cardImgFront "f.jpg".
        click(person.findViewById(R.id.sure_tv));
        Fragment company = page(activity, NewCompanyIdentificationFragment.class);
        photograph(activity, company, "imageUrls", 2, R.id.id_card_y_iv);
        click(company.getView().findViewById(R.id.sure_tv));
        String body = server.sentBody("/user/jxcUserConfirm/edit");
        assertTrue(body, body.contains("\"id\":3") && body.contains("\"companyName\":\"示例商贸集团\"")
                && body.contains("\"siteManager\":\"王五\"") && body.contains("\"cardImgFront\":\"f.jpg\""));
    }
}
