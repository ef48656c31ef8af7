package com.tortelix.mechanicalsuser.util.pay;

import android.app.Activity;

import com.lorvinix.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentHelperTest {

    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        ApiClient.init(server.url("/").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private HashMap<String, Object> order() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenantryOrderId", 7);
        params.put("tradeAmount", "12.50");
        return params;
    }

    private void waitForMainThread() throws InterruptedException {
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void balancePayFirstAsksWhetherAPayPasswordIsSet() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":0}"));

        new PaymentHelper().payByBalance(order(), activity);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/user/jxcUser/payPwdExist", request.getPath());
    }

    @Test
    public void alipaySendsTheOrderToTheServerAndStaysUnpaid() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\"}"));
        PaymentHelper helper = new PaymentHelper();

        helper.payByAlipay(order(), activity);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/finance/aliPay/pay", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"tradeAmount\":\"12.50\""));
        waitForMainThread();
        assertEquals("未安装该支付方式，订单未支付", ShadowToast.getTextOfLatestToast());
        assertNull(helper.getPendingPay());
    }
}
