/*
 * Gives every screen one lifecycle template and a set of shared helpers. The music player is
 * created lazily on the first resume, started on each resume while the stored "music" flag allows
 * it, paused on pause and released on destroy, so each screen instance owns its own player. The
 * helpers wrap toasts and AlertDialogHelper dialogs and read the signed-in user from
 * AppController; logout clears that session before restarting at the splash screen. Subclasses
 * override getLayoutId and, when needed, getMenuId, initViews and initData instead of onCreate.
 */
package com.talvivia.vinenglish2020.ui.base;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.views.AlertDialogHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's screens. onCreate sets the layout of getLayoutId(), binds the ButterKnife
 * fields, takes the toolbar named by getMenuId(), then runs initViews() and after it initData().
 * While the "music" setting is on, background music plays while the screen is in front.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Log tag: the screen's class name. */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Owned by this screen: created on resume, released and nulled on destroy. MediaPlayer.create
     * returns null when the resource can't be opened, and every use checks for that.
     */
    private MediaPlayer musicPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up by id in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The instanceof test keeps a view of another type from causing a ClassCastException.
        if (getMenuId() != 0) {
            View bar = findViewById(getMenuId());
            if (bar instanceof Toolbar) {
                setSupportActionBar((Toolbar) bar);
            }
        }
        // initViews runs before initData, so a presenter created in initData finds the views
        // already set up.
        initViews();
        initData();
    }

    /**
     * Wraps the base context so Calligraphy applies its fonts to the views this screen inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen in front keeps a player, so a switch of the setting can start it at once.
        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(this, R.raw.hermie_hopperhead);
            if (musicPlayer != null) {
                musicPlayer.setLooping(true);
            }
        }
        // The setting counts as on when it was never stored.
        if (musicPlayer != null && AppController.getInstance().getSettings().getBoolean("music", true)) {
            // On a paused player, start resumes from where it stopped.
            musicPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        // Only a playing player is paused, so a player that never started is left untouched.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Released before super and then nulled, so nothing later calls into a released player.
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        super.onDestroy();
    }

    /** The layout this screen shows. */
    protected abstract int getLayoutId();

    /** The id of this screen's Toolbar view, 0 when it has none; other views are left alone. */
    protected int getMenuId() {
        return 0;
    }

    /** Sets up the views; the ButterKnife fields are bound already. */
    protected void initViews() {
    }

    /** Creates the presenter and starts loading; runs after initViews. */
    protected void initData() {
    }

    // Helpers for the screens

    /** The background music player; null before the first resume. */
    public MediaPlayer getMusicPlayer() {
        return musicPlayer;
    }

    /** The signed-in user stored in AppController, or null. */
    protected User getCurrentUser() {
        return AppController.getInstance().getUserProfile();
    }

    /**
     * context may be another object than this screen; the new screen starts from a plain Intent
     * without flags.
     */
    protected void openActivity(Context context, Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    /** BaseView's message callback: a toast. */
    public void showMessage(String message) {
        showToast(message);
    }

    /** A dialog with an icon, the message and one button that closes it. */
    public void showDialog(String message, String buttonText, @DrawableRes int buttonBackground, @DrawableRes int icon) {
        showDialog(message, buttonText, buttonBackground, icon, null);
    }

    /** Like the above; the button also runs action's onConfirm. */
    public void showDialog(String message, String buttonText, @DrawableRes int buttonBackground, @DrawableRes int icon,
                           AlertDialogHelper.DialogAction action) {
        AlertDialogHelper.show(this, message, buttonText, buttonBackground, icon, action);
    }

    /** The error dialog: the message with a red cancel button. */
    public void showErrorDialog(String message) {
        showDialog(message, getString(R.string.cancel), R.drawable.bg_button_red_dialog, R.drawable.ic_error);
    }

    /**
     * Clears the session (the profile in memory, the stored "profile" and "token") and starts the
     * splash screen, which then finds no session and opens AuthActivity. finishAffinity closes the
     * screens below, so back cannot return to them.
     */
    protected void logout() {
        // With CLEAR_TOP and SINGLE_TOP, a splash screen already in the task is brought forward
        // and the screens above it close, instead of a second copy being created.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Cleared before startActivity, so the splash reads an empty session however quickly it
        // starts.
        AppController.getInstance().setUserProfile(null);
        AppController.getInstance().getSettings().remove("profile");
        AppController.getInstance().getSettings().remove("token");

        startActivity(intent);
        finishAffinity();
    }

    // Public hooks that screens override; this base never calls them. Some overrides hand on to
    // the optional delegates below, which no screen sets, so those are null.

    public void onViewReady() {
    }

    public void configureScreen() {
    }

    public void onResumeView() {
    }

    public void startPresenter() {
    }

    public void onBackRequested() {
    }

    public void onNetworkError() {
    }

    public void onDataLoaded() {
    }

    public void hideRefreshing() {
    }

    public void onReloadRequested() {
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    protected ViewReadyListener getViewReadyListener() {
        return null;
    }

    protected ScreenConfig getScreenConfig() {
        return null;
    }

    protected BackHandler getBackHandler() {
        return null;
    }

    public interface ViewReadyListener {
        void onViewReady();
    }

    public interface ScreenConfig {
        void apply();
    }

    public interface BackHandler {
        void handleBack();

        void handleResume();
    }
}
