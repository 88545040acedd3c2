/*
 * Lists new courses in a two-column grid and opens a course's introduction screen when one is
 * tapped. initData creates the loading dialog and the presenter and asks it to load. The presenter
 * later calls back showCourses, showMessage, showError or onUnauthorized. The received list is
 * kept so that a tapped position can be mapped back to a course id. showCourses uses rcvNewCourse,
 * which is bound in initViews, so that binding must exist before a response arrives.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Course;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class NewCourseActivity extends BaseActivity implements ProgressListener, NewCourseContract.NewCourseView {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;
    private LoadingDialog loadingDialog;
    private NewCourseContract.Presenter presenter;
    private List<Course> courses;

    @Override
    protected void initData() {
        // The dialog must exist before presenter.loadCourses(), because the presenter calls
        // showLoading on this screen straight away.
        loadingDialog = new LoadingDialog(this);
        presenter = new NewCoursePresenter(this);
        presenter.loadCourses();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_course;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @OnClick({R.id.imgBtn_Search_toolbar, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        // Both toolbar icons share this handler and are told apart by id. Any other id matches no
        // case and does nothing.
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
    public void showCourses(List<Course> courses) {
        this.courses = courses;
        // The layout manager and adapter are replaced each time showCourses runs, so a second load
        // rebuilds the grid from the new list instead of appending to it.
        rcvNewCourse.setLayoutManager(new GridLayoutManager(this,2));
        // This tells RecyclerView that item changes do not alter its own size, so it can skip
        // relaying itself out on item updates.
        rcvNewCourse.setHasFixedSize(true);
        rcvNewCourse.setAdapter(new AdapterNewCourse(courses,this,this));

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy drops the presenter's reference to this activity. The
        // presenter checks isViewAttached before each call to the view, so a response that arrives
        // afterward is not sent to a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideLoading();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void showError(String message) {
        // Errors are only logged, so a failed request leaves the screen with no visible notice
        // once the presenter has hidden the loading dialog.
        LogUtils.e(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onUnauthorized() {
        // This screen does nothing else for a server 401 or a missing user profile.
        logout();
    }

    @Override
    public void onProgress(int position) {
        Intent intent = new Intent(this, CourseIntroActivity.class);
        // position indexes courses. The course id is sent under the "msg" key, and the
        // receiving screen must read that same key.
        intent.putExtra("msg", courses.get(position).getId());
        startActivity(intent);

    }

}
