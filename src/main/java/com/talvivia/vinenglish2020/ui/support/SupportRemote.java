/*
 * Sends a support message through the ApiService from ApiClient and reduces the reply to one
 * boolean for the RemoteResultView given at construction. Retrofit's enqueue runs the call in the
 * background, so sendFeedback returns at once and the outcome arrives later in handleResponse or
 * handleFailure. Only an HTTP-successful response whose body has its own code equal to 200 counts
 * as success.
 */
package com.talvivia.vinenglish2020.ui.support;

import android.util.Log;

import com.talvivia.vinenglish2020.model.ErrorResponse;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public class SupportRemote extends BaseInteractor implements SupportContract.SupportRemoteApi {
    private final static String TAG = "SupportRemote";
    SupportContract.RemoteResultView resultView;

    public SupportRemote(SupportContract.RemoteResultView presenter) {
        this.resultView = presenter;
    }

    @Override
    public ApiService getApi() {
        // Looked up on every call, and whatever ApiClient.getService returns is used as it is.
        return ApiClient.getService();
    }

    @Override
    public void sendFeedback(int studentId, String content) {
        getApi().sendSupportMessage(studentId, content).enqueue(new ApiCallback<ErrorResponse>() {
            @Override
            public void handleResponse(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                // There are three cases. An HTTP-successful reply with body code 200 reports true.
                // An HTTP-successful reply with any other body code, for example 400 inside a 200
                // response, reports false. A non-2xx status or a null body also reports false.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == HttpURLConnection.HTTP_OK) {
                        resultView.showResult(true);
                        // The body is read again here; the null check above covers it.
                        Log.d(TAG, "success" + response.body().getMessage());
                    } else {
                        Log.d(TAG, "faild" + response.body().getCode());
                        resultView.showResult(false);
                    }
                } else {
                    Log.d(TAG, "Fail");
                    resultView.showResult(false);
                }
            }

            @Override
            public void handleFailure(Call<ErrorResponse> call, Throwable t) {
                // A transport failure logs the throwable's message and shows the error dialog.
                Log.d(TAG, "erro" + t.getMessage());
                resultView.showResult(false);
            }
        });
    }
}
