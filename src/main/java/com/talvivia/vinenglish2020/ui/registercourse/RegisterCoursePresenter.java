/*
 * Passes course loads from the activity to a CourseDataLoader and passes each result back. It
 * shows the loading indicator before a request and hides it on every outcome. Every method that
 * reaches the view checks isViewAttached first.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class RegisterCoursePresenter extends ViewHoldingPresenter<RegisterCourseContract.RegisterCourseView> implements RegisterCourseContract.CoursePresenter {
  RegisterCourseContract.CourseDataSource dataSource;

  public RegisterCoursePresenter(RegisterCourseContract.RegisterCourseView view) {
    super(view);
    // The loader gets this presenter rather than the activity, so every result goes through the
    // checks below.
    dataSource = new CourseDataLoader(this);
  }

  @Override
  public void detachView() {
    // Clears the view held by ViewHoldingPresenter. Nothing here cancels requests already
    // enqueued, and those still call back into this presenter.
    view = null;
  }

  @Override
  public void logError(String error) {
    if (isViewAttached()) {
      view.hideLoading();
      view.logError(error);
    }
  }

  @Override
  public void showError(String error) {
    if (isViewAttached()) {
      view.hideLoading();
      view.showError(error);
    }
  }

  @Override
  public void onUnauthorized() {
    if (isViewAttached()) {
      view.hideLoading();
      view.onUnauthorized();
    }
  }

  @Override
  public void loadUserCourses() {
    if (isViewAttached()) {
      view.showLoading();
      dataSource.loadUserCourses();
    }
  }

  @Override
  public void loadAllCourses() {
    if (isViewAttached()){
      view.showLoading();
      dataSource.loadAllCourses();
    }
  }

  @Override
  public void showCourses(List<Course> courses) {
    if (isViewAttached()) {
      view.hideLoading();
      // A null list hides the indicator but leaves the current cards unchanged.
      if (courses != null) {
        view.showCourses(courses);
      }
    }
  }
}
