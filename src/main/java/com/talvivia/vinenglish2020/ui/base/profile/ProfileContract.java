/*
 * Groups the profile screen's view, presenter, data-callback and data-source roles; a presenter is
 * also a data callback, so it can be passed to its own data source.
 */
package com.talvivia.vinenglish2020.ui.base.profile;

import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

public interface ProfileContract {
    interface ProfileView extends BaseView {

    }

    interface ProfilePresenter extends ProfileDataView, BasePresenter {

    }

    interface ProfileDataView extends BaseCallback {

    }

    interface ProfileDataSource {

    }
}
