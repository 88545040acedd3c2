/*
 * Declares the three roles of the login flow: the view that shows results, the presenter that
 * checks input and receives outcomes, and the remote that talks to the server. The remote holds a
 * LoginPresenter and reports each outcome to it.
 */
package com.talvivia.vinenglish2020.ui.login;

import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface LoginContract {

    interface LoginPresenter extends BasePresenter, BaseCallback {
        /**
         * type is 1 for a normal login and 2 for an admin login, as LoginActivity chooses it.
         */
        void login(String emailUsername, String password,int type);

        void onLoginSuccess(User data);


    }

    interface LoginView extends BaseView {
        void onUserReceived(User user);

        void onLoginSuccess(User user);


    }

    interface LoginRemote {
        void login(String emailUsername, String password,int  type);

        void login(String emailUsername, String password, String fcmToken);


    }
}
