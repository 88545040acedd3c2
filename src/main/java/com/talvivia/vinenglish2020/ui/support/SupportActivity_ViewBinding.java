/*
 * Points SupportActivity's two bound fields at views found by id under a root view, which is the
 * window's decor view when none is given. unbind sets both fields back to null.
 * findRequiredViewAsType fails at bind time if an id is missing or has the wrong type, so neither
 * field is left null.
 */
package com.talvivia.vinenglish2020.ui.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.edContenSP = Utils.findRequiredViewAsType(source, R.id.edContenSP, "field 'edContenSP'", EditText.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // The first call sets target to null, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContenSP = null;
    target.layoutButton = null;
  }
}
