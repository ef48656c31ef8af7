/*
 * Checks that a count stored with Util.setTimeToNet reads back unchanged through
 * Util.getTimeFormNet, and that 0 is returned on success.
 */
package com.ice.util_jar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void recognitionCountStoredAsTextReadsBackAsTheSameNumber() {
        assertEquals(0, Util.setTimeToNet(1234));
        assertEquals(1234, Util.getTimeFormNet());

        // A shorter number written later must not keep the old tail.
        assertEquals(0, Util.setTimeToNet(7));
        assertEquals(7, Util.getTimeFormNet());
    }
}
