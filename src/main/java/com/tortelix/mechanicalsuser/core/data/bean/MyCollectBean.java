package com.tortelix.mechanicalsuser.core.data.bean;

/**
 * 我的收藏实体
 */
public class MyCollectBean extends BaseBean {

}
