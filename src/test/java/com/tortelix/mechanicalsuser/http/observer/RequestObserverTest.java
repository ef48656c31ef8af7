package com.tortelix.mechanicalsuser.http.observer;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.http.POST;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The rule that tells a good answer from an error, on answers from the server stand-in. The
 * app's ApiService waits for its beans, so the answer is asked for with a one-line interface.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestObserverTest {
    interface Server {
        @POST("/user/jxcUser/login")
        Observable<BaseBean> login();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new Backend(folder.getRoot()).start();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    private void answer(String json) throws Exception {
        File file = new File(folder.getRoot(), "user/jxcUser/login.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private void request(boolean recordNetError) {
        ApiClient.getInstance().createService(Server.class).login().subscribe(new RequestObserver<BaseBean>() {
            @Override
            protected void onNetError() {
                if (recordNetError) {
                    events.add("netError");
                }
                super.onNetError();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                events.add("success " + bean.code + " " + bean.message);
            }

            @Override
            public void onFailure(String msg) {
                events.add("failure " + msg);
            }
        });
    }

    @Test
    public void code200IsGoodAndAnyOtherCodeFailsWithCodeAndMessage() throws Exception {
        request(false);
        answer("{\"code\":200,\"message\":\"登录成功\",\"error_code\":\"\"}");
        request(false);
        answer("{\"code\":100051,\"message\":\"账号已在其他设备登录\",\"error_code\":\"\"}");
        request(false);

        assertEquals("success 200 ", events.get(0));
        assertEquals("success 200 登录成功", events.get(1));
        assertEquals("failure 100051:账号已在其他设备登录", events.get(2));
        assertEquals(3, events.size());
    }

    @Test
    public void httpErrorStatusFailsWithTheStatus() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.start();
        ApiClient.init(server.url("/").toString());

        request(true);
        server.shutdown();

        assertEquals("[failure 500:Server Error]", events.toString());
    }

    @Test
    public void networkFailureGoesThroughOnNetErrorToOnFailure() {
        backend.stop();
        backend = null;

        request(true);

        assertEquals("[netError, failure " + RequestObserver.NET_ERROR_MESSAGE + "]", events.toString());
    }
}
