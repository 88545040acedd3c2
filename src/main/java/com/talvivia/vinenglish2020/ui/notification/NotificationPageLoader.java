/*
 * Fetches one page of announcements from the API asynchronously and reports the result to the
 * presenter. The page string is parsed to an int for the request. A successful body with code 200
 * and data delivers the list, and code 401 signals unauthorized. Any other reply becomes a
 * message, and a network failure becomes error text.
 */
package com.talvivia.vinenglish2020.ui.notification;

import com.talvivia.vinenglish2020.model.Announcement;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class NotificationPageLoader extends BaseInteractor implements NotificationContract.PageLoader {
    NotificationContract.NotificationPresenter presenter;

    public NotificationPageLoader(NotificationContract.NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ApiService getApi() {
        return ApiClient.getService();
    }

    @Override
    public void loadPage(String page) {
        // Integer.parseInt throws NumberFormatException for a non-numeric page, before any request
        // is sent.
        getApi().getNotifications(Integer.parseInt(page)).enqueue(new ApiCallback<ApiResponse<List<Announcement>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<Announcement>>> call, Response<ApiResponse<List<Announcement>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A 200 code with null data falls through to the message branch instead of
                    // delivering an empty list.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenter.showNotifications(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        presenter.onUnauthorized();
                    } else {
                        presenter.showMessage(response.body().getMessage());
                    }
                } else {
                    // When the HTTP call fails or the body is missing, the status line's reason
                    // text is shown.
                    presenter.showMessage(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<Announcement>>> call, Throwable t) {
                // Network and conversion failures arrive here, and the throwable's message can be
                // null.
                presenter.showError(t.getMessage());
            }
        });
    }
}
