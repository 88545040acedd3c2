/*
 * Presenter between the choose-level screen and its model. It shows loading, starts the model's
 * lesson request and turns each model callback into a view call after hiding loading. Every view
 * call sits behind an isViewAttached check.
 */
package com.talvivia.vinenglish2020.ui.chooselevel;

import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class ChooseLevelPresenterImpl extends ViewHoldingPresenter<ChooseLevelContract.ChooseLevelView>
        implements ChooseLevelContract.ChooseLevelPresenter {
    ChooseLevelContract.ChooseLevelModel model;

    public ChooseLevelPresenterImpl(ChooseLevelContract.ChooseLevelView view) {
        super(view);
        model = new ChooseLevelModelImpl(this);
    }

    @Override
    public void loadLessons(int courseId, int page) {
        // If no view is attached, no loading is shown and no request is made.
        if (isViewAttached()) {
            view.showLoading();
            model.loadLessons(courseId, page);
        }
    }

    @Override
    public void detachView() {
        // Called from the activity's onDestroy.
        this.view = null;
    }

    @Override
    public void onLessonLoaded(CourseDetail lesson) {
        if (isViewAttached()) {
            view.hideLoading();
            // The loaded course is passed on as it is; the view checks its lessons before opening
            // learning.
            view.openLearning(lesson);
        }
    }

    @Override
    public void showMessage(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showMessage(message);
        }
    }

    @Override
    public void showError(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showError(message);
        }
    }

    @Override
    public void onUnauthorized() {
        if (isViewAttached()) {
            view.hideLoading();
            view.onUnauthorized();
        }
    }
}
