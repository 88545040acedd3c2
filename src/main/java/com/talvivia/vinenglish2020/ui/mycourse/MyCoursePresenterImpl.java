/*
 * Sits between the activity and the interactor: view requests become interactor calls, and each
 * interactor callback hides the loading dialog before forwarding to the view. Every forward is
 * guarded by isViewAttached, and detachView clears view, so replies that arrive after the activity
 * is destroyed go through that guard.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class MyCoursePresenterImpl extends ViewHoldingPresenter<MyCourseContract.MyCourseView> implements MyCourseContract.MyCoursePresenter {

  MyCourseContract.CourseInteractor interactor;

  public MyCoursePresenterImpl(MyCourseContract.MyCourseView view) {
    super(view);
    // The interactor gets this presenter as its CourseListView, so its callbacks land in the
    // methods below.
    this.interactor = new MyCourseInteractor(this);
  }

  @Override
  public void loadCourses(int status) {
    if (isViewAttached()) {
      // Loading is shown before the request, and one of the four callbacks below hides it.
      view.showLoading();
      interactor.loadCourses(status);
    }
  }

  @Override
  public void showCourses(int status, List<Course> courses) {
    if (isViewAttached()) {
      view.hideLoading();
      view.showCourses(status, courses);
    }
  }

  @Override
  public void showError(String message) {
    if (isViewAttached()) {
      view.hideLoading();
      view.showError(message);
    }
  }

  @Override
  public void showMessage(String message) {
    if (isViewAttached()) {
      view.hideLoading();
      view.showMessage(message);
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
  public void detachView() {
    view = null;
  }

  @Override
  public void setCourseChecked(int id, boolean checked){
    if(isViewAttached()) {
      // A checked box is sent as favourite 1 and an unchecked box as 0, and only while a view is
      // attached.
      interactor.setCourseFavourite(id, checked ? 1 : 0);
    }
  }
}
