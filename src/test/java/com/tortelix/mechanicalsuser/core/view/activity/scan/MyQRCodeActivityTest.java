/*
 * Follows a project from its detail screen to its QR code and then to its punch records. A project
 * bean is parsed from JSON with Gson and passed as the "project_infor" extra. Tapping the detail
 * screen's code image starts MyQRCodeActivity, whose bitmap is decoded back with QrCodeHelper. The
 * decoded text must match the barcode JSON with projectName added, and the punch record link must
 * start PunchRecordActivity with the project id as a string extra.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.PunchRecordActivity;
import com.tortelix.mechanicalsuser.zxing.qrcode.QrCodeHelper;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQRCodeActivityTest {
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void theProjectsCodeDecodesBackToItsBarcodeAndLeadsToThePunchRecords() throws Exception {
        NewProjectListInfo.DataBean.QueryResultBean project = new Gson().fromJson("{\"id\":42,\"projectName\":\"江南工地\","
                + "\"barcode\":{\"type\":\"projectCode\",\"content\":{\"projectId\":42}}}", NewProjectListInfo.DataBean.QueryResultBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("type", ProjectDetailActivity.TYPE_DETAIL).putExtra("project_infor", project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        ImageView entry = detail.findViewById(R.id.project_qcode);
        // A nonzero width shows that the entry image was laid out, not only given a drawable.
        assertTrue(entry.getDrawable() != null && entry.getWidth() > 0);
        JobScreens.click(entry);

        MyQRCodeActivity qr = Robolectric.buildActivity(MyQRCodeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ImageView code = qr.findViewById(R.id.qr_code_iv);
        // The code image is set asynchronously, so its drawable is polled for before decoding.
        JobScreens.await(() -> code.getDrawable() != null);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // The expected text shows that the screen adds projectName from the bean into the
        // barcode's content object, after projectId, with type before content.
        assertEquals("{\"type\":\"projectCode\",\"content\":{\"projectId\":42,\"projectName\":\"江南工地\"}}",
                QrCodeHelper.decodeBitmap(((BitmapDrawable) code.getDrawable()).getBitmap()));

        JobScreens.click(qr.findViewById(R.id.punch_record_tv));
        Intent punch = shadowOf(qr).getNextStartedActivity();
        assertEquals(PunchRecordActivity.class.getName(), punch.getComponent().getClassName());
        // The id is the number 42 in the JSON but arrives as the string "42", so it is read with
        // getStringExtra.
        assertEquals("42", punch.getStringExtra("projectId"));
    }
}
