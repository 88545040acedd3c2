/*
 * Sits between the download activity and DownloadInteractorImpl, passing fetch and save requests
 * down and results back up. It is its own LessonView, so each fetched topic arrives in setLesson
 * and is stored at once. Errors, messages and the finished signal reach the activity only while
 * isViewAttached holds.
 */
package com.talvivia.vinenglish2020.ui.download;

import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class DownloadPresenterImpl extends ViewHoldingPresenter<DownloadContract.DownloadView> implements DownloadContract.DownloadPresenter {
    DownloadContract.DownloadInteractor interactor;
    MyDatabase database;

    public DownloadPresenterImpl(DownloadContract.DownloadView view, MyDatabase database) {
        super(view);
        // Passing this makes the presenter the callback target of both LessonFetcher and
        // DatabaseWriter.
        interactor = new DownloadInteractorImpl(this);
        this.database = database;
    }

    @Override
    public void fetchLessons(CourseDetail lesson) {
        interactor.fetchLessons(lesson);
    }

    @Override
    public void saveLesson(CourseDetail courseDetail, MyDatabase database) {
        interactor.saveLesson(courseDetail, database);
    }

    @Override
    public void release() {

    }


    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void setLesson(Topic topic) {
        // Uses the database given to the constructor, not the one passed to saveLesson.
        interactor.saveContent(topic, database);
    }

    @Override
    public void onSaveFinished() {
        if (isViewAttached())
            view.onSaveFinished();
    }

    @Override
    public void showError(String error) {
        if (isViewAttached()) {
            view.showError(error);
        }
    }

    @Override
    public void showMessage(String message) {
        if (isViewAttached()) {
            view.showMessage(message);
        }
    }

}
