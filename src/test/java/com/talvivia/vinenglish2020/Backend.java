/*
 * Shared helpers for the Robolectric tests. Backend.start must run at the start of every test,
 * before any screen is launched. launch builds an activity through its start-up. await and
 * awaitNext move the main looper in 50 ms steps while giving real time to network threads. The
 * click, answer and dialog helpers drive and read the screens. State that outlives a test lives in
 * the JVM and start resets it: the "backend.url" property, the app settings and the Retrofit
 * client.
 */
package com.talvivia.vinenglish2020;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiClient;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Test helpers: one backend stand-in for the test JVM, the main looper driven as the app's host would, shared steps. */
public final class Backend {
    private Backend() {
    }

    /**
     * Starts the backend stand-in once and points ApiClient's "backend.url" setting at it. Each test
     * starts as a new process would: empty settings (utilcode's SPUtils keeps its store across the
     * tests of one JVM) and ButterKnife's click debouncer open (a click at the end of an earlier test
     * leaves it shut, and its reopening task died with that test's looper). Calls an earlier test left
     * in flight end first, and their answers, meant for that test's screens, are dropped.
     */
    public static synchronized void start() {
        // The property also serves as the started flag: the first test in the JVM starts
        // BackendServer, and later tests reuse it. Port 0 lets the system pick a free port, which
        // getPort reads back.
        if (System.getProperty("backend.url") == null) {
            BackendServer server = BackendServer.start(0);
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort() + "/");
        }
        // Clearing the settings also removes any stored session, so each test signs in itself.
        AppController.getInstance().getSettings().clear();
        try {
            // Both steps reach into library fields by reflection; a missing field fails the test
            // with an AssertionError.
            dropAnswersOfEarlierTests();
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target; true lets the next click through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the calls of ApiClient's Retrofit that are still running, then drops the answers they posted. */
    private static void dropAnswersOfEarlierTests() throws ReflectiveOperationException, InterruptedException {
        // The service is a java.lang.reflect.Proxy, and its handler's this$0 field holds the
        // Retrofit that made it. From there the OkHttp dispatcher tells how many calls are still
        // running.
        Object handler = Proxy.getInvocationHandler(ApiClient.getService());
        Field owner = handler.getClass().getDeclaredField("this$0");
        owner.setAccessible(true);
        Retrofit retrofit = (Retrofit) owner.get(handler);
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        // Waits in real time, with no upper limit, until every running call has finished, so no
        // call can post an answer after the drop below.
        while (calls.runningCallsCount() > 0) {
            Thread.sleep(5);
        }
        // On Android, Retrofit's callback executor keeps the main-thread Handler in a field named
        // handler. Removing all its callbacks and messages discards answers that were posted but
        // not yet delivered.
        Field answers = retrofit.callbackExecutor().getClass().getDeclaredField("handler");
        answers.setAccessible(true);
        ((Handler) answers.get(retrofit.callbackExecutor())).removeCallbacksAndMessages(null);
    }

    /** Lets time pass on the main looper (answers from the network are delivered there) until cond holds. */
    public static void await(BooleanSupplier cond) {
        // Gives the condition 15 s of real time. Each round moves the main looper 50 ms forward
        // and sleeps 5 ms so OkHttp threads can finish and post. Once cond holds, the final idle
        // runs every task already due. A condition that is never met throws an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that a started activity opens. */
    public static Intent awaitNext(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's list, so it can be read only
        // once; the one-element array lets the lambda keep it for the return.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name its component class explicitly; an intent without a component
            // fails here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start and resume and makes it visible, so
            // its start-up calls have been issued when launch returns.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a session for the backend user with this id, as a login leaves it. */
    public static User signIn(String userId) {
        // Only the user id is set; every other field of the profile keeps its default.
        User user = new User();
        user.setUserId(userId);
        // The session is kept twice: as JSON under "profile" in the settings and as
        // AppController's in-memory profile.
        AppController.getInstance().getSettings().put("profile", new Gson().toJson(user));
        AppController.getInstance().setUserProfile(user);
        return user;
    }

    /** A tap (ButterKnife takes one tap a frame: the frame passes). */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // idle runs every task already due on the main looper, including those the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The user answers the permission question that the screen put to the host: the permissions in
     * allowed are granted, the others denied. Returns the permissions asked.
     */
    public static String[] answer(Activity screen, String... allowed) {
        shadowOf(screen).getNextStartedActivity(); // the question is a started activity too: both lists move on
        // getNextStartedActivityForResult takes the request off the list, so each call answers one
        // permission request.
        Intent question = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", question.getAction());
        String[] asked = question.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            // Example: asked CAMERA and RECORD_AUDIO with only CAMERA in allowed gives GRANTED,
            // then DENIED.
            results[i] = Arrays.asList(allowed).contains(asked[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                // The grant is also recorded on the application, so later permission checks see
                // it, not only this result.
                shadowOf(screen.getApplication()).grantPermissions(asked[i]);
            }
        }
        // The reply carries the asked names and their results under the platform's permission
        // extra keys and is delivered to the activity as the result of its request.
        shadowOf(screen).receiveResult(question, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Lets the activity act on the answer before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        // Only the latest dialog Robolectric recorded is checked, and one that is no longer
        // showing counts as none.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** A text of the dialog on screen, or null. */
    public static String said(int id) {
        // Returns null when no dialog is showing or the dialog has no view with this id, rather
        // than failing.
        return dialog() == null || dialog().findViewById(id) == null ? null : text(dialog().getWindow().getDecorView(), id);
    }

    public static void assertOpens(Class<? extends Activity> expected, Intent intent) {
        // Only the class names are compared; extras are not checked.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }
}
