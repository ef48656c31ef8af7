/*
 * Checks formatRelativeTime on timestamps at fixed offsets before now, and truncateToDate on a
 * full timestamp and on a short string.
 */
package com.tortelix.mechanicalsuser.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static String ago(long millis) {
        // Formats now minus the offset with the same pattern DateUtils uses, so the utility parses
        // exactly what it expects.
        return new SimpleDateFormat(DateUtils.dateTimeFormat).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void messageTimesShowRelativeLabelsAndOlderOnesTheirDate() {
        long minute = 60 * 1000L;
        assertEquals("刚刚", DateUtils.formatRelativeTime(ago(10 * 1000L)));
        // Thirty minutes and five seconds reads as 30 minutes; leftover seconds are dropped.
        assertEquals("30分钟前", DateUtils.formatRelativeTime(ago(30 * minute + 5000)));
        // 125 minutes reads as 2 hours; the remaining 5 minutes are dropped.
        assertEquals("2个小时前", DateUtils.formatRelativeTime(ago(125 * minute)));
        String threeDaysAgo = ago(3 * 24 * 60 * minute);
        // Three days back is past the relative labels, so only the first ten characters, the date,
        // are shown.
        assertEquals(threeDaysAgo.substring(0, 10), DateUtils.formatRelativeTime(threeDaysAgo));
    }

    @Test
    public void listDatesKeepTheirDayPartAndShortTextGivesNothing() {
        assertEquals("2024-03-05", DateUtils.truncateToDate("2024-03-05 08:30:00"));
        // "2024-03" is shorter than a full date, so an empty string comes back instead of a
        // partial one.
        assertEquals("", DateUtils.truncateToDate("2024-03"));
    }
}
