/*
 * Declares the profile feature's contract. The presenter takes user actions and passes them to the
 * data source. Because ProfilePresenter also extends ProfileView, the same presenter object
 * receives the data source's results. It then forwards them to the screen through
 * ProfileStatusView.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.update;

import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BasePresenter;
import com.talvivia.vinenglish2020.ui.base.BaseView;
import com.talvivia.vinenglish2020.ui.base.BaseCallback;

import okhttp3.MultipartBody;

import java.io.File;

public interface ProfileContract {

    interface ProfileView extends BaseCallback {

        void showSavedProfile(User profile);

        void showSaveSuccess();

        void showProfile(User profile);

        void showEmptyProfile();

        void showUploadSuccess();
    }

    /**
     * Extending ProfileView lets a presenter pass itself to its data source as the callback
     * target, so one object both starts requests and handles their outcomes.
     */
    interface ProfilePresenter extends BasePresenter, ProfileView {
        void saveProfile(String fullName, String dateOfBirth, String phoneNumber, String address);
        void loadProfile();

        void uploadAvatar(File avatar);

        void updateProfile(String fullName, String dateOfBirth, String phoneNumber, String address);
    }

    interface ProfileStatusView extends BaseView {

        void showSessionSaved();

        void onProfileLoaded();

        void showAvatarUploaded();

        void showProfileUpdated();
    }

    interface ProfileDataSource {

        void saveProfile(String fullName, String dateOfBirth, String phoneNumber, String address);

        /**
         * Takes the stored user as a JSON string rather than an id; the implementation parses it
         * to find which profile to request.
         */
        void fetchProfile(String profileJson);

        void uploadAvatar(File avatar, MultipartBody.Part file);

        void updateProfile(String fullName, String dateOfBirth, String phoneNumber, String address);
    }
}
