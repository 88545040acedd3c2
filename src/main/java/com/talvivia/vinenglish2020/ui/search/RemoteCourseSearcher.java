package com.talvivia.vinenglish2020.ui.search;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Topic;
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
 * Sends the search to the API and reports every outcome through CourseListView.
 */
public class RemoteCourseSearcher extends BaseInteractor
        implements SearchContract.CourseSearcher {

    SearchContract.CourseListView view;

    public RemoteCourseSearcher(SearchContract.CourseListView view) {
        this.view = view;
    }

    @Override
    public ApiService createApi() {
        return ApiClient.getApiService();
    }

    @Override
    public void searchCourses(String query) {
        User user = AppController.getInstance().getUserProfile();
        // With no stored user, no request is sent and the outcome is reported as unauthorized.
        if (user == null) {
            view.onUnauthorized();
            return;
        }

        getApiService().searchCourses(user.getUserId(), query)
                .a(new ApiCallback<ApiResponse<List<Topic>>>() {
                    @Override
                    public void onResponse(b_2<ApiResponse<List<Topic>>> call,
                                  m<ApiResponse<List<Topic>>> response) {
                        if (response.e() && response.f() != null) {
                            // The code field in the body decides the outcome: 200 passes the data
                            // on, 401 means unauthorized, and anything else shows the server
                            // message.
                            if (response.f().getCode() == 200) {
                                view.showCourses(response.f().getData());
                            } else if (response.f().getCode() == 401) {
                                view.onUnauthorized();
                            } else {
                                view.onMessage(response.f().getMessage());
                            }
                        } else {
                            // Any other response falls back to a message taken from the response
                            // object itself.
                            view.onMessage(response.c());
                        }
                    }

                    @Override
                    public void onFailure(b_2<ApiResponse<List<Topic>>> call, Throwable t) {
                        // Failures with no response go to onError, which only logs them.
                        view.onError(t.getMessage());
                    }
                });
    }
}
