/*
 * Shows one lesson page's image, loaded with Glide, and its word text. It reads the word aloud
 * with TextToSpeech in UK English when the page becomes visible or when the image, word, volume or
 * pronunciation view is tapped. The speech engine is created in initViews, replaced in each
 * onResume and shut down in onPause, so a tap while paused speaks nothing. The page item comes
 * from the "msg" argument set by newInstance.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Locale;

public class ChildImageFragment extends BaseFragment implements NextPreviousListener {
  Unbinder unbinder;
  @BindView(R.id.tvpos)
  TextView tvpos;
  @BindView(R.id.fram)
  FrameLayout fram;
  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.imgVolume)
  ImageView imgVolume;
  @BindView(R.id.tvContent)
  TextView tvContent;
  @BindView(R.id.tvWord)
  TextView tvWord;
  @BindView(R.id.tvPronun)
  TextView tvPronun;
  @BindView(R.id.videoView)
  VideoView videoView;
  @BindView(R.id.imageView14)
  ImageView imgPlay;
  @BindView(R.id.imgSwitch)
  ImageView imgSwitch;
  @BindView(R.id.layoutVideo)
  ConstraintLayout layoutVideo;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  Unbinder viewUnbinder;
  QuizQuestion item;
  TextToSpeech tts;
  MediaController mediaController;
  /**
   * Created with the fragment and released in onDestroy.
   */
  MediaPlayer mediaPlayer = new MediaPlayer();
  public static ChildImageFragment newInstance(QuizQuestion item) {
    Bundle args = new Bundle();
    args.putParcelable("msg",  item);
    ChildImageFragment fragment = new ChildImageFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }
  @Override
  protected int getLayoutId() {
    return R.layout. audio_image_item;
  }
  @Override
  protected void initViews(View container) {
    ButterKnife.bind(this, container);
    // The listener checks tts for null because onPause may clear the field before initialization
    // ends.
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
  protected void initData() {
    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    item = getArguments().getParcelable("msg");
    // With a null or empty image, img keeps whatever it showed before; otherwise the full image
    // and a thumbnail request are both cached on disk.
    if(item.getImage()!=null&&!item.getImage().isEmpty()) {
      Glide.with(getContext())
              .load(item.getImage())
              .thumbnail (
                      Glide.with(getContext())
                              .load(item.getImage()) .apply( new RequestOptions().override (0))
              )
              .apply(options)
              .into(img);
    }
    // tvWord holds the same title image text that is spoken.
    if(item.getTitleImage()!=null) tvWord.setText(item.getTitleImage());
  }
  @Override
  public void onPause() {
    super.onPause();
    if (tts != null) {
      tts.stop();
      // The field is nulled so onViewClicked skips speaking until onResume builds a new engine.
      tts.shutdown();
      tts = null;
    }
  }
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super .setUserVisibleHint(isVisibleToUser);
    // The argument is read again because this can be called before initData has set item.
    item = getArguments().getParcelable("msg");
    if (isVisibleToUser) {
      // Speaking goes through the click handler, so its null checks on item and tts apply here
      // too.
      onViewClicked(tvWord);
    }
  }
  @OnClick({R.id.img, R.id.tvWord, R.id.imgVolume, R.id.tvPronun})
  public void onViewClicked(View view) {
    if (item!=null&& item.getTitleImage()!=null&&tts!=null) {
      HashMap<String, String> params = new HashMap<String, String>();
      params.put(TextToSpeech.Engine. KEY_PARAM_VOLUME, "0.5");
      // QUEUE_FLUSH drops speech already queued, so repeated taps restart the word instead of
      // stacking it.
      tts.speak( item.getTitleImage(), TextToSpeech.QUEUE_FLUSH, null);
    }
  }
  @Override
  public void onResume() {
    super. onResume();
    // The engine built in initViews is shut down before the new one takes its place.
    if (tts != null) tts.shutdown();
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = super .onCreateView(inflater, container, savedInstanceState);
    // Views are bound here and again in initViews, but only this binding's unbinder is released,
    // in onDestroyView.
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
    mediaPlayer.release();
    // After release the player is nulled, so a second call on this instance would throw.
    mediaPlayer = null;
  }
  @Override
  public void onNext() {
  }
  @Override
  public void onPrevious() {
  }
}
