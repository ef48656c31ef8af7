/*
 * Puts a list under a key with CacheManager, then clears CacheManager's static instances map by
 * reflection so that the next get builds a new object. Reading the key back must give a list that
 * is equal to the original but not the same object. A key never written gives null.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void putObjectComesBackAfterTheProcessDataIsReloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> cities = new ArrayList<>(Arrays.asList("武汉", "长沙"));
        CacheManager.get(context).put("opened_city_list", cities);

        // A new process starts without any CacheManager instance.
        Field instances = CacheManager.class.getDeclaredField("instances");
        // The field is read with a null target because it is static, and setAccessible allows the
        // test to read it.
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();

        Object restored = CacheManager.get(context).getAsObject("opened_city_list");
        assertEquals(cities, restored);
        // A different object shows that the value was read back from storage and not returned from
        // a kept reference.
        assertNotSame(cities, restored);
        assertNull(CacheManager.get(context).getAsObject("city_list"));
    }
}
