/*
 * Requests the new courses for the logged-in user and passes the outcome to the callback view
 * given in the constructor: the course data, a message, an unauthorized signal or an error. When
 * no user profile is stored, no request is sent and the callback is told the user is unauthorized.
 * The request is enqueued on the API client, so the results come back later through the two
 * callback methods below rather than from loadCourses itself.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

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

public class CourseLoaderImpl extends BaseInteractor implements NewCourseContract.CourseLoader {
    NewCourseContract.CourseListView courseListView;

    public CourseLoaderImpl(NewCourseContract.CourseListView courseListView) {
        this.courseListView = courseListView;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadCourses() {
        final User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            courseListView.onUnauthorized();
            return;
        }
        getApi().getNewCourses(user.getUserId()).enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<Course>>> call, Response<ApiResponse<List<Course>>> response) {
                // A non-2xx HTTP status or an empty body shows the HTTP status message. Only a 2xx
                // response with a body reaches the code check below.
                if (response.isSuccessful() && response.body() != null) {
                    // The body carries its own status code apart from the HTTP one. A 200 with
                    // data shows the courses, and a 401 goes to onUnauthorized. Any other code, or
                    // a 200 whose data is null, shows the server's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        courseListView.showCourses(response.body().getData());
                    } else if (response.body().getCode() == 401) courseListView.onUnauthorized();
                    else {
                        courseListView.showMessage(response.body().getMessage());
                    }
                } else courseListView.showMessage(response.message());
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
                // Network and parsing failures end here, and the throwable's message may be null.
                courseListView.showError(t.getMessage());
            }
        });
    }


}
