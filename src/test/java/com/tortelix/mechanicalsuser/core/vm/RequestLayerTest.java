package com.tortelix.mechanicalsuser.core.vm;

import android.os.Looper;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A view model's request goes through its repository and ApiService to the server stand-in, and
 * the answer comes back through RequestObserver to the view model's LiveData and loadState.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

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

    private void answer(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the io thread answer and the main looper deliver, until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer reached the view model");
    }

    private static HashMap<String, Object> passwordLogin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginType", 1);
        params.put("phone", "13800000000");
        params.put("password", "secret");
        return params;
    }

    @Test
    public void passwordLoginPostsToTheServerAndTheAnswerReachesTheViewModel() throws Exception {
        answer("user/jxcUser/login", "{\"code\":200,\"message\":\"登录成功\",\"error_code\":\"\"}");
        LoginViewModel model = new LoginViewModel(RuntimeEnvironment.getApplication());
        model.getLoginResult();

        model.login(passwordLogin());
        await(() -> model.getLoginResult().getValue() != null);

        LoginInfo info = model.getLoginResult().getValue();
        assertEquals("登录成功", info.message);
        assertEquals("4", model.loadState.getValue());
        Backend.Request request = backend.last("/user/jxcUser/login");
        assertEquals("POST", request.method);
        assertTrue(request.body, request.body.contains("\"loginType\":1"));
        assertTrue(request.body, request.body.contains("\"phone\":\"13800000000\""));
    }

    @Test
    public void tokenGoesInTheHeader() throws Exception {
        HomeViewModel model = new HomeViewModel(RuntimeEnvironment.getApplication());
        model.getPersonInfoData();

        model.loadPersonInfo("token-7");
        await(() -> model.getPersonInfoData().getValue() != null);

        PersonInfor info = model.getPersonInfoData().getValue();
        assertNotNull(info);
        assertEquals("token-7", backend.last("/user/jxcUser/queryTenInfo").header("token"));
    }

    @Test
    public void anErrorCodeReachesLoadStateWithCodeAndMessage() throws Exception {
        answer("user/jxcUser/login", "{\"code\":100051,\"message\":\"账号已在其他设备登录\",\"error_code\":\"\"}");
        LoginViewModel model = new LoginViewModel(RuntimeEnvironment.getApplication());
        model.getLoginResult();

        model.login(passwordLogin());
        await(() -> model.loadState.getValue() != null && model.loadState.getValue().contains(":"));

        assertEquals("100051:账号已在其他设备登录", model.loadState.getValue());
        assertEquals(null, model.getLoginResult().getValue());
    }

    @Test
    public void aNetworkFailureReachesLoadState() throws Exception {
        backend.stop();
        backend = null;
        LoginViewModel model = new LoginViewModel(RuntimeEnvironment.getApplication());

        model.login(passwordLogin());
        await(() -> RequestObserver.NET_ERROR_MESSAGE.equals(model.loadState.getValue()));
    }
}
