/*
 * Sends push broadcasts through the application so the manifest routes them to MyReceiver, then
 * checks the effect of each action. An opened notification starts SysMessageActivity, a received
 * one shows HomeActivity's unread dot, and a custom message may post a Message2 on EventBus. setUp
 * stores a user with a token and third id u-9 and makes ScreenRule answer the message-list query
 * with message 301. posted collects events only while the test has registered this class, and
 * tearDown unregisters it.
 */
package com.tortelix.mechanicalsuser.jpush;

import com.tortelix.mechanicalsuser.JobScreens;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.core.view.activity.message.SysMessageActivity;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.tortelix.mechanicalsuser.greendao.manager.JpushMsgManager;
import com.tortelix.mechanicalsuser.greendao.manager.MsgDbManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush's broadcasts reach MyReceiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public ScreenRule screen = new ScreenRule();
    /**
     * Filled by on while this instance is registered with EventBus.
     */
    private final List<Message2> posted = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(Message2 message) {
        posted.add(message);
    }

    /**
     * Builds a broadcast as MyReceiver receives it: the given action, the app's package name as
     * category and the payload under the "cn.jpush.android.EXTRA" extra.
     */
    private Intent push(String action, String extra) {
        return new Intent(action).addCategory(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Before
    public void setUp() throws Exception {
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setThird_id("u-9");
        UserSession.getInstance.setUserInfo(app, user);
        // The reply holds one item with msgId 301 and type1 4, which SysMessageActivity is
        // expected to store.
        screen.answerData("jxcMsg/queryMsgListByUserId", "{\"items\":[{\"msgId\":301,"
                + "\"msgType\":4,\"type1\":4,\"title\":\"订单消息\",\"msgBody\":\"{}\"}]}");
    }

    /** Extras that are not JSON open the messages screen, which asks nothing; a payload's message is asked for and stored. */
    @Test
    public void anOpenedNotificationShowsTheMessagesScreenWhichStoresTheMessage() throws Exception {
        // The extra is not JSON, yet the receiver still starts the messages screen.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{不是JSON"));
        // Idling the main looper delivers the broadcast and runs the receiver before the test
        // reads the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(SysMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // A null from last shows that opening the screen without a payload sent no query.
        assertNull(screen.backend.last("/jxcMsg/queryMsgListByUserId"));

        // The orderId "301" inside extraParams is what later appears as msgId in the query.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"content\":\"您的订单已接单\",\"extraParams\":{\"orderId\":\"301\",\"pushCode\":4}}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SysMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is started from the application context rather than from an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Robolectric.buildActivity(SysMessageActivity.class, opened).setup();
        JpushMsgManager stored = JpushMsgManager.getInstance();
        // The query and the save finish after setup returns, so the test waits until the table
        // holds a row.
        JobScreens.await(() -> !stored.loadAll(stored.getDao()).isEmpty());
        JsonObject sent = screen.sent("/jxcMsg/queryMsgListByUserId");
        assertEquals("301", sent.get("msgId").getAsString());
        // userId is the third id u-9 stored in setUp, not the token.
        assertEquals("u-9", sent.get("userId").getAsString());
        JpushMsgItemDbBean message = stored.loadAll(stored.getDao()).get(0);
        assertEquals(301L, (long) message.getMsgId());
        assertEquals("u-9", message.getThirdId());
        // The title also lands in MsgDbManager under msgId 301.
        assertEquals("订单消息", MsgDbManager.getInstance().queryById(301).getTitle());
    }

    @Test
    public void aReceivedNotificationShowsTheHomesDotUntilTheMessagesAreOpened() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View dot = home.findViewById(R.id.point_iv);
        // The dot may start GONE or INVISIBLE; either one counts as hidden.
        assertNotEquals(View.VISIBLE, dot.getVisibility());

        // An empty extra is enough for a received notification to set the dot.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());

        ScreenRule.click(home.findViewById(R.id.msg_rl));
        Intent started = shadowOf(home).getNextStartedActivity();
        while (started.getComponent() == null) started = shadowOf(home).getNextStartedActivity(); // a permission request
        assertEquals(SysMessageActivity.class.getName(), started.getComponent().getClassName());
        // Opening the messages screen from home hides the dot again.
        assertNotEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void aCustomOrderMessagePostsItsOrderAndOtherTypesPostNothing() {
        // Registered only in this test, so events from the other tests never reach posted.
        EventBus.getDefault().register(this);
        app.sendBroadcast(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":7,\"orderId\":5}"));
        app.sendBroadcast(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":143,\"orderId\":88}"));
        shadowOf(Looper.getMainLooper()).idle();

        // Type 7 posts nothing and type 143 posts one event, so exactly one Message2 arrives, with
        // code ORDER_TYPE.
        assertEquals(1, posted.size());
        assertEquals(MyReceiver.ORDER_TYPE, posted.get(0).getCode());
        // The orderId is stored in the data map as a Long, so it is compared with 88L.
        assertEquals(88L, posted.get(0).getData().get("orderId"));
    }
}
