/*
 * Screen that shows four horizontally scrolling course lists and opens a course's introduction
 * when a row is tapped. initData creates the loading dialog and the presenter, then starts the
 * load. The presenter later calls showCourses, showLoading, hideLoading, showError, logError or
 * onUnauthorized on this view. Each list gets its own AdapterSeasonCourse with this activity as
 * the click listener, and onDestroy detaches the presenter, clearing its reference to this view.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

import android.content.Context;
import android.content.Intent;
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
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class SeasonCourseActivity extends BaseActivity implements AdapterSeasonCourse.OnItemClickListener, SeasonCourseContract.SeasonCourseView {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;
    @BindView(R.id.rcvAudioCourse)
    RecyclerView rcvAudioCourse;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.rcvImageCourse)
    RecyclerView rcvImageCourse;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.rcvMixCourse)
    RecyclerView rcvMixCourse;

    private LoadingDialog loadingDialog;

    private SeasonCourseContract.SeasonCoursePresenter presenter;

    /**
     * The last lists passed to showCourses, the same references the adapters hold.
     */
    List<Topic> newCourses, audioCourses, imageCourses, mixCourses;

    @Override
    protected void initData() {
        // The dialog and presenter must exist before loadCourses runs, because the presenter calls
        // showLoading before starting the request.
        loadingDialog = new LoadingDialog(this);
        presenter = new SeasonCoursePresenterImpl(this);
        presenter.loadCourses();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_season_course;
    }


    @OnClick({R.id.imgBtn_Search_toolbar, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_Search_toolbar:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showCourses(List<Topic> imageCourses, List<Topic> newCourses, List<Topic> audioCourses, List<Topic> mixCourses) {
        this.audioCourses = audioCourses;
        this.imageCourses = imageCourses;
        this.newCourses = newCourses;
        this.mixCourses = mixCourses;

        // Layouts are set on all four lists even when a list is null. A null list leaves that
        // RecyclerView's current adapter in place.
        setupRecyclerView(rcvNewCourse);
        setupRecyclerView(rcvAudioCourse);
        setupRecyclerView(rcvImageCourse);
        setupRecyclerView(rcvMixCourse);

        if (newCourses != null) {
            rcvNewCourse.setAdapter(new AdapterSeasonCourse(newCourses, this, this));
        }

        if (audioCourses != null) {
            rcvAudioCourse.setAdapter(new AdapterSeasonCourse(audioCourses, this, this));
        }

        if (imageCourses != null) {
            rcvImageCourse.setAdapter(new AdapterSeasonCourse(imageCourses, this, this));
        }

        if (mixCourses != null) {
            rcvMixCourse.setAdapter(new AdapterSeasonCourse(mixCourses, this, this));
        }

    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // Horizontal and not reversed. setHasFixedSize tells RecyclerView that item changes do not
        // resize the list view itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's reference to this activity; the queued network call itself is not
        // cancelled here.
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
    public void logError(String error) {
        LogUtils.e(error);
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void onUnauthorized() {
        // An unauthorized reply, or no signed-in user at load time, ends the session through
        // logout.
        logout();
    }

    @Override
    public void onCourseClick(int position, Topic course) {
        Intent intent = new Intent(this, CourseIntroActivity.class);
        // The course id travels under the extra key "msg", so the receiving screen must read that
        // same key.
        intent.putExtra("msg", course.getCourseId());
        startActivity(intent);
    }
}
