/*
 * register() only calls EventBus.getDefault(), which creates the default bus on first use and
 * registers no subscriber.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：EventBus 注册
 * 页面自己由 BaseFragment 注册到默认的 EventBus 上，这里只保证默认的 EventBus 已经建好
 */
public class EventRegistrar {

    public static void register() {
        EventBus.getDefault();
    }
}
