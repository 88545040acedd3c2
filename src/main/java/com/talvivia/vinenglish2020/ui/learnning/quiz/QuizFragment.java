/*
 * Runs a quiz for one topic as an activity. initData reads the topic from the intent and asks a
 * presenter to load its questions; showQuiz then puts them into a ViewPager of question pages with
 * a status indicator. Each page change tells the page being left to grade itself. Next on the last
 * page grades that page and opens QuizResultFragment with the graded questions. The result code
 * that comes back either closes this screen with a result or rebuilds the pager in review mode,
 * with dots for right and wrong answers; the review and reset flags live in AppController and are
 * cleared in onStop.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.listener.LessonEndListener;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.views.AlertDialogHelper;
import com.talvivia.vinenglish2020.ui.views.CustomIndicator;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

public class QuizFragment extends BaseActivity implements LessonEndListener, NextPreviousListener, QuizContract.QuizView {


    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnMore)
    ImageView btnMore;
    @BindView(R.id.textView27)
    TextView tvMenuExit;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CustomIndicator indicator;

    /**
     * Its getContent list holds the questions; it is first read from the intent, then replaced by
     * the topic passed to showQuiz.
     */
    Topic lesson;

    /**
     * Index of the last selected page, starting at 0; onPageSelected grades this page before
     * overwriting it.
     */
    private int currentPage;
    private QuizPagerAdapter pagerAdapter;
    /**
     * Sized to the question count in showQuiz and rebuilt on the review path, which is the only
     * place it is filled and handed to the indicator.
     */
    private int[] pageStatuses;

    private LoadingDialog loadingDialog;
    @Override
    public void onBackRequested() {

        super.onBackRequested();
        getBackHandler().handleBack();

    }

    @Override
    protected int getLayoutId() {
        // Orientation is locked to portrait as a side effect of supplying the layout id.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.fragment_quiz;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(finishReceiver, new IntentFilter("finishLearning"));
        // The caller must put the topic under "msg" inside a "bundle" extra, or this line throws
        // before loading starts.
        lesson = getIntent().getBundleExtra("bundle").getParcelable("msg");
        presenter = new QuizPresenterImpl(this);
        loadingDialog = new LoadingDialog(this);
        // The topic id is sent as a string, so 12 becomes "12".
        presenter.loadQuestions("" + lesson.getTopicId());
        // Stores the topic id under "LESSION_ID"; showQuiz writes the id it receives under
        // "QIUZZ_ID".
        PrefsManager.getInstance(getContext()).putInt("LESSION_ID", lesson.getTopicId());
        Log.d("lessionid", "" + lesson.getTopicId());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnBack, R.id.btnMore, R.id.btnNext, R.id.textView27})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Back moves one page left; on the first page it leaves through onBackPressed.
                if (viewpager.getCurrentItem() > 0)
                    viewpager.setCurrentItem(viewpager.getCurrentItem()-1);
                else onBackPressed();
                break;
            case R.id.btnMore:
                if (tvMenuExit.getVisibility() == View.VISIBLE)
                    tvMenuExit.setVisibility(View.GONE);
                else tvMenuExit.setVisibility(View.VISIBLE);
                break;
            case R.id.btnNext:
                // With 5 questions, Next moves forward from pages 0 to 3 and relabels the button
                // on reaching page 4; a tap on page 4 takes the else branch.
                if (viewpager.getCurrentItem() < lesson.getContent().size() - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                    if (viewpager.getCurrentItem() == lesson.getContent().size() - 1)
                        btnNext.setText(R.string.finish);
                } else {
                    // instantiateItem returns the existing page fragment for the position or
                    // creates one; the last page is graded here because no page change follows it.
                    NextPreviousListener listener = (NextPreviousListener) pagerAdapter.instantiateItem(viewpager, viewpager.getCurrentItem());
                    listener.onNext();
                    Intent fintent = new Intent(this, QuizResultFragment.class);
                    Bundle bundle = new Bundle();
                    // The graded questions go to the result screen, which answers through
                    // onActivityResult with request code 1000.
                    bundle.putParcelableArrayList("msg", lesson.getContent());
                    fintent.putExtra("bundle", bundle);
                    startActivityForResult(fintent, 1000);
                }
                break;
            case R.id.textView27:
                // Exit closes the quiz with result code 0.
                setResult(0);
                finish();
                break;
        }
    }

    /**
     * Clears the question list held by AppController.
     */
    @Override
    public void onNext() {
        AppController.getInstance().setQuestions(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if(resultCode == 1) {
                pagerAdapter = new QuizPagerAdapter(getSupportFragmentManager(), lesson.getContent(), Utils.getApp());
                pagerAdapter.setReviewMode(true);
                AppController.getInstance().setReviewMode(true);
                AppController.getInstance().setResetAnswers(false);
                pageStatuses = new int[lesson.getContent().size()];
                for (int i=0;i<pageStatuses.length ;i++) {
                    pageStatuses[i] = lesson.getContent().get(i).isCompleted() ? 3 : 2;
                    // 2: False
                    // 3: True
                }
                viewpager.setAdapter(pagerAdapter);
                indicator.setViewPagerWithStatus(viewpager, pageStatuses);
                indicator.setCurrentItem(0);
                pagerAdapter.notifyDataSetChanged();
                viewpager.setCurrentItem(0);
            } else if(resultCode == QuizResultFragment.RESULT_REVIEW) {
                setResult(QuizResultFragment.RESULT_REVIEW);
                finish();
            } else {
                setResult(QuizResultFragment.RESULT_START_OVER);
                finish();
            }
        }


    }

    @Override
    protected int getMenuId() {
        return 0;
    }


    /**
     * Puts the topic's questions back into AppController once a topic is loaded.
     */
    @Override
    public void onPrevious() {
        if (lesson != null) {
            AppController.getInstance().setQuestions(lesson.getContent());

        }
    }

    /**
     * Clears both AppController flags every time the activity stops, so review mode is off when
     * the screen comes back.
     */
    @Override
    protected void onStop() {
        AppController.getInstance().setReviewMode(false);
        AppController.getInstance().setResetAnswers(false);
        super.onStop();
    }

    @Override
    public void onLessonClosed() {

    }

    @Override
    public void onLessonCompleted() {

    }

    @Override
    public void openArchive() {

    }

    public void onQuizFinished() {

    }

    /**
     * A null topic closes the screen with RESULT_REVIEW. An empty question list closes it with
     * RESULT_OK, though the listener and indicator setup below still run before finish takes
     * effect.
     */
    @Override
    public void showQuiz(Topic lesson) {
        this.lesson = lesson;
        if(this.lesson == null) {
            setResult(QuizResultFragment.RESULT_REVIEW);
            finish();
            return;
        }
        PrefsManager.getInstance(getContext()).putInt("QIUZZ_ID", lesson.getTopicId());
        if (this.lesson.getContent() != null && this.lesson.getContent().size() > 0) {
            pageStatuses = new int[this.lesson.getContent().size()];
            // AppController receives the same list the adapter displays.
            AppController.getInstance().setQuestions(this.lesson.getContent());
            pagerAdapter = new QuizPagerAdapter(getSupportFragmentManager(), this.lesson.getContent(), Utils.getApp());
            viewpager.setAdapter(pagerAdapter);
            viewpager.setCurrentItem(0);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // onPrevious goes to the object getItem returns for the new position, while
                // grading uses instantiateItem for the old one.
                NextPreviousListener listener = (NextPreviousListener) pagerAdapter.getItem(i);
                listener.onPrevious();

                // Grade the page that is being left
                NextPreviousListener listener1 = (NextPreviousListener) pagerAdapter.instantiateItem(viewpager, currentPage);
                listener1.onNext();
                // Updated only after grading, so moving from page 2 to 3 grades page 2 and then
                // stores 3.
                currentPage = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps one page on each side alive, so a neighbouring page keeps its checked answer.
        viewpager.setOffscreenPageLimit(1);
        indicator.setViewPager(viewpager);
        indicator.setSelectedColor(Color.GREEN);
        indicator.setFalseColor(Color.RED);
        // The stroke is 4 dp turned into pixels, for example 12 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        indicator.setStrokeWidth(4 * density);
    }

    @Override
    public void showResultDialog(boolean passed, String message) {

    }

    @Override
    public void showNoQuiz() {
        // Confirming the dialog closes the quiz with RESULT_OK, the same outcome as an empty
        // question list.
        showDialog("Hiện chưa có bài kiểm tra cho bài học này!",
                "Tiếp tục",
                R.drawable.bg_button_dialog,
                R.drawable.ic_error,
                new AlertDialogHelper.DialogAction() {
                    @Override
                    public void onConfirm() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and then unregisters the receiver added in initData.
        presenter.detachView();
        unregisterReceiver(finishReceiver);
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
        LogUtils.e(message);
    }

    @Override
    public void showError(String message) {
        LogUtils.e(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Handles "finishLearning" broadcasts; an int extra of 0, or no extra at all since it defaults
     * to 0, pops the framework fragment back stack.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finishLearning")) {
                int result = intent.getIntExtra("finishLearning", 0);
                if (result == 0) {
                    getFragmentManager().popBackStack();
                }
            }
        }
    };

    /**
     * Created in initData; onDestroy calls it without a null check.
     */
    private QuizContract.QuizPresenter presenter;
}
