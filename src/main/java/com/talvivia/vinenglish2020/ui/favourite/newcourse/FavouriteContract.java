/*
 * Ties the favourite screen together: the view receives the course list, the presenter both drives
 * the repository and receives its results, and the repository performs the load and the status
 * update.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface FavouriteContract {
    interface CourseRepository {
        void updateCourseStatus(int courseId, int status);
        void loadCourses();
    }

    interface CourseListView extends BaseCallback {
        void onCoursesLoaded(List<Course> courses);

    }

    interface FavouriteView extends BaseView {
        void onCoursesLoaded(List<Course> courses);
    }

    /**
     * Extending CourseListView lets the presenter act as the repository's result receiver.
     */
    interface FavouritePresenter extends BasePresenter, CourseListView {
        void saveCourseChecked(int courseId, boolean checked);
        void requestCourses();
    }
}
