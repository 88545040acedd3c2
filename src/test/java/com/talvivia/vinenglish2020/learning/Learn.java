package com.talvivia.vinenglish2020.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizFragment;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizResultFragment;
import com.talvivia.vinenglish2020.ui.views.QuizPromptDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared steps of the learning tests: the session, the lesson intent, media and screen results. */
final class Learn {
    /** Every MediaPlayer the app creates (the platform player under Robolectric's shadow). */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    private Learn() {
    }

    /** Media is known to the shadow player (1 min long, prepared after 10 ms); players are recorded. */
    static void media() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The session as login leaves it: the profile and the "STUDENT_ID" string. */
    static void signIn(String userId) {
        Backend.start();
        Backend.signIn(userId);
        PrefsManager.getInstance(app()).putString("STUDENT_ID", userId);
    }

    /** ChooseLevelActivity's intent: the course's lessons (the backend's getLessons answer) and "pos". */
    static Intent lesson(String userId, int courseId, int pos) throws IOException {
        CourseDetail course = ApiClient.getService().getLessons(courseId, 1, userId).execute().body().getData();
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", course);
        bundle.putInt("pos", pos);
        return new Intent(app(), LearningActivity.class).putExtra("bundle", bundle);
    }

    /** A player with this source is playing. */
    static boolean playing(String url) {
        for (ShadowMediaPlayer p : players) {
            if (DataSource.toDataSource(url).equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** The dialog on screen. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    static void result(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page a FragmentPagerAdapter shows at pos in the pager with this id. */
    static Fragment page(FragmentManager fm, int pagerId, int pos) {
        return fm.findFragmentByTag("android:switcher:" + pagerId + ":" + pos);
    }

    /** Goes on through the topic at pos to its end (swipes to the last page, taps next): the quiz prompt. */
    static QuizPromptDialog endTopic(LearningActivity learning, int pos) {
        View topic = page(learning.getSupportFragmentManager(), R.id.framelayout, pos).getView();
        ViewPager pages = topic.findViewById(R.id.viewpager2);
        if (pages != null) {
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        }
        while (!(ShadowDialog.getLatestDialog() instanceof QuizPromptDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            topic.findViewById(R.id.next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (QuizPromptDialog) ShadowDialog.getLatestDialog();
    }

    /** Takes the quiz from the prompt at the end of the topic: the quiz screen, its questions loaded. */
    static QuizFragment quiz(LearningActivity learning, int pos) {
        endTopic(learning, pos).findViewById(R.id.quiz_prompt_quiz).performClick();
        QuizFragment quiz = Backend.launch(Backend.awaitNext(learning));
        Backend.await(() -> ((ViewPager) quiz.findViewById(R.id.viewpager)).getAdapter() != null || quiz.isFinishing()
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return quiz;
    }

    /** Picks the answers ("1".."4" = a..d) question by question with next: the result screen. */
    static QuizResultFragment answer(QuizFragment quiz, int... answers) {
        for (int i = 0; i < answers.length; i++) {
            View question = page(quiz.getSupportFragmentManager(), R.id.viewpager, i).getView();
            question.findViewById(new int[]{R.id.radA, R.id.radB, R.id.radC, R.id.radD}[answers[i] - 1]).performClick();
            quiz.findViewById(R.id.btnNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Backend.launch(Backend.awaitNext(quiz));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The user's points, as the backend stores them. */
    static int points(String userId) throws IOException {
        return ApiClient.getService().getProfile(userId, 1).execute().body().getData().getPoint();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
