/*
 * Groups the interfaces of the feedback list screen. The view shows results. The presenter accepts
 * a load request and receives the results and errors as a CourseListView callback. A
 * FeedbackLoader fetches reviews for an id.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import com.talvivia.vinenglish2020.model.Review;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface FeedbackContract {
    interface CourseListView extends BaseCallback {
        void onResultsLoaded(List<Review> reviews);
    }
    interface FeedbackView extends BaseView {
        void showResults(List<Review> reviews);
    }

    interface FeedbackPresenterContract extends BasePresenter, CourseListView {
         void loadFeedback(int courseId);
    }

    interface FeedbackLoader {
        void loadFeedbacks(int courseId);
    }
}
