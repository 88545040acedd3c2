/*
 * Connects AuthActivity's login button to its onClick handler through a debouncing listener, and
 * binds none of the activity's fields. unbind removes that listener and throws if it has already
 * run.
 */
package com.talvivia.vinenglish2020.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View viewLogin;

  /**
   * Binds against the window's decor view.
   */
  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no btnLogin.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
