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

import b.b.ai;
import b.b.c.c_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j.b.b_2;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.tonyodev.a.q;
import com.tonyodev.fetch2.d_2;
import com.tonyodev.fetch2.f_2;
import com.tonyodev.fetch2.g_2;
import com.tonyodev.fetch2.h_2;
import com.tonyodev.fetch2.k;
import com.tonyodev.fetch2.m;
import com.tonyodev.fetch2.n;
import com.tonyodev.fetch2.p;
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
 * Download screen for one course. Download events from fetch arrive through the k callbacks, and
 * presenter results arrive through DownloadView.
 */
public class DownloadDataActivity extends BaseActivity implements k, DownloadContract.DownloadView {

    int attempts = 0;
    CourseDetail lesson;
    DownloadContract.DownloadPresenter presenter;
    @BindView(a = R.id.imgAvtCourse)
    ImageView imgAvtCourse;
    @BindView(a = R.id.tvTitle)
    TextView tvTitle;
    @BindView(a = R.id.tvStep)
    TextView tvStep;
    @BindView(a = R.id.progressBarDownload)
    RoundedHorizontalProgressBar progressBarDownload;
    @BindView(a = R.id.tvDownloadProgress)
    TextView tvDownloadProgress;
    @BindView(a = R.id.layoutDownload)
    ConstraintLayout layoutDownload;
    @BindView(a = R.id.btnLogin)
    LinearLayout btnLogin;
    @BindView(a = R.id.tvStep2)
    TextView tvStep2;
    @BindView(a = R.id.imgAvtCourse2)
    CircleImageView imgAvtCourse2;
    @BindView(a = R.id.layoutSuccess)
    ConstraintLayout layoutSuccess;
    @BindView(a = R.id.layoutRoot)
    ConstraintLayout layoutRoot;
    @BindView(a = R.id.imgLogo)
    ImageView imgLogo;
    /**
     * Created in setupDownload. onResume, onPause and onDestroy use it without a null check, so it
     * must be assigned before they run.
     */
    private g_2 fetch;

    /**
     * Stays null until setupDownload builds it, which is why onResume checks it.
     */
    p downloadRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler declared in this class.
        ButterKnife.a(this);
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
    protected void setupDownload() {
        presenter = new DownloadPresenterImpl(this, MyDatabase.getInstance(this));
        // The intent must carry a Bundle under "bundle" with the course parcelable under "msg".
        // Without the bundle, the next line throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        lesson = bundle.getParcelable("msg");
        h_2 fetchConfiguration = new h_2.a_2(this)
                .a(3)
                .a();

        fetch = g_2.a.b(fetchConfiguration);

        // The file name comes from the same URL as the request, so dest and the request URL must
        // change together.
        String dest = FileUtils.getStoragePath() + "/movies/" + FileUtils.getFileName("http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4");
        downloadRequest = new p("http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4", dest);
        downloadRequest.a(n.HIGH);
        downloadRequest.a(m.ALL);

        // A null or empty image skips loading, and both image views keep their layout defaults.
        if (lesson.getImage() != null && !lesson.getImage().isEmpty()) {
            com.i.a.v.a(this).a(lesson.getImage()).b().d().a(imgAvtCourse);
            com.i.a.v.a(this).a(lesson.getImage()).b().d().a(imgAvtCourse2);
        }
        tvTitle.setText(lesson.getTitle());


    }

    /**
     * Returns true if either storage permission is already granted. Only when both are missing
     * does it request them with code 111 and return false.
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
        // Only code 111, the one hasStoragePermission sends, is handled.
        switch (requestCode) {
            case 111:
                // It asks again only when more than two results come back and the first two are
                // both denied. Every other outcome goes on to requestPermissionsAndDownload.
                if (grantResults.length > 2
                        && (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                    hasStoragePermission();
                } else
                    requestPermissionsAndDownload();
                break;
        }
    }

    /**
     * Hands the course on under the same "bundle"/"msg" keys this activity reads. It then
     * finishes, so Back does not return here.
     */
    @OnClick(a = R.id.btnLogin)
    public void onclick() {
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

    /**
     * The download is enqueued only when the subscriber receives true. A false value or an error
     * enqueues nothing.
     */
    private void requestPermissionsAndDownload() {
        new b_2(this).c(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .d(new ai() {

                    @Override
                    public void a(c_2 d) {

                    }

                    @Override
                    public void a_(Object o) {
                        startDownload((Boolean) o);
                    }

                    public void startDownload(Boolean permissionGranted) {
                        if (permissionGranted) {
                            // These callbacks only log the enqueue result. Progress and completion
                            // reach the k callbacks while this activity is registered in onResume.
                            fetch.a(downloadRequest, (q<p>) download -> {
                                        com.a.a.b.v.e("enqueue download sucess");
                                    }, (q<f_2>) error -> {
                                        com.a.a.b.v.e("error download sucess" + error.name());
                                    }
                            );
                        }
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void A_() {

                    }
                });
    }

    @Override
    protected void showDownloadStart() {
        ButterKnife.a(this);
        imgLogo.setVisibility(View.GONE);
        layoutDownload.setVisibility(View.VISIBLE);
        // After 2000 ms the download panel is replaced by the success panel, whatever state the
        // download is in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutSuccess.setVisibility(View.VISIBLE);
                layoutDownload.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void c(d_2 download) {
        com.a.a.b.v.e(download.m() + "downloaded  completed");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as a listener while visible. onPause removes it again, so
        // registrations never pile up across resumes.
        fetch.a(this);
        if (downloadRequest != null) {
            // Looks up the download for this request. A null result is ignored.
            fetch.a(downloadRequest.a(), (q<d_2>) download -> {
                if (download != null) {
                    com.a.a.b.v.e(download.a());
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        fetch.b(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fetch.h();
    }

    @Override
    public void a(d_2 download) {
        
    }

    @Override
    public void a(d_2 download, boolean waitingOnNetwork) {

    }

    @Override
    public void a(d_2 download, f_2 error, Throwable throwable) {

    }

    @Override
    public void a(d_2 download, com.tonyodev.a.c_2 downloadBlock, int totalBlocks) {

    }

    @Override
    public void a(d_2 download, List<? extends com.tonyodev.a.c_2> downloadBlocks, int totalBlocks) {

    }

    @Override
    public void b(d_2 download) {

    }

    @Override
    public void d(d_2 download) {

    }

    @Override
    public void e(d_2 download) {

    }

    @Override
    public void f(d_2 download) {

    }

    @Override
    public void g(d_2 download) {

    }

    @Override
    public void h(d_2 download) {

    }


    /**
     * Only logs progress. The progress bar and tvDownloadProgress are not updated here.
     */
    @Override
    public void a(d_2 download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        com.a.a.b.v.e(download.m() + "downloaded");
    }

    @Override
    public void showLesson(Topic lesson) {

    }

    @Override
    public void onSaved() {
        com.a.a.b.v.e("saved to DB");
    }

    @Override
    public void showError(String error) {
        com.a.a.b.v.e(error);
    }

    @Override
    public void showMessage(String message) {
        com.a.a.b.v.e(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onRetry() {

    }
}
