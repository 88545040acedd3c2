/*
 * Screen listing the user's favourite courses. It creates a FavouritePresenterImpl that asks for
 * the list, and when the list arrives it fills the RecyclerView with an AdapterNewCourse that
 * reports back to this activity. Row taps open the course introduction, and checkbox changes go to
 * the presenter; both use the position to find the course in the stored list. Errors show a
 * dialog, failures are logged, and an unauthorized reply logs the user out.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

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
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class FavouriteActivity extends BaseActivity implements AdapterNewCourse.CourseSelectionListener, FavouriteContract.FavouriteView{

    private LoadingDialog loadingDialog;
    /**
     * The same list the adapter holds; position lookups from adapter callbacks depend on it.
     */
    private List<Course> courses;
    private FavouriteContract.FavouritePresenter presenter;

    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_course;
    }

    @Override
    protected void initData() {
        // The loading dialog must exist before requestCourses runs, because the presenter shows it
        // at once.
        loadingDialog = new LoadingDialog(this);
        presenter = new FavouritePresenterImpl(this);
        presenter.requestCourses();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        textView8.setText(R.string.fav_course);
    }

    @OnClick({R.id.imgBtn_Search_toolbar, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_Search_toolbar:
                startActivity(new Intent(FavouriteActivity.this, SearchActivity.class));
                break;
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCoursesLoaded(List<Course> courses) {
        // Stored before the adapter is made, so callbacks always find a list. Each call replaces
        // the adapter rather than updating the old one.
        this.courses = courses;
        rcvNewCourse.setLayoutManager(new LinearLayoutManager(this));
        rcvNewCourse.setHasFixedSize(true);
        rcvNewCourse.setAdapter(new AdapterNewCourse(courses, this, this));
    }

    @Override
    protected void onDestroy() {
        // Sets the presenter's view to null before the activity is torn down.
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
    public void logError(String message) {
        LogUtils.e(message);
    }

    @Override
    public void showError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onUnauthorized() {
        logout();
    }

    @Override
    public void onCourseSelected(int position, Course course) {

        Intent iCourseIntro = new Intent(this, CourseIntroActivity.class);
        // The course id is passed under the key msg and read from the stored list by position, not
        // from the course argument.
        iCourseIntro.putExtra("msg", courses.get(position).getId());
        startActivity(iCourseIntro);
    }

    @Override
    public void onCourseChecked(int position, boolean checked) {
        // The presenter turns checked into status 1 and unchecked into status 0.
        presenter.saveCourseChecked(courses.get(position).getId(),checked);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
