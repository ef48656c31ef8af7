/*
 * Process-wide registry that hands out one MutableLiveData per key, so callers using the same key
 * share one value and its observers.
 */
package com.tortelix.mechanicalsuser.livedata;

import android.arch.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 缓存 MutableLiveData 的单例
 */
public class LiveDataCache {

    private static volatile LiveDataCache instance;
    private final Map<Object, MutableLiveData<Object>> liveDataMap;

    private LiveDataCache() {
        liveDataMap = new HashMap<>();
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the lock is taken only while the field is still null.
     */
    public static LiveDataCache getInstance() {
        if (null == instance) {
            synchronized (LiveDataCache.class) {
                if (null == instance) {
                    instance = new LiveDataCache();
                }
            }
        }
        return instance;
    }

    /**
     * typeClass only fixes T for the unchecked cast, so asking for one key with two types returns
     * the same object, and a read can fail later with ClassCastException. Entries are never
     * removed.
     */
    public <T> MutableLiveData<T> getLiveData(Object key, Class<T> typeClass) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new MutableLiveData<>());
        }
        MutableLiveData<T> liveData = (MutableLiveData<T>) liveDataMap.get(key);
        return liveData;
    }
}
