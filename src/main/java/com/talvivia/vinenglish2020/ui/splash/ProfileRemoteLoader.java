/*
 * Restores a signed-in user at startup. It parses the stored profile JSON into a User, asks the
 * API for that user's profile by id, and reports the outcome to the splash presenter. A null parse
 * result, an unsuccessful or empty response, a body code other than 200, missing data and a
 * transport failure all end in presenter.onProfileMissing. Only a complete response reaches
 * onProfileLoaded, 2000 ms after it arrives.
 */
package com.talvivia.vinenglish2020.ui.splash;

import android.os.Handler;

import com.google.gson.Gson;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileRemoteLoader extends BaseInteractor implements SplashContract.ProfileLoader {
    /**
     * This presenter receives every outcome; the loader never talks to the view.
     */
    SplashContract.SplashPresenter presenter;
    public ProfileRemoteLoader(SplashContract.SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadProfile(String profileJson) {
        // Gson returns null for empty input, and that case ends as a missing profile without any
        // request.
        User user = new Gson().fromJson(profileJson, User.class);
        if (user == null) {
            presenter.onProfileMissing();
            return;
        }

        // enqueue sends the request without blocking; checkLogin has already shown the loading
        // dialog, which the presenter hides on either outcome.
        getApi().getProfile(user.getUserId(), 1).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, final Response<ApiResponse<User>> response) {
                if (!response.isSuccessful()
                    || response.body() == null
                ) {
                    // maybe bad response
                    presenter.onProfileMissing();
                    return;
                }

                // A successful HTTP response can still carry an application error, so the body's
                // own code must be 200 and the body must hold data.
                if (response.body().getCode() != 200
                    || response.body().getData() == null
                ) {
                    presenter.onProfileMissing();
                    return;
                }

                // Hands over the profile only after 2000 ms. The presenter checks for a detached
                // view when this runs, so a splash screen closed in the meantime gets no
                // navigation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.onProfileLoaded(response.body().getData());
                    }
                }, 2000);


            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                // A transport failure is also reported as a missing profile, not through
                // onUnauthorized.
                presenter.onProfileMissing();
            }
        });
    }
}
