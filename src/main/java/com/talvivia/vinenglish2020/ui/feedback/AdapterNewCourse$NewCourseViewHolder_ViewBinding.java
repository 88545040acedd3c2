/*
 * Looks up the five views of one feedback row inside a source view and stores them on a
 * NewCourseViewHolder, then clears them again on unbind. All lookups happen in the constructor,
 * and unbind may run only once after that.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class AdapterNewCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
  private AdapterNewCourse.NewCourseViewHolder target;

  @UiThread
  public AdapterNewCourse$NewCourseViewHolder_ViewBinding(AdapterNewCourse.NewCourseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, with the quoted field name in its message, if the row layout
    // lacks the id or holds another view type there. A layout change therefore fails on the first
    // bind rather than as a later null.
    target.img = Utils.findRequiredViewAsType(source, R.id.avt, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCourse.NewCourseViewHolder target = this.target;
    // A second unbind throws instead of passing quietly, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ratingBar = null;
  }
}
