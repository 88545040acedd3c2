/*
 * A form for sending feedback. It shows the stored user's name, takes a star rating and text, and
 * sends them with the id from the intent's "msg" extra. The toolbar back button, the system back
 * key, and the end of a submit, whether it succeeds or fails, all start MainActivity and call
 * finishAffinity. Views are bound in onCreate and again in initViews.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiCallback;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.network.api.ApiResponse;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.main.MainActivity;
import com.talvivia.vinenglish2020.ui.search.SearchActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Response;

public class MakeNewFeedbackActivity extends BaseActivity {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.imgBtn_Search_toolbar)
    ImageView imgBtnSearchToolbar;
    @BindView(R.id.avt)
    CircleImageView avt;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvContent)
    EditText tvContent;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_feedback;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected void initData() {
        // When no profile is stored, the name field keeps its text from the layout.
        User user = AppController.getInstance().getUserProfile();
        if (user != null) {
            tvName.setText(user.getName());
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // SINGLE_TOP reuses MainActivity only if it is already at the top of the stack.
        // finishAffinity then closes this activity and those below it that share its affinity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * One handler serves all three buttons and tells them apart by view id.
     */
    @OnClick({R.id.imgBtn_back_toolbar, R.id.imgBtn_Search_toolbar, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                // Takes the same path as onBackPressed.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finishAffinity();
                break;
            case R.id.imgBtn_Search_toolbar:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.submit:
                LogUtils.e(ratingBar.getRating());
                // Whether or not the feedback is sent, the user goes back to the main screen.
                ApiClient.getService().sendFeedback(getCurrentUser().getUserId(), getIntent().getExtras().getInt("msg"), ratingBar.getRating(), tvContent.getText().toString()).enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // A Toast outlives the activity that shows it, so the message stays
                        // visible over MainActivity.
                        Toast.makeText(MakeNewFeedbackActivity.this, R.string.feedback_sc, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MakeNewFeedbackActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finishAffinity();
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse> call, Throwable t) {
                        // On failure no message is shown, and the user reaches the same screen as
                        // after a success.
                        Intent intent = new Intent(MakeNewFeedbackActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finishAffinity();
                    }
                });
                break;
        }
    }
}
