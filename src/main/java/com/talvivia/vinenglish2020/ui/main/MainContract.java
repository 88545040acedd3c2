/*
 * Defines the screen's pieces in the model-view-presenter style. The activity implements MainView,
 * the presenter implements MainPresenter, and MainInteractor makes the server requests.
 */
package com.talvivia.vinenglish2020.ui.main;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface MainContract {
    interface MainView extends BaseView {
        void showNewCourses(List<Course> newCourses);
        void showCategories(List<Course> categories);

        void onUserUpdated();
    }

    /**
     * The presenter is also the interactor's callback target. Results travel from interactor to
     * presenter to view through methods with the same names.
     */
    interface MainPresenter extends BasePresenter, CoursesView {
        void loadNewCourses();

        void refreshUser();

        void updateFirebaseToken();

        void loadCategories();
    }

    interface CoursesView extends BaseCallback {
        void showNewCourses(List<Course> courses);
        void onUserUpdated();
        void showCategories(List<Course> categories);
    }

    interface MainInteractor {
        void loadNewCourses();

        void loadCategories();

        void refreshUser();

        void updateFirebaseToken();
    }
}
