package com.talvivia.vinenglish2020.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

/**
 * Binds the activity's fields and click handlers. The three clickable views are kept so unbind can
 * remove their listeners.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view0;

  private View view1;

  private View view2;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    view0 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. A double tap
    // therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
    // The write button has no field, only a click handler. view2 is its only reference, needed to
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.write, "method 'onViewClicked'");
    view2 = view;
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
    FeedbackActivity target = this.target;
    // Only one unbind is allowed. A repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.rcvNewCourse = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
