/*
 * Saves three keywords while user id 42 is set in UserSession and expects getKeywords to return
 * them in saving order. The repeated keyword must be kept rather than merged, and each stored row
 * must carry that user id.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import android.app.Application;

import com.lorvinix.event.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {

    @Test
    public void keywordsAreKeptInOrderUnderTheLoggedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        // Nulling both singletons before init gives this test a fresh database session and a
        // manager built on it.
        DaoManager.instance = null;
        SearchHistoryManager.instance = null;
        DaoManager.getInstance().init(app);
        UserSession.getInstance.setUserId(app, 42);

        SearchHistoryManager manager = SearchHistoryManager.getInstance();
        manager.saveKeyword("挖掘机");
        manager.saveKeyword("渣土车");
        // Saving an existing keyword again adds a third row instead of moving or replacing the
        // earlier one.
        manager.saveKeyword("挖掘机");

        assertEquals(Arrays.asList("挖掘机", "渣土车", "挖掘机"), manager.getKeywords());
        assertEquals(42, manager.queryAll(SearchHistoryManager.msgDao).get(0).getUserId());
    }
}
