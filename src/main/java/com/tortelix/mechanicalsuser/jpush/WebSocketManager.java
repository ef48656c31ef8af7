package com.tortelix.mechanicalsuser.jpush;

import com.f.a.a.an;
import com.f.a.a.ao;
import com.f.a.a.ar;
import com.f.a.a.at;
import com.f.a.a.au;
import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.util.DebugLog;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WebSocketManager {
    private an client;
    private final int maxRetries = 5;
    private final int timeout = 30 * 1000;
    public String url = "ws://203.0.113.10:8084/websocket/";

    private final String tag = "test_" + getClass().getSimpleName();

    class SocketListener extends ao {
        @Override
        public void a(an websocket, String text) throws Exception {
            super.a(websocket, text);
            DebugLog.error(tag, "onTextMessage " + text);
        }

        @Override
        public void a(an websocket, Map<String, List<String>> headers) throws Exception {
            super.a(websocket, headers);
            DebugLog.error(tag, "onConnected");
        }

        @Override
        public void a(an websocket, ar cause) throws Exception {
            super.a(websocket, cause);
            DebugLog.error(tag, "onConnectError");
            DebugLog.error(tag, cause.toString());
            retryCount++;
        }

        @Override
        public void a(an websocket, au serverCloseFrame, au clientCloseFrame, boolean closedByServer) throws Exception {
            super.a(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            DebugLog.error(tag, "onDisconnected");
            if (client != null) {
                // reconnect at once while few connect errors occurred, otherwise wait first
                if (retryCount < maxRetries) {
                    client.w();
                } else {
                    try {
                        Thread.sleep(retryDelay);
                        client.w();
                    } catch (Exception e) {
                        DebugLog.error(tag, e.toString());
                    }
                }
            }
        }

    }
    int retryCount = 0;
    int retryDelay = 5 * 1000;
    public WebSocketManager() {
        try {
            retryCount = 0;
            String thirdId = UserSession.getInstance.getThirdId(App.getInstance().getContext());
            url+= ClickUtil.safeString(thirdId);
            DebugLog.error(tag, "url "+url);
            client = new at().a(url, timeout).b(5).c(false).a(new SocketListener()).w();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
