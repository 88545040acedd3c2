/*
 * Binds SplashActivity's name text view and routes clicks on button2 to its no-argument onClick
 * through a debouncing listener. unbind clears the field and the listener, and throws if called a
 * second time.
 */
package com.talvivia.vinenglish2020.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewButton2;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks textView4 or if that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    // Without this, the button's listener would keep referencing the activity.
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
  }
}
