/*
 * Runs the course-intro network requests for the signed-in user: loading a course, enrolling in it
 * and setting its favourite flag. Each request first reads the stored user profile and reports
 * onUnauthorized without calling the API when there is none. Loading and enrolling judge a
 * successful reply with a body by the body's code, and favourite updates do not act on that code.
 * Any other reply shows the HTTP message as an error, and a transport failure is passed to
 * showMessage.
 */
package com.talvivia.vinenglish2020.ui.courseintroduction;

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

public class CourseIntroModelImpl extends BaseInteractor implements CourseIntroContract.CourseIntroModel {

    CourseIntroContract.CourseIntroDataView callback;

    public CourseIntroModelImpl(CourseIntroContract.CourseIntroDataView callback) {
        this.callback = callback;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadCourse(int courseId) {
        // The user id goes with every request, so no profile means no request.
        final User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            callback.onUnauthorized();
            return;
        }
        // Asynchronous: this method returns before the course arrives.
        getApi().getCourse(courseId, user.getUserId()).enqueue(new ApiCallback<ApiResponse<Course>>() {
            @Override
            public void handleResponse(Call<ApiResponse<Course>> call, Response<ApiResponse<Course>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Code 200 passes the data on, and the presenter skips showing it if it is
                    // null. 401 signs out, and any other code, for example 404, shows the server's
                    // message.
                    if (response.body().getCode() == 200) {
                        callback.showCourse(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        callback.onUnauthorized();
                    } else {
                        callback.showError(response.body().getMessage());
                    }
                } else {
                    // When response.isSuccessful() is false or response.body() is null, response.message() becomes the
                    // error text.
                    callback.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<Course>> call, Throwable t) {
                // Transport failures are reported as plain messages, not errors.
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

        // The argument order here is user id, then course id, which is the reverse of getCourse.
        getApi().enrollCourse(userProfile.getUserId(), courseId).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // Success carries no data; the callback only needs to know that enrolment
                        // worked.
                        callback.onRegistered();
                    } else if (response.body().getCode() == 401) {
                        callback.onUnauthorized();
                    } else {
                        callback.showError(response.body().getMessage());
                    }
                } else {
                    // A reply outside the 2xx range, or one with an empty body, shows the HTTP
                    // status message.
                    callback.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                callback.showMessage(t.getMessage());
            }
        });
    }

    @Override
    public void updateFavourite(int courseId, int checked) {
        // Same profile check as the other requests, so a signed-out user gets onUnauthorized even
        // though this call started from a checkbox change.
        final User userProfile = AppController.getInstance().getUserProfile();
        if (userProfile == null) {
            callback.onUnauthorized();
            return;
        }

        // The checked value arrives as 1 or 0 from the presenter's mapping.
        getApi().updateFavouriteCourse(userProfile.getUserId(), courseId, checked).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The response code is read but not acted on; only failed requests are reported.
                    response.body().getCode();
                } else {
                    callback.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                // Failures are reported through showMessage, the same way as the other two
                // requests.
                callback.showMessage(t.getMessage());
            }
        });

    }
}
