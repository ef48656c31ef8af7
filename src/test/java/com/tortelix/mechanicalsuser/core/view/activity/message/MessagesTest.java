/*
 * Drives the system-message flow end to end under Robolectric. The ScreenRule first gets canned
 * answers for the unread-type query and the paged record query, and a session with userId 7 is
 * saved. Then SysMessageActivity is built and its order-message row is checked. Tapping that row
 * yields an intent whose msgType extra is fed into OrderMessageListActivity, and the test checks
 * what that screen sent and what it shows. The answers and session are in place before either
 * activity is built, so whatever the screens request during setup() finds them.
 */
package com.tortelix.mechanicalsuser.core.view.activity.message;

import com.tortelix.mechanicalsuser.JobScreens;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message types with their unread dots, then one type's messages, marked read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    /**
     * Scans only the recycler's currently attached children, asking each row's subtree for views
     * with matching text. It returns the whole row so callers can reach sibling views such as
     * point_iv or item_rl. It returns null when no attached row matches, as happens before the
     * type list has loaded.
     */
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
        // typeId 4 is sent unread (isRead 0), and the same 4 must come back as the msgType extra
        // and as templatePid, so these numbers stay in step. The record's content is a JSON string
        // nested inside JSON, hence the doubled escaping.
        screen.answerData("common/jxcPushRecord/queryUnReadPushRecordType", "[{\"typeId\":4,\"isRead\":0,\"createTime\":\"12-01 10:00\"}]");
        screen.answerData("common/jxcPushRecord/front/findByPage", "{\"pageCount\":1,"
                + "\"queryResult\":[{\"id\":9,\"templatePid\":4,\"readed\":0,\"content\":\"{\\\"content\\\":\\\"您的订单已完成\\\"}\"}]}");
        JobScreens.saveSession("{\"userId\":7}");

        Activity types = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        // rowWithText is called twice because the first call may still return null; the condition
        // holds only once the row exists and its unread dot is visible.
        JobScreens.await(() -> rowWithText(types, "订单消息") != null
                && rowWithText(types, "订单消息").findViewById(R.id.point_iv).getVisibility() == View.VISIBLE);
        // the server answers, so no "no network" toast while the types load
        assertFalse(ShadowToast.showedToast("网络不给力，请稍后重试"));
        RecyclerView typeList = types.findViewById(R.id.recycler_view);
        // The first shown row must end within the list's height, so it is really on screen rather
        // than laid out below it.
        assertTrue(JobScreens.firstRowShown(typeList).getBottom() <= typeList.getHeight());
        ScreenRule.click(rowWithText(types, "订单消息").findViewById(R.id.item_rl));
        Intent next = shadowOf(types).getNextStartedActivity();
        // The -1 default makes a missing extra fail the assertion instead of matching some valid
        // type.
        assertEquals(4, next.getIntExtra("msgType", -1));

        Activity list = Robolectric.buildActivity(OrderMessageListActivity.class, next).setup().get();
        // Building the list screen must mark the record read: the id list sent holds only 9, the
        // one record id in the findByPage answer.
        assertEquals("[9]", screen.sent("/common/jxcPushRecord/updateBatchPushRecordStatus").get("recordIdList").toString());
        assertEquals(4, screen.sent("/common/jxcPushRecord/front/findByPage").get("templatePid").getAsInt());
        assertEquals("您的订单已完成", ((TextView) rowWithText(list, "您的订单已完成").findViewById(R.id.content)).getText().toString());
    }
}
