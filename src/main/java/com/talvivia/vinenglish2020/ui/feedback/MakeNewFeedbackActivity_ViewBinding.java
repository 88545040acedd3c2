/*
 * Connects MakeNewFeedbackActivity to its layout. It fills nine view fields, three of which are
 * buttons whose clicks go to onViewClicked. The one-argument constructor looks in the window's
 * decor view, and the other works on any source view. unbind nulls every field, removes the three
 * click listeners, and throws if it runs a second time.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MakeNewFeedbackActivity_ViewBinding implements Unbinder {
  private MakeNewFeedbackActivity target;

  /**
   * Held apart from the target's fields, so that unbind can still reach these views after nulling
   * those fields.
   */
  private View backButtonView;

  private View searchButtonView;

  private View submitButtonView;

  @UiThread
  public MakeNewFeedbackActivity_ViewBinding(MakeNewFeedbackActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MakeNewFeedbackActivity_ViewBinding(final MakeNewFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // This uses findRequiredView followed by castView, not one typed lookup, because the plain
    // View is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // Rapid repeat clicks are dropped, so one tap runs onViewClicked only once.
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
    target.avt = Utils.findRequiredViewAsType(source, R.id.avt, "field 'avt'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.textView28 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textView28'", TextView.class);
    // view5 is a plain View, so no type check is done.
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // Bound as an EditText, so the activity can read the text the user typed when submit is
    // pressed.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EditText.class);
    // submit is both a field and a click target. submitButtonView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitButtonView = view;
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
    MakeNewFeedbackActivity target = this.target;
    // target is read and cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.avt = null;
    target.tvName = null;
    target.textView28 = null;
    target.view5 = null;
    target.ratingBar = null;
    target.tvContent = null;
    target.submit = null;

    // Removing the listeners stops a later click from calling onViewClicked on an activity whose
    // view fields are now null.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
