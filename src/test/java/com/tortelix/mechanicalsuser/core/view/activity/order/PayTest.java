package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J13: paying an order's unpaid trips from LoadingRecordActivity through PayPopWindow. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends BackendTest {
    private int role;

    @Override
    protected String folder() {
        return "pay";
    }

    @Before
    public void payer() {
        role = AppState.currentRole;
        AppState.currentRole = AppState.payableType;
    }

    @After
    public void restoreRole() {
        AppState.currentRole = role;
    }

    /** The unpaid tab's pay button: the pay ways come from the server, and the sum as the code formats it. */
    private Dialog payWindow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class)
                .putExtra("orderId", 77L).putExtra("isToPay", true);
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        tap(screen.findViewById(R.id.pay_tv));
        Dialog pay = latestDialog();
        assertEquals("50.00元", ((TextView) pay.findViewById(R.id.wait_to_pay)).getText().toString());
        waitForRequest("/system_service/selectPayWay/payWay");
        return pay;
    }

    @Test
    public void aThirdPartyWayGoesToTheServerAndStaysUnpaid() throws Exception {
        Dialog pay = payWindow();
        tap(pay.findViewById(R.id.wei_pay_linear));
        tap(pay.findViewById(R.id.confir));
        waitForRequest("/finance/aliPay/pay");
        String body = backend.last("/finance/aliPay/pay").body;
        assertTrue(body, body.contains("\"tradeAmount\":\"50.00\"") && body.contains("\"tenantryOrderId\":77"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未安装该支付方式，订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePayWithAWrongPasswordIsRefused() throws Exception {
        Dialog pay = payWindow();
        tap(pay.findViewById(R.id.confir));
        waitForRequest("/user/jxcUser/payPwdExist");
        waitFor(() -> latestDialog() != pay && latestDialog().isShowing());
        ((EditText) latestDialog().findViewById(R.id.pswView)).setText("123456");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitForRequest("/finance/balance/pay");
        assertNotNull(backend.last("/finance/balance/pay").body);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("支付密码错误"));
        assertNull(backend.last("/finance/aliPay/pay"));
    }
}
