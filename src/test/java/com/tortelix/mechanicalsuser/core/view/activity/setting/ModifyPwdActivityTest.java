/*
 * Opens the password change screen the way the settings screen does, then checks the reset request
 * and its guard. openFromTheSettings stores a user with a token, a phone and isPswEmpty 1, taps
 * the settings row, and builds ModifyPwdActivity from the intent that tap started. Matching new
 * passwords must send the phone, both passwords combined with the phone through
 * EditTextUtils.encryptConcat, and resetType 1, then lead to LoginNewActivity with the token
 * cleared. Mismatched new passwords must only show a toast.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.util.EditTextUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    /**
     * The phone is stored in the session, expected back in the request and fed to encryptConcat,
     * so all three stay consistent when it changes.
     */
    private static final String PHONE = "13600136000";

    private ModifyPwdActivity openFromTheSettings() {
        UserInfo2 user = new UserInfo2();
        user.setToken("t-6");
        user.setPhone(PHONE);
        user.setIsPswEmpty(1);
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        SystemSetting settings = Robolectric.buildActivity(SystemSetting.class).setup().get();
        click(settings.modifyPwdRl);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
    }

    @Test
    public void changesThePasswordThenAsksForANewLogin() throws Exception {
        ModifyPwdActivity modify = openFromTheSettings();
        modify.oldPswEt.setText("old111");
        modify.newPswEt.setText("new222");
        modify.againPswEt.setText("new222");
        click(modify.sureTv);

        JsonObject sent = screen.sent("/user/jxcUser/resetPwd");
        assertEquals(PHONE, sent.get("phone").getAsString());
        // The expected values come from the same helper, so the test checks which phone and
        // password were paired, not the encryption itself.
        assertEquals(EditTextUtils.encryptConcat(PHONE, "old111"), sent.get("oldPwd").getAsString());
        assertEquals(EditTextUtils.encryptConcat(PHONE, "new222"), sent.get("pwd").getAsString());
        assertEquals(1, sent.get("resetType").getAsInt());
        assertEquals(LoginNewActivity.class.getName(), next(modify));
        // The token is empty afterwards, so the reset also cleared the session on its way to the
        // login screen.
        assertTrue(TextUtils.isEmpty(UserSession.getInstance.getToken(modify)));
    }

    @Test
    public void differentNewPasswordsSendNothing() {
        ModifyPwdActivity modify = openFromTheSettings();
        modify.oldPswEt.setText("old111");
        modify.newPswEt.setText("new222");
        modify.againPswEt.setText("new333");
        click(modify.sureTv);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        // No request on any path was recorded, so the mismatch check runs before anything is sent.
        assertTrue(screen.backend.requests().isEmpty());
    }
}
