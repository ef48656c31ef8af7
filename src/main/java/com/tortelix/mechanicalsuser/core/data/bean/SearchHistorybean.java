/*
 * Holds two package-private int codes, with no accessors or behavior.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class SearchHistorybean {
    int souceType;
    int tableType;//0 是更多搜索 1是用户搜索
}
