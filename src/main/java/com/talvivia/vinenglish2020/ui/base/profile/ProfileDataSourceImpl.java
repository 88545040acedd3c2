/*
 * Profile data source that keeps the callback it reports to and supplies the shared API service to
 * the base interactor.
 */
package com.talvivia.vinenglish2020.ui.base.profile;

import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

public class ProfileDataSourceImpl extends BaseInteractor implements ProfileContract.ProfileDataSource {
    ProfileContract.ProfileDataView dataView;

    public ProfileDataSourceImpl(ProfileContract.ProfileDataView dataView) {
        // The presenter passes itself here, so dataView points back at that presenter.
        this.dataView = dataView;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }
}
