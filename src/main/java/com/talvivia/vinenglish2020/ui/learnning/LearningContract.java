/*
 * Groups the interfaces of the learning screen: the activity's view contract and a presenter that
 * joins BasePresenter to a callback type. The presenter adds two saves: progress by one-based
 * position and study time, which LearningActivity passes as an HHMMSS number. A remote data source
 * interface declares the same two saves.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface LearningContract {
    interface LearningRemoteDataSource {
        void saveLessonProgress(String studID, int lesId, int pos);
        void saveStudyTime(int studID, int lesId, int time);
    }

    interface LearningActivityContract extends BaseView {

    }


    interface LearningBaseView extends BaseCallback {

    }

    interface LearningPresenter extends BasePresenter, LearningBaseView {
        void saveLessonProgress(String studID, int lesID, int pos);
        void saveStudyTime(int studID, int lesId, int time);
    }
}
