/*
 * Runs the course requests for the stored user and reports each outcome to the CourseListView
 * given at construction. Both methods read the user profile first. When none is stored, they call
 * onUnauthorized at once and send nothing. Otherwise the call is enqueued, and its callback
 * chooses between the presenter's result, message, unauthorized and error paths.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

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

public class MyCourseInteractor extends BaseInteractor implements MyCourseContract.CourseInteractor {

  /**
   * Callback target. The presenter passes itself in, so results come back through it.
   */
  MyCourseContract.CourseListView presenter;

  public MyCourseInteractor(MyCourseContract.CourseListView presenter) {
    this.presenter = presenter;
  }

  @Override
  public ApiService getApi() {
    // Fetched on each call rather than kept in a field.
    return ApiClient.getService();
  }

  @Override
  public void setCourseFavourite(int courseId, int favourite){
    User user = AppController.getInstance().getUserProfile();
    if (user == null) {
      presenter.onUnauthorized();
    }
    else {
      getApi().updateFavouriteCourse(user.getUserId(), courseId, favourite).enqueue(new ApiCallback<ApiResponse>() {
        @Override
        public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
          // A successful response with body code 200 sends nothing back to the presenter. A body
          // code 401 ends the session, any other code shows the body's message, and an HTTP error
          // or an empty body shows the HTTP message.
          if(response.isSuccessful() && response.body() != null) {
                ApiResponse apiResponse = response.body();
                if (apiResponse.getCode() == 401) presenter.onUnauthorized();
                else if (apiResponse.getCode() != 200) presenter.showMessage(apiResponse.getMessage());
          }
          else presenter.showMessage(response.message());
        }

        @Override
        public void handleFailure(Call<ApiResponse> call, Throwable t) {
          // Network failures, where no response arrives, go to showError with the exception
          // message.
          presenter.showError(t.getMessage());
        }
      });
    }
  }

  @Override
  public void loadCourses(int status) {
    User user = AppController.getInstance().getUserProfile();
    if (user == null) {
      presenter.onUnauthorized();
    }
    else {
      // The callback captures status and hands it to showCourses along with the data.
      getApi().getMyCourses(user.getUserId(), status).enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
        @Override
        public void handleResponse(Call<ApiResponse<List<Course>>> call,
            Response<ApiResponse<List<Course>>> response) {
          if(response.isSuccessful() && response.body() != null) {
            // Data goes to the presenter only with body code 200 and non-null data. Code 200 with
            // null data falls to showMessage, as does any code other than 200 and 401. Example:
            // body code 500 shows the body's message, while HTTP 404 shows the HTTP status
            // message.
            if (response.body().getCode() == 200 && response.body().getData() != null) {
              presenter.showCourses(status, response.body().getData());
            } else if (response.body().getCode() == 401) {
              presenter.onUnauthorized();
            } else {
              presenter.showMessage(response.body().getMessage());
            }
          }
          else presenter.showMessage(response.message());
        }

        @Override
        public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
          presenter.showError(t.getMessage());
        }
      });
    }
  }
}
