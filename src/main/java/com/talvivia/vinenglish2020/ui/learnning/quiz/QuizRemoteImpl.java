/*
 * Performs the quiz screen's network calls through ApiClient's service and reports outcomes to the
 * callback it was built with. Each method enqueues an asynchronous request and returns at once;
 * the outcome arrives later in handleResponse or handleFailure. Loading questions can report data,
 * not-found, unauthorized or errors. Submitting a result can open a result dialog, saving progress
 * ignores its reply, and submitting time only reports a finished course. Outside loadQuestions,
 * failures are only logged or ignored.
 */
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

import retrofit2.Call;
import retrofit2.Response;

public class QuizRemoteImpl extends BaseInteractor implements QuizContract.QuizRemoteDataSource {
    private final static String TAG = "QuizRemoteImpl";
    /**
     * Receives every reply; the presenter passes itself in here.
     */
    QuizContract.QuizPresenterCallback presenterView;
    public QuizRemoteImpl(QuizContract.QuizPresenterCallback presenterView) {
        this.presenterView = presenterView;
    }

    @Override
    public ApiService getApi() {
        // The service is fetched on each call rather than kept in a field.
        return ApiClient.getService();
    }
    @Override
    public void loadQuestions(String lessonId) {

        getApi().loadQuiz(lessonId).enqueue(new ApiCallback<ApiResponse<Topic>>() {
            @Override
            public void handleResponse(Call<ApiResponse<Topic>> call, Response<ApiResponse<Topic>> response) {
                // Code 200 delivers the questions and 401 reports unauthorized. 404 goes to
                // onQuizNotFound, which the presenter maps to showNoQuiz. Any other code shows the
                // server message in an error dialog.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        presenterView.showQuestions(response.body().getData());
                        Log.d(TAG, "onRequestSuccess: "+lessonId);
                    } else if (response.body().getCode() == 401) {
                        presenterView.onUnauthorized();
                    }
                    else if(response.body().getCode() == 404){
                        presenterView.onQuizNotFound();
                    }
                    else {
                        presenterView.showError(response.body().getMessage());
                    }
                } else {
                    // A non-2xx status or a missing body shows the HTTP status message rather than
                    // a message from the body.
                    presenterView.showError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<Topic>> call, Throwable t) {
                // A transport failure, such as no connection, goes to logError, which also hides
                // the loading indicator.
                presenterView.logError(t.getMessage());
            }
        });
    }

    @Override
    public void submitResult(int idStudent, int idLession, int idQuiz, int idCoures) {
        getApi().submitQuizResult(idStudent, idLession, idQuiz, idCoures).enqueue(new ApiCallback<QuizResponse>() {
            @Override
            public void handleResponse(Call<QuizResponse> call, Response<QuizResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Error id 404 is handled as an accepted submission
                    if (response.body().getErrorId() != null && response.body().getErrorId() == 404) {
                        Log.d(TAG, "success" + response.body().toString());
                        // The time-up dialog needs both the finish flag and a time. Finish true
                        // with a time gives showFinishDialog(true, formatted time), while finish
                        // false, or no time, gives showFinishDialog(false, ...), the
                        // congratulations dialog.
                        if(response.body().getFinish()&&response.body().getTime()!=null){
                            Log.e(TAG, "finish" + (response.body().getFinish()));
                            presenterView.showFinishDialog(true, (TimeUtils.formatTime(response.body().getTime())));

                        }
                        else{

                            presenterView.showFinishDialog(false, (TimeUtils.formatTime(response.body().getTime())));
                            Log.e(TAG, "finish" + (response.body().getFinish()));
                        }

                    } else {
                        // Any other error id, or none, is only logged, so no dialog appears and
                        // the next button can be pressed again.
                        Log.d(TAG, "faild" + response.body().getMessage());
                        Log.d(TAG, "faild" + response.body().getErrorId());
                    }
                } else {
                    // A non-2xx status or a missing body is likewise only logged.
                    Log.d(TAG, "Fail");
                }
            }

            @Override
            public void handleFailure(Call<QuizResponse> call, Throwable t) {
                // Transport failures here are only logged; the view is not told.
                Log.d(TAG, "erro" + t.getMessage());
            }
        });
    }

    @Override
    public void saveProgress(String studentId, int courseId, int position) {
        // Sent as LearningRemoteImpl.saveLessonProgress sends it; the answer is not used.
        getApi().updateLessonProgress(studentId, courseId, position).enqueue(new ApiCallback<ApiResponse>() {
            // Both outcomes are ignored, so a failed save leaves nothing on screen.
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void submitTime(int courseId, String studentId) {
        // Only a reply with the finish flag reaches onCourseFinished, which opens the archive. Any
        // other reply does nothing.
        getApi().submitTime(courseId, studentId).enqueue(new ApiCallback<QuizResponse>() {
            @Override
            public void handleResponse(Call<QuizResponse> call, Response<QuizResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if(response.body().getFinish()){
                        presenterView.onCourseFinished();
                    }
                }
                else {
                    Log.d(TAG, "Fail");
                }
            }

            @Override
            public void handleFailure(Call<QuizResponse> call, Throwable t) {
                // A failure is only logged, so the congratulations dialog's action then has no
                // visible effect.
                Log.d(TAG, "erro" + t.getMessage());
            }
        });
    }
}
