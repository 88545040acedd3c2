/*
 * Fills the seven view fields of AdapterBase.AchiveHolder from one row view. The constructor finds
 * each id under the row's root and casts it to the field's type, and unbind sets the same fields
 * back to null. A missing id or a view of another class makes the constructor throw, so the row
 * layout must hold all seven ids with matching types. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterBase$AchiveHolder_ViewBinding implements Unbinder {
  private AdapterBase.AchiveHolder target;

  @UiThread
  public AdapterBase$AchiveHolder_ViewBinding(AdapterBase.AchiveHolder target, View source) {
    this.target = target;

    // The view with this id must be a CircleImageView in the layout; a plain ImageView fails the
    // type check.
    target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", CircleImageView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.fram = Utils.findRequiredViewAsType(source, R.id.fram, "field 'fram'", FrameLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", ConstraintLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBase.AchiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView12 = null;
    target.textView12 = null;
    target.textView18 = null;
    target.tvRank = null;
    target.fram = null;
    target.layoutRoot = null;
    target.top = null;
  }
}
