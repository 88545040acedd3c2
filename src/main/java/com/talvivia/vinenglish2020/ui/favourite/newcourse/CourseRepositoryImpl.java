package com.talvivia.vinenglish2020.ui.favourite.newcourse;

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
 * Talks to the API for the logged-in user and reports every outcome to the list view.
 */
public class CourseRepositoryImpl extends BaseInteractor implements FavouriteContract.CourseRepository {

    FavouriteContract.CourseListView listView;

    public CourseRepositoryImpl(FavouriteContract.CourseListView listView) {
        this.listView = listView;
    }

    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }


    @Override
    public void updateCourseStatus(int courseId, int status) {
        // With no user profile, onUnauthorized is reported and no request is made.
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            listView.onUnauthorized();
            return;
        }

        getService().updateFavouriteCourse(user.getUserId(), courseId, status).a(new ApiCallback<ApiResponse>() {
            @Override
            public void onResponse(b_2<ApiResponse> call, m<ApiResponse> response) {
                // A successful response with a body produces no callback to the view.
                if (response.e() && response.f() != null) {
                    response.f().getCode();
                } else {
                    // An unsuccessful or empty response is reported with a message taken from the
                    // response.
                    listView.showError(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse> call, Throwable t) {
                // Network failures are only logged, not shown in a dialog. The presenter still
                // hides loading.
                listView.logError(t.getMessage());
            }
        });
    }

    @Override
    public void loadCourses() {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            listView.onUnauthorized();
            return;
        }

        getService().getFavouriteCourses(user.getUserId()).a(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void onResponse(b_2<ApiResponse<List<Course>>> call, m<ApiResponse<List<Course>>> response) {

                if (response.e() && response.f() != null) {
                    // Success needs body code 200 and non-null data. A 200 with null data falls to
                    // the error branch with the body's message.
                    if (response.f().getCode() == 200 && response.f().getData() != null) {

                        listView.onCoursesLoaded(response.f().getData());
                    } else if (response.f().getCode() == 401) {
                        listView.onUnauthorized();
                    } else {
                        listView.showError(response.f().getMessage());
                    }
                } else {
                    listView.showError(response.c());
                }
            }

            @Override
            public void onFailure(b_2<ApiResponse<List<Course>>> call, Throwable t) {
                listView.logError(t.getMessage());
            }
        });
    }
}
