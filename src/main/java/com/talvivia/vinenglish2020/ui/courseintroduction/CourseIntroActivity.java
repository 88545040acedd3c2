/*
 * Course introduction screen. It reads a course id from the launch extras, loads the course
 * through the presenter and fills in the image, description, hours, department, favourite box and
 * submit label. The favourite box sends each change to the presenter. The submit button either
 * registers the user or opens the course overview, and a confirmation dialog appears after a
 * successful registration. The latest loaded course is kept so the submit button can tell a
 * registered course from an unregistered one.
 */
package com.talvivia.vinenglish2020.ui.courseintroduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseoverview.CourseOverviewLandscapeActivity;
import com.talvivia.vinenglish2020.ui.views.ActionDialog;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

public class CourseIntroActivity extends BaseActivity
        implements CourseIntroContract.CourseIntroView, ActionDialog.ActionListener {
    /**
     * Read from the "msg" extra in initData and reused for the favourite, register and overview
     * calls.
     */
    int courseId;
    /**
     * Null until the first showCourse; submit treats null like a registered course.
     */
    Course courseInfo;
    ActionDialog dialog;
    CourseIntroContract.CourseIntroPresenter presenter;
    LoadingDialog loadingDialog;
    @BindView(R.id.tvGoToDetail)
    TextView tvGoToDetail;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.frameCb)
    FrameLayout frameCb;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.tvHours)
    TextView tvHours;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.cardView2)
    CardView cardView2;
    @BindView(R.id.tvTitleButton)
    TextView tvTitleButton;
    @BindView(R.id.btnsubmit)
    LinearLayout btnsubmit;

    @Override
    protected void initData() {
        // Built up front so showConfirm can simply show it; this activity acts as its listener.
        dialog = new ActionDialog(this, this);
        loadingDialog = new LoadingDialog(this);
        presenter = new CourseIntroPresenterImpl(this);
        // The id is an int extra under "msg"; if the key is missing, getInt falls back to 0.
        courseId = getIntent().getExtras().getInt("msg");
        // Loading starts here, so the loading dialog and presenter must already exist.
        presenter.loadCourse(courseId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // showCourse's setChecked also fires this listener when the state changes. So showing a
        // course with favourite 1 sends updateFavourite(courseId, 1) once.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.setChecked(courseId, isChecked);
        });
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro_course;
    }

    @Override
    public void showCourse(Course data) {
        courseInfo = data;
        // The image is requested only when the avatar is non-null and non-empty; otherwise
        // imageView9 keeps its current content.
        if (data.getAvatar() != null && !data.getAvatar().isEmpty()) {
            Picasso.with(this)
                    .load(data.getAvatar())
                    .fit()
                    .centerCrop()
                    .into(imageView9);
        }
        tvContent.setText(data.getDescription());

        String hour = data.getTimeLearning();
        // A missing learning time is shown as "0 hours".
        if (hour == null) hour = "0";
        tvHours.setText(hour + " hours");

        tvType.setText(data.getDepartment());
        checkBox.setChecked(data.getFavourite() == 1);
        // Register 1 labels the button with the start string; any other value labels it with the
        // register string.
        tvTitleButton.setText(getString(data.getRegister() == 1 ? R.string.start : R.string.reg));
    }

    @Override
    public void showConfirm() {
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed first so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // Detaching lets the presenter drop its reference to this screen.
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
        com.blankj.utilcode.util.LogUtils.e(message);
    }

    @Override
    public void showError(String message) {
        showDialog(message, getString(R.string.cancel),
                R.drawable.bg_button_red_dialog,
                R.drawable.ic_error);
    }

    @Override
    public void onUnauthorized() {
        // A server 401 or a missing profile ends in logout.
        logout();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void openCourseOverview() {
        Intent intent = new Intent(this, CourseOverviewLandscapeActivity.class);
        // The overview receives the same course id under "msg".
        intent.putExtra("msg", courseId);
        startActivity(intent);
    }

    @OnClick({R.id.tvGoToDetail, R.id.imgClose, R.id.frameCb, R.id.btnsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGoToDetail:
                openCourseOverview();
                break;
            case R.id.imgClose:
                onBackPressed();
                break;
            case R.id.frameCb:
                // Taps on the surrounding frame toggle the box through performClick, which fires
                // the same change listener.
                checkBox.performClick();
                break;
            case R.id.btnsubmit:
                // Registration runs only for a loaded course with register 0. For example,
                // register 1, or no course loaded yet, opens the overview instead.
                if (courseInfo == null || courseInfo.getRegister() != 0) openCourseOverview();
                else presenter.register(courseId);
                break;
        }
    }
}
