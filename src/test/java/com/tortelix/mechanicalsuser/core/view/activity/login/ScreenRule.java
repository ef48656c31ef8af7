/*
 * Starts a server for each test over a folder of JSON answers and gives screen tests helpers for
 * answering, tapping and reading what was sent. before creates the temporary folder and starts the
 * server on it, or on a named folder under src/test/resources. after stops the server and deletes
 * the folder. Tapping runs the main looper directly, while reading requests and the next activity
 * polls through await, because answers are handled after the triggering call returns.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortelix.mechanicalsuser.JobScreens;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in on a folder of answers for a screen test, with the user's taps and the
 * waiting for the server's answer.
 */
public class ScreenRule extends ExternalResource {
    /**
     * Created in before and deleted in after. answer and answerData always write here, even when
     * the server reads a named resources folder.
     */
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null means the server reads the temporary folder.
     */
    private final String answers;
    /**
     * Null until before runs; tests read the recorded requests through it.
     */
    public Backend backend;

    /** On a new folder, whose answers the test writes. */
    public ScreenRule() {
        this(null);
    }

    /** On the answers of a folder under src/test/resources. */
    public ScreenRule(String answers) {
        this.answers = answers;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        // The temporary folder is created in both cases, and after deletes it in both.
        backend = JobScreens.serve(answers == null ? folder.getRoot() : new File("src/test/resources", answers));
    }

    @Override
    protected void after() {
        try {
            // after cannot throw checked exceptions, so a stop failure is rethrown unchecked.
            JobScreens.stop(backend);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        folder.delete();
    }

    /** The server answers path with the app's envelope around data from now on. */
    public void answerData(String path, String data) throws Exception {
        JobScreens.answer(folder.getRoot(), path, data);
    }

    /** The server answers path with this JSON from now on. */
    public void answer(String path, String json) throws Exception {
        // A path such as user/jxcUser/login becomes user/jxcUser/login.json under the folder, with
        // any missing parent folders made first.
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A tap, a moment after the last one. */
    public static void click(View view) {
        // Runs one second of queued main-thread work before the tap. Idling afterwards runs
        // whatever the tap posted, such as input checks and their toasts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The body of the last request to path, once it has arrived. */
    public String sentBody(String path) throws Exception {
        // Polls until the server has recorded a request to path, then returns the body of the
        // latest one.
        await(() -> backend.last(path) != null);
        return backend.last(path).body;
    }

    /** The JSON body of the last request to path, once it has arrived. */
    public JsonObject sent(String path) throws Exception {
        // Gson throws when the body is not a JSON object, which fails the test at this call.
        return new JsonParser().parse(sentBody(path)).getAsJsonObject();
    }

    /** Types phone and asks for an SMS code: the server receives that phone and the code's kind. */
    public void askCode(EditText phoneField, View button, String phone, int codeType) throws Exception {
        phoneField.setText(phone);
        click(button);
        // The SMS request always goes to this one path. The tests expect codeType 1 for register,
        // 2 for code login and 3 for reset.
        JsonObject code = sent("/common/jxcShortMsgTemplate/aliSendShortMsg");
        assertEquals(phone, code.get("phone").getAsString());
        assertEquals(codeType, code.get("codeType").getAsInt());
    }

    /** The screen that activity starts next, once the answer has arrived. */
    public static String next(Activity activity) throws Exception {
        // peek leaves the intent in place, so polling does not consume it; it is taken only once
        // it exists, and callers compare the returned class name with the screen they expect.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
