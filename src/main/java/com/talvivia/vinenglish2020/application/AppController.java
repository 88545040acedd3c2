/*
 * Holds process-wide state for the app as an Application subclass. onCreate sets up crash
 * reporting, the utility library, a preferences store named setting and a default font, then
 * publishes itself through a static instance. The instance then carries shared state: sound,
 * login, offline and first-run flags, the quiz question list and quiz mode flags, a selected index
 * and the user profile. The profile, id and token writes go into the settings store, so onCreate
 * must run before them. A one-shot Timer sets a public flag two seconds after startSplashTimer,
 * and cancelSplashTimer clears it.
 */
package com.talvivia.vinenglish2020.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.User;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppController extends MultiDexApplication {

    private boolean firstRun;
    private boolean offline;
    // Settings store
    private SPUtils settings;
    private boolean loggedIn;
    private boolean soundEnabled;
    /**
     * Null until onCreate assigns it, so getInstance returns null before then; setInstance can
     * replace it at any time.
     */
    private static AppController instance;
    private List<QuizQuestion> questions;
    // Quiz state shared by QuizFragment and its question pages
    private boolean reviewMode;
    private boolean resetAnswers;
    // user
    private User userProfile;
    // Splash timer: sets splashTimedOut once the delay has passed
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Set true by the timer task once splashDelayMs has passed, and set back to false by
     * cancelSplashTimer.
     */
    public boolean splashTimedOut;
    /**
     * In milliseconds, so the task fires two seconds after startSplashTimer is called.
     */
    private final long splashDelayMs = 2000;

    /**
     * -1 means nothing is selected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    public static Context appContext;

    public AppController() {
        // Sound starts enabled; the other boolean fields keep Java's default of false.
        soundEnabled = true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load
        // during onCreate.
        MultiDex.install(this);
    }

    // Returns the application instance
    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fabric is built with the Crashlytics kit and debug output turned on, then registered for
        // the process by Fabric.with.
        final Fabric fabric = new Fabric.Builder(this)
                .kits(new Kit[]{new com.crashlytics.android.Crashlytics()})
                .debuggable(true)
                .build();
        Fabric.with(fabric);

        // getInstance returns this object only from this point on.
        instance = this;
        Utils.init(this);
        // The preferences file named setting backs getSettings and the profile, id and token
        // writes below, so those writes need this line to have run.
        settings = SPUtils.getInstance("setting");

        // Init library
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Set instance of context
        AppController.appContext = getApplicationContext();
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    // Get Settings
    public SPUtils getSettings() {
        return settings;
    }

    public static void setInstance(AppController instance) {
        AppController.instance = instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public List<QuizQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public boolean shouldResetAnswers() {
        return resetAnswers;
    }

    public void setResetAnswers(boolean resetAnswers) {
        this.resetAnswers = resetAnswers;
    }

    public void setSettings(SPUtils settings) {
        this.settings = settings;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public User getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(User userProfile) {
        this.userProfile = userProfile;

        // The profile is kept in memory and also as Gson JSON under the key profile; a null
        // profile stores an empty string instead.
        if (userProfile != null){
            // Save user in settings
            settings.put("profile", new Gson().toJson(userProfile));
        } else {
            // No user: store an empty profile
            settings.put("profile", "");
        }
    }

    // Saves the id of the stored profile; the argument is not used
    public void saveUserId(User userProfile){
        // Reads the field set by setUserProfile, so that method must be called first; with no
        // profile the id is stored as an empty string.
        if (this.userProfile != null){
            settings.put("KEY_USER_ID", this.userProfile.getUserId());
        } else {
            settings.put("KEY_USER_ID", "");
        }
    }

    public void saveToken(User userProfile){
        // Unlike saveUserId, the token comes from the argument; a null user stores an empty token.
        if (userProfile != null){
            settings.put("token", userProfile.getToken());
        } else {
            settings.put("token", "");
        }
    }

    public void startSplashTimer() {
        // Each call makes a new Timer and task and overwrites the old references, so
        // cancelSplashTimer reaches only the latest pair.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                splashTimedOut = true;
            }
        };
        // Runs once, on the Timer's own background thread, splashDelayMs after this call.
        timer.schedule(timerTask, splashDelayMs);
    }

    public void cancelSplashTimer() {
        // The null checks let this run before startSplashTimer has ever been called.
        if (timerTask != null) timerTask.cancel();
        if (timer != null) timer.cancel();
        // The flag is cleared even if the task has already fired, so a later start begins from
        // false.
        splashTimedOut = false;
    }

}
