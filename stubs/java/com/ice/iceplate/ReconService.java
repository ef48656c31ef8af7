// Stand-in for the ICE plate SDK's ReconService data items (the SDK keeps them in its native
// engine): keeps each item's bytes by name in memory. Both calls return 0 on success; getDataItem
// returns 1 for a name never set.
package com.ice.iceplate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ReconService {
    private static final Map<String, byte[]> items = new HashMap<>();

    /** Copies the item into value (at most its length) and its byte count into length[0]. */
    public static synchronized int getDataItem(String name, byte[] value, int[] length) {
        byte[] item = items.get(name);
        if (item == null) return 1;
        int n = Math.min(item.length, value.length);
        System.arraycopy(item, 0, value, 0, n);
        length[0] = n;
        return 0;
    }

    /** Keeps the first length bytes of value under name. */
    public static synchronized int setDataItem(String name, byte[] value, int length) {
        items.put(name, Arrays.copyOf(value, length));
        return 0;
    }
}
