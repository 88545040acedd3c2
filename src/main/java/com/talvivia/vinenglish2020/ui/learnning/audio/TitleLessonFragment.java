/*
 * Shows a lesson title page on the same layout as the sentence page: the getTitleText text appears
 * in tvWord and tvPronun is hidden. Becoming visible, or a tap, plays the clip named by
 * getAudioText. The player is reset, loaded and prepared asynchronously, and onPrepared starts it
 * and hides the progress bar. When there is no clip, the title is spoken in UK English through
 * TextToSpeech. A tap whose load fails also speaks the title, through a newly built engine. The
 * engine is first built in initData, rebuilt in onResume and onNext, and shut down in onPause.
 * onDestroy releases the player and nulls it.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class TitleLessonFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, NextPreviousListener {

    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvPronun)
    TextView tvPronun;

    /**
     * The player is created along with the fragment and released in onDestroy. After that it is
     * null, and taps take the speech-only branch.
     */
    MediaPlayer player = new MediaPlayer();
    Unbinder unbinder, viewUnbinder;
    QuizQuestion lesson;
    @BindView(R.id.progress_bar2)
    ProgressBar progress_bar;
    TextToSpeech tts;
    boolean userVisible = false;

    public static TitleLessonFragment newInstance(QuizQuestion question) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", question);
        TitleLessonFragment fragment = new TitleLessonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.audio_pronunciation_item;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);

        // Each finished clip is stopped and reset, so the player is idle again when the next load
        // arrives.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.reset();
            }
        });
    }

    @Override
    protected void initData() {
        // onInit reads the tts field, so when it fires it sets the locale on whatever engine the
        // field then holds, which onResume may already have replaced.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });


        lesson = getArguments().getParcelable("msg");
        // Title text that is null leaves tvWord as laid out.
        if (lesson.getTitleText() != null)
            tvWord.setText(lesson.getTitleText());
        tvPronun.setVisibility(View.GONE);
        if (lesson.getAudioText() != null)
            if (!lesson.getAudioText().isEmpty()) {
                try {
                    // There is no reset first. This call is valid only while the player is still
                    // idle, as it is when newly created. When a visibility hint has already set the
                    // clip and begun preparing it, the call throws and that preparation goes on.
                    player.setDataSource(lesson.getAudioText());
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }

    }

    @Override
    public void onPause() {
        super.onPause();

        // The field still holds the shut-down engine afterwards, and onResume shuts it again and
        // replaces it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }


    @OnClick({R.id.tvWord, R.id.tvPronun})
    public void onViewClicked(View view) {

        if (player != null && lesson != null) {
            if (lesson.getAudioText() != null && !lesson.getAudioText().isEmpty()) {
                try {
                    // stop and reset return the player to idle, the one state in which
                    // setDataSource is accepted.
                    player.stop();
                    player.reset();
                    player.setDataSource(lesson.getAudioText());
                    // prepareAsync returns at once, and the listener set next starts the clip in
                    // onPrepared.
                    player.prepareAsync();
                    player.setOnPreparedListener(this);
                    progress_bar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // When loading fails, a new engine is built, the tts field is switched to it,
                    // and it speaks the title from onInit once it is ready.
                    e.printStackTrace();

                    if (lesson.getTitleText() != null) {
                        HashMap<String, String> myHashAlarm = new HashMap();
                        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                if (status != TextToSpeech.ERROR) {
                                    tts.setLanguage(Locale.UK);
                                    tts.speak(lesson.getTitleText(), TextToSpeech.QUEUE_FLUSH, null);
                                }

                            }
                        });

                    }
                }
            } else {
                // When there is no clip, the title is spoken instead. tts is used without a null
                // check, so this relies on initData or onResume having built an engine.
                if (lesson.getTitleText() != null) {
                    HashMap<String, String> myHashAlarm = new HashMap();
                    myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                    // No clip, so the title is spoken through the engine built in initData or
                    // onResume.
                    tts.speak(lesson.getTitleText(), TextToSpeech.QUEUE_FLUSH, null);

                }
            }

        } else {
            // Reached once onDestroy has nulled the player, so the title goes to the current
            // engine.
            if (lesson.getTitleText() != null) {
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                tts.speak(lesson.getTitleText(), TextToSpeech.QUEUE_FLUSH, null);

            }
        }

    }


    @Override
    public void onNext() {
        // Leaving the page silences speech and returns the player to idle. The prepared listener
        // is removed so a pending preparation neither starts playback nor touches the spinner.
        // A new engine is built for when the page shows again.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        tts.setLanguage(Locale.UK);
                    }
                }
            });
        }
        if (player != null) {
            player.stop();
            player.reset();
            player.setOnPreparedListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume because onPause shut the previous engine down. The one built in
        // initData is shut down here.
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept for onDestroyView; the binding made in initViews is not stored.
        viewUnbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A released player cannot be reused, so the field is nulled, and the null checks in the
        // tap, visibility and onNext paths then skip it.
        player.release();
        player = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible has an effect; the page turning invisible leaves sound running
        // here.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Re-read because this can run before initData has set the field.
            lesson = getArguments().getParcelable("msg");
            // Mirrors the tap logic, except that a failed load only logs and the speech path first
            // checks that an engine exists.
            if (player != null && lesson != null) {
                if (lesson.getAudioText() != null && !lesson.getAudioText().isEmpty()) {
                    try {
                        player.stop();
                        player.reset();
                        player.setDataSource(lesson.getAudioText());
                        player.prepareAsync();
                        player.setOnPreparedListener(this);
                        progress_bar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (lesson.getTitleText() != null && tts != null) {
                    HashMap<String, String> myHashAlarm = new HashMap();
                    myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                    tts.speak(lesson.getTitleText(), TextToSpeech.QUEUE_FLUSH, null);

                }

            } else if (lesson.getTitleText() != null && tts != null) {
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                tts.speak(lesson.getTitleText(), TextToSpeech.QUEUE_FLUSH, null);

            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback and hides the spinner that was shown when preparation began.
        mp.start();
        progress_bar.setVisibility(View.GONE);
    }
}
