/*
 * Makes the home screen's server requests through Retrofit and reports each outcome to the
 * presenter. Every operation reads the cached user profile first. New courses are fetched by user
 * id, categories by department id, the messaging token is sent with the user id, and the profile
 * is fetched again by user id. The calls are queued, so results arrive later through ApiCallback.
 */
package com.talvivia.vinenglish2020.ui.main;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class MainInteractorImpl extends BaseInteractor implements MainContract.MainInteractor {

    /**
     * This field is typed to the callback side only. The interactor reports results through it and
     * sends it no commands.
     */
    MainContract.CoursesView presenter;

    public MainInteractorImpl(MainContract.MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each request asks ApiClient for the service at call time rather than holding one.
     */
    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadNewCourses() {
        // With no cached profile, unauthorized is reported and no request is made. Every operation
        // below starts the same way.
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.onUnauthorized();
            return;
        }

        // Courses are delivered only when response.isSuccessful() holds, body() is non-null, its code is 200 and
        // its data is non-null. Code 401 means unauthorized, and any other code shows the body
        // message. When the first check fails, the text from response.message() is shown.
        getApi().getNewCourses(user.getUserId()).enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<Course>>> call, Response<ApiResponse<List<Course>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenter.showNewCourses(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        presenter.onUnauthorized();
                    } else {
                        presenter.showMessage(response.body().getMessage());
                    }
                } else {
                    presenter.showMessage(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
                // Failures passed on by ApiCallback are shown as errors using the throwable's
                // message.
                presenter.showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadCategories() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.onUnauthorized();
            return;
        }

        // Categories are fetched by department id, not user id. They follow the same status rules
        // as new courses and end in showCategories.
        getApi().getUserCourses(user.getDepartmentId()).enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<Course>>> call, Response<ApiResponse<List<Course>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenter.showCategories(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        presenter.onUnauthorized();
                    } else {
                        presenter.showMessage(response.body().getMessage());
                    }
                } else {
                    presenter.showMessage(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
                presenter.showError(t.getMessage());
            }
        });
    }

    @Override
    public void updateFirebaseToken() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.onUnauthorized();
            return;
        }

        // Sends the stored "tokenFCM" setting. The response is not read; only a failed call is
        // reported.
        getApi().updateToken(user.getUserId(), AppController.getInstance().getSettings().getString("tokenFCM")).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                presenter.showError(t.getMessage());
            }

            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

            }
        });
    }

    @Override
    public void refreshUser() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.onUnauthorized();
            return;
        }

        // Unlike the other requests, every outcome except code 200 with data counts as
        // unauthorized, including failed calls.
        getApi().getProfile(user.getUserId(), 1).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        // The profile is saved before onUserUpdated fires, because the activity
                        // reads it back from AppController rather than receiving it.
                        AppController.getInstance().setUserProfile(response.body().getData());
                        presenter.onUserUpdated();
                    } else {
                        presenter.onUnauthorized();
                    }

                } else {
                    presenter.onUnauthorized();
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                presenter.onUnauthorized();
            }
        });
    }
}
