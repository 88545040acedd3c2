/*
 * Connects the screen's single btnLogin view to onViewClicked through a debouncing click listener
 * and detaches it again on unbind. No field is bound: the view is held here only so its listener
 * can be cleared.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class FinishFirstLessonActivity_ViewBinding implements Unbinder {
  private FinishFirstLessonActivity target;

  private View button;

  @UiThread
  public FinishFirstLessonActivity_ViewBinding(FinishFirstLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishFirstLessonActivity_ViewBinding(final FinishFirstLessonActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without btnLogin makes construction throw instead of
    // leaving the button with no action.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishFirstLessonActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    button.setOnClickListener(null);
    button = null;
  }
}
