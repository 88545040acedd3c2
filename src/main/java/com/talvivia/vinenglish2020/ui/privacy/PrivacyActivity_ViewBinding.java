/*
 * Connects PrivacyActivity's text fields and its back-image click to views found under a root
 * view, and undoes that in unbind. ButterKnife.bind finds this class by the target's class name
 * plus the _ViewBinding suffix. After unbind, both activity fields are null and the back image has
 * no listener.
 */
package com.talvivia.vinenglish2020.ui.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View backButtonView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.idPrivacy = Utils.findRequiredViewAsType(source, R.id.idPrivacy, "field 'idPrivacy'", TextView.class);
    target.idTerm = Utils.findRequiredViewAsType(source, R.id.idTerm, "field 'idTerm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "method 'onViewClicked'");
    backButtonView = view;
    // The debouncing listener drops taps that follow one another too closely, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idPrivacy = null;
    target.idTerm = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
