package com.tortelix.mechanicalsuser;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric from the manifest's launcher, through App, with the
 * server stand-in answering from the folder named by -Dstart.folder (empty answers without it).
 * It follows each screen that the app starts, prints its class, and writes a PNG of it into
 * target/screens/. Not a test (surefire's default includes skip it); run it with
 * mvn -B test -Dtest=StartApp -Dstart.folder=stubs/backend/answers
 * Settings: start.seconds (time let run on each screen, default 5), start.screens (most screens
 * followed, default 10), and the app's own settings (mechanicalsuser.appType ...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static Backend backend;

    @BeforeClass
    public static void startServer() throws Exception {
        String folder = System.getProperty("start.folder");
        backend = new Backend(folder == null || folder.isEmpty() ? null : new File(folder)).start();
        // App reads it when it starts, which Robolectric does after this
        System.setProperty(App.BASE_URL_SETTING, backend.url());
        System.out.println("start: server " + backend.url() + " answering from " + folder);
    }

    @AfterClass
    public static void stopServer() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            System.out.println("start: the manifest names no launcher");
            return;
        }
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        int seconds = Integer.getInteger("start.seconds", 5);
        int most = Integer.getInteger("start.screens", 10);
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = launch;
        for (int n = 1; next != null && n <= most; n++) {
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            Class<? extends Activity> screen = screenClass(app, next);
            if (screen == null) {
                System.out.println("start: " + (name == null ? next : name) + " is not in the build");
                return;
            }
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("screen " + n + ": " + screen.getName());
            next = run(activity, seconds);
            File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
            snapshot(activity, png);
            System.out.println("  picture: " + png.getPath());
        }
    }

    /** Lets the screen run for the given seconds; answers the next screen it starts, if any. */
    private Intent run(Activity activity, int seconds) throws InterruptedException {
        for (int step = 0; step < seconds * 4; step++) {
            // the server's answers come on OkHttp's threads and are posted to the main looper
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return started;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Application app, Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void snapshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
