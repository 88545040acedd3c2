/*
 * Declares the three roles of the startup check: the view navigates, the presenter decides, and
 * the profile loader fetches. The loader reports back only through the presenter's onProfileLoaded
 * and onProfileMissing, and only the presenter drives the view.
 */
package com.talvivia.vinenglish2020.ui.splash;

import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface SplashContract {
    interface ProfileLoader {
        /**
         * Takes the stored profile as raw JSON text.
         */
        void loadProfile(String profileJson);
    }
    interface SplashPresenter extends BasePresenter, BaseCallback {
        void checkLogin();

        void onProfileLoaded(User user);
        void onProfileMissing();
    }

    interface SplashView extends BaseView {
        void navigateToMain();

        /** No usable session: the user signs in again. */
        void onLoadFailed(String errorMessage);

        void navigateToAuth();
    }


}
