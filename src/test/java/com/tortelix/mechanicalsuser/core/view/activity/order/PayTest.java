/*
 * Pays an order's trips through the PayPopWindow dialog, opened from LoadingRecordActivity,
 * PaymentSurchargeActivity and AbnormalPendingPaymentActivity, against the "pay" answer folder.
 * Before each test, payer saves AppState.currentRole and sets it to payableType. restoreRole puts
 * the saved value back afterwards, because the static field outlives the test. payWindow opens the
 * unpaid records, taps pay, checks the sum, and then runs the main looper until the pay ways'
 * answer has reached the dialog. Each test then picks a way, confirms, and checks the body of the
 * pay request the backend recorded, plus the toast or dialog that follows.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.google.gson.Gson;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;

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

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.JobScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Paying an order's unpaid trips from LoadingRecordActivity through PayPopWindow. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends BackendTest {
    /**
     * The role in force before each test, kept so that restoreRole can put it back.
     */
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
        // isToPay opens the screen on its unpaid records, whose pay button is tapped below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class)
                .putExtra("orderId", 77L).putExtra("isToPay", true);
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        tap(screen.findViewById(R.id.pay_tv));
        Dialog pay = latestDialog();
        // The unpaid sum is shown with two decimals and the 元 suffix.
        assertEquals("50.00元", ((TextView) pay.findViewById(R.id.wait_to_pay)).getText().toString());
        waitForRequest("/system_service/selectPayWay/payWay");
        // the pay ways' answer reaches the window before a way is tapped
        for (int i = 0; i < 5; i++) {
            // The answer arrives off the main thread, and Robolectric's main looper runs posted
            // work only when idled. Five rounds of 100 ms give it about half a second to land.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return pay;
    }

    @Test
    public void aThirdPartyWayGoesToTheServerAndStaysUnpaid() throws Exception {
        Dialog pay = payWindow();
        // the row named 微信支付 pays by WeChat (the server's paymentMethod 2)
        assertNotNull(withText(pay.findViewById(R.id.wei_pay_linear), "微信支付"));
        // Choosing WeChat and confirming sends the order to /finance/wxPay/pay rather than paying
        // locally.
        tap(pay.findViewById(R.id.wei_pay_linear));
        tap(pay.findViewById(R.id.confir));
        waitForRequest("/finance/wxPay/pay");
        String body = backend.last("/finance/wxPay/pay").body;
        // Passing the body as the message prints it when a check fails. tradeAmount is sent as the
        // string "50.00", the same value the dialog showed.
        assertTrue(body, body.contains("\"tradeAmount\":\"50.00\"") && body.contains("\"tenantryOrderId\":77")
                && body.contains("\"paymentMethod\":2") && body.contains("\"payeeUserId\":9"));
        await(() -> ShadowToast.getLatestToast() != null);
        // No payment app is installed under Robolectric, so the order is reported as left unpaid.
        assertEquals("未安装该支付方式，订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSingleUnpaidRowPaysItsOwner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingRecordActivity.class).putExtra("orderId", 77L);
        LoadingRecordActivity screen = Robolectric.buildActivity(LoadingRecordActivity.class, intent).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        // Tapping one row's status pays that row alone. Route 12 and payee 8 belong to 鄂A00008 in
        // the folder's answers.
        tap(LoadingRecordActivityTest.row(screen.findViewById(R.id.expandable_lv), "鄂A00008").findViewById(R.id.statue_tv));
        tap(latestDialog().findViewById(R.id.confir));
        waitForRequest("/finance/aliPay/pay");
        String body = backend.last("/finance/aliPay/pay").body;
        assertTrue(body, body.contains("\"routeIdList\":[12]") && body.contains("\"payeeUserId\":8"));
    }

    @Test
    public void aSurchargeGoesToTheServerAndStaysUnpaid() throws Exception {
        // The profile that the homes cache, whose user pays.
        CacheManager.get(RuntimeEnvironment.getApplication()).put(AppConstants.personUserBeanKey,
                new Gson().fromJson("{\"userId\":6}", PersonInfor.DataEntity.class));
        // ownerUserId is the payee: it reappears as payeeUserId 9 in the request body.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSurchargeActivity.class)
                .putExtra("orderId", 77L).putExtra("ownerUserId", 9).putExtra("projectId", 5);
        PaymentSurchargeActivity screen = Robolectric.buildActivity(PaymentSurchargeActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.enter_num_et)).setText("20");
        ((EditText) screen.findViewById(R.id.cost_name_et)).setText("过路费");
        tap(screen.findViewById(R.id.to_pay_tv));
        Dialog pay = latestDialog();
        // The entered 20 is formatted to two decimals, here without the 元 suffix.
        assertEquals("20.00", ((TextView) pay.findViewById(R.id.total_money_tv)).getText().toString());
        tap(pay.findViewById(R.id.confir));
        waitForRequest("/finance/aliPay/pay");
        String body = backend.last("/finance/aliPay/pay").body;
        // The cost name entered above is sent as the remark.
        assertTrue(body, body.contains("\"tradeAmount\":\"20.00\"") && body.contains("\"remark\":\"过路费\"") && body.contains("\"payeeUserId\":9"));
        await(() -> "未安装该支付方式，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOrdersAbnormalTripsArePaidTogether() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbnormalPendingPaymentActivity.class).putExtra("orderId", 77L);
        AbnormalPendingPaymentActivity screen = Robolectric.buildActivity(AbnormalPendingPaymentActivity.class, intent).setup().get();
        TextView sum = screen.findViewById(R.id.activity_absorption_amount_sum);
        // Waiting for the 30.00 sum ensures the abnormal trips have loaded before the pay button
        // is tapped.
        await(() -> "30.00".equals(sum.getText().toString()));
        tap(screen.findViewById(R.id.activity_absorption_but_rl));
        tap(latestDialog().findViewById(R.id.confir));
        waitForRequest("/finance/aliPay/pay");
        // Only route 11 is paid, the abnormal trip in the folder's answers.
        assertTrue(backend.last("/finance/aliPay/pay").body.contains("\"routeIdList\":[11]"));
    }

    @Test
    public void anOrderWithoutAbnormalTripsOpensNoPayWindow() throws Exception {
        JobScreens.stop(backend);
        // With empty answers the order has no abnormal trips.
        backend = JobScreens.serve(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbnormalPendingPaymentActivity.class).putExtra("orderId", 77L);
        AbnormalPendingPaymentActivity screen = Robolectric.buildActivity(AbnormalPendingPaymentActivity.class, intent).setup().get();
        await(() -> withText(screen.getWindow().getDecorView(), "没有异常待支付信息") != null);
        tap(screen.findViewById(R.id.activity_absorption_but_rl));
        // instanceof is false for null too, so the check passes whether no dialog opened or some
        // other dialog did.
        assertFalse(latestDialogOrNull() instanceof PayPopWindow);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void balancePayWithAWrongPasswordIsRefused() throws Exception {
        Dialog pay = payWindow();
        // The wallet row pays from balance, which asks for a pay password instead of calling a
        // payment app.
        tap(pay.findViewById(R.id.walet_pay_linear));
        tap(pay.findViewById(R.id.confir));
        // Confirming a balance payment first asks the server whether a pay password exists, and
        // only then shows the password view.
        waitForRequest("/user/jxcUser/payPwdExist");
        await(() -> latestDialog().findViewById(R.id.pswView) != null);
        ((EditText) latestDialog().findViewById(R.id.pswView)).setText("123456");
        // One second of looper time lets the password view's delayed handling run and send the
        // payment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitForRequest("/finance/balance/pay");
        assertNotNull(backend.last("/finance/balance/pay").body);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("支付密码错误"));
        // A refused balance payment does not fall back to Alipay.
        assertNull(backend.last("/finance/aliPay/pay"));
    }

    @Test
    public void aPasswordRetypedWithinHalfASecondPaysOnce() throws Exception {
        Dialog pay = payWindow();
        tap(pay.findViewById(R.id.walet_pay_linear));
        tap(pay.findViewById(R.id.confir));
        await(() -> latestDialog().findViewById(R.id.pswView) != null);
        EditText psw = latestDialog().findViewById(R.id.pswView);
        psw.setText("123456");
        psw.setText("12345");
        // Three edits in the same instant, two of them full six-digit passwords. Only one payment
        // may follow.
        psw.setText("123457");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitForRequest("/finance/balance/pay");
        // Gives a late second request time to be recorded before the count is taken.
        Thread.sleep(300);
        assertEquals(1, backend.requests().stream().filter(r -> r.path.equals("/finance/balance/pay")).count());
    }
}
