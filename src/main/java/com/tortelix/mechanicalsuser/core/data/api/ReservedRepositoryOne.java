package com.tortelix.mechanicalsuser.core.data.api;

/**
 * 预留一个接口数据仓库
 */
public class ReservedRepositoryOne extends BaseRequest2 {
}
