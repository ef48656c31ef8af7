/*
 * Saves push message items through JpushMsgManager on a database opened by DaoManager, then reads
 * them back by type1 or by type2 in pages. A query's second argument is a row id to start after,
 * with 0 meaning from the start. openDatabase nulls both singletons and initialises DaoManager
 * again; calling it in the middle of a test makes later reads go through a new session.
 * PushMessageHelper.hasUnreadMessages is checked before and after every stored row is marked read.
 * msgIds reduces a page to its msgId values for comparison.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.tortelix.mechanicalsuser.jpush.msg.PushMessageHelper;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgListResponse.MsgListData.MsgItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JpushMsgManagerTest {

    private JpushMsgManager manager;

    @Before
    public void openDatabase() {
        // Both static fields are nulled so that the following getInstance calls build new objects
        // on the freshly initialised DaoManager.
        DaoManager.instance = null;
        JpushMsgManager.instance = null;
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        manager = JpushMsgManager.getInstance();
    }

    @Test
    public void storedMessagesAreAnsweredByTypeUntilMarkedRead() {
        // Gson reads this lenient JSON with unquoted names and single quotes; 11 and 13 share
        // type1 1, while 11 and 12 share type2 3.
        List<MsgItem> items = new Gson().fromJson("[{msgId:11,type1:1,type2:3,msgBody:'a'},"
                + "{msgId:12,type1:2,type2:3,msgBody:'b'},{msgId:13,type1:1,type2:4,msgBody:'c'}]",
                new TypeToken<List<MsgItem>>() {}.getType());
        manager.saveMessages(items);

        List<JpushMsgItemDbBean> firstPage = manager.queryByType1(1, 0);
        assertEquals(Arrays.asList(11L, 13L), msgIds(firstPage));
        // Starting after the row id of message 11 leaves only 13, so the start id itself is
        // excluded from the page.
        assertEquals(Arrays.asList(13L), msgIds(manager.queryByType1(1, firstPage.get(0).getId())));
        assertEquals(Arrays.asList(11L, 12L), msgIds(manager.queryByType2(3, 0)));
        assertEquals("c", firstPage.get(1).getMsgBody());
        assertTrue(PushMessageHelper.hasUnreadMessages());

        for (JpushMsgItemDbBean bean : manager.loadAll(manager.getDao())) {
            manager.markRead(bean);
        }
        // Reopening makes the unread check read the flags that markRead stored.
        openDatabase();
        assertFalse(PushMessageHelper.hasUnreadMessages());
    }

    @Test
    public void aPageHoldsTwentyMessagesAndTheNextStartsAfterItsLastId() {
        List<MsgItem> items = new ArrayList<>();
        // Twenty-five items with type1 5 and msgIds 1 to 25 are saved in that order.
        for (int i = 1; i <= 25; i++) {
            items.add(new Gson().fromJson("{msgId:" + i + ",type1:5}", MsgItem.class));
        }
        manager.saveMessages(items);

        List<JpushMsgItemDbBean> first = manager.queryByType1(5, 0);
        assertEquals(20, first.size());
        // The first page holds msgIds 1 to 20; starting after the 20th row's id returns the
        // remaining five, 21 to 25.
        List<JpushMsgItemDbBean> next = manager.queryByType1(5, first.get(19).getId());
        assertEquals(Arrays.asList(21L, 22L, 23L, 24L, 25L), msgIds(next));
    }

    private static List<Long> msgIds(List<JpushMsgItemDbBean> beans) {
        List<Long> ids = new ArrayList<>();
        for (JpushMsgItemDbBean bean : beans) {
            ids.add(bean.getMsgId());
        }
        return ids;
    }
}
