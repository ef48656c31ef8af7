/*
 * Exercises three invoice screens through their views alone, with no backend. The qualification
 * form refuses to go to review until the certificate is agreed, the invoice form starts the
 * details screen, and the invoice list fills its RecyclerView. Each test builds its own activity,
 * so nothing is shared between tests.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The invoice qualification's steps, the invoice form and the invoice list (no server). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @Test
    public void theQualificationGoesToReviewOnceEveryFieldIsFilledAndTheCertificateAgreed() throws Exception {
        Activity activity = Robolectric.buildActivity(AddAdditionalTicketQualificationActivity.class).setup().get();
        // fields and values are parallel arrays, with index i of one filling index i of the other,
        // so both must keep the same length and order.
        int[] fields = {R.id.add_tic_qua_unit_edit, R.id.add_tic_qua_sbm_edit, R.id.add_tic_qua_zcdz_edit,
                R.id.add_tic_qua_zcdh_edit, R.id.add_tic_qua_khyh_edit, R.id.cadd_tic_qua_yhzh_edit};
        String[] values = {"示例商贸集团", "91420100MA4K", "武汉市", "13800000000", "工商银行", "6222020200001234"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }

        // The first tap on the agreement toggle leaves it not agreed, so submitting shows the
        // please-agree toast and the form panel stays visible.
        click(activity.findViewById(R.id.add_tic_qua_qr_iv));
        click(activity.findViewById(R.id.add_tic_qua_add_xyb));
        assertEquals("请先同意《增票资格认证书》", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_pic_qua_add_rl).getVisibility());

        // A second tap flips the toggle back to agreed; submitting now hides the form panel and
        // shows the pending-review panel.
        click(activity.findViewById(R.id.add_tic_qua_qr_iv));
        click(activity.findViewById(R.id.add_tic_qua_add_xyb));
        assertEquals(View.GONE, activity.findViewById(R.id.add_pic_qua_add_rl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_pic_qua_dsh_rl).getVisibility());
    }

    @Test
    public void theInvoiceFormOpensItsDetailsWithTheRecipientsPhone() throws Exception {
        Activity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.invoice_sprsj_edit)).setText("13800000000");

        // Only the recipient's phone is filled in, and the confirm tap must still start the
        // details screen.
        click(activity.findViewById(R.id.invoice_affirm_tv));

        assertEquals(InvoiceDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Built without the started intent, only to show that the details screen sets up with no
        // extras.
        Robolectric.buildActivity(InvoiceDetailsActivity.class).setup();
    }

    @Test
    public void myInvoicesListTheQualifications() throws Exception {
        Activity activity = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Runs the work posted to the main looper before polling, because the list content arrives
        // asynchronously.
        ShadowLooper.idleMainLooper();
        // Waits for at least three rows; only the first row's unit name is checked after that.
        await(() -> list.getChildCount() >= 3);

        assertEquals("示例商贸集团", ((TextView) list.getChildAt(0).findViewById(R.id.name_of_unit)).getText().toString());
    }
}
