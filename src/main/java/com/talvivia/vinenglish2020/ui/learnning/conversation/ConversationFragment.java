/*
 * Runs one conversation lesson. Its lines are revealed one at a time into a RecyclerView, and each
 * line can be played from its audio or spoken by text-to-speech. initData reads the lesson from
 * the arguments, gives each line its speaker's avatar, shows the first line and leaves the rest in
 * the lesson's content list as a queue that each next tap drains from the front. Once that queue
 * is empty, a next tap sends a broadcast and shows a prompt that either finishes the activity or
 * starts the quiz with request code 999, and onActivityResult passes the quiz result on. The
 * MediaPlayer and the TextToSpeech engine are shared by the row callbacks, and onPlay must set
 * currentLine before onPrepared reads it.
 */
package com.talvivia.vinenglish2020.ui.learnning.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.listener.LessonEndListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.User;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizFragment;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizResultFragment;
import com.talvivia.vinenglish2020.ui.views.QuizPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends BaseFragment implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        NextPreviousListener, ConversationAdapter.ItemActionListener, QuizPromptDialog.QuizPromptListener {

    private static final String TAG = "ConversationFragment";
    /**
     * Built in initViews with cancelling turned off, so back presses and outside taps do not close
     * it. Only onLessonFinished and onQuizRequested dismiss it.
     */
    QuizPromptDialog quizPromptDialog;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.rcvConversation)
    RecyclerView rcvConversation;
    /**
     * Created along with the fragment and given its listeners in initData. onDestroy releases it
     * and sets it to null, and onPlay builds a new one when it finds null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    List<QuizQuestion> messages;
    Topic lesson;
    ConversationAdapter adapter;
    LessonEndListener learningHost;
    /**
     * The line last passed to onPlay or onSpeakHighlight, with its row index below. onPrepared
     * writes the audio duration into this line and redraws that row.
     */
    QuizQuestion currentLine;
    int currentPosition;
    TextToSpeech tts;


    /**
     * The lesson is stored under the key msg, the same key initData reads back.
     */
    public static ConversationFragment newInstance(Topic lesson) {
        final Bundle bundle = new Bundle();

        bundle.putParcelable("msg", lesson);
        final ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        quizPromptDialog = new QuizPromptDialog(getContext(), this);
        quizPromptDialog.setCancelable(false);
        rcvConversation.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvConversation.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learing_conversation;
    }

    @Override
    protected void initData() {
        // The UK locale is set only when initialisation does not report ERROR; otherwise no
        // language is set. The engine is built before the lesson check, so it exists even when
        // there is no lesson.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });
        lesson = getArguments().getParcelable("msg");
        // Without a lesson, the player gets no listeners and no adapter is attached, so the list
        // stays empty.
        if (lesson == null) {
            return;
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        if (lesson != null && lesson.getContent() != null && lesson.getContent().size() > 0) {

            if (lesson.getUserInfo() != null) {
                // give each line the avatar of the user who speaks it
                for (User u : lesson.getUserInfo()
                        ) {
                    for (QuizQuestion q : lesson.getContent()
                            ) {
                        // Names are matched exactly, including case. A line whose user matches no
                        // one keeps a null avatar and shows the placeholder colour. Every user is
                        // checked against every line, so a later user with the same name
                        // overwrites an earlier avatar.
                        if (u.getName().equals(q.getUser())) {
                            q.setAvt(u.getAvatar());
                        }
                    }
                }
            }
            // The first line is moved, not copied, from the lesson into the shown list.
            // Afterwards, lesson.getContent() holds only lines not yet revealed: a lesson of 5
            // lines leaves 1 shown and 4 queued.
            messages = new ArrayList<>();
            messages.add(lesson.getContent().get(0));
            lesson.getContent().remove(0);
            adapter = new ConversationAdapter(messages, getContext(), this, lesson.getUserInfo());
            rcvConversation.setAdapter(adapter);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        learningHost = (LearningActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        learningHost = null;
    }

    @OnClick({R.id.imgBack, R.id.next})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Only the next id is acted on; a tap on imgBack reaches this method and does nothing.
        if (i == R.id.next) {
            if (lesson.getContent() != null && lesson.getContent().size() > 0) {
                // After the add, the new row is the last one, so getItemCount() - 1 is its index:
                // with 2 lines shown, the add makes 3 and the insert is reported at index 2.
                messages.add(lesson.getContent().get(0));
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                rcvConversation.smoothScrollToPosition(adapter.getItemCount() - 1);
                // The head is removed only after it has been read into messages. Removing it first
                // would show the second line and drop the first.
                lesson.getContent().remove(0);
            } else {
                // A missing or empty STUDENT_ID is sent as -1, while a non-numeric value makes
                // parseInt throw.
                String sid = PrefsManager.getInstance(getContext()).getString("STUDENT_ID");
                int id = -1;
                if (sid != null && sid.length() > 0) {
                    id = Integer.parseInt(sid);
                }
                Intent i2 = new Intent("TimeConversationTickChanged");
                i2.putExtra("TimeConversation", 0);
                i2.putExtra("LESSION_CONVERSATION_ID", lesson.getTopicId());
                i2.putExtra("STUDENT_ID", id);
                getActivity().sendBroadcast(i2);
                quizPromptDialog.show();
            }
            // This check runs after the removal above, so the tap that reveals the last line
            // already switches the label. For example, a queue of 1 drops to 0, and the following
            // tap opens the prompt.
            if (lesson.getContent() != null && lesson.getContent().size() == 0) {
                next.setText("Làm bài trắc nghiệm");
            } else {
                next.setText("Tiếp theo");
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used by both quiz launches, in onQuizRequested and in the
        // start-over branch below.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                learningHost.onLessonCompleted();
            } else if (resultCode == QuizResultFragment.RESULT_REVIEW) {
                // Review goes back to the top of the lines already revealed. The queue stays
                // empty, so the next tap shows the prompt again.
                rcvConversation.smoothScrollToPosition(0);
                next.setText("Tiếp theo");
            } else if (resultCode == QuizResultFragment.RESULT_START_OVER) {
                Intent i = new Intent(getActivity(), QuizFragment.class);
                Bundle b = new Bundle();
                b.putParcelable("msg", lesson);
                i.putExtra("bundle", b);
                startActivityForResult(i, 999);
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtils.e("complete");
        // Returns the player to idle so the next onPlay can set a new data source.
        mediaPlayer.reset();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // getDuration gives milliseconds, and that value becomes the current line's end time. Its
        // row is redrawn before playback starts.
        int duration = this.mediaPlayer.getDuration();
        currentLine.setEndTime(duration);
        adapter.notifyItemChanged(currentPosition);
        this.mediaPlayer.start();

    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        // Stops any speech and shuts the engine down; the tts field itself is not set to null.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses line audio only; speech already playing on the TTS engine is not stopped here.
        mediaPlayer.pause();

    }

    @Override
    public void onDestroyView() {
        // The engine is built again with the view, in initData.
        tts.shutdown();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A released player cannot be used again, so the field is nulled and onPlay builds a fresh
        // one if needed.
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onPlay(int position, QuizQuestion item) {
        currentLine = item;
        currentPosition = position;
        LogUtils.e("onClickPlay " + item.getName());
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // Reset returns the player to idle from any state (playing, paused, preparing), so
            // setDataSource is accepted.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            // Only a non-null audio path is streamed. prepareAsync returns at once, and playback
            // starts later in onPrepared.
            if (item.getAudio() != null) {

                mediaPlayer.setDataSource(item.getAudio());
                mediaPlayer.prepareAsync();

            } else {
                // 0.7 is the volume passed to the engine on its 0 to 1 scale. QUEUE_FLUSH drops
                // any speech still queued, so two lines never overlap.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.7");
                tts.speak(item.getName(), TextToSpeech.QUEUE_FLUSH, hashMap);

            }
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.7");
            tts.speak(item.getName(), TextToSpeech.QUEUE_FLUSH, hashMap);
        }

    }

    @Override
    public void onSpeakHighlight(int position, QuizQuestion item) {
        currentLine = item;
        currentPosition = position;
        LogUtils.e("onClickStop " + item.getName());
        // The player is stopped and reset only while it is playing, so the highlight is not spoken
        // over line audio.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.7");

        // Speaks only the highlight phrase. The adapter calls this only when that phrase is
        // non-empty.
        tts.speak(item.getHighlight(), TextToSpeech.QUEUE_FLUSH, hashMap);
    }

    @Override
    public void onLessonFinished() {
        quizPromptDialog.dismiss();
        // Closes the prompt first, then finishes the host activity.
        getActivity().finish();
        releaseResources();

    }

    @Override
    public void onQuizRequested() {
        quizPromptDialog.dismiss();
        // By this point the lesson's content list is empty, because the prompt shows only after
        // every line has been revealed. The quiz gets the lesson under the key msg, inside an
        // extra named bundle.
        Intent i = new Intent(getActivity(), QuizFragment.class);
        Bundle b = new Bundle();
        b.putParcelable("msg", lesson);
        i.putExtra("bundle", b);
        startActivityForResult(i, 999);
    }
}
