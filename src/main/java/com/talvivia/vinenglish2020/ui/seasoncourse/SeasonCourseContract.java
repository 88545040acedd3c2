/*
 * Declares the roles of the season course screen: a view that displays four topic lists, a
 * presenter that starts loading, and a loader that fetches the data. Because the presenter
 * interface extends CourseLoadCallback, a presenter can be handed to a loader directly as its
 * callback.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

import com.talvivia.vinenglish2020.model.ContentCategories;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface SeasonCourseContract {

    interface SeasonCourseView extends BaseView {
        void showCourses(List<Topic> imageCourses, List<Topic> newCourses, List<Topic> audioCourses, List<Topic> mixCourses);
    }

    interface SeasonCoursePresenter extends BasePresenter, CourseLoadCallback {
        void loadCourses();
    }

    interface CourseLoader {
        void load();
    }

    interface CourseLoadCallback extends BaseCallback {
        void onCoursesLoaded(ContentCategories categories);
    }

}
