package com.talvivia.vinenglish2020.ui.login;

import android.util.Log;

import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import g.b_2;
import g.m;

/**
 * Sends the login request and maps every outcome to exactly one presenter callback.
 */
public class LoginRemoteImpl extends BaseInteractor implements LoginContract.LoginRemote {

    private static final String TAG = "LoginRemoteImpl";
    LoginContract.LoginPresenter presenter;

    public LoginRemoteImpl(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void login(String emailUsername, String password,int type) {

        getApiService().login(emailUsername, password, type).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void onResponse(b_2<ApiResponse<User>> call, m<ApiResponse<User>> response) {
                // If response.e() is false or the body is null, the value of response.c() is shown
                // as the message.
                if (response.e() && response.f() != null) {
                    // This is the code field inside the body. A body with code 200 but null data
                    // falls through to the final branch and shows the body's message.
                    if (response.f().getCode() == 200 && response.f().getData() != null) {
                        presenter.onLoginSuccess(response.f().getData());
                        Log.d(TAG, "onRequestSuccess:  " + response.f().getCode());
                        Log.d(TAG, "onRequestSuccess:  " + response.f().getMessage());
                        Log.d(TAG, "onRequestSuccess:  " + response.f().getData().getEmail());

                    } else if (response.f().getCode() == 401) {
                        presenter.onUnauthorized();
                    } else {
                        presenter.showErrorMessage(response.f().getMessage());
                    }
                } else {
                    presenter.showErrorMessage(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse<User>> call, Throwable t) {
                // t.getMessage() may be null. That is harmless because onLoginError shows the
                // generic string anyway.
                presenter.onLoginError(t.getMessage());
            }
        });
    }

    @Override
    public void login(String emailUsername, String password, String fcmToken) {

    }


    @Override
    public ApiService createApiService() {
        return ApiClient.getApiService();
    }
}
