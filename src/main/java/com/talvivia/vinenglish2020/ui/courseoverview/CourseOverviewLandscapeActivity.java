/*
 * Shows one course's lessons in a horizontal list split over two tabs, plays looping background
 * music, and opens the level chooser for a chosen lesson. initData reads the course id from the
 * launching intent and asks the presenter to load it; the presenter later calls showCourseData,
 * which splits the lessons by type and fills displayedLessons, the list the adapter reads. Tab
 * changes refill that same list in place and notify the adapter. onProgress treats its position as
 * an index into the current tab and converts it to an index into the full lesson order before
 * starting ChooseLevelActivity.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.chooselevel.ChooseLevelActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.views.ActionDialog;
import com.talvivia.vinenglish2020.ui.views.AlertDialogHelper;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseOverviewLandscapeActivity extends BaseActivity
        implements ProgressListener, CourseOverviewContract.CourseOverviewActivityView {

    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.rcvNewCourse)
    RecyclerView rcvNewCourse;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.textView31)
    TextView tvUnitCount;

    /**
     * Holds the last value given to showCourseData, which can be null; onProgress and the detail
     * tap read it.
     */
    CourseDetail courseData;
    /**
     * Holds the type-5 lessons shown on tab 0, while otherCourses holds the rest for tab 1; both
     * are rebuilt on each showCourseData call that has lessons.
     */
    List<Topic> newCourses;
    List<Topic> otherCourses;
    /**
     * The adapter holds this one list, and tabs change its contents in place rather than replacing
     * it, so notifyDataSetChanged is enough to refresh the screen.
     */
    List<Topic> displayedLessons;

    MediaPlayer musicPlayer;
    /**
     * Created with the activity, so its delayed music start runs on the main thread's looper.
     */
    Handler musicHandler = new Handler();
    AdapterLessonLandscape lessonAdapter;
    CourseOverviewContract.CourseOverviewPresenter presenter;
    /**
     * The screen uses two separate dialogs: loadingDialog is shown by showProgressDialog and
     * dismissed in onDestroy, while loadingView follows the presenter's showLoading and
     * hideLoading calls.
     */
    ActionDialog loadingDialog;
    LoadingDialog loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overview_landscape_course;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initData() {
        loadingDialog = new ActionDialog(this, null);
        loadingView = new LoadingDialog(this);

        presenter = new CourseOverviewPresenterImpl(this);
        // getExtras() is used without a null check, so the launching intent must carry extras; if
        // the "msg" key is absent, getInt yields 0.
        int id = getIntent().getExtras().getInt("msg");
        // Saves the id under "COURSE_id" before the load request starts.
        PrefsManager.getInstance(getContext()).putInt("COURSE_id", id);
        presenter.loadCourse(id);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTabFont();
        // MediaPlayer.create returns an already prepared player, and looping keeps the track
        // repeating until it is paused or released.
        musicPlayer = MediaPlayer.create(this, R.raw.hermie_hopperhead);
        musicPlayer.setLooping(true);
        displayedLessons = new ArrayList<>();
        rcvNewCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a player that is playing gets paused, so a later start plays on. One that never
        // started is left as created.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        if (getViewReadyListener() != null) {
            getViewReadyListener().onViewReady();
        }
        // Music starts one second after the view is ready unless the "music" setting is false; a
        // missing setting counts as on.
        if (AppController.getInstance().getSettings().getBoolean("music", true)) {
            musicHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    musicPlayer.start();
                }
            }, 1000);
        }
    }

    @Override
    public void showCourseData(CourseDetail courseDetail) {
        courseData = courseDetail;
        // A null course, a null lesson list or an empty list leaves the lists, adapter and tab
        // listener untouched, so nothing is shown.
        if (courseDetail != null && courseDetail.getLessons() != null && courseDetail.getLessons().size() != 0) {
            newCourses = new ArrayList<>();
            otherCourses = new ArrayList<>();
            // lessons of type 5 belong to the first tab, all others to the second
            for (Topic topic : courseDetail.getLessons()) {
                if (topic.getType() == 5) {
                    newCourses.add(topic);
                } else {
                    otherCourses.add(topic);
                }
            }
            // Tab 0 is shown first. For example, lessons of types 5, 3 and 5 put 2 items here and
            // 1 on tab 1, and the label reads "2 units".
            displayedLessons.addAll(newCourses);
            // set adapter for courses
            lessonAdapter = new AdapterLessonLandscape(displayedLessons, this, this);
            rcvNewCourse.setAdapter(lessonAdapter);
            tvUnitCount.setText(displayedLessons.size() + " units");

            // The listener is attached only once the lists exist, so a tab change before the
            // course loads does nothing here.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    displayedLessons.clear();
                    if (tab.getPosition() == 0) {
                        displayedLessons.addAll(newCourses);
                    } else {
                        displayedLessons.addAll(otherCourses);
                    }
                    tvUnitCount.setText(displayedLessons.size() + " units");
                    lessonAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Walks the TabLayout's first child, which holds the tab views, and gives each TextView inside
     * a tab the bundled font; tabs that don't exist yet are not reached.
     */
    private void setTabFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/utm_flavour.ttf"));
                }
            }
        }
    }

    @Override
    public void showProgressDialog() {
        loadingDialog.show();
    }

    @Override
    public Context getContext() {
        return CourseOverviewLandscapeActivity.this;
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clears the presenter's view, so replies that arrive later meet its isViewAttached checks
        // instead of this destroyed activity.
        presenter.detachView();
        // A start still waiting in onViewReady's delay is dropped with the player.
        musicHandler.removeCallbacksAndMessages(null);
        musicPlayer.release();
        musicPlayer = null;
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingView.hideLoading();
    }

    @Override
    public void logError(String errorMsg) {
        LogUtils.e(errorMsg);
    }

    @Override
    public void showError(String errorMsg) {
        showDialog(errorMsg, getString(R.string.cancel), R.drawable.bg_button_red_dialog, R.drawable.ic_error);
    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void onProgress(final int position) {
        // Asks the user to confirm first; nothing is started until onConfirm runs.
        showDialog(getString(R.string.alert_learning), getString(R.string.yes), R.drawable.bg_button_dialog,
                R.drawable.ic_error, new AlertDialogHelper.DialogAction() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(CourseOverviewLandscapeActivity.this, ChooseLevelActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("msg", courseData);
                        // The chooser gets an index into the whole lesson order, with tab 0's
                        // lessons first. For example, with 4 type-5 lessons, position 2 on tab 1
                        // becomes 6.
                        if (tabLayout.getSelectedTabPosition() == 0) {
                            bundle.putInt("pos", position);
                        } else {
                            bundle.putInt("pos", newCourses.size() + position);
                        }
                        // Also saves the tab 0 size and the unadjusted in-tab position, so both
                        // the split point and the raw index are kept.
                        PrefsManager.getInstance(getApplicationContext()).putInt("SIZE_LIST_LESSON", newCourses.size());
                        PrefsManager.getInstance(getApplicationContext()).putInt("POSITION_LESSON", position);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 1001);

                        // Announces the start of learning with the "startCountTimeLearning"
                        // broadcast action.
                        sendBroadcast(new Intent("startCountTimeLearning"));
                    }
                });
    }

    @OnClick({R.id.imgBtn_back_toolbar, R.id.imgBtn_Search_toolbar, R.id.tvDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
            case R.id.imgBtn_Search_toolbar:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.tvDetail:
                // Before the course has loaded, or after its request failed, a tap does nothing.
                if (courseData == null) {
                    break;
                }
                Intent intent = new Intent(this, CourseOverviewActivity.class);
                // Passes the course id under the same "msg" key that initData reads on this
                // screen.
                intent.putExtra("msg", courseData.getId());
                startActivity(intent);
                break;
        }
    }
}
