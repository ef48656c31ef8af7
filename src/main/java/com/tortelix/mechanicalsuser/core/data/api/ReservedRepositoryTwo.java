package com.tortelix.mechanicalsuser.core.data.api;

/**
 * 预留一个接口数据仓库
 *
 */
public class ReservedRepositoryTwo extends BaseRequest2 {
}
