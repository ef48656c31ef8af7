/*
 * Adds an item to a list, silently skipping the call when the list or the item is null.
 */
package com.tortelix.mechanicalsuser.util;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtils {

    public static <T> void addItem(List<T> list, T item) {
        if (list == null || item == null) return;
        list.add(item);
    }
}
