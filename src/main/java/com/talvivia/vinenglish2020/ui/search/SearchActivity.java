/*
 * Screen that searches courses and shows the results in a three-column grid. initData creates the
 * presenter, loads results for an empty query, and searches again on every text change. It uses
 * edtSearch, so initViews must have bound the views first. The presenter reports back through
 * showResults, showError, logError and onUnauthorized. Tapping a course opens CourseIntroActivity
 * with the course id.
 */
package com.talvivia.vinenglish2020.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.courseintroduction.CourseIntroActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class SearchActivity extends BaseActivity implements AdapterSeasonCourse.OnCourseClickListener,
        SearchContract.SearchScreen  {

    @BindView(R.id.rcvImageCourse)
    RecyclerView rcvImageCourse;
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    private LoadingDialog loadingDialog;
    private SearchContract.SearchPresenter presenter;
    /**
     * The list most recently shown.
     */
    List<Topic> courses;

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        presenter = new SearchPresenterImpl(this);
        // An empty query fills the grid before the user types.
        presenter.onQueryChanged("");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change, deletions included, sends a new search with the full text.
                presenter.onQueryChanged(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @OnClick({R.id.imgBtn_back_toolbar, R.id.imgBtn_Search_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_Search_toolbar:
                // setText fires the TextWatcher, so clearing the field also runs an empty-query
                // search.
                edtSearch.setText("");
                break;
            case R.id.imgBtn_back_toolbar:
                // Runs the search again for the text now in the field.
                presenter.onQueryChanged(edtSearch.getText().toString());
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showResults(List<Topic> courses) {
        this.courses = courses;
        // Each result set gets a fresh layout manager and adapter, which replace the previous
        // ones.
        setupRecycler(rcvImageCourse);
        rcvImageCourse.setAdapter(new AdapterSeasonCourse(courses, this, this));
    }

    private void setupRecycler(RecyclerView rcv) {
        rcv.setLayoutManager(new GridLayoutManager(this,3));
        rcv.setHasFixedSize(true);
    }

    @Override
    protected void onDestroy() {
        // Detaching before destruction makes the presenter drop responses that arrive later.
        presenter.detachView();
        super.onDestroy();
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
        // An unauthorized result logs the user out through the base activity.
        logout();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCourseClick(int pos, Topic course) {
        Intent intent = new Intent(this, CourseIntroActivity.class);
        // The course id travels under the key "msg", so CourseIntroActivity must read that same
        // key.
        intent.putExtra("msg", course.getCourseId());
        startActivity(intent);
    }
}
