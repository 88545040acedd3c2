/*
 * Sits between FavouriteActivity and CourseRepositoryImpl. Requests from the view are passed to
 * the repository, and each result from the repository hides the loading dialog before it is
 * forwarded. Each method first checks isViewAttached, and detachView sets the view to null.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class FavouritePresenterImpl extends ViewHoldingPresenter<FavouriteContract.FavouriteView> implements FavouriteContract.FavouritePresenter {

    /**
     * Built with this during construction, so repository results come straight back to this
     * presenter.
     */
    FavouriteContract.CourseRepository repository = new CourseRepositoryImpl(this);

    public FavouritePresenterImpl(FavouriteContract.FavouriteView view) {
        super(view);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void logError(String message) {
        if (isViewAttached()) {
            view.hideLoading();
            view.logError(message);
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
    public void saveCourseChecked(int courseId, boolean checked) {
        if (isViewAttached()) {
            // Status 1 marks the course as favourite, 0 removes it
            repository.updateCourseStatus(courseId, checked ? 1 : 0);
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
    public void requestCourses() {
        if (isViewAttached()) {
            view.showLoading();
            repository.loadCourses();
        }
    }

    @Override
    public void onCoursesLoaded(List<Course> courses) {
        if (isViewAttached()) {
            view.hideLoading();
            // A null list only hides the loading dialog and leaves the screen unchanged.
            if (courses != null) {
                view.onCoursesLoaded(courses);
            }
        }
    }
}
