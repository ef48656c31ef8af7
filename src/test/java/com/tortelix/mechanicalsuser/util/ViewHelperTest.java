package com.tortelix.mechanicalsuser.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    @Test
    public void amountsShowTwoDecimalsAndRatiosTheirBrackets() throws Exception {
        // 消纳场详情的合计金额
        assertEquals("0.00", ViewHelper.formatTwoDecimals(0.0));
        assertEquals("12.50", ViewHelper.formatTwoDecimals(12.5));
        assertEquals("0.12", ViewHelper.formatTwoDecimals(0.125));
        // 首页今日参与车辆 "(3/10)"
        assertEquals("(3/10)", ViewHelper.formatFraction("3", "10"));
        assertEquals("(/10)", ViewHelper.formatFraction(null, "10"));
    }
}
