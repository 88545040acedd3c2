/*
 * Connects a ChildPronunciationFragment to its inflated layout. The constructor finds tvWord and
 * tvPronun, casts them into the fragment's fields and routes clicks on both to onViewClicked, and
 * unbind reverses each step. The two views are kept here so that their listeners can be removed
 * later.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class ChildPronunciationFragment_ViewBinding implements Unbinder {
  private ChildPronunciationFragment target;

  private View tvWordView;

  private View tvPronunView;

  @UiThread
  public ChildPronunciationFragment_ViewBinding(final ChildPronunciationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tvWord, "field 'tvWord' and method 'onViewClicked'");
    target.tvWord = Utils.castView(view, R.id.tvWord, "field 'tvWord'", TextView.class);
    tvWordView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ChildPronunciationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching the views a second
    // time.
    this.target = null;

    target.tvWord = null;
    target.tvPronun = null;

    tvWordView.setOnClickListener(null);
    tvWordView = null;
    tvPronunView.setOnClickListener(null);
    tvPronunView = null;
  }
}
