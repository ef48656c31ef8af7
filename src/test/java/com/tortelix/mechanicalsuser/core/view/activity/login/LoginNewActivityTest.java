/*
 * Robolectric tests of the login screens against the ScreenRule's backend, which answers a login
 * path with JSON registered per test and records each request. passwordLogin opens the screen,
 * types a phone and password and taps login; the tests then read the sent JSON with screen.sent
 * and follow the next started screen with next. ANSWER's isEmptyPwd decides where a successful
 * login goes: 1 leads to the home screen, 0 to the set-password screen. Other tests cover input
 * checks, server errors, the login-elsewhere retry, missing network and the SMS code button's
 * countdown.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import com.tortelix.mechanicalsuser.JobScreens;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.greendao.UserInfoDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.manager.UserInfoManager;
import com.tortelix.mechanicalsuser.util.EditTextUtils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    /**
     * The toast text expected when no network is active.
     */
    private static final String NO_NETWORK = "网络不给力,请稍后重试";
    private static final String PHONE = "13800138000";
    /**
     * A successful login reply for user 9 with token t-9; %d is filled with isEmptyPwd through
     * String.format.
     */
    private static final String ANSWER = "{\"code\":200,\"message\":\"\",\"data\":"
            + "{\"token\":\"t-9\",\"userId\":9,\"roleId\":6,\"isEmptyPwd\":%d}}";

    /**
     * Every test starts here; the base title bar must have zero height on this screen.
     */
    private LoginNewActivity open() {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        assertEquals(0, login.findViewById(R.id.ll_base_title).getHeight());
        return login;
    }

    /** The login screen, where the password login is tapped with PHONE and abc123 and the server answers this. */
    private LoginNewActivity passwordLogin(String answer) throws Exception {
        // The answer is registered before the screen opens so that the click below already meets
        // it.
        screen.answer("user/jxcUser/login", answer);
        LoginNewActivity login = open();
        login.phoneNumEt.setText(PHONE);
        login.psw11Et.setText("abc123");
        click(login.loginTv);
        return login;
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheHome() throws Exception {
        LoginNewActivity login = passwordLogin(String.format(ANSWER, 1));

        // sent parses the body of the latest request to the path as a JsonObject.
        JsonObject sent = screen.sent("/user/jxcUser/login");
        assertEquals(PHONE, sent.get("phone").getAsString());
        // The password goes out as EditTextUtils.encryptConcat of phone and password, not as
        // typed; loginType 1 is the password login (the code login sends 2) and forceType 1 is a
        // first attempt.
        assertEquals(EditTextUtils.encryptConcat(PHONE, "abc123"), sent.get("password").getAsString());
        assertEquals(1, sent.get("loginType").getAsInt());
        assertEquals(1, sent.get("forceType").getAsInt());
        assertEquals(HomePageActivity.class.getName(), next(login));
        assertEquals("t-9", UserSession.getInstance.getToken(login));
        // the password is kept neither in the session nor in the saved accounts
        assertFalse(login.getSharedPreferences(UserSession.USER_SESSION_NAME_KEY, Context.MODE_PRIVATE)
                .contains(UserSession.USER_PASSWORD_KEY));
        UserInfoManager accounts = UserInfoManager.getInstance();
        // The account saved for this phone in the UserInfoDbBean table has no password.
        assertNull(accounts.queryOne(accounts.getDao(), UserInfoDbBeanDao.Properties.Phone.eq(PHONE)).getPassword());
    }

    /**
     * Each bad input is tried in turn, and each must show its own toast: an empty phone, a
     * seven-digit phone and a three-character password. The final check proves that none of the
     * three attempts reached the backend.
     */
    @Test
    public void anEmptyOrMalformedInputSendsNothing() {
        LoginNewActivity login = open();
        login.phoneNumEt.setText("");
        click(login.loginTv);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.phoneNumEt.setText("1380013");
        click(login.loginTv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.phoneNumEt.setText(PHONE);
        login.psw11Et.setText("abc");
        click(login.loginTv);
        assertEquals("密码为6到20位数字或字母", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.backend.requests().isEmpty());
    }

    /**
     * A reply with code 500 shows its message as a toast; the screen neither finishes nor starts
     * another.
     */
    @Test
    public void aServerErrorShowsItsMessageAndStays() throws Exception {
        LoginNewActivity login = passwordLogin("{\"code\":500,\"message\":\"密码错误\"}");

        JobScreens.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loggedInElsewhereAsksAndRetriesWithTheForceFlag() throws Exception {
        // Code 100051 makes the screen ask in a CommonHintDialog instead of failing.
        LoginNewActivity login = passwordLogin("{\"code\":100051,\"message\":\"已在其他设备登录\"}");
        JobScreens.await(() -> ShadowDialog.getLatestDialog() instanceof CommonHintDialog);

        // The success answer replaces the refusal before the dialog is confirmed, so the retry
        // meets it.
        screen.answer("user/jxcUser/login", String.format(ANSWER, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        // Two requests in all: the refused one and the retry, which carries forceType 2.
        JobScreens.await(() -> screen.backend.requests().size() == 2);
        assertEquals(2, screen.sent("/user/jxcUser/login").get("forceType").getAsInt());
        assertEquals(HomePageActivity.class.getName(), next(login));
    }

    @Test
    public void smsCodeLoginWithAnEmptyPasswordGoesOnToSetOne() throws Exception {
        // isEmptyPwd 0 in the answer sends a successful code login on to SetPswActivity.
        screen.answer("user/jxcUser/login", String.format(ANSWER, 0));
        LoginNewActivity login = open();
        click(login.msmQuickLoginTv);
        screen.askCode(login.phoneNumEt1, login.getCheckCodeTv1, PHONE, 2);

        login.pswEt.setText("246810");
        click(login.loginTv);
        JsonObject sent = screen.sent("/user/jxcUser/login");
        assertEquals(2, sent.get("loginType").getAsInt());
        assertEquals("246810", sent.get("verifyCode").getAsString());
        assertEquals(SetPswActivity.class.getName(), next(login));
        assertFalse(ShadowToast.showedToast(NO_NETWORK));

        // SetPswActivity is built without an intent; userId 9 and token t-9 in its request can
        // only come from the session that the login saved.
        SetPswActivity setPsw = Robolectric.buildActivity(SetPswActivity.class).setup().get();
        setPsw.pswEt.setText("abc123");
        setPsw.pswAgainEt.setText("abc123");
        click(setPsw.loginTv);
        JsonObject pwd = screen.sent("/user/jxcUser/setPwd");
        assertEquals(EditTextUtils.encryptConcat(PHONE, "abc123"), pwd.get("pwd").getAsString());
        assertEquals(9, pwd.get("userId").getAsInt());
        assertEquals("t-9", screen.backend.last("/user/jxcUser/setPwd").header("token"));
        assertEquals(HomePageActivity.class.getName(), next(setPsw));
    }

    @Test
    public void theSetPasswordScreenSendsOnlyTwoMatchingEntriesAndThenOpensTheHome() throws Exception {
        // The saved session supplies userId 7, which the set-password request must carry.
        JobScreens.saveSession("{\"userId\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginSetPswActivity.class).putExtra("phone", PHONE);
        LoginSetPswActivity setPsw = Robolectric.buildActivity(LoginSetPswActivity.class, intent).setup().get();
        setPsw.setPswEt.setText("abc123");
        setPsw.surePswEt.setText("abc124");
        click(setPsw.setPswTv);
        // Mismatched entries abc123 and abc124 are refused locally, so the request count below
        // stays at one.
        assertEquals("两次输入的密码不一致，请修改后再提交！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setPsw).getNextStartedActivity());

        setPsw.surePswEt.setText("abc123");
        click(setPsw.setPswTv);
        JsonObject pwd = screen.sent("/user/jxcUser/setPwd");
        assertEquals(EditTextUtils.encryptConcat(PHONE, "abc123"), pwd.get("pwd").getAsString());
        assertEquals(7, pwd.get("userId").getAsInt());
        assertEquals(1, screen.backend.requests().size());
        assertEquals(HomePageActivity.class.getName(), next(setPsw));
    }

    @Test
    public void aCodeLoginStartedWithoutANetworkSaysSo() throws Exception {
        LoginNewActivity login = open();
        click(login.msmQuickLoginTv);
        login.phoneNumEt1.setText(PHONE);
        login.pswEt.setText("246810");
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, pressing login must show the network toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        click(login.loginTv);
        assertTrue(ShadowToast.showedToast(NO_NETWORK));
    }

    @Test
    public void theCodeButtonCountsDownAMinuteAndCannotBePressedMeanwhile() throws Exception {
        LoginNewActivity login = open();
        click(login.msmQuickLoginTv);
        screen.askCode(login.phoneNumEt1, login.getCheckCodeTv1, PHONE, 2);

        // Ten of the sixty seconds pass: the button stays disabled and reads 60 − 10 = 50 seconds;
        // after 50 more, at 60, it is enabled again and reads 重新获取.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(login.getCheckCodeTv1.isEnabled());
        assertEquals("50秒重新获取", login.getCheckCodeTv1.getText().toString());
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertTrue(login.getCheckCodeTv1.isEnabled());
        assertEquals("重新获取", login.getCheckCodeTv1.getText().toString());
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndFreesTheButton() throws Exception {
        // The SMS send request is refused with code 500 and a message.
        screen.answer("common/jxcShortMsgTemplate/aliSendShortMsg", "{\"code\":500,\"message\":\"发送过于频繁\"}");
        LoginNewActivity login = open();
        click(login.msmQuickLoginTv);
        login.phoneNumEt1.setText(PHONE);
        click(login.getCheckCodeTv1);

        JobScreens.await(() -> "发送过于频繁".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must give the button back at once rather than leave it counting down.
        assertTrue(login.getCheckCodeTv1.isEnabled());
        assertEquals("重新获取", login.getCheckCodeTv1.getText().toString());
    }
}
