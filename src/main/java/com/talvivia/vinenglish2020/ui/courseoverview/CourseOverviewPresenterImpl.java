/*
 * Sits between the activity view and the interactor. loadCourse and enroll show loading and start
 * the request, and each interactor callback hides loading before passing the result on. Every
 * method acts only when isViewAttached holds; detachView sets view to null when the activity is
 * destroyed.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class CourseOverviewPresenterImpl extends ViewHoldingPresenter<CourseOverviewContract.CourseOverviewActivityView> implements CourseOverviewContract.CourseOverviewPresenter {

  CourseOverviewContract.CourseOverviewInteractor interactor;

  public CourseOverviewPresenterImpl(CourseOverviewContract.CourseOverviewActivityView view) {
    super(view);
    // The presenter passes itself as the interactor's callback, which is why it also implements
    // CourseOverviewView.
    interactor = new CourseOverviewInteractorImpl(this);
  }

  @Override
  public void loadCourse(int courseId) {
    if (isViewAttached()) {
      view.showLoading();
      interactor.fetchCourse(courseId);
    }
  }

  @Override
  public void enroll(int courseId) {
    if (isViewAttached()) {
      view.showLoading();
      interactor.enrollCourse(courseId);
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void onCourseLoaded(CourseDetail courseDetail) {
    if (isViewAttached()) {
      view.hideLoading();
      view.showCourseData(courseDetail);
    }
  }

  @Override
  public void onEnrollSuccess() {
    if (isViewAttached()) {
      view.hideLoading();
      // After enrolling, the presenter shows the action dialog rather than reloading; the
      // interactor fetches the course again on its own.
      view.showProgressDialog();
    }
  }

  @Override
  public void logError(String errorMsg) {
    if (isViewAttached()) {
      view.hideLoading();
      view.logError(errorMsg);
    }
  }

  @Override
  public void showError(String errorMsg) {
    if (isViewAttached()) {
      view.hideLoading();
      view.showError(errorMsg);
    }
  }

  @Override
  public void onUnauthorized() {
    if (isViewAttached()) {
      view.hideLoading();
      view.onUnauthorized();
    }
  }
}
