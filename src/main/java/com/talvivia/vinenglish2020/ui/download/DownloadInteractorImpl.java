/*
 * Routes the presenter's work to two helpers: LessonFetcher for topic requests and DatabaseWriter
 * for database inserts. Both helpers receive the same LessonView, so all their results return
 * through one callback object.
 */
package com.talvivia.vinenglish2020.ui.download;

import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;

public class DownloadInteractorImpl implements DownloadContract.DownloadInteractor {
    LessonFetcher lessonFetcher;
    DatabaseWriter databaseWriter;

    /**
     * The view passed in is the presenter; neither helper keeps a reference to this interactor.
     */
    public DownloadInteractorImpl(DownloadContract.LessonView view) {
        databaseWriter = new DatabaseWriter(view);
        lessonFetcher = new LessonFetcher(view);
    }

    @Override
    public void fetchLessons(CourseDetail lesson) {
        lessonFetcher.fetchLessonData(lesson);
    }

    @Override
    public void saveLesson(CourseDetail courseDetail, MyDatabase database) {
        databaseWriter.saveLessonAsync(courseDetail, database);
    }

    @Override
    public void saveContent(Topic topic, MyDatabase database) {
        databaseWriter.saveLessonContents(topic, database);
    }
}
