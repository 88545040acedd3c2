package com.talvivia.vinenglish2020.ui.courseintroduction;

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

/**
 * Course requests for the stored user. Each outcome goes to exactly one callback method.
 */
public class CourseIntroModelImpl extends BaseInteractor implements CourseIntroContract.CourseIntroModel {

    CourseIntroContract.CourseIntroDataView callback;

    public CourseIntroModelImpl(CourseIntroContract.CourseIntroDataView callback) {
        this.callback = callback;
    }

    @Override
    public ApiService getService() {
        return ApiClient.getService();
    }

    @Override
    public void loadCourse(int courseId) {
        final User user = AppController.getInstance().getUserProfile();
        // Without a stored profile, no request is made and the user is treated as signed out.
        if (user == null) {
            callback.onUnauthorized();
            return;
        }
        api().getCourse(courseId, user.getUserId()).a(new ApiCallback<ApiResponse<Course>>() {
            @Override
            public void onResponse(b_2<ApiResponse<Course>> call, m<ApiResponse<Course>> response) {
                // A code of 200 delivers the course, which may be null. 401 signs out, and any
                // other code shows the server message.
                if (response.e() && response.f() != null) {
                    if (response.f().getCode() == 200) {
                        callback.showCourse(response.f().getData());
                    } else if (response.f().getCode() == 401) {
                        callback.onUnauthorized();
                    } else {
                        callback.showError(response.f().getMessage());
                    }
                } else {
                    // When response.e() is false or response.f() is null, response.c() becomes the
                    // error text.
                    callback.showError(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse<Course>> call, Throwable t) {
                callback.showMessage(t.getMessage());
            }
        });
    }

    @Override
    public void register(int courseId) {
        final User userProfile = AppController.getInstance().getUserProfile();
        if (userProfile == null) {
            callback.onUnauthorized();
            return;
        }

        // The argument order here is user id, then course id. getCourse takes them the other way
        // round.
        api().register(userProfile.getUserId(), courseId).a(new ApiCallback<ApiResponse>() {
            @Override
            public void onResponse(b_2<ApiResponse> call, m<ApiResponse> response) {
                if (response.e() && response.f() != null) {
                    if (response.f().getCode() == 200) {
                        callback.onRegistered();
                    } else if (response.f().getCode() == 401) {
                        callback.onUnauthorized();
                    } else {
                        callback.showError(response.f().getMessage());
                    }
                } else {
                    callback.showError(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse> call, Throwable t) {
                callback.showMessage(t.getMessage());
            }
        });
    }

    @Override
    public void updateProgress(int courseId, int checked) {
        final User userProfile = AppController.getInstance().getUserProfile();
        if (userProfile == null) {
            callback.onUnauthorized();
            return;
        }

        // Sends the favourite flag as 1 or 0 for this user and course.
        api().updateProgress(userProfile.getUserId(), courseId, checked).a(new ApiCallback<ApiResponse>() {
            @Override
            public void onResponse(b_2<ApiResponse> call, m<ApiResponse> response) {
                if (response.e() && response.f() != null) {
                    // The response code is read but not acted on; only failed requests are reported.
                    response.f().getCode();
                } else {
                    // A failed response from this background update still opens the error dialog.
                    callback.showError(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse> call, Throwable t) {
                // Transport failures show a toast.
                callback.showMessage(t.getMessage());
            }
        });

    }
}
