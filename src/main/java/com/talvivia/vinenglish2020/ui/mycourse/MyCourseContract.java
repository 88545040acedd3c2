/*
 * Declares the MVP roles of the course screen: the activity as MyCourseView, the presenter that
 * also receives interactor callbacks through CourseListView, and the interactor that makes the
 * requests. showCourses carries the requested status back so that results can be routed to the
 * matching list.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface MyCourseContract {

  interface CourseListView extends BaseCallback {
    void showCourses(int status, List<Course> courses);
  }

  interface MyCourseView extends BaseView {
    void showCourses(int status, List<Course> courses);
  }

  interface CourseInteractor {
    void loadCourses(int status);
    /**
     * For the checkbox path, favourite is 1 when checked and 0 when unchecked.
     */
    void setCourseFavourite(int courseId, int favourite);
  }

  interface MyCoursePresenter extends BasePresenter, CourseListView {
    void loadCourses(int status);
    void setCourseChecked(int courseId, boolean checked);

  }
}
