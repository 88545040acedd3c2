/*
 * Sits between SeasonCourseActivity and RemoteCourseLoader. loadCourses shows the loading
 * indicator and starts the loader, and each loader callback hides the indicator and forwards to
 * the view. Every entry point checks isViewAttached first, and detachView clears the view field
 * those checks guard. loadCourses does nothing unless a view is attached.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

import com.talvivia.vinenglish2020.model.ContentCategories;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class SeasonCoursePresenterImpl extends ViewHoldingPresenter<SeasonCourseContract.SeasonCourseView> implements SeasonCourseContract.SeasonCoursePresenter {

    SeasonCourseContract.CourseLoader loader;

    public SeasonCoursePresenterImpl(SeasonCourseContract.SeasonCourseView view) {
        super(view);
        loader = new RemoteCourseLoader(this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void logError(String error) {
        if (isViewAttached()) {
            view.hideLoading();
            view.logError(error);
        }
    }

    @Override
    public void showError(String error) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showError(error);
        }
    }

    @Override
    public void onUnauthorized() {
        if (isViewAttached()) {
            view.hideLoading();
            view.onUnauthorized();
        }
    }

    @Override
    public void loadCourses() {
        if (isViewAttached()) {
            view.showLoading();
            loader.load();
        }
    }

    @Override
    public void onCoursesLoaded(ContentCategories categories) {
        if (isViewAttached()) {
            view.hideLoading();

            // Null categories still hide the indicator but leave the lists unchanged.
            if (categories == null) return;

            view.showCourses(categories.getImage(), categories.getVideo(), categories.getConversation(), categories.getGeneral());
        }
    }
}
