package com.tortelix.mechanicalsuser.core.data.bean;

public class SearchShopsListBean extends BaseBean {
}
