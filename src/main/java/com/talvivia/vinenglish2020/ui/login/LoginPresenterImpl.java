/*
 * Stands between LoginActivity and LoginRemoteImpl. It rejects an empty email/phone or password
 * with a message, and otherwise shows the loading dialog and starts the request. Each callback
 * from the remote first returns early if detachView has cleared the view, then hides the loading
 * dialog and forwards the result.
 */
package com.talvivia.vinenglish2020.ui.login;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public class LoginPresenterImpl implements BaseCallback, LoginContract.LoginPresenter {
    LoginContract.LoginView view;
    LoginContract.LoginRemote remote;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        remote = new LoginRemoteImpl(this);
    }

    @Override
    public void login(String emailUsername, String password,int type) {
        // The email/phone is checked first, so with both fields empty only its message shows. No
        // loading dialog is opened on either rejection, so none needs hiding.
        if (emailUsername.isEmpty()) {
            view.showMessage("Vui lòng nhập email hoặc số điện thoại");
        } else if (password.isEmpty()) {
            view.showMessage("Vui lòng nhập Password");
        } else {
            view.showLoading();
            remote.login(emailUsername, password, type);
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        if (view == null) return;
        view.hideLoading();
        // The profile, id and token are saved before the view is told, so they are already in
        // AppController when the activity starts MainActivity.
        AppController.getInstance().setUserProfile(user);
        AppController.getInstance().saveUserId(user);
        AppController.getInstance().saveToken(user);
        view.onLoginSuccess(user);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void showError(String msg) {
        if (view == null) return;
        view.hideLoading();
        view.showError(msg);

    }

    @Override
    public void showMessage(String msg) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(msg);

    }

    @Override
    public void onUnauthorized() {
        if (view == null) return;
        view.hideLoading();
        view.onUnauthorized();
    }
}
