/*
 * Loads a course's reviews for a feedback list screen and reports the outcome to a CourseListView.
 * When no user profile is signed in, it reports unauthorized at once and makes no request.
 * Otherwise it queues an asynchronous Retrofit call through the shared ApiClient service, and the
 * callback sorts the reply into results, unauthorized, a server message or an error.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Review;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class FeedbackPresenter2 extends BaseInteractor implements FeedbackContract.FeedbackLoader {
   FeedbackContract.CourseListView view;

    public FeedbackPresenter2(FeedbackContract.CourseListView view) {
        this.view = view;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadFeedbacks(int courseId) {
        // The profile check runs before any network work, so a signed-out user never triggers a
        // request and only gets onUnauthorized.
        if (AppController.getInstance().getUserProfile() == null)
            view.onUnauthorized();
        else
            getApi().getFeedbacks(courseId).enqueue(new ApiCallback<ApiResponse<List<Review>>>() {
                @Override
                public void handleResponse(Call<ApiResponse<List<Review>>> call, Response<ApiResponse<List<Review>>> response) {
                    // Two levels of status apply: the HTTP status must succeed and a body must be
                    // present, or else the HTTP reason phrase from response.message() is shown.
                    if (response.isSuccessful() && response.body() != null) {
                        // Inside a successful reply the envelope's own code decides. A 200 with
                        // non-null data delivers the list, a 200 with null data falls through to
                        // showMessage, and 401 maps to onUnauthorized just like the
                        // missing-profile case.
                        if (response.body().getCode() == 200 && response.body().getData() != null)
                            view.onResultsLoaded(response.body().getData());
                        else if (response.body().getCode() == 401)
                            view.onUnauthorized();
                        else
                            view.showMessage(response.body().getMessage());
                    } else
                        view.showMessage(response.message());
                }

                @Override
                public void handleFailure(Call<ApiResponse<List<Review>>> call, Throwable t) {
                    // Transport failures such as no connection arrive here instead of
                    // handleResponse, and only the throwable's message is passed on.
                    view.showError(t.getMessage());
                }
            });
    }
}
