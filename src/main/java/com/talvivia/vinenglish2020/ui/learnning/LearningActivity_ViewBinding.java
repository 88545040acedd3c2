/*
 * Binds the pager and the header text of the learning screen, and makes a click on the header text
 * call onClick, which closes the activity. Both lookups are required, so the layout must contain
 * both ids, and the pager view must be a ViewpagerNotSwipe. closeView keeps the clickable view so
 * unbind can detach its listener; unbind nulls both fields and throws if it is called again.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.views.ViewpagerNotSwipe;

public class LearningActivity_ViewBinding implements Unbinder {
  private LearningActivity target;

  private View closeView;

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningActivity_ViewBinding(final LearningActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'viewPager'", ViewpagerNotSwipe.class);
    // This single view is both the tvClose field and the click target.
    view = Utils.findRequiredView(source, R.id.textView29, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.textView29, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
