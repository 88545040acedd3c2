/*
 * Forwards lesson-progress and study-time saves from the learning screen to a remote data source,
 * but only when isViewAttached reports a view. Errors are logged only with a view attached, while
 * plain messages are always logged.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class LearningPresenter extends ViewHoldingPresenter<LearningContract.LearningActivityContract> implements LearningContract.LearningPresenter {
    LearningContract.LearningRemoteDataSource remote;

    public LearningPresenter(LearningContract.LearningActivityContract view) {
        super(view);
        // Each presenter builds its own LearningRemoteImpl, so every save goes through that class.
        this.remote = new LearningRemoteImpl();
    }
    @Override
    public void saveLessonProgress(String studentId, int courseId, int lessonId) {
        if (isViewAttached()) {
            remote.saveLessonProgress(studentId, courseId, lessonId);
        }
    }

    @Override
    public void saveStudyTime(int studentId, int lessonId, int time) {
        if (isViewAttached()) {
            remote.saveStudyTime(studentId, lessonId, time);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void release() {
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached()) {
            LogUtils.e(msg);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Unlike showError, this logs whether or not a view is attached.
        LogUtils.e(msg);
    }
}
