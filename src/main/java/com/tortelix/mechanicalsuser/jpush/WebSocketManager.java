/*
 * Opens a WebSocket push connection for the current user and keeps it reconnecting after every
 * disconnect. The constructor appends the user's third id to url and starts an asynchronous
 * connect with SocketListener attached. SocketListener logs every event under tag. Connect errors
 * raise retryCount. onDisconnected reads retryCount to decide whether to reconnect at once or
 * after retryDelay. The listener and the constructor share client and retryCount, and the counter
 * is reset only in the constructor.
 */
package com.tortelix.mechanicalsuser.jpush;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.util.DebugLog;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WebSocketManager {
    /**
     * Holds the live socket. It is replaced on every reconnect and stays null if the constructor's
     * createSocket throws, in which case onDisconnected never reconnects.
     */
    private WebSocket client;
    /**
     * Number of counted connect errors below which onDisconnected reconnects with no delay.
     */
    private final int maxRetries = 5;
    /**
     * Connect timeout in milliseconds passed to createSocket: 30 * 1000 = 30000.
     */
    private final int timeout = 30 * 1000;
    // 推送 socket 的地址：系统属性 mechanicalsuser.pushSocketUrl，未设置时用原地址
    public String url = System.getProperty("mechanicalsuser.pushSocketUrl", "ws://203.0.113.10:8084/websocket/");

    /**
     * For this class the tag is "test_WebSocketManager". A subclass would get its own simple name
     * here.
     */
    private final String tag = "test_" + getClass().getSimpleName();

    /**
     * Library callback that only logs, except that it counts connect errors and triggers the
     * reconnect after a disconnect.
     */
    class SocketListener extends WebSocketAdapter {
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            DebugLog.error(tag, "onTextMessage " + text);
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            DebugLog.error(tag, "onConnected");
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
            super.onConnectError(websocket, cause);
            DebugLog.error(tag, "onConnectError");
            DebugLog.error(tag, cause.toString());
            // Each failed connect counts toward maxRetries. Nothing lowers the count again, so
            // after five failures every later reconnect waits retryDelay.
            retryCount++;
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            DebugLog.error(tag, "onDisconnected");
            if (client != null) {
                // reconnect at once while few connect errors occurred, otherwise wait first
                if (retryCount < maxRetries) {
                    // recreate() builds a new socket with the same settings as the old one. The
                    // result of connectAsynchronously replaces client, so the next disconnect
                    // recreates from the newest socket.
                    client = client.recreate().connectAsynchronously();
                } else {
                    try {
                        // Blocks the thread running this callback for retryDelay, 5000 ms, before
                        // reconnecting. An interrupt lands in the catch, and then no reconnect is
                        // made.
                        Thread.sleep(retryDelay);
                        client = client.recreate().connectAsynchronously();
                    } catch (Exception e) {
                        DebugLog.error(tag, e.toString());
                    }
                }
            }
        }

    }
    /**
     * Shared by the constructor and SocketListener. It is compared with maxRetries in
     * onDisconnected.
     */
    int retryCount = 0;
    int retryDelay = 5 * 1000;
    public WebSocketManager() {
        try {
            retryCount = 0;
            String thirdId = UserSession.getInstance.getThirdId(App.getInstance().getContext());
            // The user's third id becomes the last path segment of the URL, so the server sees
            // which user is connecting.
            url+= ClickUtil.nullToEmpty(thirdId);
            DebugLog.error(tag, "url "+url);
            // The frame queue size is 5 and missing close frames are not allowed.
            // connectAsynchronously returns at once, and the result arrives through
            // SocketListener.
            client = new WebSocketFactory().createSocket(url, timeout).setFrameQueueSize(5).setMissingCloseFrameAllowed(false).addListener(new SocketListener()).connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
