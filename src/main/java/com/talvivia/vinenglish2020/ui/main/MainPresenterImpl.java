/*
 * Sits between the home activity and MainInteractorImpl, holding the view through
 * ViewHoldingPresenter. Commands from the activity go to an interactor built with this presenter
 * as its callback. The interactor's results come back here, and each callback checks the view
 * first, so responses after detachView are dropped.
 */
package com.talvivia.vinenglish2020.ui.main;

import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class MainPresenterImpl extends ViewHoldingPresenter<MainContract.MainView>
        implements MainContract.MainPresenter {

    MainContract.MainInteractor interactor;

    public MainPresenterImpl(MainContract.MainView view) {
        super(view);
        // The interactor gets this presenter as its callback, so results come back in through the
        // methods below.
        interactor = new MainInteractorImpl(this);
    }

    @Override
    public void loadNewCourses() {
        if (isViewAttached()) {
            interactor.loadNewCourses();
        }
    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void refreshUser() {
        interactor.refreshUser();
    }

    @Override
    public void updateFirebaseToken() {
        interactor.updateFirebaseToken();
    }

    @Override
    public void loadCategories() {
        if (isViewAttached()) {
            // Loading is shown before the category request. The result, message and error paths
            // each hide it again.
            view.showLoading();
            interactor.loadCategories();
        }
    }

    /**
     * The null and attachment checks in the callbacks below test this cleared view, so late
     * responses don't touch a destroyed activity.
     */
    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void showNewCourses(List<Course> courses) {
        if (isViewAttached()) {
            view.hideLoading();

            // A null list is ignored here, while showCategories passes its list on as it is.
            if (courses != null) {
                view.showNewCourses(courses);
            }
        }
    }

    @Override
    public void showCategories(List<Course> categories) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showCategories(categories);
        }
    }

    @Override
    public void onUserUpdated() {
        if (view == null) {
            return;
        }

        view.onUserUpdated();
    }

    @Override
    public void showError(String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void showMessage(String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showMessage(message);
    }
}
