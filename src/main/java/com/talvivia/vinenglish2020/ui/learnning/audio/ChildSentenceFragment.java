/*
 * Shows a sentence page: the getTitleText text appears in tvWord and tvPronun is hidden. On a tap,
 * or when the page becomes visible, it plays the getAudioText clip while a newly built
 * TextToSpeech engine speaks the title in UK English. The player is reset, loaded and prepared
 * asynchronously, and onPrepared starts it and hides the progress bar shown in the meantime. With
 * no clip, or if loading fails, only the title is spoken. Engines are shut down in onPause and
 * onNext and rebuilt in onResume and on each trigger. onNext also resets the player, and onDestroy
 * releases it and nulls the field.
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
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class ChildSentenceFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, NextPreviousListener {

    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvPronun)
    TextView tvPronun;

    /**
     * The player is created along with the fragment and released in onDestroy. After that it is
     * null, and onViewClicked takes its speech-only branch.
     */
    MediaPlayer player = new MediaPlayer();
    Unbinder unbinder, viewUnbinder;
    QuizQuestion lesson;
    @BindView(R.id.progress_bar2)
    ProgressBar progress_bar;
    TextToSpeech tts;
    boolean userVisible = false;

    public static ChildSentenceFragment newInstance(QuizQuestion question) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", question);
        ChildSentenceFragment fragment = new ChildSentenceFragment();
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

        // Each finished clip is stopped and reset, which leaves the player idle again, the state
        // that setDataSource needs.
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
        lesson = getArguments().getParcelable("msg");
        if (lesson.getTitleText() != null)
            tvWord.setText(lesson.getTitleText());
        // A sentence page has no pronunciation line, so the second text is hidden.
        tvPronun.setVisibility(View.GONE);
        if (lesson.getAudioText() != null)
            if (!lesson.getAudioText().isEmpty()) {
                try {
                    // stop and reset return the player to idle before loading. The clip is only
                    // loaded here, not prepared, so playback waits for onViewClicked, which resets
                    // the player and loads the clip again.
                    player.stop();
                    player.reset();
                    player.setDataSource(lesson.getAudioText());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (tts != null) {
            tts.stop();
            tts.shutdown();

        }
    }


    @OnClick({R.id.tvWord, R.id.tvPronun})
    public void onViewClicked(View view) {

        // On every path the title text is spoken when present, by a new engine; the one before it
        // is shut down. Only this branch also plays audio.
        if (tts != null) tts.shutdown();
        if (player != null && lesson != null) {
            if (lesson.getAudioText() != null && !lesson.getAudioText().isEmpty()) {
                try {
                    player.stop();
                    player.reset();
                    // A failure anywhere from here through the engine setup below is caught, and
                    // the catch then speaks the title alone.
                    player.setDataSource(lesson.getAudioText());
                    // prepareAsync returns at once; onPrepared later plays and hides the spinner.
                    player.prepareAsync();
                    player.setOnPreparedListener(this);
                    progress_bar.setVisibility(View.VISIBLE);
                    if (lesson.getTitleText() != null) {
                        HashMap<String, String> myHashAlarm = new HashMap();
                        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                        // The new engine cannot speak until it reports that initialisation is
                        // done, so speak is issued from onInit and skipped on ERROR. As a result,
                        // speech and clip run together, and QUEUE_FLUSH clears only this engine's
                        // queue. onInit reads the tts field, so it acts on whichever engine the
                        // field holds when the callback runs.
                        tts = new TextToSpeech(AppController.appContext, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                if (status != TextToSpeech.ERROR) {
                                    tts.setLanguage(Locale.UK);
                                    tts.speak(lesson.getTitleText(), TextToSpeech.QUEUE_FLUSH, null);
                                }

                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (lesson.getTitleText() != null) {
                        HashMap<String, String> myHashAlarm = new HashMap();
                        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                        tts = new TextToSpeech(AppController.appContext, new TextToSpeech.OnInitListener() {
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
                // With an empty or missing clip, the title is spoken alone.
                if (lesson.getTitleText() != null) {
                    HashMap<String, String> myHashAlarm = new HashMap();
                    myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                    tts = new TextToSpeech(AppController.appContext, new TextToSpeech.OnInitListener() {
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
            // Reached once onDestroy has nulled the player, so only speech is tried.
            if (lesson.getTitleText() != null) {
                HashMap<String, String> myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
                tts = new TextToSpeech(AppController.appContext, new TextToSpeech.OnInitListener() {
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

    }


    @Override
    public void onNext() {
        // Leaving the page silences speech and returns the player to idle. Removing the prepared
        // listener keeps a clip that is still preparing from starting or touching the spinner. The
        // tts field keeps pointing at the shut-down engine until the next tap or resume replaces
        // it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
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
        // Rebuilt on every resume because onPause shut the previous engine down. One a tap built
        // before the first resume is shut down here.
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
        // A released player cannot be reused, so the field is nulled, and the null checks in
        // onViewClicked and onNext then skip it.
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
        // Visibility is what triggers autoplay. The lesson is re-read because this can run before
        // initData.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lesson = getArguments().getParcelable("msg");
            // onViewClicked ignores its argument, so tvWord may still be null here.
            onViewClicked(tvWord);

        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins here, after asynchronous preparation has finished.
        mp.start();
        // Hides the spinner that onViewClicked showed when preparation began.
        progress_bar.setVisibility(View.GONE);
    }
}
