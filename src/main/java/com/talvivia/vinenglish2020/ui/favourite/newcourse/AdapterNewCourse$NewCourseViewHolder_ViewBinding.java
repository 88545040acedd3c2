/*
 * Looks up the ten row views of a course item inside a given root view, stores them in the
 * matching fields of an AdapterNewCourse.NewCourseViewHolder, and clears them again on unbind. The
 * constructor must run first, because unbind reads the stored target. A second unbind call throws
 * instead of clearing twice.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterNewCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private AdapterNewCourse.NewCourseViewHolder target;

  @UiThread
  public AdapterNewCourse$NewCourseViewHolder_ViewBinding(AdapterNewCourse.NewCourseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout lacking any of these ids fails as soon as the holder is created.
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.frameCb = Utils.findRequiredViewAsType(source, R.id.frameCb, "field 'frameCb'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // The lesson and hour counts are bound to the ids textView20 and textView22, so the field
    // names differ from the ids.
    target.tvNumberLessons = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'tvNumberLessons'", TextView.class);
    target.tvNumberHours = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'tvNumberHours'", TextView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCourse.NewCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above and throws.
    this.target = null;

    target.tvType3 = null;
    target.checkBox = null;
    target.frameCb = null;
    target.img = null;
    target.tvTitle = null;
    target.tvTitle3 = null;
    target.view4 = null;
    target.tvNumberLessons = null;
    target.tvNumberHours = null;
    target.cardView3 = null;
  }
}
