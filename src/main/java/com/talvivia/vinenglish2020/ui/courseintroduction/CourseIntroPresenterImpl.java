/*
 * Presenter for the course-intro screen. It shows loading before course and registration requests
 * and forwards them to a model it creates with itself as callback. Each reply becomes a view call
 * after loading is hidden. Favourite changes go straight to the model with no loading indicator,
 * and every view call sits behind an isViewAttached check.
 */
package com.talvivia.vinenglish2020.ui.courseintroduction;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class CourseIntroPresenterImpl extends ViewHoldingPresenter<CourseIntroContract.CourseIntroView> implements CourseIntroContract.CourseIntroPresenter {

    CourseIntroContract.CourseIntroModel model;

    public CourseIntroPresenterImpl(CourseIntroContract.CourseIntroView view) {
        super(view);
        model = new CourseIntroModelImpl(this);
    }

    @Override
    public void loadCourse(int courseId) {
        if (isViewAttached()) {
            view.showLoading();
            model.loadCourse(courseId);
        }
    }

    @Override
    public void register(int courseId) {
        if (isViewAttached()) {
            view.showLoading();
            model.register(courseId);
        }
    }

    @Override
    public void setChecked(int courseId, boolean checked) {
        if (isViewAttached()) {
            // No showLoading here, so a favourite toggle never blocks the screen; true becomes 1
            // and false becomes 0.
            model.updateFavourite(courseId, checked ? 1 : 0);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void showCourse(Course data) {
        if (isViewAttached()) {
            view.hideLoading();
            // A null course still hides loading but leaves the screen unfilled.
            if (data != null)
                view.showCourse(data);
        }
    }

    @Override
    public void onRegistered() {
        if (isViewAttached()) {
            view.hideLoading();
            // A successful registration shows the confirmation dialog rather than opening the
            // overview.
            view.showConfirm();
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
