/*
 * Runs the profile screen's network requests and reports each outcome to the listener passed at
 * construction, which the presenter supplies as itself. Every request is enqueued, so results
 * arrive later through ApiCallback's handleResponse or handleFailure. fetchProfile takes the user
 * id from the cached JSON it is given. updateProfile and uploadAvatar take it from the user held
 * by AppController and stop with onUnauthorized when none is held. Each transport failure goes to
 * showError with the throwable's message.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.profile;

import com.google.gson.Gson;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ProfileModelImpl extends BaseInteractor implements ProfileContract.ProfileModel {
    /**
     * Set once in the constructor and called from every enqueued callback; it is never checked for
     * null here.
     */
    ProfileContract.ProfileListener listener;

    public ProfileModelImpl(ProfileContract.ProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public ApiService getApi() {
        // Every request method gets its service through this method.
        return ApiClient.getService();
    }

    @Override
    public void fetchProfile(String profileJson) {
        // The stored value is the cached profile as JSON; its id is used to reload the user.
        User user = new Gson().fromJson(profileJson, User.class);
        // When parsing yields no user, no request is sent and the listener gets onFailure instead;
        // malformed JSON throws from fromJson before reaching this check.
        if (user == null) {
            listener.onFailure();
            return;
        }

        // The constant 1 is the same value that updateProfile and uploadAvatar send as their type
        // field.
        getApi().getProfile(user.getUserId(), 1)
                .enqueue(new ApiCallback<ApiResponse<User>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                        // Only an HTTP success with a body, code 200 and non-null data counts as
                        // fetched. Every other response calls onFailure without a message; a
                        // transport error shows its message.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 200 && response.body().getData() != null)
                                listener.onProfileFetched(response.body().getData());
                            else
                                listener.onFailure();
                        } else {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<User>> call, Throwable err) {
                        listener.showError(err.getMessage());
                    }
                });
    }

    @Override
    public void changePassword(String id, String oldPwd, String newPwd, String confirmPwd) {
        getApi().changePassword(id,oldPwd, newPwd, confirmPwd)
                .enqueue(new ApiCallback<ApiResponse<User>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                        // Code 200 passes the body's data on without a null check, unlike
                        // fetchProfile; 401 goes to onUnauthorized; any other code shows the
                        // server's message.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 200)
                                listener.onProfileUpdated(response.body().getData());
                             else if (response.body().getCode()== 401)
                                listener.onUnauthorized();
                            else
                                listener.showMessage(response.body().getMessage());
                        } else {
                            // An HTTP error or a missing body shows the HTTP status text through
                            // showError, while updateProfile and uploadAvatar show it through
                            // showMessage.
                            listener.showError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<User>> call, Throwable err) {
                        listener.showError(err.getMessage());
                    }
                });
    }

    @Override
    public void updateProfile(String fullname, String phone, String email, String password) {
        // Reads the logged-in user held in memory; with none, nothing is sent.
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            listener.onUnauthorized();
            return;
        }
        // Phone, email and id come from the stored user, not from the arguments.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("phone", ApiClient.toRequestBody(user.getPhone()));
        // Each value is turned into a text part by ApiClient.toRequestBody and keyed by its form
        // name; in a HashMap a repeated key would replace the earlier entry.
        params.put("type", ApiClient.toRequestBody(String.valueOf(1)));
        params.put("email", ApiClient.toRequestBody(user.getEmail()));
        params.put("id", ApiClient.toRequestBody(user.getUserId()));
        // Only name and password come from the arguments.
        params.put("name", ApiClient.toRequestBody(fullname));
        params.put("password", ApiClient.toRequestBody(password));

        getApi().updateProfile(params)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Success needs code 200 and non-null data. For example, a body with
                            // code 200 and null data fails the first test and is not 401, so it
                            // ends in showMessage with the server's message.
                            if (response.body().getCode() == 200 && response.body().getData() != null)
                                listener.onPasswordChanged();
                            else if (response.body().getCode() == 401)
                                listener.onUnauthorized();
                            else
                                listener.showMessage(response.body().getMessage());
                        } else {
                            // A non-2xx response or missing body shows the HTTP status text as a
                            // plain message.
                            listener.showMessage(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse> call, Throwable err) {
                        listener.showError(err.getMessage());
                    }
                });
    }

    @Override
    public void uploadAvatar(File file, MultipartBody.Part body) {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            listener.onUnauthorized();
            return;
        }
        RequestBody requestId = ApiClient.toRequestBody(user.getUserId());
        // type is the string 1, as in updateProfile; the image itself travels in body, not in
        // params.
        RequestBody requestType = ApiClient.toRequestBody("1");

        Map<String, RequestBody> params = new HashMap<>();
        params.put("id", requestId);
        params.put("type", requestType);

        // body goes as its own multipart part and params as named text parts in the same request.
        getApi().uploadAvatar(body, params)
                .enqueue(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // As in updateProfile, code 200 without data is not treated as success
                            // and shows the server message.
                            if (response.body().getCode() == 200 && response.body().getData() != null)
                                listener.onAvatarUploaded();
                            else if (response.body().getCode() == 401)
                                listener.onUnauthorized();
                            else
                                listener.showMessage(response.body().getMessage());
                        } else {
                            listener.showMessage(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<String>> call, Throwable err) {
                        listener.showError(err.getMessage());
                    }
                });
    }


}
