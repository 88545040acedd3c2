/*
 * Shows a feedback form and sends it for the stored student. A tap on layoutButton checks the text
 * in edContenSP, and text that passes goes with the student id to a SupportPresenter, which passes
 * it on to SupportRemote. The outcome comes back later through showResult, which opens one of two
 * prepared MessageDialogs. Dismissing either dialog closes the screen. initViews has to have run
 * before any tap, because it creates the presenter and both dialogs that the click handler and
 * showResult use.
 */
package com.talvivia.vinenglish2020.ui.support;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.support.SupportContract.SupportPresenterContract;
import com.talvivia.vinenglish2020.ui.support.SupportContract.SupportView;
import com.talvivia.vinenglish2020.ui.views.MessageDialog;

public class SupportActivity extends BaseActivity implements SupportView, MessageDialog.DialogCallback {
    private static final String tag = "SupportActivity";
    Toolbar toolbar;
    @BindView(R.id.edContenSP)
    EditText edContenSP;
    @BindView(R.id.layoutButton)
    LinearLayout layoutButton;
    ImageView backButton;
    User user;
    private CollapsingToolbarLayout collapsingToolbar;
    MessageDialog successDialog, errorDialog;

    private SupportPresenterContract presenter;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support;
    }

    @Override
    protected void initViews() {
        // The presenter keeps this activity as its view, so the result of the network call comes
        // back to showResult in this class.
        presenter = new SupportPresenter(this);
        // Both dialogs are built once and reused for every send. This activity implements
        // MessageDialog.DialogCallback and is passed to each, so dismissing either one leads to
        // onDialogDismiss.
        successDialog = new MessageDialog(this, this, "Phản hồi của bạn đã được gửi thành công!", "");
        errorDialog = new MessageDialog(this, this, "Lỗi hệ thống!", "");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.imgBtn_back_toolbar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        collapsingToolbar = findViewById(R.id.toolbar_layout);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.dark_blue_grey));
        layoutButton = findViewById(R.id.layoutButton);

        // If STUDENT_ID is absent or empty, the id stays -1, and that -1 is still sent with the
        // feedback. A stored value that is not a number makes parseInt throw NumberFormatException
        // here, during setup.
        String id = PrefsManager.getInstance(this).getString("STUDENT_ID");
        int studentId = -1;
        if (id != null && id.length() > 0) {
            studentId = Integer.parseInt(id);
        }
        // studentId is reassigned above, so it is copied into a local that never changes, because
        // the anonymous listener can only capture effectively final variables.
        int finalStudentId = studentId;
        layoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On failure, validation shows its own toast, so an invalid tap stops here and
                // nothing is sent.
                if (isContentValid()) {
                    String content = edContenSP.getText().toString();

                    // This only starts the request; the outcome arrives later through showResult.
                    presenter.sendFeedback(finalStudentId, content);

                    Log.d(tag, "onClick: " + finalStudentId + content);
                }
            }
        });
    }

    /**
     * Trims the text and checks it twice. Blank text, such as only spaces, gets the first toast.
     * One to nine characters after trimming get the second; for example, "  hello  " trims to 5
     * and fails. Ten or more characters pass. The click handler sends the untrimmed text.
     */
    public boolean isContentValid() {
        if (edContenSP.getText().toString().trim().isEmpty()) {
            showToast("Nội dung phản hồi không được trống!");
            return false;
        } else if (edContenSP.getText().toString().trim().length() < 10) {
            showToast("Nội dung phản hồi tối đa phải có 10 ký tự!");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showResult(boolean isSuccess) {
        if (isSuccess) {
            successDialog.show();
        } else {
            errorDialog.show();
        }
    }

    @Override
    public void logError(String text) {

    }

    @Override
    public void showError(String text) {

    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    public void hideRefreshing() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onReloadRequested() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onDialogDismiss() {
        successDialog.dismiss();
        errorDialog.dismiss();
        finish();
    }
}
