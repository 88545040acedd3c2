/*
 * Settings screen: a toolbar with a back button and a scrollable list of text rows, all routed
 * through one click handler. initViews binds the views and then sets the toolbar title, and
 * initData does nothing here. Rows open the profile screen or the scrolling privacy screen, show a
 * toast, or log out. Logout clears the in-memory profile and the stored "profile" and "token"
 * settings, then restarts at the splash screen, whose login check then sends the user to sign in.
 */
package com.talvivia.vinenglish2020.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.base.ScrollingActivity;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.tabprofile.profile.ProfilesActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.tvLang)
    TextView tvLang;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.tvRateMe)
    TextView tvRateMe;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.scroll)
    ScrollView scroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // Binding must come first: until it runs, tvTitleToolbar and the other @BindView fields
        // are null.
        ButterKnife.bind(this);
        tvTitleToolbar.setText("Cài đặt");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all seven clickable views. The switch picks the action by view id, and an
     * id not listed does nothing.
     */
    @OnClick({R.id.imgBtn_back_toolbar, R.id.tvProfile, R.id.tvLang, R.id.tvPrivacy, R.id.tvRateMe, R.id.tvIntro, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
            case R.id.tvProfile:
                startActivity(new Intent(this, ProfilesActivity.class));
                break;
            case R.id.tvLang:
                showToast("Tính năng này đang trong quá trình phát triển.", 1);
                break;
            case R.id.tvPrivacy:
                startActivity(new Intent(this, ScrollingActivity.class));
                break;
            case R.id.tvRateMe:
                showToast("Tính năng này đang trong quá trình phát triển.", 1);
                break;
            case R.id.tvIntro:
                showToast("Tính năng này đang trong quá trình phát triển.", 1);
                break;
            case R.id.tvLogout:
                logout();
                break;
        }
    }

    /**
     * Clears the session and restarts the app at the splash screen. The in-memory profile and the
     * stored "profile" and "token" entries are removed before the splash screen starts, so its
     * login check finds no profile and routes to sign-in. finishAffinity then closes this activity
     * and the ones below it in the task, so back cannot return to a signed-in screen.
     */
    protected void logout() {
        Intent intent = new Intent(this, SplashActivity.class);
        // If a SplashActivity is already in the task, these two flags clear the activities above
        // it and deliver the intent to it rather than creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        AppController.getInstance().setUserProfile(null);
        AppController.getInstance().getSettings().remove("profile");
        AppController.getInstance().getSettings().remove("token");

        startActivity(intent);
        finishAffinity();
    }

    /**
     * Hands BaseActivity the id of this screen's scroll view.
     */
    @Override
    protected int getMenuId() {
        return R.id.scroll;
    }
}
