/*
 * Edits the signed-in user's profile. The presenter loads the profile into AppController and then
 * calls back, and showUser reads the user from there rather than from the callback;
 * pull-to-refresh reloads it the same way. Saving sends the edited name with the shown phone, and
 * a success toast is followed by another load. An avatar change runs three steps in order: runtime
 * permissions, the photo picker under request 233, then the cropper, whose output file is uploaded
 * before the profile is reloaded with the new image. onUnauthorized logs the user out.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * Edit-profile screen, opened from the profile's "Edit profile" row. It shows the stored user,
 * saves an edited name, and a tap on the avatar picks a photo, crops it and uploads it.
 */
public class ProfilesActivity extends BaseActivity implements ProfileContract.ProfileStatusView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.name_txt_1)
    EditText nameTxt1;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Set in initData, which runs before any click or refresh can reach it.
     */
    private ProfileContract.ProfilePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_profile;
    }

    @Override
    protected void initViews() {
        swipe.setOnRefreshListener(this);
        // The layout's save button has no binding in ProfilesActivity_ViewBinding.
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveName();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ProfilePresenterImpl(this);
        presenter.loadProfile();
    }

    private void saveName() {
        // The data source takes the id, phone and email from the stored user and sends the second
        // value as the date of birth.
        presenter.updateProfile(nameTxt1.getText().toString(), "", phoneTxt.getText().toString(), "");
    }

    @OnClick(R.id.profile_image)
    public void onViewClicked(View view) {
        // RxPermissions emits true only when both camera and storage are granted; a denial does
        // nothing.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // The picker answers under request code 233 in onActivityResult.
                        if (granted) {
                            // One photo at most, with the camera offered and no preview step.
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setShowGif(true)
                                    .setPreviewEnabled(false)
                                    .start(ProfilesActivity.this, 233);
                        }
                    }
                });
    }

    @OnClick(R.id.btnBack)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results arrive here in turn: first the picker's, which starts the cropper, then the
        // cropper's under CropImage's own request code.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Only the first path is used; setPhotoCount(1) allows no more than one.
            File file = new File(photos.get(0));
            // A missing file stops here with a toast, and no crop starts.
            if (!file.exists()) {
                Toast.makeText(this, "File không tồn tại.", Toast.LENGTH_SHORT).show();
                return;
            }
            // CropImage sends its result back to this activity under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(Uri.fromFile(file)).start(this);
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The cropped file, not the picked one, is uploaded.
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            // getPath turns the file Uri back into a filesystem path for File.
            presenter.uploadAvatar(new File(resultUri.getPath()));
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadProfile();
    }

    /** Shows the user that the presenter stored in AppController. */
    private void showUser() {
        // Precondition: a user is stored, since the presenter stores it before these callbacks
        // run.
        User user = AppController.getInstance().getUserProfile();
        nameTxt.setText(user.getName());
        phoneTxt.setText(user.getPhone());
        // The editable name is reset too, so unsaved edits are replaced on every refresh.
        nameTxt1.setText(user.getName());
        // A null or empty avatar keeps the current image; fit and centerCrop scale the photo to
        // the circle view's size.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            Picasso.with(this).load(user.getAvatar()).fit().centerCrop().into(profileImage);
        }
    }

    @Override
    public void showSessionSaved() {
        showUser();
    }

    @Override
    public void onProfileLoaded() {
        showUser();
    }

    @Override
    public void showAvatarUploaded() {
        // Reloads the profile, which now carries the new avatar.
        presenter.loadProfile();
    }

    @Override
    public void showProfileUpdated() {
        // Toast, then reload, so the header shows the saved name once the load returns.
        Toast.makeText(this, R.string.update_infor_success_txt, Toast.LENGTH_SHORT).show();
        presenter.loadProfile();
    }

    @Override
    public void hideLoading() {
        // showLoading is left at its no-op default, so only a pull shows the spinner and this
        // stops it.
        swipe.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String message) {
        // Logged as well as shown, unlike the default no-op.
        LogUtils.e(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnauthorized() {
        // logout clears the stored session and returns to the splash screen.
        logout();
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so later results don't reach this destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }
}
