/*
 * Connects FeedbackActivity to its layout. It fills four view fields and wires the back, search
 * and write buttons, so that a click on any of them reaches onViewClicked. The one-argument
 * constructor searches the window's decor view, and the other accepts any source view. unbind
 * undoes both steps and throws if it is called a second time.
 */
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Each button view is held here, apart from the target's fields, so that unbind can still remove
   * its listener after those fields are nulled.
   */
  private View backButtonView;

  private View searchButtonView;

  private View writeButtonView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the exception thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
    // The write button has no field, only a click handler. writeButtonView is its only
    // reference, needed to clear the listener.
    view = Utils.findRequiredView(source, R.id.write, "method 'onViewClicked'");
    writeButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.rcvNewCourse = null;

    // Listeners are removed through the held views, because the target's fields are already null
    // and the write button never had a field.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    writeButtonView.setOnClickListener(null);
    writeButtonView = null;
  }
}
