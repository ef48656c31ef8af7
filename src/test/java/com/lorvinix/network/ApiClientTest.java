/*
 * Runs ApiService against a MockWebServer that ApiClient is initialised to. It checks the login
 * request's form encoding and JSON mapping, and that an HTTP error status arrives as an
 * HttpException on the Rx error path. The server is started and the client pointed at it before
 * each test, and shut down after.
 */
package com.lorvinix.network;

import com.lorvinix.event.UserInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.adapter.rxjava.HttpException;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final MockWebServer server = new MockWebServer();
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Retrofit needs a base URL that ends in a slash, which server.url("/") gives.
        ApiClient.init(server.url("/").toString());
        api = ApiClient.getInstance().createService(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginPostsTheFormAndParsesTheUser() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"userId\":7,\"username\":\"张三\",\"token\":\"t-1\",\"roleType\":2,\"isPswEmpty\":1}"));

        // toBlocking().first() waits for the single emitted user, so the request is already
        // recorded when takeRequest runs.
        UserInfo2 user = api.login("13800000000", "secret").toBlocking().first();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/user", request.getPath());
        // The form fields are username and psd, in that order and URL-encoded.
        assertEquals("username=13800000000&psd=secret", request.getBody().readUtf8());
        assertEquals(7, user.getUserId());
        assertEquals("t-1", user.getToken());
        assertEquals(2, user.getRoleType());
        assertEquals(1, user.getIsPswEmpty());
    }

    @Test
    public void errorStatusReachesTheSubscribersErrorPath() {
        // The body is valid JSON, so only the 500 status can turn the call into an error.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        TestSubscriber<UserInfo2> subscriber = new TestSubscriber<>();

        api.login("13800000000", "secret").subscribe(subscriber);

        // Blocks until onError or onCompleted, in case the call ends on another thread.
        subscriber.awaitTerminalEvent();
        subscriber.assertNoValues();
        // Exactly one error and no values: the failure is not swallowed or retried.
        assertEquals(1, subscriber.getOnErrorEvents().size());
        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof HttpException);
        assertEquals(500, ((HttpException) error).code());
    }
}
