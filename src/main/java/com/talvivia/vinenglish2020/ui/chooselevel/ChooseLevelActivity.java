/*
 * Screen that reads a course from its launch bundle, asks the presenter for that course's lessons
 * at page 1 and, when they arrive, opens the learning screen and closes itself. Loading, errors
 * and sign-out come back through the view methods the presenter calls, while plain messages only
 * go to the log.
 */
package com.talvivia.vinenglish2020.ui.chooselevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

public class ChooseLevelActivity extends BaseActivity implements ChooseLevelContract.ChooseLevelView {

    Bundle intentBundle;
    CourseDetail lesson;
    ChooseLevelContract.ChooseLevelPresenter presenter;
    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        // The launching intent must carry a "bundle" extra with a course under "msg"; the same
        // bundle is read again for "pos" when learning is opened.
        intentBundle = getIntent().getBundleExtra("bundle");
        lesson = intentBundle.getParcelable("msg");

        // Created before the presenter because loadLessons calls showLoading straight away.
        loadingDialog = new LoadingDialog(this);


        presenter = new ChooseLevelPresenterImpl(this);
        presenter.loadLessons(lesson.getId(), 1);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooselevel;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        getPresenter().onResume();
    }

    @Override
    public void openLearning(CourseDetail lesson) {
        // A course without a lesson list stops here with a toast, and the screen stays open.
        if (lesson.getLessons() == null) {
            Toast.makeText(this, R.string.empty_lesson,
                    Toast.LENGTH_LONG
            ).show();
            return;
        }

        Intent intent = new Intent(this, LearningActivity.class);
        Bundle lessonBundle = new Bundle();
        lessonBundle.putParcelable("msg", lesson);
        // The position from the launch bundle is passed through unchanged.
        lessonBundle.putInt("pos", intentBundle.getInt("pos"));
        intent.putExtra("bundle", lessonBundle);
        startActivity(intent);
        // Finishing removes this screen, so going back from learning skips it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detach before destruction so the presenter stops holding this activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Messages, including network failure text, are only logged and never shown to the user.
        LogUtils.e(message);
    }

    @Override
    public void showError(String message) {
        showDialog(message, getString(R.string.cancel),
                R.drawable.bg_button_red_dialog,
                R.drawable.ic_error);
    }

    @Override
    public void onUnauthorized() {
        logout();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
