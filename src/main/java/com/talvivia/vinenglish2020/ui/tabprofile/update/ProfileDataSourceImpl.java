/*
 * Runs the profile network calls through the ApiService and reports each outcome to a ProfileView
 * callback, which here is the presenter. Every request is enqueued asynchronously, so results
 * arrive later through the anonymous ApiCallback handlers. Each handler sorts the answer into four
 * outcomes: an HTTP-level failure or empty body, a body code of 401 (sent to onUnauthorized), any
 * other non-200 body code (sent to showError with the server's message), and success. Upload and
 * update build their requests from the user cached in AppController, so that cache must hold a
 * profile before either can send anything.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.update;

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

public class ProfileDataSourceImpl extends BaseInteractor implements ProfileContract.ProfileDataSource {

    /**
     * Receives every result. It is set once in the constructor and called from the response
     * handlers after each enqueue call has returned.
     */
    ProfileContract.ProfileView presenter;

    public ProfileDataSourceImpl(ProfileContract.ProfileView presenter) {
        this.presenter = presenter;
    }

    /**
     * Looks the service up from ApiClient on each call instead of keeping a reference in this
     * object.
     */
    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void saveProfile(String fullName, String dateOfBirth, String phoneNumber, String address) {
        getApi().saveProfile(fullName, dateOfBirth, phoneNumber, address)
                .enqueue(new ApiCallback<ApiResponse<User>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                        // The HTTP status and body presence are checked first, so the body's code
                        // is only read when a body exists. Here the HTTP reason phrase goes to
                        // showMessage.
                        if (!response.isSuccessful() || response.body() == null) {
                            presenter.showMessage(response.message());
                            return;
                        }
                        // The body code is the API's own status, separate from HTTP. For example,
                        // an HTTP 200 whose body carries code 401 ends in onUnauthorized, and code
                        // 500 shows the body's message as an error.
                        if (response.body().getCode() != 200) {
                            if (response.body().getCode() == 401) {
                                presenter.onUnauthorized();
                            } else
                                presenter.showError(response.body().getMessage());
                        } else {
                            // On success, showProfile stores the returned user as the cached
                            // profile before the view is told it loaded.
                            presenter.showProfile(response.body().getData());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                        // A failed call is reported with the throwable's message through
                        // showMessage, not showError.
                        presenter.showMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void fetchProfile(String profileJson) {
        // The stored JSON is parsed only to get the user id for the request; Gson returns null for
        // null input, which leads to showEmptyProfile with no request sent.
        User pref = new Gson().fromJson(profileJson, User.class);
        if (pref == null) {
            presenter.showEmptyProfile();
            return;
        }
        // The constant 1 is sent with the id on every fetch, like the "type" value 1 in upload and
        // update.
        getApi().getProfile(pref.getUserId(),1)
                .enqueue(new ApiCallback<ApiResponse<User>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                        // Every answer that is not the profile becomes showEmptyProfile; a network
                        // error shows its message.
                        if (!response.isSuccessful() || response.body() == null) {
                            presenter.showEmptyProfile();
                            return;
                        }
                        // A 200 code with null data also counts as empty. The presenter turns
                        // showEmptyProfile into onUnauthorized on the view, so a missing profile
                        // is handled like a lost session.
                        if (response.body().getCode() != 200 || response.body().getData() == null) {
                            presenter.showEmptyProfile();
                        } else {
                            // showSavedProfile caches this user in AppController, which later
                            // upload and update calls read their id from.
                            presenter.showSavedProfile(response.body().getData());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                        presenter.showError(t.getMessage());
                    }
                });
    }

    @Override
    public void uploadAvatar(File file, MultipartBody.Part multipartFile) {
        // Needs a cached profile; without one the user is reported as unauthorized, as in
        // updateProfile.
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.onUnauthorized();
            return;
        }
        // The id and type are wrapped as request bodies so they travel as form fields in the same
        // multipart request as the image part built by the presenter.
        RequestBody requestId = ApiClient.toRequestBody(user.getUserId());
        RequestBody type = ApiClient.toRequestBody("1");
        // Each map key becomes a form field name in the multipart request.
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        map.put("id", requestId);
        map.put("type", type);
        getApi().uploadAvatar(multipartFile, map)
                .enqueue(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            presenter.showError(response.message());
                            return;
                        }
                        // Success needs both code 200 and non-null data. A 200 with null data
                        // falls into the error branch and shows the body's message.
                        if (response.body().getCode() != 200 || response.body().getData() == null) {
                            if (response.body().getCode() == 401) {
                                presenter.onUnauthorized();
                            } else
                                presenter.showError(response.body().getMessage());
                        } else {
                            presenter.showUploadSuccess();
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<String>> call, Throwable t) {
                        presenter.showMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void updateProfile(String fullName, String dateOfBirth, String phoneNumber, String address) {
        // The cached profile supplies the id, phone and email for the request, so without it
        // nothing can be sent.
        User oldProfile = AppController.getInstance().getUserProfile();
        if (oldProfile == null) {
            presenter.onUnauthorized();
            return;
        }
        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
        // Phone, email and id come from the cached profile. Of the arguments, only fullName and
        // the date of birth are sent.
        map.put("phone", ApiClient.toRequestBody(oldProfile.getPhone()));
        // The type is sent as the string "1", the same constant used by fetch and upload.
        map.put("type", ApiClient.toRequestBody(String.valueOf(1)));
        map.put("email", ApiClient.toRequestBody(oldProfile.getEmail()));
        map.put("id", ApiClient.toRequestBody(oldProfile.getUserId()));
        map.put("name", ApiClient.toRequestBody(fullName));
        map.put("birthday", ApiClient.toRequestBody(dateOfBirth));
        getApi().updateProfile(map)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            presenter.showError(response.message());
                            return;
                        }
                        // As in uploadAvatar, a 200 code with null data is reported through
                        // showError rather than as success.
                        if (response.body().getCode() != 200 || response.body().getData() == null) {
                            if (response.body().getCode() == 401) {
                                presenter.onUnauthorized();
                            } else
                                presenter.showError(response.body().getMessage());
                        } else {
                            presenter.showSaveSuccess();
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse> call, Throwable t) {
                        // A failed call is reported with the throwable's message through
                        // showMessage.
                        presenter.showMessage(t.getMessage());
                    }
                });
    }
}
