/*
 * Sits between the quiz view and QuizRemoteImpl. View requests go straight to the remote, and the
 * remote's replies come back through the callback methods here, which hide the loading indicator
 * and pass results on to the view. Callbacks guarded by isViewAttached touch the view only while
 * one is attached.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class QuizPresenterImpl extends ViewHoldingPresenter<QuizContract.QuizView> implements QuizContract.QuizPresenter {

    QuizContract.QuizRemoteDataSource remote;


    public QuizPresenterImpl(QuizContract.QuizView view) {
        super(view);
        // The remote gets this presenter as its callback, so each network reply returns here.
        remote = new QuizRemoteImpl(this);
    }


    @Override
    public void loadQuestions(String lessonId) {
        if (isViewAttached()) {
            // The indicator is hidden again by showQuestions, onQuizNotFound, logError or
            // showError.
            view.showLoading();
            remote.loadQuestions(lessonId);
        }
    }

    @Override
    public void submitResult(int studentId, int idLession, int idQuiz, int courseId) {
        remote.submitResult(studentId, idLession, idQuiz, courseId);

    }
    @Override
    public void saveProgress(String studentId, int courseId, int position) {

        remote.saveProgress(studentId, courseId, position);
    }

    @Override
    public void submitTime(int courseId, String studentId) {
        remote.submitTime(courseId, studentId);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void showQuestions(Topic data) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showQuiz(data);
        }
    }

    @Override
    public void showFinishDialog(boolean timeUp, String time) {
        view.showResultDialog(timeUp,time);
    }

    @Override
    public void onQuizNotFound() {
        // A 404 on loading questions arrives here. It hides the loading indicator and shows the
        // no-quiz message instead.
        if(isViewAttached()) {
            view.hideLoading();
            view.showNoQuiz();
        }

    }

    @Override
    public void onCourseFinished() {
        view.openArchive();
    }

    @Override
    public void logError(String log) {
        // Receives transport failures from the remote's handleFailure, and logs them even when no
        // view is attached.
        LogUtils.e(log);
        if (isViewAttached()) {
            view.hideLoading();
            view.logError(log);
        }
    }

    @Override
    public void showError(String log) {
        // Receives server and HTTP error messages from loadQuestions, hiding the indicator before
        // showing them.
        if (isViewAttached()) {
            view.hideLoading();
            view.showError(log);
        }
        LogUtils.e(log);
    }
}
