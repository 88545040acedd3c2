/*
 * Runs the two network loads for the achievements screen and reports every outcome to the listener
 * given at construction. Each load enqueues a Retrofit call on ApiClient's service, and the
 * response handler picks one of four outcomes. A 200 body code with non-null data delivers the
 * data, and a 401 body code reports unauthorized. Any other body code shows the server's message.
 * A failed HTTP status or a missing body shows the HTTP status message. Transport failures go to
 * showError.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class AchievementModelImpl extends BaseInteractor implements AchievementContract.AchievementModel {

    /**
     * Receives every result; on this screen it is the presenter that created this model.
     */
    AchievementContract.AchievementModelListener presenter;

    public AchievementModelImpl(AchievementContract.AchievementModelListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadAchievements() {
        // The achievements request is keyed by the cached profile's user id, so with no profile it
        // reports onUnauthorized and sends no request.
        User user = AppController.getInstance().getUserProfile();
        if (user == null) {
            presenter.onUnauthorized();
            return;
        }

        getApi().getAchievements(user.getUserId())
                .enqueue(new ApiCallback<ApiResponse<List<Achievement>>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<List<Achievement>>> call, Response<ApiResponse<List<Achievement>>> response) {
                        // Example: HTTP 200 with body code 200 and data goes to
                        // onAchievementsLoaded; HTTP 200 with body code 401 goes to
                        // onUnauthorized; HTTP 500 goes to showMessage with the HTTP reason
                        // phrase.
                        if (response.isSuccessful() && response.body() != null) {
                            // A 200 code with null data is not 401 either, so it falls through to
                            // showMessage with the body's message.
                            if (response.body().getCode() == 200 && response.body().getData() != null) {
                                presenter.onAchievementsLoaded(response.body().getData());
                            } else if (response.body().getCode() == 401) {
                                presenter.onUnauthorized();
                            } else  presenter.showMessage(response.body().getMessage());
                        } else presenter.showMessage(response.message());
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<List<Achievement>>> call, Throwable throwable) {
                        // Network and conversion failures land here; getMessage may return null,
                        // and that value is passed on as it is.
                        presenter.showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadRanks() {
        // Unlike loadAchievements, this needs no user profile, as the ranking request takes no
        // user id.
        getApi().getRanking()
                .enqueue(new ApiCallback<ApiResponse<List<User>>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<List<User>>> call, Response<ApiResponse<List<User>>> response) {
                        // Same order of checks as in loadAchievements; only the success call
                        // differs, ending in onRanksLoaded.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 200 && response.body().getData() != null) {
                                presenter.onRanksLoaded(response.body().getData());
                            } else if (response.body().getCode() == 401) {
                                presenter.onUnauthorized();
                            } else {
                                presenter.showMessage(response.body().getMessage());
                            }
                        } else presenter.showMessage(response.message());
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<List<User>>> call, Throwable throwable) {
                        presenter.showError(throwable.getMessage());
                    }
                });
    }
}
