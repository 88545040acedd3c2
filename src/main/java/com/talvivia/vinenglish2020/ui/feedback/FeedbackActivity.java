/*
 * Lists the feedback for one id, taken from the launching intent's int extra "msg" and passed to
 * the presenter as courseId. initData builds a FeedbackPresenter and asks it to load the reviews.
 * The presenter then calls back through FeedbackContract.FeedbackView: showLoading, hideLoading,
 * showResults, showError, logError or onUnauthorized. The write button opens
 * MakeNewFeedbackActivity with the same id. onDestroy clears the presenter's view before the
 * activity goes away.
 */
package com.talvivia.vinenglish2020.ui.feedback;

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
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Review;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements ProgressListener, FeedbackContract.FeedbackView {


    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;

    private List<Review> reviews;
    private LoadingDialog loadingDialog;
    private FeedbackContract.FeedbackPresenterContract presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_course;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Both objects are created before loadFeedback below, because that call goes straight back
        // to showLoading, which uses loadingDialog.
        loadingDialog = new LoadingDialog(this);
        presenter = new FeedbackPresenter(this);
        findViewById(R.id.write).setVisibility(View.VISIBLE);
        // getExtras() is used without a null check, so this screen needs to be started with
        // extras. getInt returns 0 when the bundle exists but has no "msg" key.
        presenter.loadFeedback(getIntent().getExtras().getInt("msg"));
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        textView8.setText(R.string.feedback_title);
    }

    @OnClick({R.id.imgBtn_back_toolbar, R.id.imgBtn_Search_toolbar,R.id.write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
            case R.id.imgBtn_Search_toolbar:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.write:
                Intent intent=new Intent(this,MakeNewFeedbackActivity.class);
                // Forwards the same id, so the new feedback is sent for the list shown here.
                intent.putExtra("msg",getIntent().getExtras().getInt("msg"));
                this.startActivity(intent);
                break;
        }

    }

    @Override
    public void configureScreen() {
        super.configureScreen();
        getScreenConfig().apply();
    }

    // Tapping a feedback item does nothing on this screen.
    @Override
    public void onProgress(int position) {

    }

    @Override
    public void showResults(List<Review> reviews) {
        // Builds a fresh adapter on each result. The list is handed over as is, and the adapter
        // reads this same object.
        this.reviews = reviews;
        rcvNewCourse.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that changes to its items do not change its own bounds.
        rcvNewCourse.setHasFixedSize(true);
        rcvNewCourse.setAdapter(new AdapterNewCourse(reviews, this, this));
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference before the activity is torn down. Every presenter
        // callback checks isViewAttached before it touches the view.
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
    public void logError(String code) {
        LogUtils.e(code);
    }

    @Override
    public void showError(String s) {
        showErrorDialog(s);
    }

    @Override
    public void onUnauthorized() {
        // An unauthorized reply from the loader ends the session here.
        logout();
    }
    @Override
    public Context getContext() {
        return this;
    }
}
