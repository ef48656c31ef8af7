/*
 * Checks, under Robolectric, that saving a login answer makes its token, user id, role, third id
 * and password flag readable from AppState and UserSession, and that logout clears them again. The
 * answer is parsed by Gson from a JSON envelope, so the test also depends on LoginInfo mapping the
 * fields token, roleId, thirdId, isEmptyPwd and userId.
 */
package com.tortelix.mechanicalsuser.util.sms;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountHelperTest {

    @Test
    public void theSavedLoginAnswerIsTheSessionUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        LoginInfo answer = new Gson().fromJson("{\"code\":200,\"data\":{\"token\":\"t-42\",\"roleId\":7,"
                + "\"thirdId\":\"third-9\",\"isEmptyPwd\":1,\"userId\":42}}", LoginInfo.class);

        // The phone number and password arguments are never asserted; only what the parsed answer
        // carries is checked.
        AccountHelper.saveLoginInfo(context, "13800000000", "abc123", answer);

        assertEquals("t-42", AppState.getToken());
        assertEquals(42, AppState.getUserId());
        assertEquals(7, UserSession.getInstance.getUserRoleType(context));
        assertEquals(AppState.roleAdmin, AppState.currentRole);
        assertEquals("third-9", UserSession.getInstance.getThirdId(context));
        assertEquals(1, UserSession.getInstance.getIsPswEmpty(context));
        assertTrue(UserSession.getInstance.isLogin(context));

        AccountHelper.logout(context);

        // After logout the token, user id and third id must read as an empty string, 0 and an
        // empty string, not null.
        assertEquals("", AppState.getToken());
        assertEquals(0, AppState.getUserId());
        assertEquals("", UserSession.getInstance.getThirdId(context));
        assertFalse(UserSession.getInstance.isLogin(context));
        assertFalse(UserSession.getInstance.getUserIsLogin(context));
    }
}
