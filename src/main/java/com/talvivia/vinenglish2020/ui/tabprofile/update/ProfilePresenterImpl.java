/*
 * Connects ProfileStatusView to ProfileDataSourceImpl. A user action shows loading and then hands
 * off to the data source. The data source calls back into this object's ProfileView methods, which
 * hide loading and forward the result to the view. Each callback returns early once detachView has
 * cleared the view, so answers that arrive after the screen is gone are dropped.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.update;

import android.net.Uri;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiClient;

import okhttp3.MultipartBody;

import java.io.File;

public class ProfilePresenterImpl implements ProfileContract.ProfilePresenter {

    ProfileContract.ProfileStatusView view;
    ProfileContract.ProfileDataSource dataSource;

    public ProfilePresenterImpl(ProfileContract.ProfileStatusView profileStatusView) {
        this.view = profileStatusView;
        // The data source is created with this presenter as its callback target, so its results
        // come back through the ProfileView methods below.
        dataSource = new ProfileDataSourceImpl(this);
    }

    @Override
    public void saveProfile(String fullName, String dateOfBirth, String phoneNumber, String address) {
        view.showLoading();
        dataSource.saveProfile(fullName, dateOfBirth, phoneNumber, address);
    }

    @Override
    public void loadProfile() {
        view.showLoading();
        // the stored profile is a JSON string; an empty value means nothing was saved
        String profileJson = AppController.getInstance().getSettings().getString("profile", "");

        // With no stored profile, an error is shown, loading ends and no request is made.
        if (profileJson.isEmpty()) {
            // Called on this presenter, not the view, so hideLoading runs after the showLoading
            // above.
            showError("not found");
        } else {
            view.showLoading();
            dataSource.fetchProfile(profileJson);
        }
    }

    @Override
    public void showSavedProfile(User data) {
        if (view == null) return;
        view.hideLoading();
        // Caching the user here is what later uploadAvatar and updateProfile calls rely on for the
        // user id.
        AppController.getInstance().setUserProfile(data);
        view.showSessionSaved();
    }

    @Override
    public void uploadAvatar(File file) {
        view.showLoading();
        // The image goes in the multipart field named "img"; Uri.fromFile builds a file URI from
        // the path.
        MultipartBody.Part multipartFile = ApiClient.prepareFilePart("img", Uri.fromFile(file));
        dataSource.uploadAvatar(file, multipartFile);
    }

    @Override
    public void updateProfile(String fullName, String dateOfBirth, String phoneNumber, String address) {
        view.showLoading();
        dataSource.updateProfile(fullName, dateOfBirth, phoneNumber, address);
    }

    @Override
    public void detachView() {
        // Only the view reference is cleared. Requests already enqueued still finish and call
        // back, where the null checks discard them.
        view = null;
    }

    @Override
    public void showSaveSuccess() {
        if (view == null) return;
        view.hideLoading();
        view.showProfileUpdated();
    }

    @Override
    public void showProfile(User data) {
        if (view == null) return;
        view.hideLoading();
        AppController.getInstance().setUserProfile(data);
        view.onProfileLoaded();
    }

    @Override
    public void showEmptyProfile() {
        if (view == null) return;
        view.hideLoading();
        // An empty or missing profile is shown to the user as an unauthorized session.
        view.onUnauthorized();
    }

    @Override
    public void showUploadSuccess() {
        if (view == null) return;
        view.hideLoading();
        view.showAvatarUploaded();
    }

    @Override
    public void showMessage(String message) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(message);
    }

    @Override
    public void showError(String message) {
        if (view == null) return;
        view.hideLoading();
        view.showError(message);
    }

    @Override
    public void onUnauthorized() {
        if (view == null) return;
        view.hideLoading();
        view.onUnauthorized();
    }
}
