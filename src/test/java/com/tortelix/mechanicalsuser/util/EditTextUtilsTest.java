/*
 * getPhoneNumber trims the field's text and returns it only when it has eleven digits starting
 * with 1; otherwise it returns "" and shows a toast. checkIdCard accepts eighteen characters whose
 * first seventeen are digits; otherwise it returns false and shows a toast.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditTextUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private EditText field(String text) {
        EditText editText = new EditText(context);
        editText.setText(text);
        return editText;
    }

    @Test
    public void aPhoneNumberPassesOnlyWithElevenDigitsStartingWithOne() {
        // The surrounding spaces are trimmed before the check, and the trimmed number is returned.
        assertEquals("13800138000", EditTextUtils.getPhoneNumber(field(" 13800138000 ")));

        // Eleven digits starting with 2 fail, so the result is empty and a toast is shown.
        assertEquals("", EditTextUtils.getPhoneNumber(field("23800138000")));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIdCardNeedsEighteenCharactersWithSeventeenDigitsFirst() {
        // The eighteenth character may be X; only the first seventeen must be digits.
        assertTrue(EditTextUtils.checkIdCard(context, "42010619900101123X"));

        // Sixteen characters fail on length alone.
        assertFalse(EditTextUtils.checkIdCard(context, "4201061990010112"));
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        // The length is right, but a letter among the first seventeen characters still fails.
        assertFalse(EditTextUtils.checkIdCard(context, "4201A619900101123X"));
    }
}
