/*
 * Declares the four roles of the achievements screen and how they link. The view shows results,
 * the model only starts loads, and the presenter both takes load requests from the view and
 * receives the model's results. Because the presenter extends the model listener, one presenter
 * object serves as the model's callback.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import java.util.List;

public interface AchievementContract {

    interface AchievementView extends BaseView {
        void showAchievements(List<Achievement> achievements);
        void showRanks(List<User> ranks);
    }

    /**
     * Results from the model. Errors, messages and the unauthorized case come through BaseCallback.
     */
    interface AchievementModelListener extends BaseCallback {
        void onAchievementsLoaded(List<Achievement> achievements);
        void onRanksLoaded(List<User> ranks);
    }

    interface AchievementPresenter extends AchievementModelListener, BasePresenter {
        void loadAchievements();
        void loadRanks();
    }

    interface AchievementModel {
        void loadAchievements();
        void loadRanks();
    }

}
