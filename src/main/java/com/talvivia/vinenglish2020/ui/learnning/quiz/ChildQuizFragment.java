/*
 * Shows one multiple-choice question from its arguments. initData fills in the question text and
 * an optional Picasso image, and sets up to four answer buttons, hiding any whose text is null or
 * empty. The result string picks the correct button: "1" to "3" map to A to C and any other value
 * maps to D. onNext compares the checked button with it and records completion on the question.
 * When AppController reports review mode, initData and onResume colour that button red, and
 * onResume also clears checks and colours when AppController asks for a reset.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;

/**
 * Implements NextPreviousListener so the quiz screen can call onNext on a page to grade it.
 */
public class ChildQuizFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, CompoundButton.OnCheckedChangeListener, NextPreviousListener {

    private static final String TAG = "ChildQuizFragment";
    @BindView(R.id.tvQuest)
    TextView tvQuest;
    @BindView(R.id.radA)
    RadioButton radA;
    @BindView(R.id.radB)
    RadioButton radB;
    @BindView(R.id.radC)
    RadioButton radC;
    @BindView(R.id.radD)
    RadioButton radD;
    @BindView(R.id.radGroup)
    RadioGroup radGroup;
    QuizQuestion question;
    Unbinder unbinder;
    @BindView(R.id.imageView5)
    ImageView img;
    /**
     * Set in onNext from the question's result string and compared in the same call.
     */
    int correctAnswerId;
    /**
     * Read from the "isReview" argument in initData; the review branches below test
     * AppController's flag instead.
     */
    boolean isReview;

    MediaPlayer player;

    /**
     * The "msg" key holds the question, "pos" its index and "isReview" the review flag.
     * initData and onResume read "msg" and "isReview" back; this class never reads "pos".
     */
    public static ChildQuizFragment newInstance(QuizQuestion question, int pos, boolean isReview) {
        Bundle args = new Bundle();
        args.putParcelable("msg", question);
        args.putInt("pos", pos);
        args.putBoolean("isReview", isReview);
        ChildQuizFragment fragment = new ChildQuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        // Must run before the listener below, since radGroup stays null until ButterKnife binds it
        // to the inflated view.
        ButterKnife.bind(this, view);
        // Plays a short pop sound on every selection change in the group; each player is released
        // once its sound has played.
        radGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new player is made for each change and freed by its own completion listener,
                // so quick taps can leave several players playing at once.
                MediaPlayer bubblePop = MediaPlayer.create(getContext(), R.raw.bubble_pop_3);
                bubblePop.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                bubblePop.start();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    protected void initData() {
        // Expects newInstance to have stored a QuizQuestion under "msg"; if it is missing,
        // question is null and the next line throws.
        question = getArguments().getParcelable("msg");
        // A null or empty image path hides the image view instead of asking Picasso to load it.
        if(question.getImage() == null || question.getImage().isEmpty()) {
            img.setVisibility(View.GONE);
        } else {
            Picasso.with(getContext()).load(question.getImage()).fit().centerCrop().into(img);
        }
        isReview = getArguments().getBoolean("isReview");
        tvQuest.setText(question.getQuestion());
        // The same rule holds for all four answers: null or empty text hides the button, so a
        // two-choice question shows only A and B.
        if(question.getAnswerA() == null || question.getAnswerA().isEmpty())
            radA.setVisibility(View.GONE);
        else radA.setText(question.getAnswerA());

        if(question.getAnswerB() == null || question.getAnswerB().isEmpty())
            radB.setVisibility(View.GONE);
        else radB.setText(question.getAnswerB());

        if(question.getAnswerC() == null || question.getAnswerC().isEmpty())
            radC.setVisibility(View.GONE);
        else radC.setText(question.getAnswerC());

        if(question.getAnswerD() == null || question.getAnswerD().isEmpty())
            radD.setVisibility(View.GONE);
        else radD.setText(question.getAnswerD());

        // In review mode the correct answer is highlighted in red
        if(AppController.getInstance().isReviewMode()) {
            // Result "2" marks B and "3" marks C; any other value, such as "4" or an unknown
            // string, falls through to D, and getResult must not be null.
            if(question.getResult().equals("1"))
                radA.setTextColor(Color.RED);
            else if(question.getResult().equals("2"))
                radB.setTextColor(Color.RED);
            else if(question.getResult().equals("3"))
                radC.setTextColor(Color.RED);
            else radD.setTextColor(Color.RED);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quiz_item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Called by the quiz screen on the page being left and on the last page before results; the
     * outcome is stored with setCompleted on the question.
     */
    @Override
    public void onNext() {
        // correctAnswerId holds the id of the button with the correct answer
        if(question.getResult().equals("1"))
            correctAnswerId = radA.getId();
        else if(question.getResult().equals("2"))
            correctAnswerId = radB.getId();
        else if(question.getResult().equals("3"))
            correctAnswerId = radC.getId();
        else correctAnswerId = radD.getId();

        // With nothing checked, getCheckedRadioButtonId returns -1, which matches none of the
        // button ids, so an unanswered question counts as not completed.
        if(radGroup.getCheckedRadioButtonId() == correctAnswerId)
            question.setCompleted(true);
        else question.setCompleted(false);
        // Logs the question name and outcome at error level each time a page is graded.
        com.blankj.utilcode.util.LogUtils.e(question.getName() + " - " + question.isCompleted());
    }

    @Override
    public void onPrevious() {
    }

    /**
     * Each time the page resumes in review mode it reapplies the red highlight and disables all
     * four buttons, so answers can't change.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppController.getInstance().isReviewMode()) {
            question = getArguments().getParcelable("msg");
            if(question.getResult().equals("1"))
                radA.setTextColor(Color.RED);
            else if(question.getResult().equals("2"))
                radB.setTextColor(Color.RED);
            else if(question.getResult().equals("3"))
                radC.setTextColor(Color.RED);
            else radD.setTextColor(Color.RED);
            radA.setEnabled(false);
            radB.setEnabled(false);
            radC.setEnabled(false);
            radD.setEnabled(false);

        }
        // A requested reset unchecks all four buttons and restores the accent colour, undoing any
        // red highlight.
        if(AppController.getInstance().shouldResetAnswers()) {
            radD.setChecked(false);
            radC.setChecked(false);
            radB.setChecked(false);
            radA.setChecked(false);

            radD.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            radC.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            radB.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            radA.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        }

    }

    /**
     * Starts playback as soon as a MediaPlayer reports that it is prepared.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
