package com.talvivia.vinenglish2020.ui.main;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import g.b_2;
import g.m;

import java.util.List;

/**
 * Sends the main-screen requests using the profile stored at call time. With no stored profile,
 * each method reports unauthorized and sends nothing.
 */
public class MainInteractorImpl extends BaseInteractor implements MainContract.MainInteractor {

    MainContract.CoursesView presenter;

    public MainInteractorImpl(MainContract.MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ApiService getService() {
        return ApiClient.getService();
    }

    @Override
    public void loadNewCourses() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.handleUnauthorized();
            return;
        }

        // Courses are delivered only when response.e() holds, f() is non-null, its code is 200 and
        // its data is non-null. Code 401 means unauthorized, and any other code shows the body
        // message. When the first check fails, the text from response.c() is shown.
        getApi().getNewCourses(user.getUserId()).a(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void onResponse(b_2<ApiResponse<List<Course>>> call, m<ApiResponse<List<Course>>> response) {
                if (response.e() && response.f() != null) {
                    if (response.f().getCode() == 200 && response.f().getData() != null) {
                        presenter.showNewCourses(response.f().getData());
                    } else if (response.f().getCode() == 401) {
                        presenter.handleUnauthorized();
                    } else {
                        presenter.showMessage(response.f().getMessage());
                    }
                } else {
                    presenter.showMessage(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse<List<Course>>> call, Throwable t) {
                presenter.showError(t.getMessage());
            }
        });
    }

    @Override
    public void loadCategories() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.handleUnauthorized();
            return;
        }

        // Categories are fetched by department id, not user id. Otherwise the handling matches
        // loadNewCourses.
        getApi().getCategories(user.getDepartmentId()).a(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void onResponse(b_2<ApiResponse<List<Course>>> call, m<ApiResponse<List<Course>>> response) {
                if (response.e() && response.f() != null) {
                    if (response.f().getCode() == 200 && response.f().getData() != null) {
                        presenter.showCategories(response.f().getData());
                    } else if (response.f().getCode() == 401) {
                        presenter.handleUnauthorized();
                    } else {
                        presenter.showMessage(response.f().getMessage());
                    }
                } else {
                    presenter.showMessage(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse<List<Course>>> call, Throwable t) {
                presenter.showError(t.getMessage());
            }
        });
    }

    @Override
    public void updateFirebaseToken() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.handleUnauthorized();
            return;
        }

        // Sends the stored "tokenFCM" setting. A response is ignored whatever its code; only a
        // failed call is reported.
        getApi().updateToken(user.getUserId(), AppController.getInstance().getSettings().getString("tokenFCM")).a(new ApiCallback<ApiResponse>() {
            @Override
            public void onFailure(b_2<ApiResponse> call, Throwable t) {
                presenter.showError(t.getMessage());
            }

            @Override
            public void onResponse(b_2<ApiResponse> call, m<ApiResponse> response) {

            }
        });
    }

    @Override
    public void refreshUser() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.handleUnauthorized();
            return;
        }

        // Every outcome other than code 200 with data is treated as unauthorized, including call
        // failures. The new profile is stored before the presenter is told, because the view reads
        // it back from AppController.
        getApi().getUserProfile(user.getUserId(), 1).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void onResponse(b_2<ApiResponse<User>> call, m<ApiResponse<User>> response) {
                if (response.e() && response.f() != null) {
                    if (response.f().getCode() == 200 && response.f().getData() != null) {
                        AppController.getInstance().setUserProfile(response.f().getData());
                        presenter.onUserUpdated();
                    } else {
                        presenter.handleUnauthorized();
                    }

                } else {
                    presenter.handleUnauthorized();
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse<User>> call, Throwable t) {
                presenter.handleUnauthorized();
            }
        });
    }
}
