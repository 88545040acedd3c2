/*
 * Checks a field type and value from the login view, shows the loading dialog and hands both to
 * LoginModelImpl. It then turns each model outcome into a view call, after hiding the dialog.
 * Every callback tests the view field directly, so once detachView clears it, callbacks return
 * without touching the view.
 */
package com.talvivia.vinenglish2020.ui.login2;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    LoginContract.LoginView view;
    LoginContract.LoginModel model;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        model = new LoginModelImpl(this);
    }

    @Override
    public void login(String type, String value) {
        // A null or empty type or value gets a fixed error message and sends no request; this
        // check also keeps the model's type.equals calls from meeting a null type.
        if (type == null || value == null || type.isEmpty() || value.isEmpty()) {
            showMessage("Đã có lỗi xảy ra.");
            return;
        }
        // Unlike the callbacks, this line does not check view for null, so login has to be called
        // while the view is still attached.
        view.showLoading();
        model.login(type, value);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onLoginSuccess() {
        if (view == null) return;
        view.hideLoading();
        view.navigateHome();
    }

    @Override
    public void showError(String e) {
        if (view == null) return;
        view.hideLoading();
        view.showError(e);
    }

    @Override
    public void showMessage(String message) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(message);
    }

    @Override
    public void onUnauthorized() {
        if (view == null) return;
        view.hideLoading();
        view.onUnauthorized();
    }

}
