/*
 * Runs a course as a pager of lesson units, with a study clock running alongside. initData reads
 * the course from the launch bundle and picks the starting page; every later page change saves
 * progress through LearningPresenter. The clock updates a text view every second. The
 * TimeTickChanged and TimeConversationTickChanged broadcasts stop it and send the shown time to
 * saveStudyTime. When onLessonCompleted fires, the activity shows the first-lesson screen, simply
 * closes, or, after the last unit, opens the celebration screen. A single ExoPlayer instance is
 * shared by every caller of createPlayer and released in onDestroy.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.listener.LessonEndListener;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.views.ViewpagerNotSwipe;

import java.util.concurrent.TimeUnit;

public class LearningActivity extends BaseActivity implements LessonEndListener, LearningContract.LearningActivityContract {

    @BindView(R.id.framelayout)
    ViewpagerNotSwipe viewPager;
    @BindView(R.id.textView29)
    TextView tvClose;
    LearningPagerAdapter pagerAdapter;
    /**
     * Holds the course read from the launch bundle: its unit list feeds the pager, and its id is
     * saved to prefs and passed on to the celebration screen.
     */
    CourseDetail lesson;
    /**
     * Index of the page shown before the latest selection, so onPageSelected can tell the page
     * being left from the page being entered.
     */
    private int currentPage;
    private SimpleExoPlayer player;
    /**
     * The player is built only on the first call, with adaptive track selection, repeat-one and
     * autoplay. Every call, including the first, then prepares a fresh media source for uri on
     * that same instance, so later calls switch the shared player's media instead of creating
     * another player.
     */
    public SimpleExoPlayer createPlayer(String uri) {
        if (player == null) {
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), new DefaultBandwidthMeter())).
                    createMediaSource(Uri.parse(uri));

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());

            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
            player.prepare(mediaSource);
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setPlayWhenReady(true);

        }
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), new DefaultBandwidthMeter())).
                createMediaSource(Uri.parse(uri));

        player.prepare(mediaSource);
        return player;
    }


    LearningContract.LearningPresenter presenter;

    @Override
    public void initData() {
        // One receiver instance handles both actions, and onDestroy unregisters it with a single
        // call.
        registerReceiver(timeReceiver, new IntentFilter("TimeTickChanged"));
        registerReceiver(timeReceiver, new IntentFilter("TimeConversationTickChanged"));
        countTimeText = findViewById(R.id.tvCountTime);
        // The presenter is created before the empty-course check below, so onDestroy can always
        // detach it even when this method returns early.
        presenter = new LearningPresenter(this);
        startTimer();
        // The launch intent must carry a bundle extra "bundle" with a parcelable course under
        // "msg"; it may also hold an int under "pos".
        lesson = getIntent().getBundleExtra("bundle").getParcelable("msg");
        studentId=PrefsManager.getInstance(Utils.getApp()).getString("STUDENT_ID");
        PrefsManager.getInstance(this).putInt("COURSE_ID",lesson.getId());
        // A course with no units cannot feed the pager, so a toast is shown and the activity
        // finishes before any adapter is set.
        if(lesson.getLessons()==null)
        {
            Toast.makeText(this,R.string.empty_course,Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        pagerAdapter = new LearningPagerAdapter(getSupportFragmentManager(), lesson.getLessons(), this);
        viewPager.setAdapter(pagerAdapter);


        int currentPos = getIntent().getBundleExtra("bundle").getInt("pos",-1);
        // A valid "pos" wins; otherwise the course's one-based position is turned into an index.
        // For example, pos -1 with position 3 opens index 2, and pos 7 on a five-unit course also
        // falls back to the position.
        viewPager.setCurrentItem(currentPos==-1||currentPos>=pagerAdapter.getCount()?lesson.getPosition()-1:currentPos);
        // The value is read back from the pager rather than from the computed index, so
        // currentPage matches the page actually shown.
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Progress is saved one-based, matching lesson.getPosition(), so selecting index 2
                // stores 3.
                presenter.saveLessonProgress(studentId, lesson.getId(),position + 1);
                ((NextPreviousListener) pagerAdapter.getItem(position)).onPrevious();
                ((NextPreviousListener) pagerAdapter.instantiateItem(viewPager,currentPage)).onNext();
                // Updated only after the page being left, still at the old currentPage, has been
                // notified.
                currentPage = position;
                // The header shows the one-based unit number and the total through the unit format
                // string, for example unit 3 of 5.
                tvClose.setText(String.format(getString(R.string.unit),viewPager.getCurrentItem() + 1,pagerAdapter.getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the same header for the starting page, because the listener was attached only after
        // setCurrentItem ran.
        tvClose.setText(String.format(getString(R.string.unit),viewPager.getCurrentItem() + 1,pagerAdapter.getCount()));
    }
/**
 * Read from the "STUDENT_ID" preference in initData and passed as the student to every progress
 * save.
 */
String studentId;
    public void addFragment(Fragment fragment) {
        // Adds the fragment into the pager's own container id, tagged with the fragment's existing
        // tag.
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, fragment, fragment.getTag()).commit();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        viewPager.setPagingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            // The base presenter's view is detached again on every resume, guarded because
            // getPresenter may return null here.
            getPresenter().detachView();
        }

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void startPresenter() {
        super.startPresenter();
        // The base presenter is detached right after it starts, since this screen works through
        // its own LearningPresenter field.
        getPresenter().detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.textView29)
    public void onClick() {
        // Closing from the header finishes without saving study time; only the two broadcasts call
        // saveStudyTime.
        finish();
    }

    @Override
    public void onLessonClosed() {
        finish();
    }

    @Override
    public void onLessonCompleted() {
        LogUtils.e("finish lesson");
        // On page 0, while the isFirstLesson setting is still false, the first-lesson screen opens
        // for a result. FinishFirstLessonActivity sets that flag, so this branch is taken only
        // once.
        if (viewPager.getCurrentItem() == 0 && !AppController.getInstance().getSettings().getBoolean("isFirstLesson",false))
            startActivityForResult(new Intent(this, FinishFirstLessonActivity.class),1000);
        else if (viewPager.getCurrentItem() < pagerAdapter.getCount()-1)
            finish();
        else {
                // On the last unit, the celebration screen gets the course id under "msg" and this
                // activity closes.
                Log.e("idcourse", "" +lesson.getId() );
                Intent intent = new Intent(this, ArchiveReceiveActivity.class);
                intent.putExtra("msg",lesson.getId());
                startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 1000 closes the pager; leaving the first-lesson screen
        // with Back keeps the user on the current unit.
        if(requestCode == 1000 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter, stopping the clock and releasing the player happen before
        // super.onDestroy; the receiver is unregistered last.
        presenter.detachView();
        stopTimer();
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
        unregisterReceiver(timeReceiver);
    }
    TextView countTimeText;
    /**
     * Uptime at the last start or stop of the clock. baseElapsedTime is added to every reading and
     * keeps its default of zero in this class.
     */
    long startTime;
    long baseElapsedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and the fullscreen flag come before super.onCreate, because
        // requestWindowFeature has to run before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    long elapsedTime = 0;
    Handler handler = new Handler();
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // uptimeMillis pauses while the device sleeps, so the clock counts only time the
            // device is awake.
            elapsedTime = SystemClock.uptimeMillis() - startTime;
            long totalTime = baseElapsedTime + elapsedTime;
            // Splits the total milliseconds into hours, remaining minutes and remaining seconds.
            // For example, 3,723,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3723 − 3720 = 3
            // seconds, shown as 01:02:03.
            String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(totalTime), TimeUnit.MILLISECONDS.toMinutes(totalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalTime)),
                    TimeUnit.MILLISECONDS.toSeconds(totalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTime)));
            countTimeText.setText(time);
            // The runnable reposts itself every second; removeCallbacks in stopTimer breaks this
            // loop.
            handler.postDelayed(this, 1000);
        }
    };
    boolean timerRunning = false;

    void startTimer() {
        // timerRunning stops a second call from posting the runnable again, which would start two
        // overlapping repost loops.
        if (!timerRunning) {

            timerRunning = true;
            startTime = SystemClock.uptimeMillis();
            handler.post(timerRunnable);
        }
    }

    void stopTimer() {
        if (timerRunning) {
            timerRunning = false;
            startTime = SystemClock.uptimeMillis();
            handler.removeCallbacks(timerRunnable);
        }
    }

    BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            // A FLAG of 0, which is also the default when the extra is missing, stops the clock
            // and saves the time shown.
            if (action.equals("TimeTickChanged")) {
                int cou_time = arg1.getIntExtra("FLAG", 0);
                if (cou_time == 0) {
                    int stud_id = arg1.getIntExtra("STUDENT_ID", -1);
                    int les_id = arg1.getIntExtra("LESSION_ID", -1);
                    stopTimer();
                    // drop the colons of "HH:MM:SS" to get HHMMSS as a number
                    StringBuffer time = new StringBuffer(String.valueOf(countTimeText.getText()));
                    time.deleteCharAt(2);
                    time.deleteCharAt(4);
                    // For example, "01:02:03" becomes "010203", which parses as 10203.
                    int normalTime = Integer.parseInt((String.valueOf(time)));
                    // The student and lesson ids come from the broadcast, not from studentId or
                    // lesson; a missing extra arrives as -1.
                    presenter.saveStudyTime(stud_id, les_id, normalTime);

                }
            }
            // The conversation action follows the same steps with its own extras, TimeConversation
            // and LESSION_CONVERSATION_ID.
            if (action.equals("TimeConversationTickChanged")) {
                int time_con = arg1.getIntExtra("TimeConversation", 0);
                if (time_con == 0) {
                    int stud_id = arg1.getIntExtra("STUDENT_ID", -1);
                    int les_con = arg1.getIntExtra("LESSION_CONVERSATION_ID", -1);
                    stopTimer();
                    StringBuffer time = new StringBuffer(String.valueOf(countTimeText.getText()));
                    time.deleteCharAt(2);
                    time.deleteCharAt(4);
                    int tim = Integer.parseInt((String.valueOf(time)));
                    Log.e("timehoc",tim+"");
                    presenter.saveStudyTime(stud_id, les_con, tim);

                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.learning_activity;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }
}
