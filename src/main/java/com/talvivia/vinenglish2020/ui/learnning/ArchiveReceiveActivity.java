/*
 * Celebration screen opened after the last unit of a course: it plays an applause clip as soon as
 * its views are bound and offers three actions. One action goes on to the feedback form, carrying
 * the course id it received under the "msg" extra and closing the task behind it. Another opens
 * the achievements screen, and the third sends a store link as plain text to any app that accepts
 * ACTION_SEND. The applause player is stopped and reset on pause and released on destroy.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.achivement.AchievementActivity;
import com.talvivia.vinenglish2020.ui.base.BaseActivity;
import com.talvivia.vinenglish2020.ui.feedback.MakeNewFeedbackActivity;

public class ArchiveReceiveActivity extends BaseActivity {
    /**
     * Created in initViews and owned by this activity; it is null once onDestroy has released it,
     * which is why both lifecycle hooks check for null.
     */
    MediaPlayer applausePlayer;
    @BindView(R.id.imageView15)
    ImageView imageView15;
    @BindView(R.id.imgAvt)
    ImageView imgAvt;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout constraintLayout5;
    @BindView(R.id.btnLogin)
    LinearLayout btnLogin;
    @BindView(R.id.tvStep3)
    TextView tvStep3;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.imgLinkToAchievement)
    ImageView imgLinkToAchievement;

    @Override
    public void startPresenter() {
        super.startPresenter();
        // The base presenter is started and its view is detached straight away, since this screen
        // makes no presenter calls.
        getPresenter().detachView();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // MediaPlayer.create returns a player that is already prepared, so start can follow with
        // no prepare call.
        applausePlayer = MediaPlayer.create(this, R.raw.applause);
        applausePlayer.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a clip that is still playing is stopped; reset then returns the player to its idle
        // state, and nothing restarts it on resume.
        if (applausePlayer != null && applausePlayer.isPlaying()) {
            applausePlayer.stop();
            applausePlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        if (applausePlayer != null) {
            applausePlayer.release();
            applausePlayer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnLogin, R.id.imgLinkToAchievement,R.id.imgShare})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btnLogin:
                    Intent intent = new Intent(this, MakeNewFeedbackActivity.class);
                    // Forwards the int that LearningActivity stored under "msg", which is the
                    // course id; getInt yields 0 when the key is absent.
                    intent.putExtra("msg",getIntent().getExtras().getInt("msg"));
                    startActivity(intent);
                    // finishAffinity closes this screen and the activities below it in the task,
                    // so Back from the feedback form does not return to the lesson flow.
                    finishAffinity();
                    break;
                case R.id.imgLinkToAchievement:
                    startActivity(new Intent(this, AchievementActivity.class));
                    break;
                case R.id.imgShare:
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the store page address built from this app's package
                    // name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                    break;

            }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievie_receive;
    }

    @Override
    protected int getMenuId() {
        // Zero is not a valid resource id, so no menu resource is named for this screen.
        return 0;
    }

    @Override
    protected void initData() {

    }
}
