/*
 * Binds the twelve view fields of ChildImageFragment from its layout and sends taps on the image,
 * volume icon, word and pronunciation views to onViewClicked. The four clickable views are kept in
 * fields so unbind can detach their listeners. unbind then nulls every fragment field and the
 * stored target, and a second call throws.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class ChildImageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means this binding is already released.
   */
  private ChildImageFragment target;

  private View viewImg;

  private View viewImgVolume;

  private View viewTvWord;

  private View viewTvPronun;

  @UiThread
  public ChildImageFragment_ViewBinding(final ChildImageFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step.
    target.tvpos = Utils.findRequiredViewAsType(source, R.id.tvpos, "field 'tvpos'", TextView.class);
    target.fram = Utils.findRequiredViewAsType(source, R.id.fram, "field 'fram'", FrameLayout.class);
    // Clickable views are found first and then cast, so the same view object also gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    viewImg = view;
    // A debouncing listener ignores a tap that arrives before the previous one is handled, so one
    // quick double tap speaks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVolume, "field 'imgVolume' and method 'onViewClicked'");
    target.imgVolume = Utils.castView(view, R.id.imgVolume, "field 'imgVolume'", ImageView.class);
    viewImgVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWord, "field 'tvWord' and method 'onViewClicked'");
    target.tvWord = Utils.castView(view, R.id.tvWord, "field 'tvWord'", TextView.class);
    viewTvWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPronun, "field 'tvPronun' and method 'onViewClicked'");
    target.tvPronun = Utils.castView(view, R.id.tvPronun, "field 'tvPronun'", TextView.class);
    viewTvPronun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // The view with id imageView14 is bound to the field named imgPlay.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imgPlay'", ImageView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.imgSwitch, "field 'imgSwitch'", ImageView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildImageFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.tvpos = null;
    target.fram = null;
    target.img = null;
    target.imgVolume = null;
    target.tvContent = null;
    target.tvWord = null;
    target.tvPronun = null;
    target.videoView = null;
    target.imgPlay = null;
    target.imgSwitch = null;
    target.layoutVideo = null;
    target.progressBar = null;

    // Each listener is removed before its reference is dropped, so none of the four views still
    // points to the fragment.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewImgVolume.setOnClickListener(null);
    viewImgVolume = null;
    viewTvWord.setOnClickListener(null);
    viewTvWord = null;
    viewTvPronun.setOnClickListener(null);
    viewTvPronun = null;
  }
}
