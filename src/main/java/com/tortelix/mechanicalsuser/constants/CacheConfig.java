/*
 * Holds cache and page sizes; the memory cache size follows the JVM heap limit.
 */
package com.tortelix.mechanicalsuser.constants;

/**
 * 缓存配置
 */

public class CacheConfig {

    //memory cache
    private static final int maxHeapBytes = (int) Runtime.getRuntime().maxMemory();
    /**
     * A 256 MiB heap limit gives 64 MiB.
     */
    public static final int memoryCacheBytes = maxHeapBytes / 4;

    //disk cache
    public static final int maxDiskCacheBytes =  250 * 1024 * 1024;

    //page size
    public static final String defaultPageSize = "20";

}
