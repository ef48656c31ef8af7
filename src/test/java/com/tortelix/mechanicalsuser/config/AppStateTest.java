/*
 * Checks that AppState.appType is decided from a system property when the class initialises. Each
 * case sets or clears the property, then loads AppState through a fresh class loader so that its
 * static initialiser runs again with that value. An unset or unrecognised value falls back to
 * BUILD, and a lower-case name still matches.
 */
package com.tortelix.mechanicalsuser.config;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;

public class AppStateTest {

    @After
    public void clearSetting() {
        // Clearing after each test keeps a value set here from reaching other tests that run in
        // the same JVM.
        System.clearProperty(AppState.APP_TYPE_SETTING);
    }

    @Test
    public void appTypeFollowsItsSetting() throws Exception {
        assertEquals(AppState.BUILD, appTypeOfAFreshStart(null));
        assertEquals(AppState.CAR, appTypeOfAFreshStart("CAR"));
        assertEquals(AppState.ABSORPTION, appTypeOfAFreshStart("absorption"));
        assertEquals(AppState.BUILD, appTypeOfAFreshStart("TRUCK"));
    }

    /** Loads AppState anew, as a new process does, with the setting given (null: unset). */
    private static int appTypeOfAFreshStart(String setting) throws Exception {
        if (setting == null) {
            System.clearProperty(AppState.APP_TYPE_SETTING);
        } else {
            System.setProperty(AppState.APP_TYPE_SETTING, setting);
        }
        String name = AppState.class.getName();
        // Only AppState is defined by this loader; every other class name is delegated to the
        // parent. The AppState constants used in the assertions therefore come from the ordinary
        // copy, while appType comes from the new one.
        ClassLoader fresh = new ClassLoader(AppState.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                // Defining the same class twice in one loader throws, so a copy this loader
                // already defined is returned instead.
                if (findLoadedClass(className) != null) {
                    return findLoadedClass(className);
                }
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    return defineClass(className, bytes.toByteArray(), 0, bytes.size());
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(className, e);
                }
            }
        };
        // Passing true to forName runs the static initialiser inside the new loader. The field is
        // read reflectively because this class object is not the compiled AppState type.
        return Class.forName(name, true, fresh).getField("appType").getInt(null);
    }
}
