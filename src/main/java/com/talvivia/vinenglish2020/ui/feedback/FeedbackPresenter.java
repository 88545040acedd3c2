/*
 * Sits between the feedback view and a loader. loadFeedback shows the loading dialog and starts
 * the loader, and each callback hides the dialog before it passes on results or errors.
 * loadFeedback and every callback first check isViewAttached, so nothing reaches the view once
 * detachView has set it to null.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import com.talvivia.vinenglish2020.model.Review;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class FeedbackPresenter  extends ViewHoldingPresenter<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackPresenterContract {

    FeedbackContract.FeedbackLoader loader;

    public FeedbackPresenter(FeedbackContract.FeedbackView view) {
        super(view);

        // The loader is given this presenter, which implements the callbacks the loader reports
        // to.
        loader = new FeedbackPresenter2(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void showMessage(String code) {
        if (isViewAttached()) {
            view.hideLoading();
            view.logError(code);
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

    @Override
    public void loadFeedback(int courseId) {
        if (isViewAttached()) {
            view.showLoading();
            loader.loadFeedbacks(courseId);
        }
    }

    @Override
    public void onResultsLoaded(List<Review> reviews) {
        if (isViewAttached()) {
            view.hideLoading();
            // A null list only hides the dialog, and the view keeps whatever it showed before.
            if (reviews != null) {
                view.showResults(reviews);
            }
        }
    }

}
