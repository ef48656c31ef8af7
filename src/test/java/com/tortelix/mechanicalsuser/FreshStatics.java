package com.tortelix.mechanicalsuser;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric runs every test in one JVM with a new application, clock, looper and database, but the
 * app's statics stay: the tap guards remember taps of an earlier clock, the singletons hold an
 * earlier test's database, server service, screen or bus, AppState an earlier user's role. Before
 * each test, these classes' static fields get back the values they had before the first test, as a
 * fresh process has them. Registered in META-INF/services; it runs in the sandbox, before the App.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    private static final String[] CLASSES = {
            "org.greenrobot.eventbus.EventBus",
            "butterknife.internal.DebouncingOnClickListener",
            "com.lorvinix.util.ClickUtil",
            "com.lorvinix.dialog.LoadingDialogManager",
            "com.tortelix.mechanicalsuser.config.AppState",
            "com.tortelix.mechanicalsuser.core.vm.CommonModel",
            "com.tortelix.mechanicalsuser.greendao.manager.DaoManager",
            "com.tortelix.mechanicalsuser.greendao.manager.JpushMsgManager",
            "com.tortelix.mechanicalsuser.greendao.manager.MsgDbManager",
            "com.tortelix.mechanicalsuser.util.ViewHelper",
            "com.tortelix.mechanicalsuser.util.SpUtils",
            "com.tortelix.mechanicalsuser.util.sms.AccountHelper",
            "com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity",
            "com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity",
            "com.tortelix.mechanicalsuser.core.view.fragment.home.MyFragment",
    };
    private final Map<Field, Object> first = new LinkedHashMap<>();

    @Override
    public void onSetupApplicationState() {
        try {
            if (first.isEmpty()) {
                for (String name : CLASSES) {
                    for (Field field : Class.forName(name, true, getClass().getClassLoader()).getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                            field.setAccessible(true);
                            first.put(field, field.get(null));
                        }
                    }
                }
            }
            for (Map.Entry<Field, Object> fresh : first.entrySet()) {
                fresh.getKey().set(null, fresh.getValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
