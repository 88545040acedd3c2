/*
 * Sends lesson progress and study time to the backend as enqueued, asynchronous Retrofit calls
 * through the service from ApiClient. Lesson progress is sent under the signed-in user's id taken
 * from the app controller, and its result is ignored. The study-time result only goes to the log,
 * so callers never learn whether either save worked.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.UpdateTimeResponse;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;

import retrofit2.Response;

public class LearningRemoteImpl extends BaseInteractor implements LearningContract.LearningRemoteDataSource {
    private static final String TAG = "LearningRemoteImpl";
    @Override
    public ApiService getApi() {
        // Each request asks ApiClient for the service, and no service is kept in this object.
        return ApiClient.getService();
    }


    @Override
    public void saveLessonProgress(String studentId, int courseId, int lessonId) {

        LogUtils.e(lessonId);
        User user = AppController.getInstance().getUserProfile();
        // With no stored user profile, nothing is sent and no error is reported.
        if (user == null) {
            return;
        }
        String userId = user.getUserId();

        getApi().updateLessonProgress(userId, courseId, lessonId)
                .enqueue(new ApiCallback<ApiResponse>() {
                    // The result of this request is not used
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse> call,
                                           Response<ApiResponse> response) {
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse> call, Throwable throwable) {
                    }
                });

    }

    @Override
    public void saveStudyTime(
            int studentId, int lessonId, int time) {
        // Unlike saveLessonProgress, this uses the caller's studentId directly, with no
        // user-profile check.
        getApi().updateStudyTime(studentId, lessonId, time)
                .enqueue(new ApiCallback<UpdateTimeResponse>() {

                    @Override
                    public void handleResponse(retrofit2.Call<UpdateTimeResponse> call,
                                           Response<UpdateTimeResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            UpdateTimeResponse updateTimeResponse = response.body();
                            // HTTP success is not enough: only errorId 200 in the body counts as
                            // success, and any other errorId logs the server's message.
                            if (updateTimeResponse.getErrorId() == 200){
                                Log.d(TAG, "success" + response.body().toString());
                            }else Log.d(TAG, "faild" + response.body().getMessage());
                        } else   Log.d(TAG, "Fail");
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<UpdateTimeResponse> call,
                                          Throwable throwable) {
                        // A network or conversion failure is only logged, and nothing is retried
                        // or reported back to the presenter.
                        Log.d(TAG, "erro" + throwable.getMessage());
                    }
                });
    }
}
