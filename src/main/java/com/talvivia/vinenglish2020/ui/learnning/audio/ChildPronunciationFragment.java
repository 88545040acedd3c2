/*
 * Shows one word page of a lesson, with the getTitleImage text in tvWord and the getPronounce text
 * in tvPronun, both taken from the QuizQuestion stored under the "msg" argument, and reads the
 * word aloud in UK English through TextToSpeech. The engine exists only between onResume and
 * onPause, and while it is null, taps and the visibility hint stay silent. A tap on either text,
 * or the page becoming visible, speaks the word with QUEUE_FLUSH, so a new request cuts off one
 * still playing.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Locale;

public class ChildPronunciationFragment extends BaseFragment implements NextPreviousListener {
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvPronun)
    TextView tvPronun;
    /**
     * viewUnbinder keeps the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder, viewUnbinder;
    QuizQuestion lesson;
    TextToSpeech tts;

    /**
     * The question travels as a Parcelable under the "msg" key, which initData and
     * setUserVisibleHint read back.
     */
    public static ChildPronunciationFragment newInstance(QuizQuestion question) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg", question);
        ChildPronunciationFragment fragment = new ChildPronunciationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.audio_pronunciation_item;
    }

    @Override
    protected void initViews(View view) {
        // Binds the same fields that onCreateView binds. The Unbinder returned here is not kept,
        // so onDestroyView releases only the one from onCreateView.
        ButterKnife.bind(this, view);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The lesson is re-read here because the pager can call this before initData has set the
        // field.
        lesson = getArguments().getParcelable("msg");
        if (isVisibleToUser) {
            // onViewClicked does not read its argument, so passing tvWord works even when the view
            // is not bound yet and the field is still null.
            onViewClicked(tvWord);
        }
    }

    @Override
    protected void initData() {
        lesson = getArguments().getParcelable("msg");

        if (lesson.getTitleImage() != null)
            tvWord.setText(lesson.getTitleImage());
        if (lesson.getPronounce() != null)
            tvPronun.setText(lesson.getPronounce());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Nulling the field after shutdown makes onViewClicked skip speech, and makes a pending
        // onInit skip setLanguage, until onResume builds a new engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;

        }

    }

    @OnClick({R.id.tvWord, R.id.tvPronun})
    public void onViewClicked(View view) {
        if (lesson.getTitleImage() != null && tts != null) {
            HashMap<String, String> myHashAlarm = new HashMap();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.5");
            tts.speak(lesson.getTitleImage(), TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new engine is built on every resume because onPause shut down the previous one. The UK
        // locale is set only if init did not fail and the page was not paused since.
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR && tts != null) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewUnbinder.unbind();
    }

    /**
     * Paging away does not stop speech on this page; only onPause does.
     */
    @Override
    public void onNext() {

    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
}
