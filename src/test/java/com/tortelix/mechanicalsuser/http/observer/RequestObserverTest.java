/*
 * Points ApiClient at a MockWebServer that answers once with status 500, calls getPersonInfo
 * through ApiService and records which RequestObserver callback runs. The list must then hold
 * exactly one failure whose message joins the status code and its reason, with neither onSuccess
 * nor onNetError called.
 */
package com.tortelix.mechanicalsuser.http.observer;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.api.ApiService;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;

/**
 * An HTTP error status (which the server stand-in never sends) is a failure carrying the status.
 * The other branches of the rule are in core.vm.RequestLayerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestObserverTest {
    @Test
    public void anHttpErrorStatusFailsWithTheStatus() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body is valid JSON, so only the status marks this reply as bad.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.start();
        ApiClient.init(server.url("/").toString());
        List<String> events = new ArrayList<>();

        // The assertion follows without any wait, so the callbacks must already have run when the
        // server shuts down.
        ApiClient.getInstance().createService(ApiService.class).getPersonInfo("token-7")
                .subscribe(new RequestObserver<PersonInfor>() {
                    @Override
                    protected void onNetError() {
                        // onNetError is overridden only to record a call, and it still calls
                        // super, so taking this branch would show up in events.
                        events.add("netError");
                        super.onNetError();
                    }

                    @Override
                    public void onSuccess(PersonInfor bean) {
                        events.add("success");
                    }

                    @Override
                    public void onFailure(String msg) {
                        events.add("failure " + msg);
                    }
                });
        server.shutdown();

        // "Server Error" is the reason phrase MockResponse gives a 5xx status, so the message
        // reads "500:Server Error".
        assertEquals("[failure 500:Server Error]", events.toString());
    }
}
