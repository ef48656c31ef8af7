/*
 * Static helpers shared by the account screens: a 60-second verification-code countdown, phone and
 * password checks, password visibility and editability of input fields, and copying login data
 * into the session, the local user database and the global AppState fields. The countdown keeps
 * its state in static fields. startCountdown stores the button and starts a CodeCountdown, whose
 * tick and finish callbacks read those same fields. clearCodeView drops the button reference so
 * later callbacks skip their updates. Saved logins flow from saveLoginInfo or applyUserInfo
 * through applyGlobalUserInfo into AppState.
 */
package com.tortelix.mechanicalsuser.util.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoDbBean;
import com.tortelix.mechanicalsuser.greendao.manager.UserInfoManager;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * AccountHelper 封装账户模块中的通用交互逻辑，
 * 包括验证码倒计时、手机号校验、密码可见性切换、
 * 用户信息读写和密码强度验证等功能。
 */
public class AccountHelper {


    /**
     * The single running timer; startCountdown cancels any earlier one so that two timers never
     * write to the same button.
     */
    private static CodeCountdown countDownTimer;
    /**
     * Button that shows the countdown, shared by startCountdown, CodeCountdown and
     * onCountdownFinished.
     */
    private static TextView codeView;
    private static InputWatcher watcher;
    /**
     * False while a countdown runs; onTick only rewrites the text while this is false.
     */
    private static boolean canResend;
    /**
     * Key listeners removed by setEditable(false), kept per field; weak keys let a discarded
     * EditText be collected along with its entry.
     */
    private static final Map<EditText, KeyListener> savedKeyListeners = new WeakHashMap<>();


    /**
     * 启动验证码倒计时。
     *
     * @param tv 用于显示倒计时的 TextView。
     */
    public static void startCountdown(TextView tv) {
        // A null view leaves any running countdown untouched.
        if (tv == null) {
            return;
        }
        tv.setEnabled(false);
        codeView = tv;
        // Cancelling first means a repeated tap restarts the count at 60 seconds instead of
        // running two timers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        canResend = false;
        // 60000 ms total with a 1000 ms tick gives about one text update per second.
        countDownTimer = new CodeCountdown(60000, 1000);
        countDownTimer.start();
    }

    /**
     * 倒计时结束时恢复按钮状态。
     */
    public static void onCountdownFinished() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
        // Needs codeView to be set, that is, startCountdown ran with a non-null view and
        // clearCodeView has not run since.
        codeView.setText("重新获取");
        codeView.setClickable(true);
        canResend = true;
    }

    /**
     * 校验手机号是否合法。
     *
     * @param editText 输入手机号的 EditText。
     * @return 手机号合法返回 true。
     */
    public static boolean isPhoneValid(EditText editText) {
        if (editText == null) {
            return false;
        }
        Context context = editText.getContext();
        // Surrounding spaces are trimmed, so input of only spaces counts as empty and gets the
        // "fill in" toast instead of the "invalid" one.
        String phoneNumber = editText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ClickUtil.showToast(context, "请填写手机号");
            return false;
        }
        if (!ClickUtil.isMobileNumber(phoneNumber)) {
            ClickUtil.showToast(context, "请填写正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 切换密码框的可见性。
     *
     * @param editText 密码输入框。
     * @param iv       切换可见性的眼睛图片。
     * @param visible  是否显示密码。
     */
    public static void toggleVisibility(EditText editText, ImageView iv, boolean visible) {
        if (visible) {
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod masks them.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_eye_black);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.mipmap.icon_eye);
        }
        // Changing the transformation method can move the cursor, so it is put back at the end.
        moveCursorToEnd(editText);
    }

    /**
     * 将光标移动到输入框末尾。
     *
     * @param editText 输入框。
     */
    public static void moveCursorToEnd(EditText editText) {
        // Uses the trimmed length, so for "abc  " the cursor lands at index 3, before the trailing
        // spaces.
        editText.setSelection(editText.getText().toString().trim().length());
    }

    /**
     * 读取本地保存的密码并填充到输入框，同时尝试填充手机号。
     *
     * @param phone    手机号输入框（可为 null）。
     * @param password 密码输入框。
     */
    public static void fillSavedPassword(EditText phone, EditText password) {
        if (password == null) {
            return;
        }
        Context context = password.getContext();
        setTextAndMoveEnd(password, SpUtils.getString(context, "psw"));
        // The phone field is filled even when the saved password is empty or missing.
        fillSavedPhone(phone);
    }

    /**
     * 填充已保存的手机号到输入框。
     * 优先从 SharedPreferences 读取，其次从用户信息和全局状态获取。
     *
     * @param editText 手机号输入框（可为 null）。
     */
    public static void fillSavedPhone(EditText editText) {
        if (editText == null) {
            return;
        }
        Context context = editText.getContext();
        String phone = SpUtils.getString(context, "phone");
        // Fallback order: the "phone" preference, then the phone of the stored session user, then
        // AppState.phone.
        if (TextUtils.isEmpty(phone)) {
            UserInfo2 userInfo = UserSession.getInstance.getUserInfo(context);
            if (userInfo != null) {
                phone = ClickUtil.nullToEmpty(userInfo.getPhone());
            }
            if (TextUtils.isEmpty(phone)) {
                phone = ClickUtil.nullToEmpty(AppState.phone);
            }
        }
        setTextAndMoveEnd(editText, phone);
    }

    /**
     * 设置文本并将光标移到末尾。
     *
     * @param editText 目标输入框。
     * @param text     要设置的文本。
     */
    public static void setTextAndMoveEnd(EditText editText, String text) {
        // A null text leaves the field's current contents unchanged.
        if (editText == null || text == null) {
            return;
        }
        editText.setText(text);
        EditTextUtils.moveCursorToEnd(editText);
    }

    /**
     * 设置输入框的启用和可获取焦点状态，禁用时移除按键监听，启用时恢复。
     *
     * @param editText 目标输入框。
     * @param editable 是否启用并可获取焦点。
     */
    public static void setEditable(EditText editText, boolean editable) {
        editText.setEnabled(editable);
        if (editable) {
            KeyListener saved = savedKeyListeners.remove(editText);
            if (saved != null) {
                editText.setKeyListener(saved);
            }
        } else {
            // The listener is saved only when one is present, so a second disable call does not
            // overwrite the listener saved by the first.
            if (editText.getKeyListener() != null) {
                savedKeyListeners.put(editText, editText.getKeyListener());
            }
            // Without a key listener the field takes no keyboard input, even though its text stays
            // visible.
            editText.setKeyListener(null);
        }
        // Focus flags follow the same flag, so a disabled field cannot gain focus by touch either.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    /**
     * 从 UserSession 中读取用户信息并应用到全局 AppState。
     *
     * @param context 上下文。
     */
    public static void applyUserInfo(Context context) {
        UserInfo2 userInfo = UserSession.getInstance.getUserInfo(context);
        applyGlobalUserInfo(userInfo);
    }

    /**
     * 将登录接口返回的数据转换为 UserInfo2 并保存。
     * 同时更新 AppState 中的用户信息。
     *
     * @param context 上下文。
     * @param phone   当前登录手机号。
     * @param psw     当前登录密码，不存入会话和数据库。
     * @param data    接口返回的登录数据。
     */
    public static void saveLoginInfo(Context context, String phone, String psw, LoginInfo data) {
        UserInfo2 userInfo = new UserInfo2();
        userInfo.setPhone(phone);
        // Without response data, only the phone is set, and the session is still overwritten with
        // that bare user.
        if (data != null && data.getData() != null) {
            LoginInfo.DataBean dataBean = data.getData();
            userInfo.setRoleType(dataBean.getRoleId());
            userInfo.setToken(dataBean.getToken());
            userInfo.setThird_id(dataBean.getThirdId());
            UserSession.getInstance.setThirdId(context, ClickUtil.nullToEmpty(dataBean.getThirdId()));
            userInfo.setIsPswEmpty(dataBean.getIsEmptyPwd());
            userInfo.setUserId(dataBean.getUserId());
            userInfo.setRongCloudToken(dataBean.getRongCloudToken());
        }
        // The session is written before AppState is updated, so a later applyUserInfo call
        // restores the same values.
        UserSession.getInstance.setUserInfo(context, userInfo);
        applyGlobalUserInfo(userInfo);
        // 登录过的账号存入数据库（不含密码），登录页输入手机号时列出
        UserInfoManager.getInstance().replaceUser(new UserInfoDbBean(null, phone, null, null, userInfo.getToken()));
    }

    /**
     * 将 UserInfo2 中的数据应用到 AppState 全局变量。
     *
     * @param userInfo 用户信息。
     */
    private static void applyGlobalUserInfo(UserInfo2 userInfo) {
        if (userInfo != null) {
            AppState.phone = userInfo.getPhone();
            AppState.password = ClickUtil.nullToEmpty(userInfo.getPassword());
            AppState.token = ClickUtil.nullToEmpty(userInfo.getToken());
            // Role types 6, 7 and 3 pick a role; any other value keeps the previous currentRole,
            // and loginType still copies it.
            switch (userInfo.getRoleType()) {
                case 6:
                    AppState.currentRole = AppState.roleForType6;
                    break;
                case 7:
                    AppState.currentRole = AppState.roleForType7;
                    break;
                case 3:
                    AppState.currentRole = AppState.roleForType3;
                    break;
                default:
                    break;
            }
            AppState.loginType = AppState.currentRole;
        }
    }

    /**
     * 清除用户信息并重置全局状态。
     *
     * @param context 上下文。
     */
    public static void logout(Context context) {
        UserSession.getInstance.clearUserData(context);
        AppState.reset();
    }

    /**
     * 根据角色 ID 返回对应的角色名称。
     *
     * @param role 角色 ID。
     * @return 角色名称。
     */
    public static String getRoleName(int role) {
        // Negative IDs map to index 0; otherwise parity picks the name, so role 3 gives
        // roleNames[1] and role 6 gives roleNames[0].
        if (role < 0) {
            role = 0;
        }
        return AppState.roleNames[role % 2];
    }

    /**
     * 校验密码强度：必须包含数字和字母，长度 6-20 位且只能由字母数字组成。
     *
     * @param container 用于显示 Toast 的上下文。
     * @param password  待校验的密码字符串。
     * @return 符合要求返回 true，否则 false 并弹窗提示。
     */
    public static boolean isPasswordValid(Context container, String password) {
        // The password must not be null. Each check below shows the same toast, so the user sees
        // one message for every failure.
        boolean hasNumber = false;
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Character.isDigit and isLetter also accept non-ASCII characters; the ASCII-only
            // pattern below then rejects them.
            if (Character.isDigit(c)) {
                hasNumber = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            }
        }
        if (!hasNumber) {
            ClickUtil.showToast(container, "密码由6-20位字母或数字组合");
            return false;
        }
        if (!hasLetter) {
            ClickUtil.showToast(container, "密码由6-20位字母或数字组合");
            return false;
        }
        // Checks length and character set together: "abc12" fails at length 5, and "abc12!" fails
        // on the '!'.
        boolean lengthOk = password.matches(("^[a-zA-Z0-9]{6,20}$"));
        if (!lengthOk) {
            ClickUtil.showToast(container, "密码由6-20位字母或数字组合");
            return false;
        }
        if (hasNumber && hasLetter && lengthOk) {
            return true;
        } else {
            ClickUtil.showToast(container, "密码由6-20位字母或数字组合");
            return false;
        }
    }

    /**
     * 验证码倒计时实现。
     */
    public static class CodeCountdown extends CountDownTimer {

        public CodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Text is only written while resending is blocked, the button is still held and
            // ViewHelper.isViewAtTop reports true.
            if (!canResend && codeView != null && ViewHelper.isViewAtTop(codeView)) {
                // Whole seconds are taken by truncation: 59400 ms left shows as "59秒重新获取".
                String content = millisUntilFinished / 1000 + "秒重新获取";
                ViewHelper.setDecodedText(codeView, content);
            }
        }

        @Override
        public void onFinish() {
            // After clearCodeView the finish callback does nothing, so the button keeps whatever
            // text it last showed.
            if (codeView == null) {
                return;
            }
            codeView.setText("重新获取");
            codeView.setEnabled(true);
            canResend = true;
        }
    }

    /**
     * 拨打电话
     */
    public  static  void dialPhone(Context context,String phoneNumber){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // The number goes after the "tel:" scheme exactly as passed.
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(dialIntent);
    }

    /**
     * 简单的 String 回调接口，用于异步返回值。
     */
    public interface StringCallback {
        /**
         * Receives a single string result when a value arrives asynchronously.
         */
        void onResult(String result);
    }

    /**
     * 清除对 TextView 的引用。
     */
    public static void clearCodeView() {
        // Dropping the reference keeps a countdown that is still running from holding the screen's
        // view.
        if (codeView != null) {
            codeView = null;
        }
    }
}
