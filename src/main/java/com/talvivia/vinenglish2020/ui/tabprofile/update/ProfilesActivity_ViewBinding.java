/*
 * A Butterknife Unbinder for ProfilesActivity. Its constructor finds the required views under a
 * root view, assigns them to the activity's fields and attaches debounced click listeners. unbind
 * reverses this by nulling those fields and removing the listeners, and it can be called only
 * once.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilesActivity_ViewBinding implements Unbinder {
  private ProfilesActivity target;

  private View backButtonView;

  private View profileImageView;

  @UiThread
  public ProfilesActivity_ViewBinding(ProfilesActivity target) {
    // The window's decor view is used as the root, so the layout must be set first;
    // findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilesActivity_ViewBinding(final ProfilesActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    // A debounced listener drops a second tap that arrives before the first one has been handled,
    // so onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.nameTxt1 = Utils.findRequiredViewAsType(source, R.id.name_txt_1, "field 'nameTxt1'", EditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The back button has no activity field; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.nameTxt1 = null;
    target.swipe = null;

    // Listeners are removed from the views kept here because the anonymous listeners still refer
    // to the activity.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
