/*
 * Sends the favourite-course requests for the current user and turns each response into a callback
 * on the given CourseListView. Both methods first read the user profile from AppController; with
 * no profile they report onUnauthorized and send nothing. Replies come back asynchronously through
 * ApiCallback, where the body code decides between data, logout and an error message.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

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

public class CourseRepositoryImpl extends BaseInteractor implements FavouriteContract.CourseRepository {

    /**
     * Receiver of every result; FavouritePresenterImpl passes itself here.
     */
    FavouriteContract.CourseListView listView;

    public CourseRepositoryImpl(FavouriteContract.CourseListView listView) {
        this.listView = listView;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }


    @Override
    public void updateCourseStatus(int courseId, int status) {
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            listView.onUnauthorized();
            return;
        }

        // The status is passed through as given; the presenter sends 1 to add a favourite and 0 to
        // remove it.
        getApi().updateFavouriteCourse(user.getUserId(), courseId, status).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A successful response with body code 200 produces no callback to the view; 401
                // ends the session and any other code shows the body's message.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 401) listView.onUnauthorized();
                    else if (response.body().getCode() != 200) listView.showError(response.body().getMessage());
                } else {
                    // An HTTP error or an empty body shows the HTTP status message instead of a
                    // body message.
                    listView.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                // Failures are only logged, so the user sees no dialog when the update does not
                // arrive.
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

        getApi().getFavouriteCourses(user.getUserId()).enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<Course>>> call, Response<ApiResponse<List<Course>>> response) {

                if (response.isSuccessful() && response.body() != null) {
                    // A code of 200 with null data falls through to the last branch and shows the
                    // body's message, as does any code other than 200 or 401.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {

                        listView.onCoursesLoaded(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        listView.onUnauthorized();
                    } else {
                        listView.showError(response.body().getMessage());
                    }
                } else {
                    listView.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
                // As in the update call, a failed request is only logged.
                listView.logError(t.getMessage());
            }
        });
    }
}
