/*
 * Declares the four roles of the course overview screen. The interactor runs fetch and enroll
 * requests and reports to a CourseOverviewView, and the presenter forwards those results to the
 * activity view.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface CourseOverviewContract {
  interface CourseOverviewView extends BaseCallback {
    void onCourseLoaded(CourseDetail courseDetail);

    void onEnrollSuccess();
  }

  interface CourseOverviewActivityView extends BaseView {
    void showCourseData(CourseDetail courseDetail);

    void showProgressDialog();
  }

  /**
   * Because it extends CourseOverviewView, the presenter can pass itself to the interactor as the
   * callback that receives results.
   */
  interface CourseOverviewPresenter extends BasePresenter, CourseOverviewView {
    void loadCourse(int courseId);

    void enroll(int courseId);
  }

  interface CourseOverviewInteractor {
    void fetchCourse(int courseId);

    void enrollCourse(int courseId);
  }
}
