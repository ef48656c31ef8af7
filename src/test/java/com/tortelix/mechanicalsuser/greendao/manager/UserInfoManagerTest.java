/*
 * Saves two accounts with the same phone through replaceUser, reopens the database and expects one
 * row that holds the later password. openDatabase nulls the DaoManager and UserInfoManager
 * singletons and initialises DaoManager again. The test calls it a second time so that its lookups
 * go through a new session.
 */
package com.tortelix.mechanicalsuser.greendao.manager;

import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.greendao.UserInfoDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoDbBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    @Before
    public void openDatabase() {
        DaoManager.instance = null;
        UserInfoManager.instance = null;
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedAccountIsFoundByPhoneAndASecondSaveOfThatPhoneReplacesIt() {
        // replaceUser runs while AppState.phone equals the phone of the accounts being saved.
        AppState.phone = "13800000000";
        UserInfoManager.getInstance().replaceUser(account("13800000000", "old"));
        UserInfoManager.getInstance().replaceUser(account("13800000000", "new"));

        // a new session on the same file: what follows comes from the database, not from memory
        openDatabase();
        UserInfoManager manager = UserInfoManager.getInstance();
        // The lookup filters on the Phone column, so it finds the row whatever its id is.
        UserInfoDbBean found = manager.queryOne(manager.getDao(),
                UserInfoDbBeanDao.Properties.Phone.eq("13800000000"));
        assertEquals("new", found.getPassword());
        // A single row shows that the second save replaced the first instead of adding a second
        // account with the same phone.
        assertEquals(1, manager.queryAll(manager.getDao()).size());
    }

    /**
     * Builds an account that has only a phone and a password set.
     */
    private static UserInfoDbBean account(String phone, String password) {
        UserInfoDbBean bean = new UserInfoDbBean();
        bean.setPhone(phone);
        bean.setPassword(password);
        return bean;
    }
}
