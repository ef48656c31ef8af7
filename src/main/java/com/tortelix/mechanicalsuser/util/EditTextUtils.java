/*
 * Helpers for Android input screens that set up EditText fields, read and check their text, mask
 * sensitive values and report text changes. Setup methods set the input type and replace the
 * field's InputFilter array with length limits and character filters. Getters trim the text and
 * check it. On failure they show a toast through ClickUtil and return "" (one returns null), so
 * callers test the result for emptiness. Binding methods attach TextWatchers that push state into
 * SingleCallback instances or label colours. The public static length fields and maskChar are read
 * each time a method is called. Every id card binding shares two static one-element caches.
 */
package com.tortelix.mechanicalsuser.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.lorvinix.util.ClickUtil;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rokudol.com.pswtext.PswText;

/**
 * EditText辅助工具类
 */
public class EditTextUtils {

    // ==================== 输入过滤器 ====================

    public static InputFilter cjkOnlyFilter = new InputFilter() {
        // Rejects the whole inserted chunk if any character fails isCjkChar: returning "" drops
        // the insertion, and returning null keeps the source as typed. For example, pasting "张a"
        // inserts nothing. On a deletion start equals end, so the loop does not run and the
        // deletion goes through.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; ++i) {
                if (!isCjkChar(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    public static InputFilter symbolBlockFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is compiled on every call and covers both ASCII and full-width
            // punctuation. One match anywhere in the inserted text rejects the whole chunk, not
            // just the symbol.
            Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            Matcher m = p.matcher(source.toString());
            if (m.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * applyTextColorState uses index 0 when the input is valid and index 1 otherwise.
     */
    public static int[] hintColors = {R.color.color_333333, R.color.color_999999};

    // ==================== 长度配置 ====================

    public static int nameMaxLength = 16;
    /**
     * These limits are mutable statics read when a setup or check method runs. Changing one
     * affects later calls in the whole process, not fields already configured. idCardLength is
     * also read by checkIdCard and formatIdCard.
     */
    public static int phoneLength = 11;
    public static int idCardLength = 18;
    public static int verifyCodeLength = 6;
    public static int passwordLength = 20;
    public static int merchantCodeLength = 15;
    public static int addressMaxLength = 20;
    public static int remarkMaxLength = 30;
    public static int contentMaxLength = 500;
    public static int shortNumberLength = 3;
    public static int numberMaxLength = 8;

    /**
     * maskName and repeatMask read this each time, so changing it changes every later masked
     * string.
     */
    public static String maskChar = "*";

    // ==================== 输入框快捷初始化 ====================

    public static void initPhoneInput(EditText editText) {
        editText.setHint("请输入手机号");
        // setInputTypeWithLength replaces the filter array, so any filter set earlier on this
        // field is dropped.
        setInputTypeWithLength(editText, InputType.TYPE_CLASS_NUMBER, phoneLength);
    }

    public static void initIdCardInput(EditText editText) {
        editText.setHint("请输入身份证号码");
        setInputTypeWithLength(editText, InputType.TYPE_CLASS_TEXT, idCardLength);
        // Runs after setInputTypeWithLength, so the digit-and-X key listener is the last input
        // configuration applied. The length filter set just before stays in place.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
    }

    public static void initVerifyCodeInput(EditText editText) {
        editText.setHint("请输入验证码");
        // HideReturnsTransformationMethod shows the typed digits as plain characters rather than
        // masking them.
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        setInputTypeWithLength(editText, InputType.TYPE_CLASS_NUMBER, verifyCodeLength);
    }

    public static void initPasswordInput(EditText editText) {
        editText.setHint("请输入密码");
        setInputTypeWithLength(editText, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, passwordLength);
        // The transformation is set after the input type so that the typed characters are shown
        // masked.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public static void initMerchantCodeInput(EditText editText) {
        editText.setHint("请输入工商注册号");
        setInputTypeWithLength(editText, InputType.TYPE_CLASS_NUMBER, merchantCodeLength);
    }

    public static void setInputTypeWithLength(EditText editText, int inputType, int maxLength) {
        editText.setInputType(inputType);
        // setFilters replaces the whole array rather than adding to it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void setDefaultHintColor(EditText editText) {
        setHintColor(editText, R.color.color_999999);
    }

    public static void setHintColor(EditText editText, int colorId) {
        // colorId is a colour resource id, resolved to a colour value through
        // ViewHelper.getColorRes before it is applied.
        editText.setHintTextColor(ViewHelper.getColorRes(editText.getContext(), colorId));
    }

    // ==================== 取值 ====================

    public static String getNameInput(EditText editText) {
        return getNameInput(editText, "");
    }

    /**
     * The checks run in order: empty, then fewer than 2 UTF-16 chars, each with its own toast. Two
     * Chinese characters such as "张三" pass. The prefix is added to the empty-field toast; a null
     * prefix becomes an empty label.
     */
    public static String getNameInput(EditText editText, String prefix) {
        String name = getTrimmedText(editText);
        Context context = editText.getContext();
        String label = ClickUtil.nullToEmpty(prefix);
        if (TextUtils.isEmpty(name)) {
            ClickUtil.showToast(context, "请输入" + label + "姓名");
            return "";
        }
        if (name.length() < 2) {
            ClickUtil.showToast(context, "姓名的长度不得低于两个汉字");
            return "";
        }
        return name;
    }

    public static String getTextInput(TextView textView, String label) {
        String text = getTrimmedText(textView);
        Context context = textView.getContext();
        String labelText = ClickUtil.nullToEmpty(label);
        if (TextUtils.isEmpty(text)) {
            ClickUtil.showToast(context, "请输入" + labelText);
            return "";
        }
        return text;
    }

    /**
     * Returns "" for a null view, otherwise the text with leading and trailing whitespace removed.
     */
    public static String getTrimmedText(TextView textView) {
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public static String getPhoneNumber(EditText editText) {
        String phoneNumber = getTrimmedText(editText);
        Context intoActivity = editText.getContext();
        if (TextUtils.isEmpty(phoneNumber)) {
            ClickUtil.showToast(intoActivity, "请输入手机号");
            return "";
        }
        if (!StringUtils.isValidPhone(phoneNumber)) {
            ClickUtil.showToast(intoActivity, "请输入正确的手机号");
            return "";
        }
        return phoneNumber;
    }

    /**
     * 获取可能为空的手机号（空串返回 ""，格式错误返回 null）
     */
    public static String getPhoneNumberOrNull(EditText editText) {
        String phoneNumber = getTrimmedText(editText);
        Context intoActivity = editText.getContext();
        // An empty field is silent here because the number is optional. Only a non-empty, invalid
        // number shows a toast.
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        if (!StringUtils.isValidPhone(phoneNumber)) {
            ClickUtil.showToast(intoActivity, "请输入正确的手机号");
            return null;
        }
        return phoneNumber;
    }

    /**
     * The field's context is used for the toast. key is passed as encryptConcat's first argument,
     * so it is encoded as the second part.
     */
    public static String getEncryptedPassword(EditText editText, String key) {
        String password = getTrimmedText(editText);
        if (!checkPassword(editText.getContext(), password)) {
            return "";
        }
        return encryptConcat(key, password);
    }

    public static String getCheckedPassword(EditText editText, String key, String rule1, String rule2) {
        String password = getTrimmedText(editText);
        // rule1 and rule2 are the toast texts shown when the password is empty and when it is
        // shorter than 6 chars.
        if (!checkNotEmptyAndMinLength(editText.getContext(), password, rule1, rule2)) {
            return "";
        }
        return encryptConcat(key, password);
    }

    /**
     * Returns -1 for an empty field. If parsing fails it returns 0, for example for "12a" or for
     * "99999999999", which exceeds int range. So 0 can mean either a typed "0" or input that could
     * not be parsed.
     */
    public static int getIntValue(EditText editText) {
        String str = getTrimmedText(editText);
        int value = 0;
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        try {
            value = Integer.valueOf(str);
        } catch (Exception exception) {
            ViewHelper.logTest("", exception.toString());
        }
        return value;
    }

    public static boolean checkNotEmptyAndMinLength(Context context, String str, String toast1, String toast2) {
        if (TextUtils.isEmpty(str)) {
            ClickUtil.showToast(context, toast1);
            return false;
        }
        // The minimum of 6 is fixed here and does not follow passwordLength.
        if (str.length() < 6) {
            ClickUtil.showToast(context, toast2);
            return false;
        }
        return true;
    }

    public static String getDigitPassword(EditText editText, String regex) {
        String password = getTrimmedText(editText);
        // The checked password is returned as typed, without being encoded.
        if (!checkDigitPassword(editText.getContext(), password)) {
            return "";
        }
        return password;
    }

    public static boolean checkPassword(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            ClickUtil.showToast(context, "请输入密码");
            return false;
        }
        // Only the lower bound is checked. The upper limit of 20 comes from the length filter that
        // initPasswordInput installs.
        if (str.length() < 6) {
            ClickUtil.showToast(context, "密码为6到20位数字或字母");
            return false;
        }
        return true;
    }

    public static boolean checkDigitPassword(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            ClickUtil.showToast(context, "请输入密码");
            return false;
        }
        if (str.length() < 6) {
            ClickUtil.showToast(context, "密码为6位数字");
            return false;
        }
        return true;
    }

    /**
     * Each value is encoded on its own, then the concatenation is encoded again. The password
     * comes first even though it is the second parameter: encode(encode(newPsw) +
     * encode(phoneNum)).
     */
    public static String encryptConcat(String phoneNum, String newPsw) {
        return encodeText(encodeText(newPsw) + encodeText(phoneNum));
    }

    private static String encodeText(String text) {
        return ClickUtil.encrypt(text);
    }

    /**
     * Replaces every character except the last with maskChar: "张三丰" becomes "**丰（请输入完整姓名）". A null
     * or one-character name becomes "***" followed by the same hint text.
     */
    public static String maskName(String realName) {
        String name = ClickUtil.nullToEmpty(realName);
        String tempName = "";
        if (name.length() >= 2) {
            for (int i = 0; i < name.length(); i++) {
                if (i != name.length() - 1) {
                    tempName += maskChar;
                } else {
                    tempName += name.substring(name.length() - 1, name.length());
                }
            }
        }
        if (TextUtils.isEmpty(tempName)) {
            tempName = "***";
        }
        tempName += "（请输入完整姓名）";
        return tempName;
    }

    public static boolean checkPasswordMatch(Context context, String psw, String pswConfirm) {
        // TextUtils.equals treats two nulls as equal, so two null passwords count as a match.
        if (!TextUtils.equals(psw, pswConfirm)) {
            ClickUtil.showToast(context, "两次输入密码不一致");
            return false;
        }
        return true;
    }

    public static String getVerifyCode(EditText editText) {
        String code = getTrimmedText(editText);
        Context activity = editText.getContext();
        if (TextUtils.isEmpty(code)) {
            ClickUtil.showToast(activity, "请输入验证码");
            return "";
        }
        // Only an exact length of 6 is checked; the characters are not checked to be digits.
        if (code.trim().length() != 6) {
            ClickUtil.showToast(activity, "验证码错误");
            return "";
        }
        return code;
    }

    public static String getCheckedIdCard(EditText editText) {
        String idCard = getTrimmedText(editText);
        if (!checkIdCard(editText.getContext(), idCard)) {
            return "";
        }
        return idCard;
    }

    /**
     * Trims the input, requires exactly idCardLength chars, then requires the first 17 to pass
     * ClickUtil.isNumeric. The final character, which may be X, is not checked here. substring(0,
     * 17) relies on idCardLength being at least 17.
     */
    public static boolean checkIdCard(Context context, String idCard) {
        String idNo = ClickUtil.nullToEmpty(idCard).trim();
        if (TextUtils.isEmpty(idNo)) {
            ClickUtil.showToast(context, "请输入身份证号");
            return false;
        }
        if (idNo.length() != idCardLength) {
            ClickUtil.showToast(context, "身份证号码错误");
            return false;
        }
        String tem = idNo.substring(0, 17);
        ViewHelper.logTest("str17", tem);
        if (!ClickUtil.isNumeric(tem)) {
            ClickUtil.showToast(context, "身份证号码错误");
            return false;
        }
        return true;
    }

    public static String getMerchantCode(EditText editText) {
        String merchantCode = getTrimmedText(editText);
        Context activity = editText.getContext();
        if (TextUtils.isEmpty(merchantCode)) {
            ClickUtil.showToast(activity, "请输入工商注册号");
            return "";
        }
        // Only a minimum of 15 chars is enforced. Longer input is limited only if
        // initMerchantCodeInput installed its length filter.
        if (merchantCode.trim().length() < 15) {
            ClickUtil.showToast(activity, "工商注册号码错误");
            return "";
        }
        return merchantCode;
    }

    public static String getBankCardNumber(EditText editText) {
        String cardNumber = getTrimmedText(editText);
        Context activity = editText.getContext();
        if (TextUtils.isEmpty(cardNumber)) {
            ClickUtil.showToast(activity, "请输入银行卡号");
            return "";
        }
        // Accepts 16 to 19 characters inclusive, counted after trimming.
        if (cardNumber.trim().length() < 16 || cardNumber.trim().length() > 19) {
            ClickUtil.showToast(activity, "银行卡号码错误");
            return "";
        }
        return cardNumber;
    }

    /**
     * 从 PSW (PswText) 组件中获取 6 位支付密码，不足 6 位时提示并返回 ""。
     */
    public static String getPayPassword(PswText psw) {
        if (psw == null) {
            return "";
        }
        // Only a length below 6 is rejected, so longer text from the widget is returned as is.
        if (TextUtils.isEmpty(psw.getPsw()) || psw.getPsw().length() < 6) {
            ClickUtil.showToast(psw.getContext(), "请输入6位支付密码");
            return "";
        }
        return psw.getPsw();
    }

    public static String getContentText(EditText editText) {
        String context = getTrimmedText(editText);
        ViewHelper.logTest("content", context);
        Context activity = editText.getContext();
        if (TextUtils.isEmpty(context)) {
            ClickUtil.showToast(activity, "输入内容不能为空");
            return "";
        }
        return context;
    }

    public static String getReasonText(EditText editText) {
        String reson = getTrimmedText(editText);
        Context activity = editText.getContext();
        if (TextUtils.isEmpty(reson)) {
            ClickUtil.showToast(activity, "申诉原因不能为空");
            return "";
        }
        // The 15-character minimum counts UTF-16 chars after trimming.
        if (reson.trim().length() < 15) {
            ClickUtil.showToast(activity, "原因最低不得少于15个字");
            return "";
        }
        return reson;
    }

    // ==================== 焦点管理 ====================

    public static void disableFocusAll(ArrayList<EditText> list) {
        if (null == list || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            disableFocus(list.get(i));
        }
    }

    /**
     * Goes from last to first. enableFocus requests focus each time, so the first element of the
     * list is the one that ends up focused.
     */
    public static void enableFocusReverse(ArrayList<EditText> list) {
        if (null == list || list.size() <= 0) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            enableFocus(list.get(i));
        }
    }

    public static void moveCursorToEnd(EditText et) {
        if (et == null) {
            return;
        }
        String editText = et.getText().toString();
        // The cursor goes to the trimmed length. With no surrounding spaces that is the end of the
        // text; leading or trailing spaces put it earlier.
        et.setSelection(editText.trim().length());
    }

    public static void disableFocus(EditText et) {
        if (et == null) {
            return;
        }
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
    }

    public static void disableViewFocus(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    public static void enableFocus(EditText et) {
        if (et == null) {
            return;
        }
        et.setFocusableInTouchMode(true);
        et.setFocusable(true);
        // Focus is requested only after both focusable flags are set, because a view that cannot
        // take focus does not take it.
        et.requestFocus();
    }

    /**
     * The field becomes focusable just long enough to set the text, then is left non-focusable. On
     * the way it calls requestFocus, which can move focus away from another view.
     */
    public static void focusAndSetText(EditText et, String str) {
        enableFocus(et);
        ViewHelper.setDecodedText(et, str);
        disableFocus(et);
    }

    public static void bindAmountLabel(EditText et, TextView text) {
        if (et == null) {
            return;
        }
        if (text == null) {
            return;
        }
        // Applied once at bind time so the label already matches any existing text before the
        // first edit.
        boolean isText = ClickUtil.isValidInput(et.getText().toString());
        applyTextColorState(text, isText);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                boolean isText = ClickUtil.isValidInput(str);
                applyTextColorState(text, isText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void checkDrawingCacheColor(EditText et, EditText et2, TextView text) {
        if (et == null) {
            return;
        }
        if (et2 == null) {
            return;
        }
        if (text == null) {
            return;
        }
        text.getDrawingCacheBackgroundColor();
    }

    /**
     * One-element arrays let the lambdas below write to these values. They are static, so every
     * field bound with bindIdCardInput, plus setIdCardValue, shares the same raw and display
     * values.
     */
    static final String[] rawIdCardCache = {""};
    static final String[] displayIdCardCache = {""};

    public static void bindIdCardInput(EditText et, SingleCallback<String> callback) {
        if (et == null) {
            return;
        }
        // Binding a field clears both caches, which also wipes the value of any field bound
        // earlier.
        rawIdCardCache[0] = "";
        displayIdCardCache[0] = "";
        // On blur, the raw value is normalised and shown masked with 6 leading and 4 trailing
        // characters kept: "11010119900101123x" is shown as "110101********123X". On focus, the
        // unmasked raw value is put back and the cursor is moved to the end.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                rawIdCardCache[0] = formatIdCard(rawIdCardCache[0]);
                displayIdCardCache[0] = maskBankCardNumber(rawIdCardCache[0]);
                et.setText(displayIdCardCache[0]);
            } else {
                ViewHelper.setDecodedText(et, rawIdCardCache[0]);
                moveCursorToEnd(et);
            }
        });
        ViewHelper.logTest("IdCard_str", "" + rawIdCardCache[0]);
        ViewHelper.logTest("IdCard_str1", "" + displayIdCardCache[0]);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
                // The focus check stops the masked text written on blur from overwriting the raw
                // cache or reaching the callback.
                if (et.hasFocus()) {
                    rawIdCardCache[0] = formatIdCard(c.toString());
                    callback.onResult(rawIdCardCache[0]);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        et.addTextChangedListener(textWatcher);
        // A click makes the field focusable again and requests focus, for cases where disableFocus
        // turned it off.
        et.setOnClickListener(view -> enableFocus(et));
    }

    /**
     * Updates only the caches, not any view. The display cache gets the formatted value, not a
     * masked one, and the next blur overwrites it with the masked form.
     */
    public static void setIdCardValue(String value) {
        rawIdCardCache[0] = value;
        displayIdCardCache[0] = formatIdCard(value);
    }

    /**
     * Only a string of exactly idCardLength chars is changed: a trailing lowercase x becomes X and
     * the first 17 characters are kept. Any other length is returned unchanged.
     */
    public static String formatIdCard(String str) {
        if (str.length() == idCardLength) {
            String lastString = ClickUtil.getLastChar(str);
            if (TextUtils.equals("x", lastString)) {
                lastString = "X";
            }
            String head = "";
            head = str.substring(0, idCardLength - 1);
            head += lastString;
            str = head;
        }
        return str;
    }

    /**
     * Besides CJK ideographs, this accepts general punctuation, CJK punctuation and the
     * halfwidth/fullwidth block, so full-width letters and digits pass. ASCII letters, digits and
     * spaces fail.
     */
    public static boolean isCjkChar(char c) {
        UnicodeBlock block = UnicodeBlock.of(c);
        return block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == UnicodeBlock.GENERAL_PUNCTUATION
                || block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    public static void applyNameFilter(EditText et) {
        // Filters run in array order, each receiving the previous one's output. So the character
        // checks run first and the length limit truncates whatever survives.
        et.setFilters(new InputFilter[]{cjkOnlyFilter, symbolBlockFilter, new LengthFilter(nameMaxLength)});
        et.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public static void applyAddressFilter(EditText et) {
        et.setFilters(new InputFilter[]{cjkOnlyFilter, symbolBlockFilter, new LengthFilter(addressMaxLength)});
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setMaxLines(1);
    }

    public static void applyRemarkFilter(EditText et) {
        et.setFilters(new InputFilter[]{cjkOnlyFilter, symbolBlockFilter, new LengthFilter(remarkMaxLength)});
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setMaxLines(1);
    }

    public static void applyContentFilter(EditText et) {
        et.setFilters(new InputFilter[]{cjkOnlyFilter, symbolBlockFilter, new LengthFilter(contentMaxLength)});
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setMaxLines(1);
    }

    /**
     * Same chain as the fixed-length variants, with the maximum supplied by the caller.
     */
    public static void applyFilterWithLength(EditText et, int max) {
        et.setFilters(new InputFilter[]{cjkOnlyFilter, symbolBlockFilter, new LengthFilter(max)});
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setMaxLines(1);
    }

    public static void applyShortNumberFilter(EditText et) {
        // Replaces all filters with the length limit alone; TYPE_CLASS_NUMBER brings up a numeric
        // keyboard.
        et.setFilters(new InputFilter[]{new LengthFilter(shortNumberLength)});
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setMaxLines(1);
    }

    public static void applyNumberFilter(EditText et) {
        et.setFilters(new InputFilter[]{new LengthFilter(numberMaxLength)});
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setMaxLines(1);
    }

    // ==================== 脱敏 ====================

    public static String maskBankCardNumber(String cardNum) {
        // Keeps the first 6 and last 4 characters: a 16-digit card becomes 6 digits, 6 mask
        // characters and 4 digits.
        return maskMiddle(cardNum, 6, 4);
    }

    public static String maskPhoneNumber(String phoneNum) {
        // "13812345678" becomes "138****5678": endIndex = 11 - 3 - 4 = 4, so 4 masks are followed
        // by the last 4 digits.
        return maskMiddle(phoneNum, 3, 4);
    }

    /**
     * 中间脱敏：保留前 startLen 和后 endLen 位，中间用 * 替换
     */
    public static String maskMiddle(String value, int startLen, int endLen) {
        String str = ClickUtil.nullToEmpty(value);
        int startIndex = startLen;
        // endIndex is the number of characters to mask. It is negative when the value is shorter
        // than startLen + endLen.
        int endIndex = str.length() - startLen - endLen;
        int strlength = str.length();
        String endStr = "";
        if (strlength > startIndex) {
            if (strlength > startIndex) {
                String tempStr = str.substring(0, startIndex);
                String maskStr = "";
                // When too short to keep both ends, everything after the head is masked: "12345"
                // with (3, 4) becomes "123**". A value no longer than startLen is returned
                // unchanged.
                if (endIndex < 0) {
                    maskStr = repeatMask(strlength - startIndex);
                } else {
                    maskStr = repeatMask(endIndex);
                    endStr = str.substring(endIndex + startIndex, strlength);
                }
                str = tempStr + maskStr + endStr;
            } else {
                str = "";
            }
        }
        return str;
    }

    /**
     * Returns "" when count is zero or negative.
     */
    private static String repeatMask(int count) {
        String result = "";
        for (int i = 0; i < count; i++) {
            result += maskChar;
        }
        return result;
    }

    private static void applyTextColorState(TextView view, boolean isValid) {
        int color = isValid ? hintColors[0] : hintColors[1];
        view.setTextColor(ViewHelper.getColorRes(view.getContext(), color));
        // The label is clickable only while the input is valid, so its colour and its clickability
        // change together.
        view.setClickable(isValid);
    }

    public static void bindCounter(EditText et, final TextView t, final int max) {
        if (et == null) {
            return;
        }
        if (t == null) {
            return;
        }
        if (max <= 0) {
            return;
        }
        // Replaces existing filters with ClickUtil's filter and the length cap. The counter text
        // is written only on the first change, not at bind time.
        et.setFilters(new InputFilter[]{ClickUtil.getInputFilter(et.getContext()), new LengthFilter(max)});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String length = "";
                String str = s.toString();
                length = length + str;
                // Counts UTF-16 chars of the untrimmed text, for example "12/30" for twelve
                // characters with max 30.
                int strLength = length.length();
                t.setText(strLength + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void applyChineseOnlyFilter(EditText et) {
        if (et == null) {
            return;
        }
        et.setFilters(new InputFilter[]{ClickUtil.getInputFilter(et.getContext())});
    }

    public static void trimLeadingZeros(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's text trimmed. Each setText below runs this watcher again, so
                // "007" becomes "07" and then "7", one leading zero per pass. A lone "0" clears
                // the field, and trimming also removes surrounding spaces whenever a zero is
                // stripped.
                String startNum = et.getText().toString().trim();
                if (!TextUtils.isEmpty(startNum)) {
                    if (startNum.length() == 1 && TextUtils.equals("0", startNum)) {
                        et.setText("");
                    } else {
                        if (startNum.substring(0, 1).equals("0")) {
                            et.setText(startNum.substring(1, startNum.length()));
                        }
                    }
                }
            }
        });
    }

    // ==================== 省略号处理 ====================

    public static String getEllipsizedText(TextView textView, String sourceText, boolean showEllipsis) {
        // Removes every ASCII space, not only those at the ends, before measuring.
        String content = removeSpaces(ClickUtil.nullToEmpty(sourceText));
        if (!showEllipsis) {
            return content;
        }
        float sumTextWidth = 0;
        float tvWidth = textView.getWidth();
        int end = 1;
        boolean isOverLength = false;
        String textBub = "";
        //如果测量长度小于控件长度,直接返回原字符串
        while (true) {
            if (end > content.length()) {
                break;
            }
            textBub = content.substring(0, end);
            float tem = measureTextWidth(textView, textBub);
            sumTextWidth = tem;
            if (sumTextWidth > tvWidth) {
                isOverLength = true;
                break;
            }
            end++;
        }
        String returnText = "";
        // Drops the last 3 chars of the overflowing prefix and adds "...": a 10-char prefix
        // becomes 7 chars plus "...". The result is not measured again. A prefix of 3 chars or
        // fewer returns the full content.
        if (isOverLength && textBub.length() > 3) {
            returnText = textBub.substring(0, textBub.length() - 3) + "...";
        } else {
            returnText = content;
        }
        return returnText;
    }

    public static void setSingleLineEllipsis(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static float measureTextWidth(TextView mContent, String text) {
        if (text == null || "".equals(text)) {
            return 0;
        }
        TextPaint paint = mContent.getPaint();
        return paint.measureText(text);
    }

    public static String removeSpaces(String str) {
        String matchString = ClickUtil.nullToEmpty(str).trim().replaceAll(" ", "");
        return matchString;
    }

    public static void setEllipsizedText(TextView tv, String content, boolean isMatchLength) {
        String text = getEllipsizedText(tv, content, isMatchLength);
        ViewHelper.logTest("elp", text);
        if (tv == null) {
            return;
        }
        // Also sets one line with end ellipsizing, so the system can shorten the text further if
        // it still does not fit.
        setSingleLineEllipsis(tv);
        ViewHelper.setDecodedText(tv, text);
    }

    // ==================== Activity 工具 ====================

    public static Activity getActivity(Context context) {
        // Returns null for any Context that is not itself an Activity; wrapper contexts are not
        // unwrapped.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ViewHelper.logTest("act", activity.getClass().getSimpleName());
            return activity;
        }
        return null;
    }

    /**
     * 先以当前文字回调一次，之后每次文字变化时回调。
     *
     * @param editText EditText View
     * @param callback 文字变化回调
     */
    public static void bindTextCallback(EditText editText, SingleCallback<String> callback) {
        if (editText == null) return;
        // The first call passes the trimmed text. Later calls pass the raw text, including any
        // spaces.
        callback.onResult(getTrimmedText(editText));
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onResult(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 绑定三个输入框的长度变化（第一个为 11 位，后两个不少于 6 位），每次变化时回调是否均满足
     *
     * @param phoneEt      电话号码 EditText
     * @param codeEt       验证码 EditText
     * @param orderCodeEt  第三个需校验长度的 EditText
     * @param booleanEt1   长度是否均满足的回调
     */
    public static void bindLengthWatchers(
            final EditText phoneEt,
            final EditText codeEt,
            final EditText orderCodeEt,
            final SingleCallback<Boolean> booleanEt1
    ) {
        // Each array holds the latest length of its field, for the lambdas to read. Each
        // bindTextCallback fires at once, so booleanEt1 is called three times during binding, with
        // zeros for the fields not yet bound.
        final int[] phoneLen = {0};
        final int[] codeLen = {0};
        final int[] orderLen = {0};

        bindTextCallback(phoneEt, s -> {
            phoneLen[0] = s.length();
            boolean valid = isValidPhoneAndCodeLengths(phoneLen[0], codeLen[0], orderLen[0]);
            booleanEt1.onResult(valid);
        });
        bindTextCallback(codeEt, s -> {
            codeLen[0] = s.length();
            boolean valid = isValidPhoneAndCodeLengths(phoneLen[0], codeLen[0], orderLen[0]);
            booleanEt1.onResult(valid);
        });
        bindTextCallback(orderCodeEt, s -> {
            orderLen[0] = s.length();
            boolean valid = isValidPhoneAndCodeLengths(phoneLen[0], codeLen[0], orderLen[0]);
            booleanEt1.onResult(valid);
        });
    }

    /**
     * 手机号为 11 位且验证码不少于 6 位
     */
    public static boolean checkLengthsMatch(EditText phoneEt, EditText codeEt) {
        String phone = getTrimmedText(phoneEt);
        String code = getTrimmedText(codeEt);
        // The code length is passed for both the second and third checks, so the rule is a phone
        // of 11 chars and a code of at least 6.
        return isValidPhoneAndCodeLengths(phone.length(), code.length(), code.length());
    }

    /**
     * 绑定四个输入框同时校验（姓名不少于 2 个字，其余三项按 {@link #bindLengthWatchers} 校验）。
     *
     * @param nameEt    姓名 EditText
     * @param phoneEt   电话 EditText
     * @param codeEt    验证码 EditText
     * @param orderEt   第三个需校验长度的 EditText
     * @param callback  是否均满足的回调
     */
    public static void bindFourFieldState(
            final EditText nameEt,
            final EditText phoneEt,
            final EditText codeEt,
            final EditText orderEt,
            final SingleCallback<Boolean> callback
    ) {
        // The callback fires three times while the length watchers are bound, with the name still
        // not ready, then once more when the name field is bound.
        final boolean[] isNameReady = {false};
        final boolean[] isCodeReady = {false};

        bindLengthWatchers(phoneEt, codeEt, orderEt, isReady -> {
            isCodeReady[0] = isReady;
            callback.onResult(isNameReady[0] && isCodeReady[0]);
        });
        bindTextCallback(nameEt, s -> {
            // The name must be at least 2 chars, counted on the text the callback receives.
            isNameReady[0] = s.length() >= 2;
            callback.onResult(isNameReady[0] && isCodeReady[0]);
        });
    }

    /**
     * l1 must be exactly 11 and the other two at least 6: (11, 6, 8) is true and (11, 5, 8) is
     * false.
     */
    private static boolean isValidPhoneAndCodeLengths(int l1, int l2, int l3) {
        boolean t1 = l1 == 11;
        boolean t2 = l2 >= 6;
        boolean t3 = l3 >= 6;
        return t1 && t2 && t3;
    }
}
