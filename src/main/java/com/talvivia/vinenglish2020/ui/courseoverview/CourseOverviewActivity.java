/*
 * Shows one course's details and its lesson list, plays a looping background tune, and sends the
 * user on to enrolment, feedback or level selection. On every resume the presenter loads the
 * course whose id came in the "msg" extra. It hands the course back through showCourseData, which
 * stores it in the course field and fills the header, the button text and a new
 * CourseOverviewAdapter. The click handlers do nothing until that field is set. onDestroy detaches
 * the presenter, cancels a pending music start and releases the player.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.chooselevel.ChooseLevelActivity;
import com.talvivia.vinenglish2020.ui.feedback.FeedbackActivity;
import com.talvivia.vinenglish2020.ui.views.ActionDialog;
import com.talvivia.vinenglish2020.ui.views.AlertDialogHelper;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

/**
 * Lesson taps from CourseOverviewAdapter arrive through ProgressListener.onProgress, because
 * showCourseData passes this activity to the adapter as its listener.
 */
public class CourseOverviewActivity extends BaseActivity implements ProgressListener, CourseOverviewContract.CourseOverviewActivityView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.tvHours)
    TextView tvHours;
    @BindView(R.id.tvStar)
    TextView tvStar;
    @BindView(R.id.tvNumberFeedback)
    TextView tvNumberFeedback;
    /**
     * The field name differs from its id. This is the R.id.tvDepartment2 view, and showCourseData
     * writes the course name into it.
     */
    @BindView(R.id.tvDepartment2)
    TextView tvName;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rcvLesson)
    RecyclerView rcvLesson;
    /**
     * This is null until the presenter first calls showCourseData. Every click path checks it or
     * is reachable only after it is set.
     */
    CourseDetail course;
    long startTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * showProgressDialog shows this dialog. onDestroy dismisses it if it is still showing.
     */
    ActionDialog loadingDialog;
    MediaPlayer player;
    /**
     * The handler is created with the activity and posts to the thread that created it. onDestroy
     * clears all of its pending messages.
     */
    Handler musicHandler = new Handler();
    LoadingDialog progressView;
    CourseOverviewContract.CourseOverviewPresenter presenter;

    @Override
    protected void initData() {
        loadingDialog = new ActionDialog(this, null);
        progressView = new LoadingDialog(this);
        // The presenter receives this activity as its view. It calls back into showCourseData, the
        // loading methods and showError.
        presenter = new CourseOverviewPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        // Binding must happen before any view field is used. The player loops until onPause pauses
        // it.
        ButterKnife.bind(this);
        player = MediaPlayer.create(this, R.raw.hermie_hopperhead);
        player.setLooping(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_overview;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A network error causes no visible change on this screen.
     */
    @Override
    public void onNetworkError() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is only paused here, not released, so its position is kept. Only the delayed
        // start in onViewReady starts it again.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, asks for the course again, so changes made in an
        // activity opened from here show on return. getInt yields 0 when "msg" is absent.
        presenter.loadCourse(getIntent().getExtras().getInt("msg"));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        if (getViewReadyListener() != null) {
            getViewReadyListener().onViewReady();
        }
        // The "music" setting defaults to true when it has never been saved. Playback then starts
        // 1000 ms after the view is ready.
        if (AppController.getInstance().getSettings().getBoolean("music", true)) {
            musicHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.start();
                }
            }, 1000);
        }
    }

    @OnClick({R.id.tvStar, R.id.tvNumberFeedback})
    public void onClickRate() {
        // Reads course, which only showCourseData assigns: before that a tap does nothing. The
        // course id is passed on under "msg".
        if (course == null) {
            return;
        }
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("msg", course.getId());
        startActivity(intent);
    }

    @OnClick({R.id.imgBack, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tvSubmit:
                // A register value of 0 sends an enroll request. Any other value opens
                // ChooseLevelActivity at the course's own position with request code 1001. Before the
                // course has loaded a tap does nothing.
                if (course == null) {
                    break;
                }
                if (course.getRegister() == 0) {
                    presenter.enroll(course.getId());
                } else {
                    Intent intent = new Intent(this, ChooseLevelActivity.class);
                    Bundle b = new Bundle();
                    b.putParcelable("msg", course);
                    b.putInt("pos", course.getPosition());
                    intent.putExtra("bundle", b);
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    @Override
    public void showCourseData(CourseDetail course) {
        this.course = course;
        // The department is formatted into the R.string.brand template.
        tvDepartment.setText(String.format(getString(R.string.brand), course.getDepartment()));
        tvName.setText(course.getName());
        // For example, a timeLearning value of 12 becomes "12h".
        tvHours.setText(course.getTimeLearning() + "h");
        tvStar.setText("" + course.getStar());
        // For example, a numberVote value of 5 becomes "5 đánh giá".
        tvNumberFeedback.setText(course.getNumberVote() + " đánh giá");
        rcvLesson.setLayoutManager(new LinearLayoutManager(this));
        rcvLesson.setHasFixedSize(true);
        // Each load builds a new adapter, so the adapter's locked flags are recomputed from the
        // course position in the freshly loaded course.
        rcvLesson.setAdapter(new CourseOverviewAdapter(course.getLessons(), this, this, course.getPosition()));
        // The register-based text is only a default, and progress overrides it. With progress 40
        // the button shows continute_couse whatever register holds. With progress 100 it shows
        // finish_course. With 0, or any value outside 0 to 100, the reg or start text stays.
        if (course.getRegister() == 0) {
            tvSubmit.setText(getString(R.string.reg));
        } else {
            tvSubmit.setText(getString(R.string.start));
        }
        if (course.getProgress() > 0 && course.getProgress() < 100) {
            tvSubmit.setText(R.string.continute_couse);
        } else if (course.getProgress() == 100) {
            tvSubmit.setText(R.string.finish_course);
        }
    }

    @Override
    public void showProgressDialog() {
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The presenter is detached before the player is torn down, so a late callback does not
        // reach this view.
        presenter.detachView();
        // A start still waiting in onViewReady's delay is dropped with the player.
        musicHandler.removeCallbacksAndMessages(null);
        // After release the player is nulled, so the null check in onPause skips it.
        player.release();
        player = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progressView.showLoading();
    }

    @Override
    public void hideLoading() {
        progressView.hideLoading();
    }

    @Override
    public void logError(String msg) {
        LogUtils.e(msg);
    }

    @Override
    public void showError(String data) {
        // Errors use the red button background with a cancel label and no confirm action.
        showDialog(data, getString(R.string.cancel), R.drawable.bg_button_red_dialog, R.drawable.ic_error);
    }

    @Override
    public void onProgress(int position) {
        // Unlike tvSubmit, which uses the course's own position, this path passes the tapped
        // lesson's position under "pos". The course is set here because only showCourseData
        // creates the adapter that calls onProgress.
        showDialog(getString(R.string.alert_learning), getString(R.string.yes), R.drawable.bg_button_dialog, R.drawable.ic_error, new AlertDialogHelper.DialogAction() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(CourseOverviewActivity.this, ChooseLevelActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("msg", course);
                b.putInt("pos", position);
                intent.putExtra("bundle", b);
                startActivityForResult(intent, 1001);
            }
        });

    }
}
