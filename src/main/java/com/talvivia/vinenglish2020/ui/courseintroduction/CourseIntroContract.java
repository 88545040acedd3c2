/*
 * Declares the course-intro roles. The view shows a course and a confirmation, the presenter takes
 * load, register and favourite requests, the model performs them, and the data callback, which the
 * presenter implements, receives the loaded course and the registration result.
 */
package com.talvivia.vinenglish2020.ui.courseintroduction;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface CourseIntroContract {
    interface CourseIntroView extends BaseView {
        void showCourse(Course course);

        void showConfirm();

    }

    interface CourseIntroPresenter extends CourseIntroDataView, BasePresenter {
        void loadCourse(int courseId);

        void register(int courseId);

        void setChecked(int courseId, boolean checked);
    }

    interface CourseIntroModel {
        void loadCourse(int courseId);

        void register(int courseId);

        /**
         * The checked value is an int flag: the presenter sends 1 for true and 0 for false.
         */
        void updateFavourite(int courseId, int checked);
    }

    interface CourseIntroDataView extends BaseCallback {
        void showCourse(Course course);

        void onRegistered();
    }
}
