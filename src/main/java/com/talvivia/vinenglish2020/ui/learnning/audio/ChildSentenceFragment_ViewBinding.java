/*
 * Connects a ChildSentenceFragment to its inflated layout. tvWord and tvPronun are found, cast
 * into the fragment's fields and given click listeners that call onViewClicked, and the progress
 * bar is bound as a field. unbind clears all three fields and both listeners. An instance can be
 * unbound once, because target is cleared and then checked on the next call.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class ChildSentenceFragment_ViewBinding implements Unbinder {
  private ChildSentenceFragment target;

  private View tvWordView;

  private View tvPronunView;

  @UiThread
  public ChildSentenceFragment_ViewBinding(final ChildSentenceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvWord, "field 'tvWord' and method 'onViewClicked'");
    target.tvWord = Utils.castView(view, R.id.tvWord, "field 'tvWord'", TextView.class);
    tvWordView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap starts playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress bar takes no clicks, so no view reference is kept for it, and unbind only nulls
    // the field.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progress_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvPronun, "field 'tvPronun' and method 'onViewClicked'");
    target.tvPronun = Utils.castView(view, R.id.tvPronun, "field 'tvPronun'", TextView.class);
    tvPronunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildSentenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.progress_bar = null;
    target.tvPronun = null;

    tvWordView.setOnClickListener(null);
    tvWordView = null;
    tvPronunView.setOnClickListener(null);
    tvPronunView = null;
  }
}
