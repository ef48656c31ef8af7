/*
 * Application entry that stores itself statically, then sets up the network client's base URL, the
 * local database manager and the chat extension module, in that order, when the process starts.
 */
package com.tortelix.mechanicalsuser;

import android.app.Application;
import android.content.Context;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.constants.ApiEndpoints;
import com.tortelix.mechanicalsuser.greendao.manager.DaoManager;
import com.tortelix.mechanicalsuser.im.ChatExtensionModule;

import io.rong.imkit.RongExtensionManager;

/**
 * 应用入口：初始化网络请求和本地数据库，注册聊天的扩展（常用语）
 */
public class App extends Application {
    /**
     * 服务器地址的设置（系统属性），未设置时用 ApiEndpoints.baseUrl
     */
    public static final String BASE_URL_SETTING = "mechanicalsuser.baseUrl";

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisers run, so getInstance is non-null while they run.
        instance = this;
        // A system property named by BASE_URL_SETTING overrides ApiEndpoints.baseUrl; without it
        // the default is used.
        ApiClient.init(System.getProperty(BASE_URL_SETTING, ApiEndpoints.baseUrl));
        DaoManager.getInstance().init(this);
        RongExtensionManager.getInstance().registerExtensionModule(new ChatExtensionModule());
    }

    public Context getContext() {
        return getApplicationContext();
    }
}
