/*
 * Profile screen: shows the user's name, points, avatar and achievement images, and links to other
 * screens and to logout. ProfilePresenterImpl loads the data; onResume and swipe-to-refresh both
 * call loadProfile. The presenter answers through showProfileFetched, which reads the profile from
 * AppController. A new avatar passes through PhotoPicker, then CropImage, then uploadAvatar, each
 * step returning through onActivityResult, and showAvatarUploaded then reloads. A switch saves a
 * music setting and starts or pauses the shared player.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.achivement.AchievementActivity;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.favourite.newcourse.FavouriteActivity;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.notification.NotificationActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.tabprofile.ArchivementProfileAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class ProfilesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ProfileContract.ProfileView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tvFav)
    TextView tvFav;
    @BindView(R.id.tvFav2)
    TextView tvFav2;
    @BindView(R.id.tvFav3)
    TextView tvFav3;
    @BindView(R.id.tvFav4)
    TextView tvFav4;
    @BindView(R.id.tvFav5)
    TextView tvFav5;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.layoutFav)
    ConstraintLayout layoutFav;
    @BindView(R.id.viewX3)
    View viewX3;
    @BindView(R.id.layoutNoti)
    ConstraintLayout layoutNoti;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.layoutAchive)
    ConstraintLayout layoutAchive;
    @BindView(R.id.view35)
    View view35;
    @BindView(R.id.layoutPassword)
    ConstraintLayout layoutPassword;
    @BindView(R.id.app_bar_layout)
    LinearLayout appBarLayout;
    @BindView(R.id.imgAvt)
    CircleImageView imgAvt;
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.rcvAchive)
    RecyclerView rcvAchive;
    User user;
    @BindView(R.id.layoutProfile)
    ConstraintLayout layoutProfile;
    @BindView(R.id.imageView11)
    ImageView imageView11;
    @BindView(R.id.imageView114)
    ImageView imageView114;
    @BindView(R.id.imageView115)
    ImageView imageView115;
    @BindView(R.id.imageView113)
    ImageView imageView113;
    @BindView(R.id.imageView112)
    ImageView imageView112;
    @BindView(R.id.sw)
    Switch sw;
    @BindView(R.id.textView19)
    TextView textView19;
    private ProfileContract.ProfilePresenter presenter;
    private String imagePath;
    private int pageSize = 1000;
    private boolean loading = false;
    int page = 1;

    @Override
    protected void initData() {
        // The presenter gets this activity as its view; every show and hide callback below is
        // answered from it.
        presenter = new ProfilePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profiles;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        swipe.setOnRefreshListener(this);
        // A tap on the avatar picks, crops and uploads a new one once the storage permission is there.
        imgAvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkStoragePermission()) {
                    pickPhotoWithPermission();
                }
            }
        });
        // When the music key has never been saved, it defaults to true, so the switch starts
        // checked.
        sw.setChecked(AppController.getInstance().getSettings().getBoolean("music", true));

        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The choice is saved before the player is touched, so it persists even when
                // getMusicPlayer returns null and nothing plays.
                AppController.getInstance().getSettings().put("music", isChecked);

                if (getMusicPlayer() != null) {
                    if (isChecked) {
                        getMusicPlayer().start();
                    } else {
                        getMusicPlayer().pause();
                    }
                }
            }
        });
    }

    @OnClick(R.id.imgBtn_back_toolbar)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.imgBtn_Search_toolbar)
    public void onClickSearch() {
        startActivity(new Intent(ProfilesActivity.this, SearchActivity.class));
    }

    @Override
    public void onRefresh() {
        // The swipe spinner started by this gesture is stopped through hideLoading or
        // hideRefreshing, both of which end in swipe.setRefreshing(false).
        presenter.loadProfile();
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {
        hideRefreshing();
    }

    @Override
    public void showProfileFetched() {
        // RESULT_OK tells the screen that started this one that the profile loaded. Logout later
        // replaces it with RESULT_CANCELED.
        setResult(RESULT_OK);
        // The profile is read from the shared AppController, not passed in, so it has to be stored
        // there before this runs; a null profile would throw on getName.
        user = AppController.getInstance().getUserProfile();
        tvName.setText(user.getName());
        tvPoint.setText(user.getPoint() + " " + getString(R.string.point));
        // Without an avatar URL, the image view keeps whatever it showed before.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            Picasso.with(this).load(user.getAvatar()).fit().centerCrop().into(imgAvt);

        }

        // This runs on every fetch, so each refresh installs a new horizontal layout manager. A
        // null achievement list keeps any adapter set by an earlier fetch.
        rcvAchive.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvAchive.setHasFixedSize(true);

        if (user.getAchievement() != null) {
            ArchivementProfileAdapter archivementAdapter = new ArchivementProfileAdapter(user.getAchievement(), this);
            rcvAchive.setAdapter(archivementAdapter);
        }
    }

    @OnClick({R.id.imgBtn_back_toolbar, R.id.layoutFav, R.id.layoutNoti, R.id.layoutAchive, R.id.layoutPassword, R.id.layoutProfile, R.id.layoutLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
            case R.id.layoutFav:
                startActivity(new Intent(this, FavouriteActivity.class));
                break;
            case R.id.layoutNoti:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.layoutAchive:
                startActivity(new Intent(this, AchievementActivity.class));
                break;

            case R.id.layoutProfile:
                // This is the ProfilesActivity in the update package, a different class with the
                // same simple name, so it is written out in full.
                startActivity(new Intent(this, com.talvivia.vinenglish2020.ui.tabprofile.update.ProfilesActivity.class));
                break;

            case R.id.layoutLogout:
                // Logout: the in-memory profile and the stored profile and token are cleared
                // before the splash screen starts. CLEAR_TOP with SINGLE_TOP reuses an existing
                // splash instance in the task, and finishAffinity then finishes this activity and
                // the ones below it in the task.
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AppController.getInstance().setUserProfile(null);
                AppController.getInstance().getSettings().remove("profile");
                AppController.getInstance().getSettings().remove("token");
                startActivity(intent);
                setResult(RESULT_CANCELED);
                finishAffinity();
                break;
        }

    }

    /**
     * Asks RxPermissions for camera and write access. The Observer is raw, so onNext(Object) casts
     * each emission to Boolean and forwards it to the typed overload. Only a true value, which
     * RxPermissions emits when every requested permission is granted, opens the picker for a
     * single photo with request code 233. onActivityResult checks for that same code.
     */
    private void pickPhotoWithPermission() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable c) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onNext((Boolean) o);
                    }

                    public void onNext(Boolean value) {
                        if (value) {
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setShowGif(true)
                                    .setPreviewEnabled(false)
                                    .start(ProfilesActivity.this, 233);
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

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches on it.
     */
    private static final int CHOOSE_IMAGE_AVATAR = 111;

    /**
     * Returns true without prompting when either storage permission is already held. Only when
     * both are missing does it open the system prompt and return false; the tap then ends here,
     * and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, CHOOSE_IMAGE_AVATAR);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CHOOSE_IMAGE_AVATAR: {
                // When this condition is not met, the else branch goes on to
                // pickPhotoWithPermission, and the grant result of that RxPermissions request
                // decides whether the picker opens.
                if (grantResults.length > 2 && grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                } else {
                    pickPhotoWithPermission();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First avatar step: the picker returns a list of paths, and only the first is used
        // because the picker was limited to one photo. If the file at that path no longer exists,
        // a toast is shown and the flow stops there.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

            File file = new File(photos.get(0));
            if (!file.exists()) {
                Toast.makeText(this, "File không tồn tại.", Toast.LENGTH_SHORT).show();
                return;
            }

            // CropImage opens its own activity and returns to this method with
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(Uri.fromFile(file)).start(this);
        }

        // Second avatar step: a successful crop gives a file URI whose path becomes the File that
        // is uploaded. A crop error is shown through showError. Any other result code, such as a
        // cancel, does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                File file = new File(resultUri.getPath());
                presenter.uploadAvatar(file);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                showError(error.getMessage());
            }
        }

        if (requestCode == 1001 && resultCode == RESULT_OK) {
            presenter.loadProfile();
        }
    }

    @Override
    public void showAvatarUploaded() {
        presenter.loadProfile();
        setResult(RESULT_OK);
    }

    @Override
    public void showPasswordChanged() {
        // Reloading refreshes the displayed profile before the success toast is shown.
        presenter.loadProfile();
        Toast.makeText(this, R.string.update_infor_success_txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProfileUpdated() {
        openActivity(this, MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so it is told before the activity
        // itself is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void hideRefreshing() {
        // hideLoading ends here as well, so either callback stops the swipe spinner.
        swipe.setRefreshing(false);
    }

    @Override
    public void logError(String str) {
        com.blankj.utilcode.util.LogUtils.e(str);
    }

    @Override
    public void showError(String message) {
        // Errors are logged and also shown as a short toast, unlike logError, which only logs.
        com.blankj.utilcode.util.LogUtils.e(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReloadRequested() {
        // A reload request does the same as a swipe: one loadProfile call.
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including its first display and coming back from the edit
        // or favourites screens, reloads the profile, so changes made there show up.
        onRefresh();
    }
}
