/*
 * Defines how the profile screen's parts talk: the model runs requests and reports results through
 * ProfileListener, and the presenter extends that listener, so it receives those results itself.
 * It then drives the view's show methods. The showError, showMessage and onUnauthorized calls used
 * with these types come from the base interfaces.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.profile;

import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BaseListener;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;

import okhttp3.MultipartBody;

import java.io.File;

public interface ProfileContract {
  interface ProfileListener extends BaseListener {
    void onProfileFetched(User user);

    void onFailure();

    void onProfileUpdated(User user);

    void onPasswordChanged();


    void onAvatarUploaded();


  }

  interface ProfilePresenter extends BasePresenter,ProfileListener {

    void uploadAvatar(File file);

    void updateProfile(String name, String phone, String email, String newPassWord);

    void changePassword(String id,String oldPwd, String newPwd, String confirmPwd);

    void loadProfile();

  }

  interface ProfileModel {
    void uploadAvatar(File file, MultipartBody.Part body);

    /**
     * profileJson is the cached user as JSON; the model takes the user id from it for the request.
     */
    void fetchProfile(String profileJson);

    void updateProfile(String name, String phone, String email, String newPassWord);

    void changePassword(String id,String oldPwd, String newPwd, String confirmPwd);
  }


  interface ProfileView extends BaseView {
    void showProfileFetched();

    void showAvatarUploaded();

    void showPasswordChanged();

    void showProfileUpdated();
  }
}
