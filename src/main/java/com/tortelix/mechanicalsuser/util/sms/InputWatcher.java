/*
 * Leaves only afterTextChanged abstract by giving the other two TextWatcher callbacks empty
 * bodies, so subclasses implement just that one.
 */
package com.tortelix.mechanicalsuser.util.sms;

import android.text.TextWatcher;

/**
 * 账户模块输入框的 TextWatcher：只需实现 afterTextChanged。
 */
public abstract class InputWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
