/*
 * Robolectric tests for app start and session handling: the splash, auth and login screens, and
 * logout from the home drawer, with manifest checking on. A session is either set with
 * Backend.signIn or created by a real login against the backend. It is then checked in
 * AppController's cached user, its settings, and PrefsManager. Launches that happen at once are
 * read with getNextStartedActivity; launches that are delayed or depend on the network are awaited
 * with Backend.awaitNext; dialog text is read with Backend.said.
 */
package com.talvivia.vinenglish2020.start;

import static com.talvivia.vinenglish2020.Backend.assertOpens;
import static com.talvivia.vinenglish2020.Backend.click;
import static com.talvivia.vinenglish2020.Backend.said;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.login.LoginActivity;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.registercourse.RegisterCourseActivity;
import com.talvivia.vinenglish2020.ui.splash.AuthActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start, stored session, auth, login, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.start();
        // a screen the app starts must be in the manifest, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private Intent launcher() {
        // The launcher intent from the manifest, so the app starts as it would from its icon. As
        // the tests show, it opens the splash screen.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void startWithoutSessionOpensAuthAfterTheDelayOrAtOnceByButton() {
        SplashActivity splash = Backend.launch(launcher());
        // Nothing starts at once, because the splash waits first.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // With no session, the launch that awaitNext waits for must be the auth screen.
        assertOpens(AuthActivity.class, Backend.awaitNext(splash));

        SplashActivity again = Backend.launch(launcher());
        // button2 skips the wait, so the launch is there immediately.
        click(again, R.id.button2);
        assertOpens(AuthActivity.class, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void storedSessionIsLoadedAndOpensMainUnknownUserOpensAuth() {
        Backend.signIn("2");
        SplashActivity splash = Backend.launch(launcher());
        assertOpens(MainActivity.class, Backend.awaitNext(splash));
        // The splash must have loaded user 2's profile into AppController before opening home.
        assertEquals("Trần Thị Bình", AppController.getInstance().getUserProfile().getName());

        // An id the backend does not know, so the splash must fall back to auth.
        Backend.signIn("9999");
        SplashActivity unknown = Backend.launch(launcher());
        assertOpens(AuthActivity.class, Backend.awaitNext(unknown));
    }

    @Test
    public void authButtonOpensLogin() {
        AuthActivity auth = Backend.launch(new Intent(context, AuthActivity.class));
        click(auth, R.id.btnLogin);
        assertOpens(LoginActivity.class, shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndOpensMainWithRegisterCourse() {
        LoginActivity login = Backend.launch(new Intent(context, LoginActivity.class));
        ((EditText) login.findViewById(R.id.edtEmailPhone)).setText("0901000003");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("chau2020");
        click(login, R.id.btnLogin);
        // The login goes through the backend, so the next screen is awaited.
        Intent next = Backend.awaitNext(login);

        assertOpens(MainActivity.class, next);
        assertTrue(next.getBooleanExtra("isFromLogin", false));
        User user = AppController.getInstance().getUserProfile();
        SPUtils settings = AppController.getInstance().getSettings();
        assertEquals("Phạm Minh Châu", user.getName());
        // The settings must hold the user id, the same non-empty token as the user, and the
        // profile as stored text.
        assertEquals("3", settings.getString("KEY_USER_ID"));
        assertFalse(user.getToken().isEmpty());
        assertEquals(user.getToken(), settings.getString("token"));
        assertTrue(settings.getString("profile").contains("chau@talvivia.vn"));
        // PrefsManager is a second store, and it must also receive the student id and name.
        assertEquals("3", PrefsManager.getInstance(login).getString("STUDENT_ID"));
        assertEquals("Phạm Minh Châu", PrefsManager.getInstance(login).getString("NAME_STUDENT"));
        assertTrue(login.isFinishing());

        MainActivity main = Backend.launch(next);
        // Home opened from login, with isFromLogin set, must start the course registration screen
        // at once.
        assertOpens(RegisterCourseActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Login's own checks and the backend's refusals show as a dialog with their message; no screen opens. */
    @Test
    public void loginRefusalsShowTheirMessage() {
        LoginActivity login = Backend.launch(new Intent(context, LoginActivity.class));
        EditText account = login.findViewById(R.id.edtEmailPhone);
        EditText password = login.findViewById(R.id.edtPassword);

        // These checks run locally, so each dialog appears without waiting.
        click(login, R.id.btnLogin);
        assertEquals("Vui lòng nhập email hoặc số điện thoại", said(R.id.alert_message));
        account.setText("an@talvivia.vn");
        click(login, R.id.btnLogin);
        assertEquals("Vui lòng nhập Password", said(R.id.alert_message));

        password.setText("654321");
        click(login, R.id.btnLogin);
        // A wrong password is refused by the backend, so the message is awaited.
        Backend.await(() -> "Mật khẩu không đúng".equals(said(R.id.alert_message)));

        password.setText("123456");
        // With the other password but the admin box ticked, this account must be refused as not an
        // admin.
        login.findViewById(R.id.checkBox_admin).performClick();
        click(login, R.id.btnLogin);
        Backend.await(() -> "Tài khoản không có quyền quản trị".equals(said(R.id.alert_message)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Logout from the drawer, and a home screen started without a session, both go back to the splash. */
    @Test
    public void logoutClearsTheSessionAndLeadsToAuth() {
        Backend.signIn("1");
        // A non-empty token, so it is visible when the token is cleared.
        AppController.getInstance().getSettings().put("token", "t");
        MainActivity main = Backend.launch(new Intent(context, MainActivity.class));
        // the user taps logout once home has loaded (its refresh on resume stores the profile again)
        TextView name = main.findViewById(R.id.tvNameProfile);
        Backend.await(() -> "Nguyễn Văn An".equals(name.getText().toString()));
        click(main, R.id.nav_logout);
        Intent next = shadowOf(main).getNextStartedActivity();

        assertOpens(SplashActivity.class, next);
        assertTrue(main.isFinishing());
        assertNull(AppController.getInstance().getUserProfile());
        assertEquals("", AppController.getInstance().getSettings().getString("profile"));
        assertEquals("", AppController.getInstance().getSettings().getString("token"));
        // Following the logout to the splash: with the session cleared, it must lead to auth.
        SplashActivity splash = Backend.launch(next);
        assertOpens(AuthActivity.class, Backend.awaitNext(splash));

        // Home started with no session must send the user to the splash at once.
        MainActivity noSession = Backend.launch(new Intent(context, MainActivity.class));
        assertOpens(SplashActivity.class, shadowOf(noSession).getNextStartedActivity());
    }
}
