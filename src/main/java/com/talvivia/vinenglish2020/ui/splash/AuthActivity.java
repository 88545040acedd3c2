/*
 * Shows the sign-in entry layout; its only action, btnLogin, starts LoginActivity on top of it.
 */
package com.talvivia.vinenglish2020.ui.splash;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.login.LoginActivity;

/**
 * Sign-in entry, reached from SplashActivity when no session is stored. btnLogin opens the login
 * form.
 */
public class AuthActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @OnClick(R.id.btnLogin)
    public void onClick(View view) {
        // A plain Intent without flags, and this screen is not finished, so back from the login
        // form returns here.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
