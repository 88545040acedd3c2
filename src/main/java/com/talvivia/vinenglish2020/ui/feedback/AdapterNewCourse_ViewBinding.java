/*
 * Finds seven required views by id inside a source view and stores them on the matching fields of
 * an AdapterNewCourse, then sets those fields back to null on unbind. A lookup throws, naming the
 * field, when the id is absent or holds a different view type.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterNewCourse_ViewBinding implements Unbinder {
  private AdapterNewCourse target;

  @UiThread
  public AdapterNewCourse_ViewBinding(AdapterNewCourse target, View source) {
    this.target = target;

    target.avt = Utils.findRequiredViewAsType(source, R.id.avt, "field 'avt'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // view5 is declared as a plain View, so it is fetched without any type check.
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCourse target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avt = null;
    target.tvName = null;
    target.textView28 = null;
    target.tvTime = null;
    target.view5 = null;
    target.ratingBar = null;
    target.tvContent = null;
  }
}
