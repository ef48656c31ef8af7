/*
 * Exercises LoginActivity and the forgot-password path reached from LoginNewActivity. It covers
 * resetting a password with an SMS code, what the password field holds after backing out of a
 * reset, and a password login that saves the session and later offers the saved phone. Each test
 * types into the activities' public fields and taps through ScreenRule.click. It then reads the
 * requests the server received, while ScreenRule.next reports which activity was started once the
 * answer had been handled.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import com.tortelix.mechanicalsuser.JobScreens;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.util.EditTextUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    private static final String PHONE = "13700137000";

    @Test
    public void forgotPasswordResetsItWithAnSmsCodeAndReturnsToLogin() throws Exception {
        // The reset screen is a LoginActivity built from the intent that LoginNewActivity's forgot
        // link records, and it must open with the reset title.
        LoginNewActivity loginNew = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(loginNew.forgetPswTv);
        Intent forgot = shadowOf(loginNew).getNextStartedActivity();
        LoginActivity reset = Robolectric.buildActivity(LoginActivity.class, forgot).setup().get();
        assertEquals("忘记密码", reset.titleCenterTv.getText().toString());

        // The reset screen must ask for code type 3; the code-login and register screens send 2
        // and 1.
        screen.askCode(reset.phoneNumEt, reset.getCheckCodeTv1, PHONE, 3);

        reset.pswEt.setText("112233");
        reset.psw11Et.setText("newpw1");
        click(reset.loginTv);
        JsonObject sent = screen.sent("/user/jxcUser/resetPwd");
        assertEquals(PHONE, sent.get("phone").getAsString());
        assertEquals("112233", sent.get("verifyCode").getAsString());
        // The new password is sent only in the form encryptConcat builds from phone and password,
        // never as typed.
        assertEquals(EditTextUtils.encryptConcat(PHONE, "newpw1"), sent.get("pwd").getAsString());
        assertEquals(LoginNewActivity.class.getName(), next(reset));
    }

    @Test
    public void backFromAResetLeavesNoPasswordInTheLoginField() throws Exception {
        // Here reset mode is entered inside LoginActivity through its own forgot link, so back has
        // to return that same activity to login mode.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.forgetPswTv);
        screen.askCode(login.phoneNumEt, login.getCheckCodeTv1, PHONE, 3);
        login.pswEt.setText("112233");
        login.psw11Et.setText("newpw1");
        click(login.loginTv);
        assertEquals(LoginNewActivity.class.getName(), next(login));

        // In reset mode pswEt held the SMS code, so after back the login title must return with
        // that field emptied.
        login.onBackPressed();
        assertEquals("登录", login.titleCenterTv.getText().toString());
        assertEquals("", login.pswEt.getText().toString());
    }

    @Test
    public void passwordLoginOpensTheHomeAndTheAccountIsOfferedUnderThePhoneFieldNextTime() throws Exception {
        // The login answer gives token t-7, which the test later expects in UserSession.
        screen.answerData("register_center/login/doLoginForTenantry", "{\"token\":\"t-7\",\"userId\":7}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneNumEt.setText(PHONE);
        login.pswEt.setText("abc123");
        click(login.loginTv);
        JobScreens.await(() -> screen.backend.last("/register_center/login/doLoginForTenantry") != null);
        assertEquals(PHONE, screen.backend.last("/register_center/login/doLoginForTenantry").field("phone"));
        assertEquals(HomePageActivity.class.getName(), next(login));
        assertEquals("t-7", UserSession.getInstance.getToken(login));

        // A second LoginActivity in the same test must see the phone that the first login saved.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The field is cleared and focused, one second passes, and then a prefix of the saved
        // phone is typed; the popup is checked only after that sequence.
        again.phoneNumEt.setText("");
        again.phoneNumEt.requestFocus();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        again.phoneNumEt.setText("137");
        // The popup is the latest one the application showed. Its content is a ListView whose
        // first item is the saved phone, and picking that item fills the phone field.
        PopupWindow offered = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(offered.isShowing());
        ListView phones = (ListView) offered.getContentView();
        assertEquals(PHONE, phones.getItemAtPosition(0));
        phones.performItemClick(null, 0, 0);
        assertEquals(PHONE, again.phoneNumEt.getText().toString());
    }
}
