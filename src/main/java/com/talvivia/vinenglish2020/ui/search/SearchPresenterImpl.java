/*
 * Connects SearchActivity to RemoteCourseSearcher. Query changes turn on loading and start a
 * search. The searcher's callbacks come back here, hide loading and are passed on to the screen.
 * Every method first checks that a view is attached, so after detachView any results and errors
 * are dropped.
 */
package com.talvivia.vinenglish2020.ui.search;

import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends ViewHoldingPresenter<SearchContract.SearchScreen>
        implements SearchContract.SearchPresenter {

    /**
     * The searcher is given this presenter as its view, so every search outcome comes back through
     * the methods below.
     */
    SearchContract.CourseSearcher searcher =
            new RemoteCourseSearcher(this);

    public SearchPresenterImpl(SearchContract.SearchScreen view) {
        super(view);
    }

    @Override
    public void detachView() {
        // Clears the view that every other method checks before use.
        view = null;
    }

    @Override
    public void logError(String error) {
        if (isViewAttached()) {
            view.hideLoading();
            view.logError(error);
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached()) {
            view.hideLoading();
            view.showError(msg);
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
    public void onQueryChanged(String query) {
        if (isViewAttached()) {
            view.showLoading();
            searcher.searchCourses(query);
        }
    }

    @Override
    public void showCourses(List<Topic> results) {
        if (isViewAttached()) {
            view.hideLoading();
            // A null result is shown as an empty list, so the screen always receives a list.
            if (results != null) {

                view.showResults(results);
            } else {
                view.showResults(new ArrayList<Topic>());
            }
        }
    }
}
