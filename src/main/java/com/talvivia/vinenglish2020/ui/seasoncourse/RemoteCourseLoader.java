/*
 * Fetches the signed-in user's course categories from the API and reports the outcome to the
 * callback given at construction. load reads the user profile and queues a getCourses call for
 * that user's id. It then sorts the reply into one of four outcomes: loaded data, unauthorized, a
 * shown error or a logged failure.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.ContentCategories;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteCourseLoader extends BaseInteractor implements SeasonCourseContract.CourseLoader {

    SeasonCourseContract.CourseLoadCallback presenterCallback;
    public RemoteCourseLoader(SeasonCourseContract.CourseLoadCallback callback) {
        presenterCallback = callback;
    }

    @Override
    public void load() {
        User user = AppController.getInstance().getUserProfile();
        // No signed-in user: handled the same as an expired session
        if (user == null) {
            presenterCallback.onUnauthorized();
            return;
        }
        // The call is queued, so load returns at once and the callback runs later.
        getApi().getCourses(user.getUserId()).enqueue(new ApiCallback<ApiResponse<ContentCategories>>() {
            @Override
            public void handleResponse(Call<ApiResponse<ContentCategories>> call, Response<ApiResponse<ContentCategories>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs an HTTP success status, a body, a body code of 200 and
                    // non-null data. A code of 200 with null data falls through to showError with
                    // the body's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenterCallback.onCoursesLoaded(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        presenterCallback.onUnauthorized();
                    } else {
                        presenterCallback.showError(response.body().getMessage());
                    }
                } else {
                    presenterCallback.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<ContentCategories>> call, Throwable t) {
                // Failures reaching handleFailure are only logged, not shown to the user.
                presenterCallback.logError(t.getMessage());
            }

        });
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }
}
