/*
 * A Robolectric test that boots the app as the launcher would and then lets it move on by itself.
 * Each screen gets up to five seconds of main-looper time to open another. That screen is then
 * started in turn, until one opens nothing. The visible texts of the last screen are printed depth
 * first. Backend.start runs first, so the app's network calls reach the local BackendServer with
 * empty settings.
 */
package com.talvivia.vinenglish2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=AppStart): the host's part only. Starts the backend
 * stand-in, starts the manifest's launcher activity, follows the screens the app opens by itself and
 * prints the screen it reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, the same one the home screen uses.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Backend.launch(launcher);
        // nextScreen is asked again about the newest screen each time, and the loop ends at the
        // first screen that starts nothing within five seconds.
        for (Intent next = nextScreen(screen); next != null; next = nextScreen(screen)) {
            screen = Backend.launch(next);
        }
        StringBuilder out = new StringBuilder("Screen reached: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    /** The screen the app opens within five seconds of its own time, or null. */
    private static Intent nextScreen(Activity screen) {
        // 100 rounds of 50 ms give five seconds of looper time; the 5 ms real sleep between rounds
        // gives network threads time to post their answers.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if no screen had been opened.
                return null;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are TextViews too, so typed text and button labels are printed;
        // empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
