/*
 * Groups the support screen's interfaces. The activity implements SupportView, the presenter
 * implements SupportPresenterContract, and SupportRemote implements SupportRemoteApi.
 */
package com.talvivia.vinenglish2020.ui.support;

import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface SupportContract {
    interface SupportView extends BaseView {
        void showResult(boolean isSuccess);
    }

    /**
     * Because it extends RemoteResultView, the presenter can itself be the callback that
     * SupportRemote reports to.
     */
    interface SupportPresenterContract extends BasePresenter, RemoteResultView {
        void sendFeedback(int studentId, String content);
    }

    interface RemoteResultView extends BaseCallback {
        void showResult(boolean isSuccess);
    }

    interface SupportRemoteApi {
        void sendFeedback(int studentId, String content);
    }

}
