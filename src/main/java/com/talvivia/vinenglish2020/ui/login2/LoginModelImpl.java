/*
 * Updates one field of the cached user profile, sends the same value to the server's profile
 * update call, and reports the outcome to the callback. The type string picks the field: "phone"
 * and "email" map to themselves, and any other type updates the name. The reply is sorted as in
 * the achievements model. A 200 code with data means success, and 401 means unauthorized. Other
 * codes and HTTP failures become messages, and transport failures become errors.
 */
package com.talvivia.vinenglish2020.ui.login2;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class LoginModelImpl extends BaseInteractor implements LoginContract.LoginModel {


    LoginContract.LoginCallback callback;

    public LoginModelImpl(LoginContract.LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void login(String type, String value) {

        User user = AppController.getInstance().getUserProfile();
        // With no cached profile there is nothing to update, so it reports onUnauthorized and
        // sends no request.
        if (user == null) {
            callback.onUnauthorized();
            return;
        }
        // type must not be null here, which LoginPresenterImpl checks before calling. Example:
        // type "nickname" falls to the last branch, so the name changes and the value is sent
        // under the key "name".
        if (type.equals("phone")) {
            user.setPhone(value);
        } else if (type.equals("email")) {
            user.setEmail(value);
        } else {
            user.setName(value);
        }
        // Changes the cached profile before the request is sent, which carries the value under the
        // field it changed. No branch below reverts it when the request fails.
        Map<String, RequestBody> params = new HashMap<>();
        // ApiClient.toRequestBody wraps the plain string, because the map passed to updateProfile
        // holds RequestBody values.
        params.put(type.equals("phone") || type.equals("email") ? type : "name", ApiClient.toRequestBody(value));
        getApi().updateProfile(params)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Success also needs non-null data, so a 200 code with an empty
                            // payload becomes a message instead of onLoginSuccess.
                            if (response.body().getCode() == 200 && response.body().getData() != null) {
                                callback.onLoginSuccess();
                            } else if (response.body().getCode() == 401) {
                                callback.onUnauthorized();
                            } else {
                                callback.showMessage(response.body().getMessage());
                            }
                        } else {
                            callback.showMessage(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse> call, Throwable throwable) {
                        // Transport and conversion failures come here, with the throwable's
                        // message passed on, possibly null.
                        callback.showError(throwable.getMessage());
                    }
                });

    }

}
