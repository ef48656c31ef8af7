/*
 * Resets the static state of a fixed list of app and library classes to what it was when first
 * seen, before each Robolectric test sets up its application. On the first call it walks every
 * static field of each class and records it through keep. On every call it writes the recorded
 * values back and refills recorded lists and maps whose contents have changed. Both passes share
 * first and firstContents, which live as long as the plugin instance.
 */
package com.tortelix.mechanicalsuser;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric runs every test in one JVM with a new application, clock, looper and database, but the
 * app's statics stay: the tap guards remember taps of an earlier clock, the singletons hold an
 * earlier test's database, server service, screen or bus, AppState an earlier user's role. Before
 * each test, these classes' static fields get back the values they had before the first test, as a
 * fresh process has them: a final one cannot be set, so the list or map it holds gets its first
 * contents back, and a class's own instance held there (a singleton) its fields' first values.
 * Registered in META-INF/services; it runs in the sandbox, before the App.
 */
public class FreshStatics implements TestEnvironmentLifecyclePlugin {
    /**
     * Loaded and initialised on the first setup only. A name not on the classpath makes
     * Class.forName throw, and setup then fails with IllegalStateException.
     */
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
            "com.baidu.location.LocationClient",
            "com.baidu.ocr.sdk.OCR",
            "com.baidu.trace.LBSTraceClient",
            "com.baidu.mapapi.search.geocode.GeoCoder",
            "com.baidu.mapapi.search.poi.PoiSearch",
            "com.ice.iceplate.RecogService",
            "com.ice.iceplate.ReconService",
            "com.umeng.socialize.UMShareAPI",
            "io.rong.imkit.RongExtensionManager",
            "io.rong.imkit.RongIM",
            "com.lorvinix.util.PhotoPicker",
            "com.lorvinix.util.PictureUtil",
            "com.tortelix.mechanicalsuser.util.FileUtils",
            "com.tortelix.mechanicalsuser.util.ActivityNavigator",
            "com.tortelix.mechanicalsuser.core.view.activity.message.MessageCache",
            "com.tortelix.mechanicalsuser.core.view.fragment.home.HomePageFragment",
            "com.tortelix.mechanicalsuser.core.view.fragment.settings.collect.MyCollectListFragment",
            "com.lorvinix.util.DataCleaner",
            "com.github.promeg.pinyinhelper.Pinyin",
            "com.tortelix.mechanicalsuser.util.CacheManager",
            "com.tortelix.mechanicalsuser.greendao.manager.UserInfoManager",
            "com.tortelix.mechanicalsuser.greendao.manager.SearchHistoryManager",
            "com.tortelix.mechanicalsuser.core.data.helper.SearchHelper",
            "com.tortelix.mechanicalsuser.core.data.api.SingletonRequest",
            "com.tortelix.mechanicalsuser.livedata.LiveDataCache",
            "com.tortelix.mechanicalsuser.jpush.JPushManager",
            "com.tortelix.mechanicalsuser.jpush.MyReceiver",
            "com.tortelix.mechanicalsuser.zxing.camera.CameraManager",
            "com.tortelix.mechanicalsuser.util.AdapterFactory",
            "com.tortelix.mechanicalsuser.util.PickerUtils",
            "com.tortelix.mechanicalsuser.util.RefreshUtils",
            "com.tortelix.mechanicalsuser.util.PermissionDialogs",
            "com.tortelix.mechanicalsuser.util.sms.BackGroundService",
            "com.tortelix.mechanicalsuser.util.update.AppUpdateUtils",
            "com.tortelix.mechanicalsuser.util.update.ApkInstallReceiver",
            "com.tortelix.mechanicalsuser.util.map.AppInitializer",
    };
    /** Each field that can be set, with its holder (null: static) and first value. */
    private final List<Object[]> first = new ArrayList<>();
    /** Each list or map held, with a copy of its first contents. */
    private final Map<Object, Object> firstContents = new IdentityHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onSetupApplicationState() {
        try {
            // Recording happens only while first is empty, so the kept values are those from
            // before the first test changed anything. Later setups only restore.
            if (first.isEmpty()) {
                for (String name : CLASSES) {
                    // Passing true runs the class's static initialisers before values are read.
                    // The plugin's own loader is used so the classes are the sandbox's copies the
                    // app uses.
                    for (Field field : Class.forName(name, true, getClass().getClassLoader()).getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            // A null holder marks a static field for Field.get and Field.set.
                            keep(field, null);
                        }
                    }
                }
            }
            // Fields are put back before contents. A field that was pointed at a new list then
            // holds the kept object again before that object is refilled. Recorded nulls are
            // written back too, so a lazily created instance is dropped.
            for (Object[] fresh : first) {
                ((Field) fresh[0]).set(fresh[1], fresh[2]);
            }
            for (Map.Entry<Object, Object> fresh : firstContents.entrySet()) {
                // A collection is cleared and refilled only when it differs from its copy. Maps
                // compare by entries; other collections are copied into an ArrayList so that order
                // and count are compared against the kept list.
                if (fresh.getKey() instanceof Map && !fresh.getKey().equals(fresh.getValue())) {
                    ((Map<Object, Object>) fresh.getKey()).clear();
                    ((Map<Object, Object>) fresh.getKey()).putAll((Map<Object, Object>) fresh.getValue());
                } else if (fresh.getKey() instanceof Collection && !new ArrayList<>((Collection<Object>) fresh.getKey()).equals(fresh.getValue())) {
                    ((Collection<Object>) fresh.getKey()).clear();
                    ((Collection<Object>) fresh.getKey()).addAll((Collection<Object>) fresh.getValue());
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops environment setup, so no test runs with statics left
            // from an earlier one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records one field. Every instance field, and each static that is not final, goes into first
     * with its holder and value. A list or map value also gets a copy of its contents in
     * firstContents. A static final holding an instance of its own declaring class counts as a
     * singleton, and its instance fields are recorded in turn with it as holder.
     */
    private void keep(Field field, Object holder) throws ReflectiveOperationException {
        field.setAccessible(true);
        // setAccessible comes first so private fields can be read and, later, set.
        Object value = field.get(holder);
        boolean isFinal = Modifier.isFinal(field.getModifiers());
        // Reflection cannot set a static final, so for one of those only its value's contents are
        // restored.
        if (holder != null || !isFinal) {
            first.add(new Object[]{field, holder, value});
        }
        if (value instanceof Map) {
            // firstContents is keyed by identity: a list or map changes its hashCode as it
            // changes, and an equality-keyed map would lose it.
            firstContents.put(value, new LinkedHashMap<>((Map<?, ?>) value));
        } else if (value instanceof Collection) {
            firstContents.put(value, new ArrayList<>((Collection<?>) value));
        } else if (holder == null && isFinal && value != null && value.getClass() == field.getDeclaringClass()) {
            for (Field own : value.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(own.getModifiers())) {
                    // Recursion goes one level deep: inside the singleton, lists and maps get
                    // their contents kept, but a nested object is only recorded, because holder is
                    // no longer null.
                    keep(own, value);
                }
            }
        }
    }
}
