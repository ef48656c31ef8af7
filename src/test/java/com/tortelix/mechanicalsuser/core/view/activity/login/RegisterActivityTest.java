/*
 * Tests RegisterActivity: a registration with an SMS code that saves the session and opens the
 * home, the local checks that stop bad input before any request, and the links to the agreement
 * page and back to login. Requests are read back from the server ScreenRule runs, and local
 * failures are detected from the latest toast.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.WebViewActivity;
import com.tortelix.mechanicalsuser.util.EditTextUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    private static final String PHONE = "13900139000";

    @Test
    public void registersWithTheSmsCodeAndOpensTheHome() throws Exception {
        // The answer carries isEmptyPwd 1 and token t-3. After registering, the home opens, t-3 is
        // in UserSession and the register screen is finishing.
        screen.answerData("user/jxcUser/register", "{\"token\":\"t-3\",\"userId\":3,\"isEmptyPwd\":1}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Registration must ask for code type 1.
        screen.askCode(register.phoneNumEt, register.getCheckCodeTv1, PHONE, 1);

        register.checkCodeEt.setText("135790");
        register.pswEt.setText("pass99");
        click(register.loginTv);
        JsonObject sent = screen.sent("/user/jxcUser/register");
        assertEquals(PHONE, sent.get("phone").getAsString());
        assertEquals("135790", sent.get("verifyCode").getAsString());
        // As in the login tests, the password is sent as encryptConcat of phone and password.
        assertEquals(EditTextUtils.encryptConcat(PHONE, "pass99"), sent.get("password").getAsString());
        assertEquals(HomePageActivity.class.getName(), next(register));
        assertEquals("t-3", UserSession.getInstance.getToken(register));
        assertTrue(register.isFinishing());
    }

    @Test
    public void aShortPasswordOrCodeSendsNothing() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.phoneNumEt.setText(PHONE);
        // A four-digit code, then a four-character password, then an unticked agreement; each is
        // rejected with its own toast in that order, and no request is sent for any of them.
        register.checkCodeEt.setText("1357");
        register.pswEt.setText("pass99");
        click(register.loginTv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        register.checkCodeEt.setText("135790");
        register.pswEt.setText("pass");
        click(register.loginTv);
        assertEquals("密码为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
        register.pswEt.setText("pass99");
        // The agreement box starts selected, and one tap clears it.
        assertTrue(register.pointSelectIv.isSelected());
        click(register.pointSelectIv);
        assertFalse(register.pointSelectIv.isSelected());
        click(register.loginTv);
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.backend.requests().isEmpty());
    }

    @Test
    public void theAgreementOpensInTheWebPageAndLoginLeadsBack() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link starts WebViewActivity with the title extra that WebViewActivityTest
        // shows in the title bar.
        click(register.ownerProtocolTv);
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        // getNextStartedActivity consumed the web intent above, so this call returns the intent
        // started by the login link.
        click(register.loginLl);
        assertEquals(LoginNewActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }
}
