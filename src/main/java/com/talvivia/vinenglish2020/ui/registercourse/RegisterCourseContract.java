/*
 * Groups the interfaces that link the course screen, its presenter and its data source. The data
 * source reports to a CourseListView. CoursePresenter extends that callback, so the presenter
 * itself receives the results and passes them on to the RegisterCourseView.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface RegisterCourseContract {
  interface RegisterCourseView extends BaseView {
    void showCourses(List<Course> courses);
  }

  interface CourseListView extends BaseCallback {
    void showCourses(List<Course> courses);
  }

  /**
   * Because it is a CourseListView, the presenter is the object CourseDataLoader calls back.
   */
  interface CoursePresenter extends BasePresenter, CourseListView{
    void loadUserCourses();
    void loadAllCourses();

  }

  interface CourseDataSource {
    void loadUserCourses();
    void loadAllCourses();
  }
}
