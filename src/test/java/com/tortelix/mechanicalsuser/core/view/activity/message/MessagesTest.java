package com.tortelix.mechanicalsuser.core.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.util.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: the message types with their unread dots, then one type's messages, marked read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Backend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static View rowWithText(Activity activity, String text) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theOrderMessagesShowTheServersMessagesAndMarkTheUnreadOneRead() throws Exception {
        backend = new Backend(new File(getClass().getResource("/messages").toURI())).start();
        ApiClient.init(backend.url());
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        CacheManager.get(RuntimeEnvironment.getApplication()).put(AppConstants.personUserBeanKey,
                new Gson().fromJson("{userId:7}", PersonInfor.DataEntity.class));

        Activity types = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        await(() -> rowWithText(types, "订单消息") != null
                && rowWithText(types, "订单消息").findViewById(R.id.point_iv).getVisibility() == View.VISIBLE);
        View orders = rowWithText(types, "订单消息");
        assertEquals(View.VISIBLE, orders.findViewById(R.id.point_iv).getVisibility());
        orders.findViewById(R.id.item_rl).performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("msgType", -1));

        Activity list = Robolectric.buildActivity(OrderMessageListActivity.class, next).setup().get();
        await(() -> backend.last("/common/jxcPushRecord/updateBatchPushRecordStatus") != null);
        assertTrue(backend.last("/common/jxcPushRecord/front/findByPage").body.contains("\"templatePid\":4"));
        assertTrue(backend.last("/common/jxcPushRecord/updateBatchPushRecordStatus").body.contains("\"recordIdList\":[9]"));
        assertEquals("您的订单已完成", ((TextView) rowWithText(list, "您的订单已完成").findViewById(R.id.content)).getText().toString());
    }
}
