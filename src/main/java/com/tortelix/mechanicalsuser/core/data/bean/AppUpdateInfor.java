package com.tortelix.mechanicalsuser.core.data.bean;

public class AppUpdateInfor extends BaseBean {
}
