package com.tortelix.mechanicalsuser.util.map;

/**
 * 轨迹查询帮助类（TrackRouteMap 查询轨迹前创建）
 */
public class TraceHelper {
}
