/*
 * Defines the choose-level roles: the presenter forwards a lesson request to the model, and the
 * model answers through the callback, which the presenter itself implements.
 */
package com.talvivia.vinenglish2020.ui.chooselevel;

import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface ChooseLevelContract {
    interface ChooseLevelView extends BaseView {

        /**
         * Receives the loaded course; the view decides whether it has lessons to open.
         */
        void openLearning(CourseDetail lesson);
    }

    interface ChooseLevelPresenter extends ChooseLevelCallback, BasePresenter {
        /**
         * page is handed to the model unchanged.
         */
        void loadLessons(int courseId, int page);
    }

    interface ChooseLevelModel {
        void loadLessons(int courseId, int page);
    }

    interface ChooseLevelCallback extends BaseCallback {
        void onLessonLoaded(CourseDetail lesson);
    }
}
