/*
 * Sends the login request through the ApiService from ApiClient.getService() and turns the reply
 * into presenter callbacks. enqueue makes login return at once, and the outcome arrives later in
 * handleResponse or handleFailure. A successful HTTP reply is judged by the code inside its
 * ApiResponse body: 200 with data logs in, 401 is unauthorized, and anything else shows the body's
 * message. Failures without any response go to showError.
 */
package com.talvivia.vinenglish2020.ui.login;

import android.util.Log;

import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

public class LoginRemoteImpl extends BaseInteractor implements LoginContract.LoginRemote {

    private static final String TAG = "LoginRemoteImpl";
    LoginContract.LoginPresenter presenter;

    public LoginRemoteImpl(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void login(String emailUsername, String password,int type) {

        getApi().login(emailUsername, password, type).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                // If response.isSuccessful() is false or the body is null, the value of response.message() is shown
                // as the message.
                if (response.isSuccessful() && response.body() != null) {
                    // Code 200 with null data falls through to the last branch, which shows the
                    // body's message instead of logging in.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenter.onLoginSuccess(response.body().getData());
                        Log.d(TAG, "onRequestSuccess:  " + response.body().getCode());
                        Log.d(TAG, "onRequestSuccess:  " + response.body().getMessage());
                        Log.d(TAG, "onRequestSuccess:  " + response.body().getData().getEmail());

                    } else if (response.body().getCode() == 401) {
                        // LoginActivity.onUnauthorized has an empty body, so for code 401 the only
                        // visible effect is that the loading dialog is hidden.
                        presenter.onUnauthorized();
                    } else {
                        presenter.showMessage(response.body().getMessage());
                    }
                } else {
                    presenter.showMessage(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                // t.getMessage() may be null. That is harmless because LoginActivity.showError shows the
                // generic string anyway.
                presenter.showError(t.getMessage());
            }
        });
    }

    @Override
    public void login(String emailUsername, String password, String fcmToken) {

    }


    @Override
    public ApiService getApi() {
        // Called once for each login, so the service comes from ApiClient each time rather than
        // from a field.
        return ApiClient.getService();
    }
}
