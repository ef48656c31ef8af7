/*
 * Vets each edit to an amount field by checking the text as it would look after the edit.
 */
package com.tortelix.mechanicalsuser.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数点后最多两位
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the post-edit text from three parts: the text before the change, the inserted
        // source, and the text after.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("[0-9]*(\\.[0-9]{0," + DECIMAL_DIGITS + "})?")) {
            // Returning the replaced part of dest cancels the edit: "12.3" plus "45" would give
            // "12.345" and is refused.
            return dest.subSequence(dstart, dend);
        }
        // Null accepts the edit unchanged; an empty text or a lone "." also passes the pattern.
        return null;
    }
}
