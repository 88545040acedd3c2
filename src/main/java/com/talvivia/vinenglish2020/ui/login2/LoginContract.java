/*
 * Declares the roles of a profile field update flow. The presenter takes a field type and a value
 * from the view, and the model sends them. The model reports back through LoginCallback, whose
 * onLoginSuccess leads the view to navigateHome.
 */
package com.talvivia.vinenglish2020.ui.login2;

import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface LoginContract {

    interface LoginModel {
        void login(String key, String value);
    }

    interface LoginCallback extends BaseCallback {
        void onLoginSuccess();
    }

    interface LoginView extends BaseView {
        void navigateHome();
    }

    interface LoginPresenter extends LoginCallback, BasePresenter {
        void login(String key, String value);
    }
}
