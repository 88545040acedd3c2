/*
 * Passes feedback from the activity to a SupportRemote that it creates for itself. It then relays
 * the remote's single boolean outcome back to the view it holds.
 */
package com.talvivia.vinenglish2020.ui.support;

import com.talvivia.vinenglish2020.ui.base.ViewHoldingPresenter;
import com.talvivia.vinenglish2020.ui.support.SupportContract.SupportPresenterContract;
import com.talvivia.vinenglish2020.ui.support.SupportContract.SupportRemoteApi;
import com.talvivia.vinenglish2020.ui.support.SupportContract.SupportView;

public class SupportPresenter extends ViewHoldingPresenter<SupportView> implements SupportPresenterContract {

    SupportRemoteApi remote;

    public SupportPresenter(SupportView supportView) {
        super(supportView);
        // The remote gets this presenter as its RemoteResultView, so each of its showResult calls
        // arrives in showResult at the end of this class.
        remote = new SupportRemote(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void sendFeedback(int studentId, String content) {
        // This only hands the request over; nothing comes back from this call itself.
        remote.sendFeedback(studentId, content);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showResult(boolean isSuccess) {
        // view is the SupportView given to the constructor, and the call arrives from
        // SupportRemote's callback.
        view.showResult(isSuccess);
    }

}
