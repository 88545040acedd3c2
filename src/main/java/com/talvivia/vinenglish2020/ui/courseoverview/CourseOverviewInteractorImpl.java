/*
 * Turns course fetch and enroll requests into asynchronous API calls for the logged-in user and
 * reports each outcome to the CourseOverviewView it was built with. Both methods first read the
 * user profile from AppController; when there is none they report onUnauthorized and send nothing.
 * Each reply takes one of three paths: body code 200 delivers the result, body code 401 reports
 * onUnauthorized, and anything else becomes showError. A successful enroll chains a fresh
 * fetchCourse, so the view gets the course again after enrolling.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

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

public class CourseOverviewInteractorImpl extends BaseInteractor implements CourseOverviewContract.CourseOverviewInteractor {

  /**
   * Receives every outcome of both requests; the presenter in this package passes itself here.
   */
  CourseOverviewContract.CourseOverviewView view;

  public CourseOverviewInteractorImpl(CourseOverviewContract.CourseOverviewView view) {
    this.view = view;
  }

  @Override
  public ApiService getApi() {
    return ApiClient.getService();
  }

  @Override
  public void fetchCourse(final int courseId) {
    User user = AppController.getInstance().getUserProfile();
    if (user == null) {
      view.onUnauthorized();
      return;
    }
    getApi()
        .getCourseDetail(courseId, user.getUserId())
        .enqueue(new ApiCallback<ApiResponse<CourseDetail>>() {
          @Override
          public void handleResponse(Call<ApiResponse<CourseDetail>> call, Response<ApiResponse<CourseDetail>> response) {
            // The body's own code is read only when the HTTP call succeeded and a body exists. For
            // example, HTTP 200 with body code 401 goes to onUnauthorized, while HTTP 500 goes to
            // showError with the HTTP status message.
            if (response.isSuccessful() && response.body() != null) {
              if (response.body().getCode() == 200) {
                view.onCourseLoaded(response.body().getData());
              } else if (response.body().getCode() == 401) {
                view.onUnauthorized();
              } else {
                view.showError(response.body().getMessage());
              }
            } else {
              view.showError(response.message());
            }
          }

          @Override
          public void handleFailure(Call<ApiResponse<CourseDetail>> call, Throwable t) {
            // Failures reach only logError, which logs the message and shows no dialog.
            view.logError(t.getMessage());
          }
        });
  }

  @Override
  public void enrollCourse(final int courseId) {
    User user = AppController.getInstance().getUserProfile();
    if (user == null) {
      view.onUnauthorized();
      return;
    }
    getApi()
            .enrollCourse(user.getUserId(), courseId)
            .enqueue(new ApiCallback<ApiResponse>() {

          @Override
          public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
              if (response.body().getCode() == 200) {
                view.onEnrollSuccess();
                // After enrolling, the view receives onEnrollSuccess at once and then
                // onCourseLoaded when the later reply arrives. courseId is final so this callback
                // can capture it.
                fetchCourse(courseId);
              } else if (response.body().getCode() == 401) {
                view.onUnauthorized();
              } else {
                view.showError(response.body().getMessage());
              }
            } else {
              view.showError(response.message());
            }
          }

          @Override
          public void handleFailure(Call<ApiResponse> call, Throwable t) {
            view.logError(t.getMessage());
          }
        });
  }
}
