/*
 * Runs the learning flow under Robolectric with the Backend helper and ApiClient. Each test signs
 * a user in, builds with lesson the intent that LearningActivity gets from its caller, launches
 * it, and walks the topic pages, quiz, result and reward screens. Screens the app starts are read
 * with Backend.awaitNext and launched by hand, and their results are handed back through result.
 * Media playback is followed through the ShadowMediaPlayer instances recorded in PLAYERS, which
 * setUp resets; speech is followed through the shadows of the fragments' tts fields. Expected
 * values come from the same API calls the app makes.
 */
package com.talvivia.vinenglish2020.learning;

import static com.talvivia.vinenglish2020.Backend.assertOpens;
import static com.talvivia.vinenglish2020.Backend.click;
import static com.talvivia.vinenglish2020.Backend.dialog;
import static com.talvivia.vinenglish2020.Backend.said;
import static com.talvivia.vinenglish2020.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.ui.achivement.AchievementActivity;
import com.talvivia.vinenglish2020.ui.feedback.MakeNewFeedbackActivity;
import com.talvivia.vinenglish2020.ui.learnning.ArchiveReceiveActivity;
import com.talvivia.vinenglish2020.ui.learnning.FinishFirstLessonActivity;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.learnning.audio.AudioFragment;
import com.talvivia.vinenglish2020.ui.learnning.conversation.ConversationFragment;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizFragment;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizResultFragment;
import com.talvivia.vinenglish2020.ui.splash.SplashActivity;
import com.talvivia.vinenglish2020.ui.views.QuizPromptDialog;
import com.talvivia.vinenglish2020.utils.TimeUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Call;

/** From Choose level's intent the lesson player, topics, quiz and result; reward, achievements. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Before
    public void setUp() {
        // Must run before any screen creates a player, or that player goes unrecorded and playing
        // never finds it.
        media();
    }

    /** One topic a page by its type, the clock, lesson progress and study time on the backend. */
    @Test
    public void lessonPlayer() {
        // signIn also starts the backend, so it must come before courseTime and lesson.
        signIn("4");
        // The study total before the lesson; the final wait expects this plus the clock's seconds.
        int studied = courseTime();
        // pos 0 opens the lesson at its first topic.
        LearningActivity learning = Backend.launch(lesson("4", 102, 0));
        assertTrue(topic(learning, 0) instanceof AudioFragment);
        assertTrue(topic(learning, 1) instanceof ConversationFragment);
        ((ViewPager) learning.findViewById(R.id.framelayout)).setCurrentItem(1);
        // The counter shows page index 1 of the lesson's two topics as "Unit 2/2".
        assertEquals("Unit 2/2", text(learning, R.id.textView29));
        // Moving to the second topic reports progress; the backend's position is polled until it
        // reaches 2, because the report is asynchronous.
        Backend.await(() -> body(ApiClient.getService().getLessons(102, 1, "4")).getData().getPosition() == 2);

        // The clock reaches 8 characters once it shows HH:MM:SS, the form that seconds parses.
        Backend.await(() -> text(learning, R.id.tvCountTime).length() == 8);
        int clock = seconds(learning);
        // Three more seconds show that the clock is running.
        Backend.await(() -> seconds(learning) == clock + 3);
        // Ending the topic sends the time shown, so the backend total becomes the earlier total
        // plus the clock's seconds.
        endTopic(learning, 1);
        Backend.await(() -> courseTime() == studied + seconds(learning));
    }

    /** A lesson opened at a later topic: the page change ends that topic's speech. */
    @Test
    public void lessonOpenedAtLaterTopic() {
        signIn("4");
        LearningActivity learning = Backend.launch(lesson("4", 102, 1));
        // The speech engine held by the fragment of the topic the lesson opened at.
        TextToSpeech speech = ReflectionHelpers.getField(topic(learning, 1), "tts");
        ((ViewPager) learning.findViewById(R.id.framelayout)).setCurrentItem(0);
        // Leaving that page shuts the engine down.
        assertTrue(shadowOf(speech).isShutdown());
    }

    /** Summary, picture, word, video and sentence pages; speech, audio and video; the prompt. */
    @Test
    public void vocabularyTopic() {
        signIn("3");
        LearningActivity learning = Backend.launch(lesson("3", 101, 1));
        Fragment topic = topic(learning, 1);
        ViewPager pages = topic.getView().findViewById(R.id.viewpager2);
        // This vocabulary topic has 9 inner pages.
        assertEquals(9, pages.getAdapter().getCount());
        // next moves to page 1, whose word is then spoken.
        click(topic.getView(), R.id.next);
        assertEquals("product", spoken(topic, 1));
        // Going back to page 0 re-speaks the summary's title.
        pages.setCurrentItem(0); // back on the summary: its title is spoken
        assertEquals("Presenting a product", spoken(topic, 0));
        pages.setCurrentItem(3);
        // Page 3 plays video.mp4 from the backend's media path.
        Backend.await(() -> playing("video.mp4"));
        // Taken from page 2, the word page, before the pager leaves it.
        TextToSpeech word = ReflectionHelpers.getField(page(topic.getChildFragmentManager(), R.id.viewpager2, 2), "tts");
        pages.setCurrentItem(4); // the word page is left before its speech engine is ready
        // The word page's engine becomes ready only after the pager has moved on; the wait below
        // checks that page 4's clip plays and the video has stopped.
        shadowOf(word).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Backend.await(() -> playing("sound.wav") && !playing("video.mp4"));
        TextToSpeech sentence = ReflectionHelpers.getField(page(topic.getChildFragmentManager(), R.id.viewpager2, 4), "tts");
        // Page 4's engine becomes ready, and its sentence is spoken.
        shadowOf(sentence).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Our new product saves time.", spoken(topic, 4));

        pages.setCurrentItem(8);
        // On the last page the next button reads "Finish".
        assertEquals("Finish", text(topic.getView(), R.id.next));
        // The prompt's finish button closes the lesson.
        endTopic(learning, 1).findViewById(R.id.quiz_prompt_finish).performClick();
        assertTrue(learning.isFinishing());
    }

    /** The lesson closed while a sentence's clip loads: the clip goes with it. */
    @Test
    public void vocabularyTopicClosedWhileLoading() {
        signIn("3");
        // Built with a controller instead of Backend.launch, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<LearningActivity> learning = Robolectric.buildActivity(LearningActivity.class, lesson("3", 101, 1)).setup();
        ViewPager pages = topic(learning.get(), 1).getView().findViewById(R.id.viewpager2);
        pages.setCurrentItem(3);
        pages.setCurrentItem(4);
        learning.pause().stop().destroy();
        // Lets the 10 ms preparation and queued messages run after destroy; the sentence clip must
        // not start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(playing("sound.wav"));
    }

    /** One more line a tap, bubbles by speaker position, a line's audio, the prompt and the quiz (a tall screen). */
    @Test
    @Config(qualifiers = "h1024dp")
    public void conversationTopic() {
        signIn("3");
        LearningActivity learning = Backend.launch(lesson("3", 101, 2));
        View topic = topic(learning, 2).getView();
        RecyclerView lines = topic.findViewById(R.id.rcvConversation);
        int[] last = new int[2]; // the line last added to the list, the line it scrolled to
        // Replacing the layout manager records where each new line is inserted and where the list
        // scrolls to.
        lines.setLayoutManager(new LinearLayoutManager(learning) {
            @Override public void onItemsAdded(RecyclerView v, int start, int n) { last[0] = start; }
            @Override public void smoothScrollToPosition(RecyclerView v, RecyclerView.State s, int to) {
                last[1] = to;
                super.smoothScrollToPosition(v, s, to);
            }
        });
        // Four lines: three taps on next, then the fourth pass taps frameRoot.
        for (int i = 0; i < 4; i++) {
            // A fresh effectively final copy, so the wait's lambda can capture it.
            int shown = i + 1;
            Backend.await(() -> lines.getChildCount() == shown);
            // Line i is inserted at index i, and the list scrolls to it.
            assertArrayEquals(new int[]{i, i}, last);
            // Even lines bind as BlueHolder and odd lines as WhiteHolder, alternating by speaker
            // position.
            assertEquals(i % 2 == 0 ? "BlueHolder" : "WhiteHolder", lines.findViewHolderForAdapterPosition(i).getClass().getSimpleName());
            // The last pass taps frameRoot, which starts a line's audio; the tap after the loop
            // comes while that audio is still preparing.
            click(topic, i < 3 ? R.id.next : R.id.frameRoot);
        }
        MediaPlayer player = ReflectionHelpers.getField(topic(learning, 2), "mediaPlayer");
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's
        click(topic, R.id.frameRoot); // again while its audio prepares: the audio plays, no speech
        Topic shown = ReflectionHelpers.getField(topic(learning, 2), "lesson"); // a line: its speaker's avatar
        // Every line in the adapter names one of the topic's users and carries that user's avatar.
        for (QuizQuestion line : ReflectionHelpers.<List<QuizQuestion>>getField(lines.getAdapter(), "items")) {
            assertTrue(shown.getUserInfo().stream().anyMatch(u -> u.getName().equals(line.getUser()) && u.getAvatar().equals(line.getAvt())));
        }
        Backend.await(() -> playing("sound.wav"));
        // While the audio plays, nothing was spoken, so the last spoken text stays null.
        assertNull(shadowOf(ReflectionHelpers.<TextToSpeech>getField(topic(learning, 2), "tts")).getLastSpokenText());
        endTopic(learning, 2).findViewById(R.id.quiz_prompt_quiz).performClick();
        Intent quiz = Backend.awaitNext(learning);
        assertOpens(QuizFragment.class, quiz);
        // The quiz receives the topic itself, whose id is 2.
        assertEquals(2, ((Topic) quiz.getBundleExtra("bundle").getParcelable("msg")).getTopicId());
    }

    /** Questions from the backend, graded when left; review marks; start over asks the quiz again. */
    @Test
    public void quiz() {
        signIn("4");
        // Points before the quiz; a failed quiz followed by start over must leave them unchanged.
        int points = points("4");
        LearningActivity learning = Backend.launch(lesson("4", 102, 0));
        QuizFragment quiz = quiz(learning, 0);
        // Picks b for question 1 and a for question 2, of which one is right.
        QuizResultFragment result = answer(quiz, 2, 1);
        assertEquals("Finish", text(quiz, R.id.btnNext));
        assertEquals("You answered 1/2 questions correctly", text(result, R.id.tvResult));
        assertEquals("Try again", text(result, R.id.textView7));

        // Review finishes the result screen, and result passes that outcome back to the quiz.
        click(result, R.id.btnReview);
        result(quiz, result);
        // In review, the indicator's per-question statuses become 2 and 3.
        assertArrayEquals(new int[]{2, 3}, ReflectionHelpers.getField(quiz.findViewById(R.id.indicator), "statuses"));
        RadioButton right = page(quiz.getSupportFragmentManager(), R.id.viewpager, 0).getView().findViewById(R.id.radA);
        // In review, question 1's option a is shown red and can no longer be picked.
        assertEquals(Color.RED, right.getCurrentTextColor());
        assertFalse(right.isEnabled());

        // Two taps on next go through both questions and open the result screen again.
        click(quiz, R.id.btnNext);
        click(quiz, R.id.btnNext);
        result = Backend.launch(Backend.awaitNext(quiz));
        // Start over finishes the result screen, then the quiz; passing each result up makes the
        // lesson open a new quiz.
        click(result, R.id.btnStartOver);
        result(quiz, result);
        result(learning, quiz);
        assertOpens(QuizFragment.class, Backend.awaitNext(learning));
        assertEquals(points, points("4"));
    }

    /** A topic without a quiz (404): the screen says so; it was the course's last topic: the reward. */
    @Test
    public void topicWithoutQuiz() {
        signIn("4");
        LearningActivity learning = Backend.launch(lesson("4", 103, 1));
        QuizFragment quiz = quiz(learning, 1);
        assertEquals("Hiện chưa có bài kiểm tra cho bài học này!", said(R.id.alert_message));
        dialog().findViewById(R.id.alert_button).performClick();
        // The quiz finishes after the alert; its result reaches the lesson, which opens the reward
        // for course 103 and finishes.
        result(learning, quiz);
        Intent reward = Backend.awaitNext(learning);
        assertOpens(ArchiveReceiveActivity.class, reward);
        assertEquals(103, reward.getIntExtra("msg", 0));
        assertTrue(learning.isFinishing());
    }

    /**
     * A perfect score is stored (points) and moves the position past the lesson the overview
     * stored; the dialog sends the time and opens the course's overview; the finished course: the reward.
     */
    @Test
    public void quizResult() {
        signIn("3");
        int points = points("3");
        // The overview's second lesson was chosen; the user goes back a page to the first and its quiz.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putInt("POSITION_LESSON", 1);
        LearningActivity learning = Backend.launch(lesson("3", 202, 1));
        ((ViewPager) learning.findViewById(R.id.framelayout)).setCurrentItem(0);
        // b is the right answer to the only question, giving 1/1.
        QuizResultFragment result = answer(quiz(learning, 0), 2);
        assertEquals("You answered 1/1 questions correctly", text(result, R.id.tvResult));
        click(result, R.id.textView7);
        Backend.await(() -> "Chúc mừng!".equals(said(R.id.message_title)));
        // A perfect score adds 10 points on the backend.
        assertEquals(points + 10, points("3"));
        // The lesson position reaches 2, past the stored lesson 1.
        Backend.await(() -> body(ApiClient.getService().getLessons(202, 1, "3")).getData().getPosition() == 2);
        dialog().findViewById(R.id.message_button).performClick();
        // The dialog's button first opens the course's overview with 202 under "msg"; the reward
        // is the intent after it.
        assertEquals(202, Backend.awaitNext(result).getIntExtra("msg", 0));
        Intent reward = Backend.awaitNext(result);
        assertOpens(ArchiveReceiveActivity.class, reward);
        assertEquals(202, reward.getIntExtra("msg", 0));
    }

    /** A first topic's quiz passed again (the time dialog), back to the lesson: the first lesson screen. */
    @Test
    public void firstLessonFinished() {
        signIn("1");
        // Starts false, so the final check shows that the first-lesson screen set it.
        AppController.getInstance().getSettings().put("isFirstLesson", false);
        LearningActivity learning = Backend.launch(lesson("1", 101, 0));
        QuizFragment quiz = quiz(learning, 0);
        // Picks a, then b, for the first topic's two questions.
        QuizResultFragment result = answer(quiz, 1, 2);
        click(result, R.id.textView7);
        Backend.await(() -> "Bạn đã làm bài test này rồi !".equals(said(R.id.message_title)));
        // The same submission the app makes, repeated to read the study time the backend returns.
        Integer studied = body(ApiClient.getService().submitQuizResult(1, 1, 1, 101)).getTime();
        // The expected text is the prefix, including its two spaces, followed by
        // TimeUtils.formatTime of that time.
        assertEquals("Thời gian đã làm:  " + TimeUtils.formatTime(studied), said(R.id.message_content));
        dialog().findViewById(R.id.message_button).performClick();

        // Back finishes the result screen; its result passes to the quiz and then to the lesson,
        // which opens FinishFirstLessonActivity.
        result.onBackPressed();
        result(quiz, result);
        result(learning, quiz);
        FinishFirstLessonActivity first = Backend.launch(Backend.awaitNext(learning));
        click(first, R.id.btnLogin);
        assertTrue(AppController.getInstance().getSettings().getBoolean("isFirstLesson"));
        // That screen's result finishes the lesson.
        result(learning, first);
        assertTrue(learning.isFinishing());
    }

    /** Applause; share, achievements, and a review of the course (the intent LearningActivity sends). */
    @Test
    public void courseReward() {
        signIn("2");
        ArchiveReceiveActivity reward = Backend.launch(screen(ArchiveReceiveActivity.class).putExtra("msg", 201));
        // The applause plays from the app's raw resource through an android.resource URI, which
        // contains a colon, so playing uses it as it stands.
        assertTrue(playing("android.resource://" + reward.getPackageName() + "/" + R.raw.applause));
        click(reward, R.id.imgShare);
        // Share starts an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, Backend.awaitNext(reward).getAction());
        click(reward, R.id.imgLinkToAchievement);
        assertOpens(AchievementActivity.class, Backend.awaitNext(reward));
        click(reward, R.id.btnLogin);
        Intent review = Backend.awaitNext(reward);
        assertOpens(MakeNewFeedbackActivity.class, review);
        assertEquals(201, review.getIntExtra("msg", 0));
    }

    /** The user's achievements, then the ranking by points, as the backend answers (a tall screen). */
    @Test
    @Config(qualifiers = "h1024dp")
    public void achievementsAndRanking() {
        signIn("2");
        List<String> rows = new ArrayList<>();
        // The expected rows come from the same API the screen calls: title and content joined by a
        // space.
        List<Achievement> achievements = body(ApiClient.getService().getAchievements("2")).getData();
        for (Achievement a : achievements) {
            rows.add(a.getTitle() + " " + a.getContent());
        }
        AchievementActivity screen = Backend.launch(screen(AchievementActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcvNewCourse);
        // Polled until the visible rows match exactly and in order.
        Backend.await(() -> rows(list).equals(rows));
        // the first row's picture (earned) is gone when the row is bound again, as on recycling, to one not yet earned
        assertEquals(0, achievements.get(3).getAchievement());
        ImageView picture = list.getChildAt(0).findViewById(R.id.imageView12);
        // The earned row's picture loads asynchronously as a BitmapDrawable.
        Backend.await(() -> picture.getDrawable() instanceof BitmapDrawable);
        // Rebinds the first row's holder with the data at position 3, which the check above shows
        // is not earned.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 3);
        assertFalse(picture.getDrawable() instanceof BitmapDrawable);
        rows.clear();
        // Starts above any point value, so the first user passes the descending check.
        int above = Integer.MAX_VALUE;
        for (User u : body(ApiClient.getService().getRanking()).getData()) {
            // The backend's ranking must come sorted by points, highest first.
            assertTrue(u.getPoint() <= above);
            above = u.getPoint();
            rows.add(u.getName() + " " + u.getPoint() + " điểm");
        }
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Backend.await(() -> rows(list).equals(rows));
    }

    /** A user the backend does not know (code 401) is signed out to the splash screen. */
    @Test
    public void unknownUserSignsOut() {
        signIn("99");
        // The backend answers 401 for user 99, and the screen opens the splash screen.
        assertOpens(SplashActivity.class, Backend.awaitNext(Backend.launch(screen(AchievementActivity.class))));
        // Signing out also clears the stored profile.
        assertNull(AppController.getInstance().getUserProfile());
    }

    /**
     * Reads only the attached children, so a list taller than the screen shows fewer rows; the
     * tall-screen qualifier on the callers keeps every row on screen.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.textView12) + " " + text(list.getChildAt(i), R.id.textView18));
        }
        return rows;
    }

    /** The last words the page at pos of a vocabulary topic spoke. */
    private static String spoken(Fragment topic, int pos) {
        TextToSpeech tts = ReflectionHelpers.getField(page(topic.getChildFragmentManager(), R.id.viewpager2, pos), "tts");
        return shadowOf(tts).getLastSpokenText();
    }

    private static int seconds(LearningActivity learning) {
        // Parses HH:MM:SS as seconds since midnight; for example 00:01:05 gives 65.
        return LocalTime.parse(text(learning, R.id.tvCountTime)).toSecondOfDay();
    }

    /** User 4's study seconds on course 102. */
    private static int courseTime() {
        // Read by calling the submitTime endpoint, whose answer carries the stored total.
        return body(ApiClient.getService().submitTime(102, "4")).getTime();
    }

    // steps shared by the tests
    private static final List<ShadowMediaPlayer> PLAYERS = new ArrayList<>();

    /** Media is known to the shadow player (1 min, prepared in 10 ms); the app's players are recorded. */
    private static void media() {
        // The list is static, so it is cleared for each test; otherwise players from earlier tests
        // could still match in playing.
        PLAYERS.clear();
        // Every data source reports a duration of 60000 ms and becomes prepared after 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        // Records the shadow of every player the app creates, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(shadow));
    }

    /** The session as login leaves it: the profile and the "STUDENT_ID" string. */
    private static void signIn(String userId) {
        // Started here so that every test has the backend running before its API calls.
        Backend.start();
        Backend.signIn(userId);
        // The same key and string form that login leaves behind.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("STUDENT_ID", userId);
    }

    private static Intent screen(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** ChooseLevelActivity's intent: "msg" the backend's getLessons answer, and "pos". */
    private static Intent lesson(String userId, int courseId, int pos) {
        Bundle bundle = new Bundle();
        // The getLessons answer for this course and user, parcelled under "msg" with the topic
        // index under "pos".
        bundle.putParcelable("msg", body(ApiClient.getService().getLessons(courseId, 1, userId)).getData());
        bundle.putInt("pos", pos);
        return screen(LearningActivity.class).putExtra("bundle", bundle);
    }

    private static <T> T body(Call<T> call) {
        try {
            // For a non-2xx answer Retrofit's body() is null, so the caller's getData fails there.
            return call.execute().body();
        } catch (IOException e) {
            // Rethrown unchecked so that lambdas passed to Backend.await can call body.
            throw new UncheckedIOException(e);
        }
    }

    private static int points(String userId) {
        return body(ApiClient.getService().getProfile(userId, 1)).getData().getPoint();
    }

    private static boolean playing(String media) {
        // A bare name is taken as a backend media file, e.g. "video.mp4" becomes backend.url
        // followed by "media/video.mp4"; a name containing a colon is used as a URI.
        DataSource source = DataSource.toDataSource(media.contains(":") ? media : System.getProperty("backend.url") + "media/" + media);
        for (ShadowMediaPlayer p : PLAYERS) {
            // Only a player in STARTED state counts; prepared, paused or stopped players do not.
            if (source.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    private static void result(Activity caller, Activity finished) {
        // Only a screen that has called finish has a result to hand over.
        assertTrue(finished.isFinishing());
        // Passes the finished screen's own intent as the request, along with its result code and
        // result data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Runs whatever the caller posted while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(FragmentManager fm, int pagerId, int pos) {
        // FragmentPagerAdapter tags its page fragments as "android:switcher:" plus the pager id
        // plus ":" plus the position; a page the adapter has not created yet is not found and
        // gives null.
        return fm.findFragmentByTag("android:switcher:" + pagerId + ":" + pos);
    }

    private static Fragment topic(LearningActivity learning, int pos) {
        return page(learning.getSupportFragmentManager(), R.id.framelayout, pos);
    }

    /** Goes through the topic at pos to its end (a swipe to the last page, taps on next): the quiz prompt. */
    private static QuizPromptDialog endTopic(LearningActivity learning, int pos) {
        View topic = topic(learning, pos).getView();
        ViewPager pages = topic.findViewById(R.id.viewpager2);
        // Topics without an inner pager skip the swipe and go straight to the taps.
        if (pages != null) {
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        }
        // Taps next until the quiz prompt is the dialog shown.
        while (!(dialog() instanceof QuizPromptDialog)) {
            click(topic, R.id.next);
        }
        return (QuizPromptDialog) dialog();
    }

    /** The quiz taken from the prompt at the topic's end, with its questions or its message. */
    private static QuizFragment quiz(LearningActivity learning, int pos) {
        // Choosing the quiz from the prompt starts the quiz screen.
        endTopic(learning, pos).findViewById(R.id.quiz_prompt_quiz).performClick();
        QuizFragment quiz = Backend.launch(Backend.awaitNext(learning));
        // Ready once the question pager has an adapter or the no-quiz alert is shown.
        Backend.await(() -> ((ViewPager) quiz.findViewById(R.id.viewpager)).getAdapter() != null || said(R.id.alert_message) != null);
        return quiz;
    }

    /** Picks the answers (1..4 = a..d) question by question with next: the result screen. */
    private static QuizResultFragment answer(QuizFragment quiz, int... answers) {
        for (int i = 0; i < answers.length; i++) {
            View question = page(quiz.getSupportFragmentManager(), R.id.viewpager, i).getView();
            // answers[i] - 1 indexes the four options; for example 2 picks radB.
            question.findViewById(new int[]{R.id.radA, R.id.radB, R.id.radC, R.id.radD}[answers[i] - 1]).performClick();
            click(quiz, R.id.btnNext);
        }
        // The last next starts the result screen, which is launched and returned.
        return Backend.launch(Backend.awaitNext(quiz));
    }
}
