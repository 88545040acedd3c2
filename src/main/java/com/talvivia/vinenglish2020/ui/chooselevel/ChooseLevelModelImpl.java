/*
 * Fetches a course's lessons for the signed-in user and turns the reply into callback calls.
 * Without a stored user profile it reports onUnauthorized and sends no request. Otherwise the call
 * is enqueued, and each branch of the handlers below calls one callback method.
 */
package com.talvivia.vinenglish2020.ui.chooselevel;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseLevelModelImpl extends BaseInteractor implements ChooseLevelContract.ChooseLevelModel {

    ChooseLevelContract.ChooseLevelCallback callback;

    public ChooseLevelModelImpl(ChooseLevelContract.ChooseLevelCallback callback) {
        this.callback = callback;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadLessons(int courseId, int page) {
        // The user id is sent with the request, so a missing profile is treated as signed out.
        final User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            callback.onUnauthorized();
            return;
        }
        // enqueue runs the request asynchronously; results arrive through the handlers below and
        // not as a return value.
        getApi().getLessons(courseId, page, user.getUserId()).enqueue(new ApiCallback<ApiResponse<CourseDetail>>() {
            @Override
            public void handleResponse(Call<ApiResponse<CourseDetail>> call, Response<ApiResponse<CourseDetail>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The body carries its own code. 200 delivers the data, 401 signs out, and any
                    // other code shows the body's message; for example, a body with code 500 shows
                    // its message as an error.
                    if (response.body().getCode() == 200) {
                        callback.onLessonLoaded(response.body().getData());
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
            public void handleFailure(Call<ApiResponse<CourseDetail>> call, Throwable t) {
                // Transport failures go to showMessage rather than showError, so the choose-level
                // view only logs them.
                callback.showMessage(t.getMessage());
            }
        });
    }
}
