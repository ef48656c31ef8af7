/*
 * Holds one shared list of open activities: callers add and remove them as they open and close,
 * and clear finishes every listed activity not already finishing, then empties the list.
 */
package com.lorvinix.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，退出登录时全部关闭
 */
public class DataCleaner {

    private static final DataCleaner INSTANCE = new DataCleaner();
    private final List<Activity> activities = new ArrayList<>();

    private DataCleaner() {
    }

    public static DataCleaner getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void clear() {
        // Loops over a copy, so a remove call made while an activity finishes cannot change the
        // list being looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void clearAll() {
        clear();
    }
}
