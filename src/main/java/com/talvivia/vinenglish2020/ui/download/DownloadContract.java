/*
 * Declares the roles of the download screen: the activity as DownloadView, the presenter as
 * DownloadPresenter, and an interactor that does the fetch and save work. Results travel back up
 * through LessonView, which the presenter also implements so the lower layers can call it
 * directly.
 */
package com.talvivia.vinenglish2020.ui.download;

import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface DownloadContract {
    interface DownloadView extends BaseView {
        void setLesson(Topic topic);
        void onSaveFinished();
    }

    /**
     * Callback side given to LessonFetcher and DatabaseWriter: setLesson carries each fetched
     * topic, and onSaveFinished carries the end of the course insert.
     */
    interface LessonView extends BaseCallback {
        void setLesson(Topic topic);

        void onSaveFinished();
    }

    interface DownloadInteractor {
        void fetchLessons(CourseDetail lesson);

        void saveLesson(CourseDetail courseDetail, MyDatabase database);

        void saveContent(Topic topic, MyDatabase database);
    }

    interface DownloadPresenter extends BasePresenter, LessonView {

        void fetchLessons(CourseDetail courseDetail);

        void saveLesson(CourseDetail courseDetail, MyDatabase database);
    }


}
