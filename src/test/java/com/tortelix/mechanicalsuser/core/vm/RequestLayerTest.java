/*
 * Each test builds a HomeViewModel, calls loadPersonInfo with a token and waits until the reply
 * shows up in the person-info LiveData or in loadState. The replies come from a local Backend that
 * serves JSON files from a temporary folder. setUp starts the Backend on that folder and points
 * ApiClient at its url before any model exists, so every request in a test goes to it. answer
 * writes the reply for one path as a file, and tearDown stops the Backend unless a test has
 * already done so.
 */
package com.tortelix.mechanicalsuser.core.vm;

import com.lorvinix.network.ApiClient;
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

import backend.Backend;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static org.junit.Assert.assertEquals;

/**
 * A request goes from the view model through ApiService to the server stand-in, and the answer
 * comes back through RequestObserver to the LiveData and loadState.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The Backend serves the same folder that answer writes to, so a file written before a
        // request sets the reply to that request.
        backend = new Backend(folder.getRoot()).start();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        // aNetworkFailureReachesLoadState stops the Backend itself and clears the field, so this
        // check keeps it from being stopped twice.
        if (backend != null) {
            backend.stop();
        }
    }

    private void answer(String path, String json) throws Exception {
        // The path is given without a leading slash and gets ".json" added; for example
        // "user/jxcUser/queryTenInfo" becomes queryTenInfo.json inside user/jxcUser, and mkdirs
        // creates those folders first.
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theTokenGoesInTheHeaderAndTheEmptyEnvelopeCountsAsAnAnswer() throws Exception {
        HomeViewModel model = new HomeViewModel(RuntimeEnvironment.getApplication());
        model.getPersonInfoData();

        model.loadPersonInfo("token-7");
        // No file is written for this path, yet the model is expected to receive code 200 with
        // loadState at "4", so a reply with no file behind it still counts as an answer.
        await(() -> model.getPersonInfoData().getValue() != null);

        assertEquals(200, model.getPersonInfoData().getValue().code);
        assertEquals("4", model.loadState.getValue());
        // backend.last returns the last recorded request for a path; the token passed to
        // loadPersonInfo must appear in its "token" header.
        assertEquals("token-7", backend.last("/user/jxcUser/queryTenInfo").header("token"));
    }

    @Test
    public void anErrorCodeReachesLoadStateWithCodeAndMessage() throws Exception {
        answer("user/jxcUser/queryTenInfo", "{\"code\":100051,\"message\":\"账号已在其他设备登录\",\"error_code\":\"\"}");
        HomeViewModel model = new HomeViewModel(RuntimeEnvironment.getApplication());
        model.getPersonInfoData();

        model.loadPersonInfo("token-7");
        // A body code other than 200 reaches loadState as "code:message" and leaves the LiveData
        // null, so the test waits on loadState instead.
        await(() -> "100051:账号已在其他设备登录".equals(model.loadState.getValue()));

        assertEquals(null, model.getPersonInfoData().getValue());
    }

    @Test
    public void aNetworkFailureReachesLoadState() throws Exception {
        // With the server stopped before the request, the connection fails and loadState receives
        // RequestObserver.NET_ERROR_MESSAGE.
        backend.stop();
        backend = null;
        HomeViewModel model = new HomeViewModel(RuntimeEnvironment.getApplication());

        model.loadPersonInfo("token-7");
        await(() -> RequestObserver.NET_ERROR_MESSAGE.equals(model.loadState.getValue()));
    }
}
