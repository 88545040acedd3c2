/*
 * Looks up the four views of one course list item inside the item's root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder's
 * fields are read, and unbind may run only once per binding object.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class AdapterNewCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
  private AdapterNewCourse.NewCourseViewHolder target;

  @UiThread
  public AdapterNewCourse$NewCourseViewHolder_ViewBinding(
      AdapterNewCourse.NewCourseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so a layout mismatch shows up as soon as the holder is bound.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCourse.NewCourseViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cardView3 = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
