/*
 * Stores Serializable objects on disk, one file per key under a CacheManager folder in the app
 * cache directory, and reads them back with Java serialization. get hands out one shared instance
 * per folder path, and put and getAsObject then work on the file named by the key's hash.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象缓存：每个 key 的对象序列化后存成应用缓存目录下的一个文件，进程重启后仍能读回。
 */
public class CacheManager {

    private static final String TAG = "CacheManager";
    private static final String CACHE_DIR_NAME = "CacheManager";
    private static final Map<String, CacheManager> instances = new HashMap<>();

    private final File cacheDir;

    private CacheManager(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 取应用缓存目录对应的实例，同一目录只建一个。
     */
    public static CacheManager get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        // The map is shared by all callers, so lookup and insert happen under one lock.
        synchronized (instances) {
            CacheManager manager = instances.get(dir.getAbsolutePath());
            if (manager == null) {
                manager = new CacheManager(dir);
                instances.put(dir.getAbsolutePath(), manager);
            }
            return manager;
        }
    }

    /**
     * 保存对象；value 为 null 时删除该 key。
     */
    public void put(String key, Serializable value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        // The folder is created only when needed; if it cannot be created, the write is dropped
        // after logging.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log.e(TAG, "cannot create " + cacheDir);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            Log.e(TAG, "put " + key, e);
            // A write that fails part way deletes the file, so a later read does not see half an
            // object.
            file.delete();
        }
    }

    /**
     * 读取对象，没有该 key 或读取失败时返回 null。
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any failure, including a class that no longer matches the stored bytes, is logged
            // and returns null.
            return in.readObject();
        } catch (Exception e) {
            Log.e(TAG, "getAsObject " + key, e);
            return null;
        }
    }

    private File fileOf(String key) {
        // The key must not be null, since its hashCode names the file.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
