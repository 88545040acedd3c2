/*
 * Decides at startup whether a stored session is usable. checkLogin reads the stored profile: an
 * empty one fails at once, and otherwise loading is shown and the remote loader takes over. A
 * loaded user is stored in AppController before moving to the main screen. Every failure callback
 * hides loading and calls onLoadFailed with the same text. detachView nulls the view, and each
 * entry point returns early when the view is null.
 */
package com.talvivia.vinenglish2020.ui.splash;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {
    SplashContract.SplashView view;
    SplashContract.ProfileLoader profileLoader;


    public SplashPresenterImpl(SplashContract.SplashView view) {
        this.view = view;

        // The loader gets this presenter as its only callback target.
        profileLoader = new ProfileRemoteLoader(this);
    }

    @Override
    public void checkLogin() {
        // the view may already be detached when the delayed check runs
        if (view == null) {
            return;
        }
        // do check user login session
        String profile = AppController.getInstance().getSettings().getString("profile", "");
        if (profile.isEmpty()) {
            // no login session found, re-login
            view.onLoadFailed("not found");
            return;
        }
        view.showLoading();
        profileLoader.loadProfile(profile);
    }

    @Override
    public void onProfileLoaded(User user) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        
        // Set before navigating so that the main screen finds the user already in place.
        AppController.getInstance().setUserProfile(user);
        view.navigateToMain();
    }

    @Override
    public void onProfileMissing() {
        // navigate to auth
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onLoadFailed("not found");
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * showError, showMessage and onUnauthorized all lead to the sign-in screen, and the incoming
     * text is not shown.
     */
    @Override
    public void showError(String reason) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onLoadFailed("not found");
    }

    @Override
    public void showMessage(String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onLoadFailed("not found");
    }

    @Override
    public void onUnauthorized() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onLoadFailed("not found");
    }
}
