/*
 * Declares the roles on the new-course screen: a loader that fetches courses, the callback it
 * reports to, the screen that displays them, and a presenter that plays both the callback and the
 * driver of the screen.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface NewCourseContract {
    interface CourseLoader {
        void loadCourses();
    }
    interface CourseListView extends BaseCallback {
        void showCourses(List<Course> courses);
    }
    interface NewCourseView extends BaseView {
        void showCourses(List<Course> courses);
    }
    /**
     * Because Presenter extends CourseListView, the loader reports straight to the presenter,
     * which decides what reaches the screen.
     */
    interface Presenter extends BasePresenter, CourseListView {
        void loadCourses();


    }


}
