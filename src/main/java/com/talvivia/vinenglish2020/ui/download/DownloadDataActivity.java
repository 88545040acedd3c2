/*
 * Shows one course's download screen, starts a file download through the Fetch library, and asks
 * the presenter to fetch and store the course's topics. initData reads the course from the intent,
 * builds the presenter, the Fetch instance and the request, fills the header views, and triggers
 * the fetch and the save. The download is enqueued only after the permissions are granted, and
 * Fetch events reach this activity only between onResume and onPause. Presenter results arrive
 * through the DownloadView methods, where they are logged, and the button passes the same course
 * on to LearningActivity.
 */
package com.talvivia.vinenglish2020.ui.download;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.utils.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Download screen for one course. Download events from fetch arrive through the FetchListener callbacks, and
 * presenter results arrive through DownloadView.
 */
public class DownloadDataActivity extends BaseActivity implements FetchListener, DownloadContract.DownloadView {

    int attempts = 0;
    /**
     * The course read from the intent in initData; openLearning forwards it unchanged.
     */
    CourseDetail lesson;
    DownloadContract.DownloadPresenter presenter;
    @BindView(R.id.imgAvtCourse)
    ImageView imgAvtCourse;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStep)
    TextView tvStep;
    @BindView(R.id.progressBarDownload)
    RoundedHorizontalProgressBar progressBarDownload;
    @BindView(R.id.tvDownloadProgress)
    TextView tvDownloadProgress;
    @BindView(R.id.layoutDownload)
    ConstraintLayout layoutDownload;
    @BindView(R.id.btnLogin)
    LinearLayout btnLogin;
    @BindView(R.id.tvStep2)
    TextView tvStep2;
    @BindView(R.id.imgAvtCourse2)
    CircleImageView imgAvtCourse2;
    @BindView(R.id.layoutSuccess)
    ConstraintLayout layoutSuccess;
    @BindView(R.id.layoutRoot)
    ConstraintLayout layoutRoot;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    /**
     * Created in initData. onResume, onPause and onDestroy use it without a null check, so it
     * must be assigned before they run.
     */
    private Fetch fetch;

    /**
     * Stays null until initData builds it, which is why onResume checks it.
     */
    Request downloadRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_data;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initData() {
        // The presenter passes itself down to the interactor, so topic and save results come back
        // here through its DownloadView methods.
        presenter = new DownloadPresenterImpl(this, MyDatabase.getInstance(this));
        // Expects the course as a Parcelable under "msg" inside a Bundle extra named "bundle", the
        // same keys openLearning uses. A missing bundle makes this line throw a
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        lesson = bundle.getParcelable("msg");
        // With this configuration, up to three downloads may run at once.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(this)
                .setDownloadConcurrentLimit(3)
                .build();

        fetch = Fetch.Impl.getInstance(fetchConfiguration);

        // The file name comes from the same URL as the request, so dest and the request URL must
        // change together. The "download.url" setting, when set, replaces the server part.
        String url = System.getProperty("download.url", "http://commondatastorage.googleapis.com/") + "gtv-videos-bucket/sample/BigBuckBunny.mp4";
        String dest = FileUtils.getStoragePath() + "/movies/" + FileUtils.getFileName(url);
        downloadRequest = new Request(url, dest);
        // HIGH priority and NetworkType.ALL let the request run on any connection type, ahead of
        // lower-priority entries in the queue.
        downloadRequest.setPriority(Priority.HIGH);
        downloadRequest.setNetworkType(NetworkType.ALL);

        // Both avatar views are loaded only when the course has a non-empty avatar string;
        // otherwise they keep what the layout gives them.
        if (lesson.getAvatar() != null && !lesson.getAvatar().isEmpty()) {
            com.squareup.picasso.Picasso.with(this).load(lesson.getAvatar()).fit().centerCrop().into(imgAvtCourse);
            com.squareup.picasso.Picasso.with(this).load(lesson.getAvatar()).fit().centerCrop().into(imgAvtCourse2);
        }
        tvTitle.setText(lesson.getName());

        // The course's topics are fetched and stored with their content, and the course itself is stored.
        presenter.fetchLessons(lesson);
        presenter.saveLesson(lesson, MyDatabase.getInstance(this));
        // Asks for the storage permissions; when they are granted already, the download starts at once.
        if (hasStoragePermission()) {
            requestPermissionsAndDownload();
        }
    }

    /**
     * Returns true unless both WRITE and READ external storage are denied. Only in that case does
     * it ask for both with request code 111 and return false; with either one granted, it returns
     * true without asking.
     */
    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    111);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 111 matches the request code that hasStoragePermission passes to requestPermissions.
            case 111:
                if (grantResults.length > 2
                        && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                    hasStoragePermission();
                } else
                    requestPermissionsAndDownload();
                break;
        }
    }

    @OnClick(R.id.btnLogin)
    public void openLearning() {
        // The course goes to LearningActivity under the same "bundle"/"msg" keys that initData
        // reads, and finish() takes this screen off the back stack.
        Intent intent = new Intent(this, LearningActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", lesson);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void requestPermissionsAndDownload() {
        // RxPermissions emits a single Boolean that is true only when every listed permission is
        // granted. onNext casts it and passes it to startDownload.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        startDownload((Boolean) o);
                    }

                    public void startDownload(Boolean permissionGranted) {
                        // When the permissions are refused, nothing is enqueued and nothing is
                        // shown to the user.
                        if (permissionGranted) {
                            // These callbacks only log the enqueue result. Progress and completion
                            // reach the FetchListener callbacks while this activity is registered in onResume.
                            fetch.enqueue(downloadRequest, download -> {
                                        com.blankj.utilcode.util.LogUtils.e("enqueue download sucess");
                                    }, error -> {
                                        com.blankj.utilcode.util.LogUtils.e("error download sucess" + error.name());
                                    }
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        imgLogo.setVisibility(View.GONE);
        layoutDownload.setVisibility(View.VISIBLE);
        // The layout swap does not depend on the download: 2000 ms after initViews, the success
        // layout is shown and the download layout is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutSuccess.setVisibility(View.VISIBLE);
                layoutDownload.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onCompleted(Download download) {
        // Only logs the progress value; the screen does not change on completion.
        com.blankj.utilcode.util.LogUtils.e(download.getProgress() + "downloaded  completed");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with removeListener in onPause, so events fired while the activity is paused are
        // not delivered here.
        fetch.addListener(this);
        if (downloadRequest != null) {
            // Looks up the stored download by the request id and logs its id when Fetch still has
            // it.
            fetch.getDownload(downloadRequest.getId(), download -> {
                if (download != null) {
                    com.blankj.utilcode.util.LogUtils.e(download.getId());
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        fetch.removeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After close, fetch must not be used again.
        fetch.close();
    }

    @Override
    public void onAdded(Download download) {
        
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {

    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {

    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {

    }

    @Override
    public void onWaitingNetwork(Download download) {

    }

    @Override
    public void onPaused(Download download) {

    }

    @Override
    public void onResumed(Download download) {

    }

    @Override
    public void onCancelled(Download download) {

    }

    @Override
    public void onRemoved(Download download) {

    }

    @Override
    public void onDeleted(Download download) {

    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        // Progress is only logged here.
        com.blankj.utilcode.util.LogUtils.e(download.getProgress() + "downloaded");
    }

    /**
     * Left empty because the presenter stores each fetched topic itself and does not pass it on to
     * this view.
     */
    @Override
    public void setLesson(Topic lesson) {

    }

    @Override
    public void onSaveFinished() {
        com.blankj.utilcode.util.LogUtils.e("saved to DB");
    }

    /**
     * Receives the fetch and insert errors forwarded by the presenter. Some of them arrive on
     * background threads, and this method only logs them.
     */
    @Override
    public void showError(String error) {
        com.blankj.utilcode.util.LogUtils.e(error);
    }

    @Override
    public void showMessage(String message) {
        com.blankj.utilcode.util.LogUtils.e(message);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context.
        return this;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onReloadRequested() {

    }
}
