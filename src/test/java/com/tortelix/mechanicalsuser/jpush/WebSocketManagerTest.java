/*
 * Queues two WebSocket upgrades that each send one text and then close normally, with a plain 404
 * as the third answer. The test sets the socket url system property and the user's third id, then
 * constructs WebSocketManager. The manager must connect to that url with the third id appended,
 * connect again after each close, and log each text under tag "test_WebSocketManager". tearDown
 * clears the property and shuts the server down.
 */
package com.tortelix.mechanicalsuser.jpush;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.JobScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The push socket, at the address its setting names, hands each text message to its handler,
 * and connects again when the server closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("mechanicalsuser.pushSocketUrl");
        server.shutdown();
    }

    /**
     * Looks for an exact message among the Robolectric log entries for the manager's tag.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test_WebSocketManager")) {
            if (item.msg.equals(text)) return true;
        }
        return false;
    }

    @Test
    public void aTextFromTheSocketNamedBySettingReachesTheHandlerAlsoAfterTheServerClosedIt() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send("订单301已接单");
                // Status 1000 is a normal closure under the WebSocket protocol, so the reconnect
                // happens after a clean close rather than after an error.
                webSocket.close(1000, "");
            }
        }));
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send("订单302已接单");
                webSocket.close(1000, "");
            }
        }));
        // A third connection attempt is answered without an upgrade, so the run ends after two
        // texts.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        // The property must be set before the manager is constructed; with the trailing slash,
        // third id u-9 gives the path "/websocket/u-9".
        System.setProperty("mechanicalsuser.pushSocketUrl", "ws://127.0.0.1:" + server.getPort() + "/websocket/");
        UserInfo2 user = new UserInfo2();
        user.setThird_id("u-9");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);

        new WebSocketManager();

        // A second request to the same path shows that the manager reconnected after the first
        // close.
        assertEquals("/websocket/u-9", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/websocket/u-9", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        JobScreens.await(() -> logged("onTextMessage 订单302已接单"));
        // Takes the third attempt, made after the second close, before tearDown shuts the server.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(logged("onTextMessage 订单301已接单"));
        assertTrue(logged("onTextMessage 订单302已接单"));
    }
}
