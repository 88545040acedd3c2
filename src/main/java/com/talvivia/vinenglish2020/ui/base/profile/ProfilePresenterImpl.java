/*
 * Profile presenter that builds its data source with itself as callback and passes messages,
 * errors and sign-out events on to the view.
 */
package com.talvivia.vinenglish2020.ui.base.profile;

import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;

public class ProfilePresenterImpl extends ViewHoldingPresenter<ProfileContract.ProfileView>
        implements ProfileContract.ProfilePresenter {
    ProfileContract.ProfileDataSource dataSource;

    public ProfilePresenterImpl(ProfileContract.ProfileView view) {
        super(view);
        dataSource = new ProfileDataSourceImpl(this);
    }

    @Override
    public void detachView() {
        // Clears the held view; the callbacks below check isViewAttached before touching it.
        this.view = null;
    }

    @Override
    public void showMessage(String message) {
        if (isViewAttached()) {
            // Loading is hidden before every forwarded event, so the indicator does not stay up
            // after a reply.
            view.hideLoading();
            view.showMessage(message);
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
}
