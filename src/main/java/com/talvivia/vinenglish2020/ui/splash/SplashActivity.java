/*
 * Entry screen that decides where the app goes. After setting the layout and binding, it builds
 * the presenter and, 500 ms later, asks it to check the stored login. The presenter answers
 * through navigateToMain or onLoadFailed, which open the main screen or the sign-in screen and
 * finish this one. A button lets the user go straight to sign-in. onDestroy detaches the
 * presenter, so the delayed check and any late network result do nothing once the screen is gone.
 */
package com.talvivia.vinenglish2020.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements SplashContract.SplashView {

    @BindView(R.id.textView4)
    TextView tvName;


    private LoadingDialog loadingDialog;
    private SplashContract.SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);

        presenter = new SplashPresenterImpl(this);


        // The check is posted rather than run directly. If the activity is destroyed within the
        // 500 ms, checkLogin sees the detached view and returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkLogin();
            }
        }, 500);
    }

    /**
     * Bound to button2; opens sign-in at once without waiting for the login check.
     */
    @OnClick(R.id.button2)
    public void onClick() {
        // navigate to auth screen
        navigateToAuth();
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideLoading();
    }

    /**
     * Same navigation as onLoadFailed; the message is only logged.
     */
    public void onLoginRequired(String errorMessage) {
        // show login form
        LogUtils.e(errorMessage);
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        LogUtils.e(errorMessage);
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        // Must run so that callbacks arriving after destruction find a null view and stop.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }



    @Override
    public void navigateToAuth() {
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that this activity's text can use its custom
        // fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
