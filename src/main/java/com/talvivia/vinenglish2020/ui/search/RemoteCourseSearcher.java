/*
 * Searches courses on the remote API for the logged-in user and reports the outcome to a
 * CourseListView. searchCourses reads the user profile, queues an asynchronous Retrofit call and
 * returns at once. The callback then makes exactly one view call: showCourses, onUnauthorized,
 * showError or logError. Both the HTTP status and the code inside the response body decide which
 * call is made.
 */
package com.talvivia.vinenglish2020.ui.search;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class RemoteCourseSearcher extends BaseInteractor
        implements SearchContract.CourseSearcher {

    /**
     * Receives every outcome; in this package it is the presenter.
     */
    SearchContract.CourseListView view;

    public RemoteCourseSearcher(SearchContract.CourseListView view) {
        this.view = view;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void searchCourses(String query) {
        User user = AppController.getInstance().getUserProfile();
        // With no profile, the view is told the user is unauthorized and no request is sent.
        if (user == null) {
            view.onUnauthorized();
            return;
        }

        getApi().searchCourses(user.getUserId(), query)
                .enqueue(new ApiCallback<ApiResponse<List<Topic>>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<List<Topic>>> call,
                                  Response<ApiResponse<List<Topic>>> response) {
                        // A successful HTTP status with a body is then sorted by the body's code:
                        // 200 delivers the data, which may be null, 401 means unauthorized, and
                        // any other code shows the server's message.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                view.showCourses(response.body().getData());
                            } else if (response.body().getCode() == 401) {
                                view.onUnauthorized();
                            } else {
                                view.showError(response.body().getMessage());
                            }
                        } else {
                            // A failing HTTP status or an empty body shows the HTTP reason
                            // message.
                            view.showError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<List<Topic>>> call, Throwable t) {
                        // Failures with no response go to logError, which only logs them.
                        view.logError(t.getMessage());
                    }
                });
    }
}
