/*
 * Binds QuizFragment's view fields and sends clicks on its four tappable views to onViewClicked.
 * The one-argument constructor searches the window's decor view. Each clickable view is kept in
 * its own field so unbind can remove its listener later, and unbind throws if it is called twice.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.views.CustomIndicator;

public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  private View btnBackView;

  private View btnMoreView;

  private View exitView;

  private View btnNextView;

  @UiThread
  public QuizFragment_ViewBinding(QuizFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizFragment_ViewBinding(final QuizFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView throws if the id is
    // absent, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread's next
    // pass, so a rapid double tap on Back or Next acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", ImageView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id textView27 is bound to the field tvMenuExit and kept as exitView.
    view = Utils.findRequiredView(source, R.id.textView27, "field 'tvMenuExit' and method 'onViewClicked'");
    target.tvMenuExit = Utils.castView(view, R.id.textView27, "field 'tvMenuExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and indicator get no click handling, so unbind needs no view field for them.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CustomIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnMore = null;
    target.tvMenuExit = null;
    target.btnNext = null;
    target.viewpager = null;
    target.indicator = null;

    // Removing each listener drops the reference to target held by the anonymous listeners.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
