/*
 * Scores the questions kept by AppController, shows the count, and plays a sound and sets the
 * next-button label depending on whether every question was completed. It returns a result code to
 * whoever started it. When all are completed, the next button submits the quiz result and saves
 * lesson progress through QuizPresenterImpl, and the submit's reply opens one of two
 * non-cancelable dialogs. The congratulations dialog's action submits the time, and a reply
 * marking the course finished opens the archive. Dismissing either dialog opens the course
 * overview.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.Utils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseoverview.CourseOverviewLandscapeActivity;
import com.talvivia.vinenglish2020.ui.learnning.ArchiveReceiveActivity;
import com.talvivia.vinenglish2020.ui.views.Callback;
import com.talvivia.vinenglish2020.ui.views.MessageDialog;

import java.util.List;

public class QuizResultFragment extends BaseActivity implements NextPreviousListener,
        QuizContract.QuizView, MessageDialog.DialogCallback {
    /**
     * Returned by the next button when not every question is completed; the review and start-over
     * buttons return 1 and 0 instead.
     */
    public static int RESULT_REVIEW = 10;
    public static int RESULT_START_OVER = 11;
    private static final String TAG = "QuizResultFragment";

    @BindView(R.id.btnReview)
    LinearLayout btnReview;
    @BindView(R.id.btnStartOver)
    LinearLayout btnStartOver;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.tvResult)
    TextView tvResult;
    /**
     * Shared list from AppController; initData counts its completed items and onViewClicked
     * divides by its size again.
     */
    List<QuizQuestion> questions;
    @BindView(R.id.textView7)
    TextView tvNext;

    private QuizContract.QuizPresenter presenter;

    MediaPlayer mediaPlayer;
    MessageDialog congratsDialog;
    MessageDialog timeUpDialog;
    String studentId;
    int courseId;
    /**
     * Set by showResultDialog and read by onDialogDismiss to know which dialog to close.
     */
    boolean timeUp;
    int correctCount = 0;
    Unbinder unbinder;


    @Override
    protected void initData() {
        // Questions, student id and course id come from app-wide state, not the intent. If
        // questions is null, nothing is scored, no sound is loaded and the result text stays as
        // laid out.
        questions = AppController.getInstance().getQuestions();
        studentId = PrefsManager.getInstance(Utils.getApp()).getString("STUDENT_ID");
        courseId = PrefsManager.getInstance(Utils.getApp()).getInt("COURSE_ID");
        if (questions != null) {

            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).isCompleted()) correctCount++;
            }
            // For example, 7 completed of 10 fills format_result with 7 and 10.
            tvResult.setText(Html.fromHtml(String.format(getString(R.string.format_result), correctCount, questions.size())));

            // The cast makes an empty list give 0.0/0, which is NaN, instead of throwing
            // ArithmeticException. NaN is not 1, so an empty list takes this retry branch, as does
            // any partial score such as 7 of 10 (0.7).
            if ((double) correctCount / questions.size() != 1) {
                tvNext.setText(R.string.comback);
                mediaPlayer = MediaPlayer.create(this, R.raw.oh_no);
            } else {
                mediaPlayer = MediaPlayer.create(this, R.raw.congratulations_sms);
            }
            // Plays once; onPause stops a player that is still playing and onDestroy releases it.
            mediaPlayer.start();
        }

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        getViewReadyListener().onViewReady();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new QuizPresenterImpl(this);

    }

    @Override
    public void showResultDialog(boolean isTimeUp, String time) {
        if (isTimeUp) {
            // The flag set below tells onDialogDismiss that this dialog, not the congratulations
            // one, is open.
            timeUpDialog = new MessageDialog(this, this, "Bạn đã làm bài test này rồi !", "Thời gian đã làm:  " + time);
            timeUpDialog.setCancelable(false);
            timeUpDialog.show();
            timeUp = true;
            setResult(Activity.RESULT_OK);
            Log.d(TAG, "cancel: " + timeUp);

        } else {
            // The dialog action submits the time. A reply with the finish flag set comes back
            // through onCourseFinished and leads to openArchive.
            congratsDialog = new MessageDialog(this, this, "Chúc mừng!", "Bạn đã hoàn thành bài học!",
                    new Callback() {
                        @Override
                        public void onAction() {
                            presenter.submitTime(courseId, studentId);
                        }
                    });
            congratsDialog.setCancelable(false);
            congratsDialog.show();
            timeUp = false;
            Log.d(TAG, "cancel: " + timeUp);
            setResult(Activity.RESULT_OK);
        }

    }

    @Override
    public void openArchive() {
        Intent intent = new Intent(this, ArchiveReceiveActivity.class);
        // Passes the course id from prefs, then finishes so that back does not return to the
        // result screen.
        intent.putExtra("msg", PrefsManager.getInstance(this).getInt("COURSE_ID"));
        startActivity(intent);
        finish();
    }

    @Override
    public void showNoQuiz() {

    }

    @OnClick({R.id.btnReview, R.id.btnStartOver, R.id.textView7})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnReview:
                // Review returns code 1 and closes this screen.
                setResult(1);
                finish();
                break;
            case R.id.btnStartOver:
                setResult(0);
                finish();
                onPrevious();
                break;
            case R.id.textView7:
                // Same all-completed test as in initData, so the button label and its action
                // agree.
                if ((double) correctCount / questions.size() != 1) {

                    setResult(RESULT_REVIEW);
                    finish();
                } else {
                    int idQuiz = PrefsManager.getInstance(Utils.getApp()).getInt("QIUZZ_ID");
                    int idLession = PrefsManager.getInstance(Utils.getApp()).getInt("LESSION_ID");
                    // -1 is sent when the stored student id is null or empty; a non-numeric id
                    // makes parseInt throw NumberFormatException.
                    int idStudent = -1;
                    if (studentId != null && studentId.length() > 0) {
                        idStudent = Integer.parseInt(studentId);
                    }
                    Log.d(TAG, "onViewClickzed:student_id " + idStudent);
                    Log.d(TAG, "onViewClicked:idCourse " + courseId);
                    Log.d(TAG, "onViewClicked:idLession " + idLession);
                    Log.d(TAG, "onViewClicked:idQuizz " + idQuiz);
                    // The submit and the progress save run together without waiting for each
                    // other; the submit's reply later calls showResultDialog.
                    presenter.submitResult(idStudent, idLession, idQuiz, courseId);

                    int idPosition = PrefsManager.getInstance(getContext()).getInt("POSITION_LESSON");
                    // Progress moves one lesson on: a stored POSITION_LESSON of 3 is saved as 4.
                    // The string id goes here unparsed.
                    presenter.saveProgress(studentId, courseId, idPosition + 1);

                }
                break;
        }
    }


    @Override
    public void onDialogDismiss() {

        // Both branches end at the course overview; timeUp only decides which dialog object to
        // dismiss.
        if (timeUp) {
            timeUpDialog.dismiss();
            openCourseOverview();

        } else {
            congratsDialog.dismiss();
            openCourseOverview();

        }
    }

    private void openCourseOverview() {
        int course_id = PrefsManager.getInstance(getContext()).getInt("COURSE_ID");
        Intent intent = new Intent(this, CourseOverviewLandscapeActivity.class);
        // If a course overview is already in the task, CLEAR_TOP closes the activities above it,
        // this one included, rather than adding a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("msg", course_id);
        startActivity(intent);
    }

    @Override
    public void onNext() {

    }

    @Override
    public void onPrevious() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.result_quiz_item;
    }

    @Override
    public void showQuiz(Topic topic) {

    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    /**
     * showNoQuiz and the loading and error methods have empty bodies, so those presenter callbacks
     * leave this screen as it is.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void logError(String log) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onUnauthorized() {

    }
}
