/*
 * Connects QuizResultFragment's layout views to its fields and click handler. The constructors
 * look up each view by id in the given root and attach a listener to the review, start-over and
 * next views that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * detaching those listeners, and may run only once.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class QuizResultFragment_ViewBinding implements Unbinder {
  private QuizResultFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners; imageView8 and tvResult
   * have none and are not kept.
   */
  private View btnReviewView;

  private View btnStartOverView;

  private View tvNextView;

  @UiThread
  public QuizResultFragment_ViewBinding(QuizResultFragment target) {
    // With no root given, the activity's decor view is searched, so any view in its window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizResultFragment_ViewBinding(final QuizResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnReview, "field 'btnReview' and method 'onViewClicked'");
    target.btnReview = Utils.castView(view, R.id.btnReview, "field 'btnReview'", LinearLayout.class);
    btnReviewView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartOver, "field 'btnStartOver' and method 'onViewClicked'");
    target.btnStartOver = Utils.castView(view, R.id.btnStartOver, "field 'btnStartOver'", LinearLayout.class);
    btnStartOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView7, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.textView7, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReview = null;
    target.btnStartOver = null;
    target.imageView8 = null;
    target.tvResult = null;
    target.tvNext = null;

    // Detaching the listeners keeps a late click from reaching an activity whose fields are now
    // null.
    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
    btnStartOverView.setOnClickListener(null);
    btnStartOverView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
