/*
 * Fetches course lists from the API and reports each outcome to the CourseListView given at
 * construction, which is the presenter. Both loaders enqueue a call and return at once, and
 * results come back through the ApiCallback methods. A successful HTTP reply is judged by the
 * body's own code: 200 with data shows the courses, 401 reports unauthorized, and anything else
 * shows the body's message.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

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

public class CourseDataLoader extends BaseInteractor implements RegisterCourseContract.CourseDataSource {
  RegisterCourseContract.CourseListView view;

  public CourseDataLoader(RegisterCourseContract.CourseListView view) {
    this.view = view;
  }

  @Override
  public ApiService getApi() {
    return ApiClient.getService();
  }

  /**
   * Without a stored user profile, this reports unauthorized and sends no request. Otherwise it
   * asks for the courses of the user's department.
   */
  @Override
  public void loadUserCourses() {
    User user = AppController.getInstance().getUserProfile();
    if (user == null){
      view.onUnauthorized();
      return;
    }
    getApi().getUserCourses(user.getDepartmentId()).enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
      @Override
      public void handleResponse(Call<ApiResponse<List<Course>>> call, Response<ApiResponse<List<Course>>> response) {
        if (response.isSuccessful() && response.body() != null) {
          // A 200 code with null data does not match here. It falls through to the last branch and
          // shows the body message as an error.
          if (response.body().getCode() == 200 && response.body().getData() != null) {
            view.showCourses(response.body().getData());
          } else if (response.body().getCode() == 401){
            view.onUnauthorized();
          } else {
            view.showError(response.body().getMessage());
          }


        } else {
          // For an HTTP error or an empty body, the HTTP status message is shown instead.
          view.showError(response.message());
        }
      }

      @Override
      public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
        // Transport failures are only logged, not shown to the user, but the presenter still hides
        // the loading indicator.
        view.logError(t.getMessage());

      }
    });
  }

  @Override
  public void loadAllCourses() {
    // This needs no stored user, so the all-courses list loads even without a profile. Replies are
    // handled the same way as in loadUserCourses.
    getApi().getAllCourses().enqueue(new ApiCallback<ApiResponse<List<Course>>>() {
      @Override
      public void handleResponse(Call<ApiResponse<List<Course>>> call, Response<ApiResponse<List<Course>>> response) {
        if (response.isSuccessful() && response.body() != null) {
          if (response.body().getCode() == 200 && response.body().getData() != null) {
            view.showCourses(response.body().getData());
          } else if (response.body().getCode() == 401){
            view.onUnauthorized();
          } else {
            view.showError(response.body().getMessage());
          }


        } else {
          view.showError(response.message());
        }
      }

      @Override
      public void handleFailure(Call<ApiResponse<List<Course>>> call, Throwable t) {
        view.logError(t.getMessage());

      }
    });
  }
}
