/*
 * Lets a user log in with an email or phone number and a password, as a normal user or, with the
 * checkbox ticked, as an admin. initData builds the loading dialog and the presenter, and
 * initViews binds the layout's views. Each tap on the login button hands the two texts and the
 * type to LoginPresenterImpl, which checks them and calls the server. The presenter then calls
 * back into showLoading, hideLoading, showMessage, showError or onLoginSuccess. On success the
 * activity stores the user's id and name, stops any music player and replaces itself with
 * MainActivity.
 */
package com.talvivia.vinenglish2020.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.views.LoadingDialog;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    private static final int REQUEST_CODE = 1000;
    private LoginContract.LoginPresenter presenter;

    @BindView(R.id.edtEmailPhone)
    EditText edtEmailPhone;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.btnLogin)
    LinearLayout submit;
    @BindView(R.id.checkBox_admin)
    CheckBox ckbAdmin;

    private LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        // The presenter keeps this activity as its view and creates its own LoginRemoteImpl, so
        // each activity has one presenter and one remote of its own.
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        // Fills edtEmailPhone, edtPassword, submit and ckbAdmin and wires both @OnClick handlers;
        // any use of those fields before this runs throws NullPointerException.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_login;
    }

    @Override
    protected int getMenuId() {
        return R.id.scrollview;
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked(View view) {
        // Only btnLogin is routed to this overload, so the switch has a single case; the back
        // image uses the no-argument onViewClicked below.
        switch (view.getId()) {
            case R.id.btnLogin:
                // 2 when logging in as admin, 1 otherwise
                int type;
                if (ckbAdmin.isChecked())
                    type = 2;
                else
                    type = 1;
                // The texts are passed untrimmed, so a field holding only spaces passes the
                // presenter's isEmpty checks and is sent to the server.
                presenter.login(edtEmailPhone.getText().toString(), edtPassword.getText().toString(), type);
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUserReceived(User user) {

    }

    @Override
    public void onLoginSuccess(User user) {
        // By the time this runs, the presenter has already stored the profile, id and token in
        // AppController; these two keys add the id and name to the preferences.
        PrefsManager.getInstance(this).putString("STUDENT_ID", user.getUserId());
        PrefsManager.getInstance(this).putString("NAME_STUDENT", user.getName());

        // The music flag is set to false only when a player exists; with no player the settings
        // are left as they were.
        if (getMusicPlayer() != null) {
            getMusicPlayer().stop();
            AppController.getInstance().getSettings().put("music", false);
        }

        // RESULT_OK goes to any caller that started this screen for a result, and finish() takes
        // the login screen off the back stack behind MainActivity.
        setResult(RESULT_OK);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromLogin", true);
        startActivity(intent);
        finish();


    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy makes the presenter drop any server reply that arrives
        // later, so no dialog is shown on a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideLoading();
    }

    @Override
    public void showError(String message) {
        // The server text goes only to LogUtils.e. The user always sees the generic unknown-error string.
        LogUtils.e(message);
        showDialog(getString(R.string.error_unk), getString(R.string.back), R.drawable.bg_button_red_dialog, R.drawable.ic_error);

    }

    @Override
    public void showMessage(String message) {
        LogUtils.e(message);
        // Unlike showError, this shows the message itself, such as the validation text or the
        // server's message.
        showDialog(message, getString(R.string.back), R.drawable.bg_button_red_dialog, R.drawable.ic_error);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onUnauthorized() {

    }


    @OnClick(R.id.imgBtn_back_toolbar)
    public void onViewClicked() {
        onBackPressed();
    }
}
