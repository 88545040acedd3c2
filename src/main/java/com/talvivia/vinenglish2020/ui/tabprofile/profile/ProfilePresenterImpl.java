package com.talvivia.vinenglish2020.ui.tabprofile.profile;

import android.net.Uri;

import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiClient;

import java.io.File;

/**
 * Creates its own ProfileModelImpl with itself as listener. After detachView() the view is null.
 * Callbacks then return early, but the request methods use the view unguarded, so they must not be
 * called after detach.
 */
public class ProfilePresenterImpl implements ProfileContract.ProfilePresenter {
  ProfileContract.ProfileModel model;
  ProfileContract.ProfileView view;


  public ProfilePresenterImpl(ProfileContract.ProfileView view) {
    this.view = view;
    model = new ProfileModelImpl(this);
  }

  @Override
  public void changePassword(String id, String oldPwd, String newPwd, String confirmPwd) {
    view.showLoading();
    model.changePassword(id, oldPwd,newPwd,confirmPwd);
  }

  @Override
  public void loadProfile() {
    view.showLoading();
    // The "profile" setting holds the cached user as JSON, and defaults to empty when it was never
    // stored.
    String profileJson =
            AppController.getInstance().getSettings().getString("profile", "");
    // With no stored profile, no request is sent, loading ends and only a message is shown.
    if (profileJson.isEmpty()) {
      showMessage("not found");
    } else {
      view.showLoading();
      model.fetchProfile(profileJson);
    }
  }

  @Override
  public void onProfileUpdated(User user) {
    if (view == null) return;
    view.hideLoading();
    // The app-wide profile is replaced before the view is notified, so the view reads the new
    // user.
    AppController.getInstance().setUserProfile(user);
    view.showProfileUpdated();
  }

  @Override
  public void uploadAvatar(File file) {
    view.showLoading();
    model.uploadAvatar(file, ApiClient.prepareFilePart("img", Uri.fromFile(file)));
  }


  @Override
  public void updateProfile(String name, String phone, String email, String newPass) {
    view.showLoading();
    model.updateProfile(name, phone,email, newPass);
  }



  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void onPasswordChanged() {
    if (view == null) return;
    view.hideLoading();
    view.showPasswordChanged();
  }

  @Override
  public void onProfileFetched(User user) {
    if (view == null) return;
    view.hideLoading();
    AppController.getInstance().setUserProfile(user);
    view.showProfileFetched();
  }

  @Override
  public void onFailure() {
    if (view == null) return;
    view.hideLoading();
    // A fetch that brings no profile reaches the view as an expired session (network errors go to
    // showError).
    view.onUnauthorized();
  }


  @Override
  public void onAvatarUploaded() {
    if (view == null) return;
    view.hideLoading();
    view.showAvatarUploaded();
  }


  @Override
  public void showError(String message) {
    if (view==null)return;
    view.hideLoading();
    view.showError(message);
  }

  @Override
  public void showMessage(String message) {
    if (view == null) return;
    view.hideLoading();
    view.showMessage(message);
  }

  @Override
  public void onUnauthorized() {
    if (view == null) return;
    view.hideLoading();
    view.onUnauthorized();
  }
}
