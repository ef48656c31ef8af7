// Stand-in for the Baidu Trace SDK's SortType (no trace server here).
package com.baidu.trace.model;

public enum SortType {
    asc, desc
}
