/*
 * Wires the celebration screen's views into the activity's fields and sends clicks on its three
 * action views to the single onViewClicked handler. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a layout missing any of these ids fails while
 * the binding is built. The clickable views are also kept here so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class ArchiveReceiveActivity_ViewBinding implements Unbinder {
  private ArchiveReceiveActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the activity's own field is nulled
   * separately.
   */
  private View btnLoginView;

  private View imgShareView;

  private View imgLinkView;

  @UiThread
  public ArchiveReceiveActivity_ViewBinding(ArchiveReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchiveReceiveActivity_ViewBinding(final ArchiveReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.imageView15 = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'imageView15'", ImageView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.imgAvt, "field 'imgAvt'", ImageView.class);
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    // The view is fetched once as a plain View so the same reference can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", LinearLayout.class);
    btnLoginView = view;
    // A DebouncingOnClickListener lets a quick double tap produce a single onViewClicked call, so
    // one tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLinkToAchievement, "field 'imgLinkToAchievement' and method 'onViewClicked'");
    target.imgLinkToAchievement = Utils.castView(view, R.id.imgLinkToAchievement, "field 'imgLinkToAchievement'", ImageView.class);
    imgLinkView = view;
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
    ArchiveReceiveActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView15 = null;
    target.imgAvt = null;
    target.constraintLayout5 = null;
    target.btnLogin = null;
    target.tvStep3 = null;
    target.textView26 = null;
    target.imgShare = null;
    target.imgLinkToAchievement = null;

    // Removing the listeners stops the views from calling back into an activity whose fields have
    // already been cleared.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgLinkView.setOnClickListener(null);
    imgLinkView = null;
  }
}
