/*
 * Sits between AchievementActivity and AchievementModelImpl. A load request shows the loading
 * dialog and starts the model. Every model result first hides the dialog, then passes the data,
 * message, error or unauthorized case on to the view. Each method returns early when
 * isViewAttached() is false, and detachView clears the view field that this check guards.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

import java.util.List;

public class AchievementPresenterImpl extends ViewHoldingPresenter<AchievementContract.AchievementView> implements AchievementContract.AchievementPresenter {

    AchievementContract.AchievementModel model;

    public AchievementPresenterImpl(AchievementContract.AchievementView view) {
        super(view);
        // The model gets this presenter as its listener, so its results come back through the
        // methods below.
        model = new AchievementModelImpl(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void showError(String e) {
        if (!isViewAttached()) return;
        view.hideLoading();
        view.showError(e);
    }

    @Override
    public void showMessage(String message) {
        if (!isViewAttached()) return;
        view.hideLoading();
        view.showMessage(message);
    }

    @Override
    public void onUnauthorized() {
        if (!isViewAttached()) return;
        view.hideLoading();
        view.onUnauthorized();
    }

    @Override
    public void onAchievementsLoaded(List<Achievement> achievements) {
        if (!isViewAttached()) return;
        view.hideLoading();
        // A null list still hides the dialog but leaves the current adapter as it is.
        if (achievements != null) view.showAchievements(achievements);
    }

    @Override
    public void loadAchievements() {
        if (!isViewAttached()) return;
        // Shown before the request starts. Every outcome path in the model ends in one of this
        // class's callbacks, and each of those hides the dialog again.
        view.showLoading();
        model.loadAchievements();
    }

    @Override
    public void loadRanks() {
        if (!isViewAttached()) return;
        view.showLoading();
        model.loadRanks();
    }

    @Override
    public void onRanksLoaded(List<User> ranks) {
        if (!isViewAttached()) return;
        view.hideLoading();
        if (ranks != null) view.showRanks(ranks);
    }
}
