package com.talvivia.vinenglish2020.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvivia.vinenglish2020.Backend;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.network.api.ApiClient;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.learnning.audio.AudioFragment;
import com.talvivia.vinenglish2020.ui.learnning.conversation.ConversationFragment;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 17-19: the lesson player, a vocabulary topic and a conversation topic, from Choose level's intent. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    @Before
    public void setUp() {
        Learn.media();
    }

    /** Job 17: one topic a page by its type, the clock, lesson progress and study time on the backend. */
    @Test
    public void lessonPlayer() throws Exception {
        Learn.signIn("4");
        int studied = courseTime("4", 102);
        LearningActivity learning = Backend.launch(Learn.lesson("4", 102, 1));
        FragmentManager fm = learning.getSupportFragmentManager();
        assertTrue(Learn.page(fm, R.id.framelayout, 0) instanceof AudioFragment);
        assertTrue(Learn.page(fm, R.id.framelayout, 1) instanceof ConversationFragment);
        assertEquals("Unit 2/2", Learn.text(learning, R.id.textView29));
        Backend.await(() -> position("4", 102) == 2);

        Backend.await(() -> Learn.text(learning, R.id.tvCountTime).length() == 8);
        int clock = seconds(learning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(clock + 3, seconds(learning));
        Learn.endTopic(learning, 1);
        Backend.await(() -> courseTime("4", 102) == studied + seconds(learning));
    }

    /** Job 18: summary, picture, word, video and sentence pages; speech, audio and video; the prompt. */
    @Test
    public void vocabularyTopic() throws Exception {
        Learn.signIn("3");
        String media = System.getProperty("backend.url") + "media/";
        LearningActivity learning = Backend.launch(Learn.lesson("3", 101, 2));
        Fragment topic = Learn.page(learning.getSupportFragmentManager(), R.id.framelayout, 2);
        ViewPager pages = topic.getView().findViewById(R.id.viewpager2);
        TextView next = topic.getView().findViewById(R.id.next);
        assertEquals(9, pages.getAdapter().getCount());
        TextView title = Learn.page(topic.getChildFragmentManager(), R.id.viewpager2, 0).getView().findViewById(R.id.tvWord);
        assertEquals("Presenting a product", title.getText().toString());

        next.performClick();
        Fragment picture = Learn.page(topic.getChildFragmentManager(), R.id.viewpager2, 1);
        TextToSpeech speech = ReflectionHelpers.getField(picture, "tts");
        assertEquals("product", shadowOf(speech).getLastSpokenText());

        pages.setCurrentItem(3);
        Backend.await(() -> Learn.playing(media + "video.mp4"));
        pages.setCurrentItem(4);
        Backend.await(() -> Learn.playing(media + "sound.wav") && !Learn.playing(media + "video.mp4"));
        TextToSpeech sentence = ReflectionHelpers.getField(Learn.page(topic.getChildFragmentManager(), R.id.viewpager2, 4), "tts");
        shadowOf(sentence).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Our new product saves time.", shadowOf(sentence).getLastSpokenText());

        pages.setCurrentItem(8);
        assertEquals("Finish", next.getText().toString());
        Learn.endTopic(learning, 2).findViewById(R.id.quiz_prompt_finish).performClick();
        assertTrue(learning.isFinishing());
    }

    /** Job 19: one more line a tap, bubbles by speaker position, a line's audio, the prompt and the quiz. */
    @Test
    public void conversationTopic() throws Exception {
        Learn.signIn("3");
        LearningActivity learning = Backend.launch(Learn.lesson("3", 101, 1));
        Fragment topic = Learn.page(learning.getSupportFragmentManager(), R.id.framelayout, 1);
        RecyclerView lines = topic.getView().findViewById(R.id.rcvConversation);
        String[] bubbles = {"BlueHolder", "WhiteHolder", "BlueHolder", "WhiteHolder"};
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                topic.getView().findViewById(R.id.next).performClick();
            }
            int shown = i + 1;
            Backend.await(() -> lines.getChildCount() == shown);
            assertEquals(bubbles[i], lines.findViewHolderForAdapterPosition(i).getClass().getSimpleName());
        }
        lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frameRoot).performClick();
        Backend.await(() -> Learn.playing(System.getProperty("backend.url") + "media/sound.wav"));

        Learn.endTopic(learning, 1).findViewById(R.id.quiz_prompt_quiz).performClick();
        Intent quiz = Backend.awaitNext(learning);
        assertEquals(QuizFragment.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, ((Topic) quiz.getBundleExtra("bundle").getParcelable("msg")).getTopicId());
    }

    /** The lesson clock in seconds. */
    private static int seconds(LearningActivity learning) {
        return LocalTime.parse(Learn.text(learning, R.id.tvCountTime)).toSecondOfDay();
    }

    private static int position(String userId, int courseId) {
        try {
            return ApiClient.getService().getLessons(courseId, 1, userId).execute().body().getData().getPosition();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The user's study seconds on the course. */
    private static int courseTime(String userId, int courseId) {
        try {
            return ApiClient.getService().submitTime(courseId, userId).execute().body().getTime();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
