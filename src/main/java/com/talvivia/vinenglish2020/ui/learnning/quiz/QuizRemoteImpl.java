package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.util.Log;

import com.talvivia.vinenglish2020.model.QuizResponse;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.network.api.ApiService;
import com.talvivia.vinenglish2020.ui.base.BaseInteractor;
import com.talvivia.vinenglish2020.utils.TimeUtils;

import g.b_2;
import g.m;

/**
 * Issues the quiz API calls and reports their outcomes through the presenter callback.
 */
public class QuizRemoteImpl extends BaseInteractor implements QuizContract.QuizRemoteDataSource {
    private final static String TAG = "QuizRemoteImpl";
    QuizContract.QuizPresenterCallback presenterView;
    public QuizRemoteImpl(QuizContract.QuizPresenterCallback presenterView) {
        this.presenterView = presenterView;
    }

    @Override
    public ApiService createApiService() {
        return ApiClient.getService();
    }
    @Override
    public void loadQuestions(String studentId) {

        getApiService().loadQuiz(studentId).a(new ApiCallback<ApiResponse<Topic>>() {
            @Override
            public void onRequestSuccess(b_2<ApiResponse<Topic>> call, m<ApiResponse<Topic>> response) {
                // Code 200 delivers the questions and 401 reports unauthorized. 404 goes to
                // showLoading, which the presenter maps to time up. Any other code shows the
                // server message in an error dialog.
                if (response.e() && response.f() != null) {
                    if (response.f().getCode() == 200) {
                        presenterView.showQuestions(response.f().getData());
                        Log.d(TAG, "onRequestSuccess: "+studentId);
                    } else if (response.f().getCode() == 401) {
                        presenterView.onUnauthorized();
                    }
                    else if(response.f().getCode() == 404){
                        presenterView.showLoading();
                    }
                    else {
                        presenterView.showErrorDialog(response.f().getMessage());
                    }
                } else {
                    presenterView.showErrorDialog(response.c());
                }
            }

            @Override
            public void onRequestFailure(b_2<ApiResponse<Topic>> call, Throwable t) {
                // A network failure goes to the error log, not to a dialog.
                presenterView.showErrorLog(t.getMessage());
            }
        });
    }

    @Override
    public void submitResult(int idStudent, int idLession, int idQuiz, int idCoures) {
        getApiService().submitQuizResult(idStudent, idLession, idQuiz, idCoures).a(new ApiCallback<QuizResponse>() {
            @Override
            public void onRequestSuccess(b_2<QuizResponse> call, m<QuizResponse> response) {
                if (response.e() && response.f() != null) {
                    // Error id 404 is handled as an accepted submission
                    if (response.f().getErrorId() != null && response.f().getErrorId() == 404) {
                        Log.d(TAG, "success" + response.f().toString());
                        // The finish flag together with a non-null time opens the time-up dialog.
                        // Any other accepted reply opens the congratulations dialog.
                        if(response.f().getFinish()&&response.f().getTime()!=null){
                            Log.e(TAG, "finish" + (response.f().getFinish()));
                            presenterView.showFinishDialog(true, (TimeUtils.formatTime(response.f().getTime())));

                        }
                        else{

                            presenterView.showFinishDialog(false, (TimeUtils.formatTime(response.f().getTime())));
                            Log.e(TAG, "finish" + (response.f().getFinish()));
                        }

                    } else {
                        // Other error ids are only logged. The view is not told, so no dialog
                        // appears.
                        Log.d(TAG, "faild" + response.f().getMessage());
                        Log.d(TAG, "faild" + response.f().getErrorId());
                    }
                } else {
                    Log.d(TAG, "Fail");
                }
            }

            @Override
            public void onRequestFailure(b_2<QuizResponse> call, Throwable t) {
                // A failed submission is only logged.
                Log.d(TAG, "erro" + t.getMessage());
            }
        });
    }

    @Override
    public void saveProgress(String student_id, int course_id, int position) {

    }

    @Override
    public void submitTime(int submitTime, String studentId) {
        // Only a reply with the finish flag set reaches onNoData, which opens the archive. Any
        // other reply does nothing.
        getApiService().submitTime((submitTime),studentId).a(new ApiCallback<QuizResponse>() {
            @Override
            public void onRequestSuccess(b_2<QuizResponse> call, m<QuizResponse> response) {

                if (response.e() && response.f() != null) {
                    if(response.f().getFinish()){
                        presenterView.onNoData();
                    }
                }
                else {
                    Log.d(TAG, "Fail");
                }
            }

            @Override
            public void onRequestFailure(b_2<QuizResponse> call, Throwable t) {
                Log.d(TAG, "erro" + t.getMessage());
            }
        });
    }
}
