/*
 * Fills the nine view fields of a NewCourseViewHolder from its inflated row view and clears them
 * again on unbind. The constructor looks up each id under the given source view and casts it to
 * the field's type. The row layout must therefore contain every id with a matching widget type, or
 * ButterKnife throws while the holder is built. unbind nulls the same fields and the stored
 * target, and a second call throws.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterMyCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private AdapterMyCourse.NewCourseViewHolder target;

  @UiThread
  public AdapterMyCourse$NewCourseViewHolder_ViewBinding(
      AdapterMyCourse.NewCourseViewHolder target, View source) {
    this.target = target;

    // The string passed with each id names the field in the exception raised when the view is
    // missing or has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_, "field 'progressBar'", RoundedHorizontalProgressBar.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.frameCb = Utils.findRequiredViewAsType(source, R.id.frameCb, "field 'frameCb'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMyCourse.NewCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.checkBox = null;
    target.frameCb = null;
    target.img = null;
    target.tvTitle = null;
    target.tvTitle3 = null;
    target.cardView3 = null;
  }
}
