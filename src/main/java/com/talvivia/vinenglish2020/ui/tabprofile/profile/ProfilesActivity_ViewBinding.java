/*
 * Connects ProfilesActivity's fields to views in its layout with ButterKnife helpers and installs
 * click listeners that forward to the activity's handlers. The constructor looks up each id under
 * source; a required view that is missing or of the wrong type makes the lookup throw. Each
 * clickable view is kept in its own field so unbind can detach its listener later. unbind clears
 * the activity's fields and every listener, and can run only once.
 */
package com.talvivia.vinenglish2020.ui.tabprofile.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the binding as released.
   */
  private ProfilesActivity target;

  /**
   * This and the other view fields are kept only so unbind can remove each click listener.
   */
  private View viewBackToolbar;

  private View viewSearchToolbar;

  private View viewLayoutFav;

  private View viewLayoutNoti;

  private View viewLayoutAchive;

  private View viewLayoutPassword;

  private View viewLayoutProfile;

  private View viewLayoutLogout;

  @UiThread
  public ProfilesActivity_ViewBinding(ProfilesActivity target) {
    // Uses the window's decor view as source, so every id is searched in the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilesActivity_ViewBinding(final ProfilesActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found, cast into the activity field, saved here, then
    // given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted field name appears in the
    // error when the id is absent or the type is wrong.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar', method 'onViewClicked', and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    viewBackToolbar = view;
    // DebouncingOnClickListener ignores a quick repeat click, so a fast double tap reaches doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button runs both handlers in order: the no-argument onViewClicked first, then
        // the one taking the clicked view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onClickSearch'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    viewSearchToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the search button calls onClickSearch, and it does not receive the clicked view.
        target.onClickSearch();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", LinearLayout.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.imgAvt, "field 'imgAvt'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.rcvAchive = Utils.findRequiredViewAsType(source, R.id.rcvAchive, "field 'rcvAchive'", RecyclerView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.imageView11 = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageView11'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tvFav, "field 'tvFav'", TextView.class);
    // view3 is bound as a plain View with no cast.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.layoutFav, "field 'layoutFav' and method 'onViewClicked'");
    target.layoutFav = Utils.castView(view, R.id.layoutFav, "field 'layoutFav'", ConstraintLayout.class);
    viewLayoutFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five layout rows and logout all call onViewClicked(View), so the activity must tell
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.imageView112 = Utils.findRequiredViewAsType(source, R.id.imageView112, "field 'imageView112'", ImageView.class);
    target.tvFav2 = Utils.findRequiredViewAsType(source, R.id.tvFav2, "field 'tvFav2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNoti, "field 'layoutNoti' and method 'onViewClicked'");
    target.layoutNoti = Utils.castView(view, R.id.layoutNoti, "field 'layoutNoti'", ConstraintLayout.class);
    viewLayoutNoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView113 = Utils.findRequiredViewAsType(source, R.id.imageView113, "field 'imageView113'", ImageView.class);
    target.tvFav3 = Utils.findRequiredViewAsType(source, R.id.tvFav3, "field 'tvFav3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAchive, "field 'layoutAchive' and method 'onViewClicked'");
    target.layoutAchive = Utils.castView(view, R.id.layoutAchive, "field 'layoutAchive'", ConstraintLayout.class);
    viewLayoutAchive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView114 = Utils.findRequiredViewAsType(source, R.id.imageView114, "field 'imageView114'", ImageView.class);
    target.tvFav4 = Utils.findRequiredViewAsType(source, R.id.tvFav4, "field 'tvFav4'", TextView.class);
    target.viewX3 = Utils.findRequiredView(source, R.id.viewX3, "field 'viewX3'");
    view = Utils.findRequiredView(source, R.id.layoutPassword, "field 'layoutPassword' and method 'onViewClicked'");
    target.layoutPassword = Utils.castView(view, R.id.layoutPassword, "field 'layoutPassword'", ConstraintLayout.class);
    viewLayoutPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView115 = Utils.findRequiredViewAsType(source, R.id.imageView115, "field 'imageView115'", ImageView.class);
    target.tvFav5 = Utils.findRequiredViewAsType(source, R.id.tvFav5, "field 'tvFav5'", TextView.class);
    target.view35 = Utils.findRequiredView(source, R.id.view35, "field 'view35'");
    view = Utils.findRequiredView(source, R.id.layoutProfile, "field 'layoutProfile' and method 'onViewClicked'");
    target.layoutProfile = Utils.castView(view, R.id.layoutProfile, "field 'layoutProfile'", ConstraintLayout.class);
    viewLayoutProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
    // Logout has no field in the activity, so the reference saved here is the only one unbind can
    // use to clear its listener.
    view = Utils.findRequiredView(source, R.id.layoutLogout, "method 'onViewClicked'");
    viewLayoutLogout = view;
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
    // Copies target to a local so its fields can still be cleared after this.target is reset.
    ProfilesActivity target = this.target;
    if (target == null) {
      // A second unbind finds target already null and throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.swipe = null;
    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.appBarLayout = null;
    target.textView21 = null;
    target.imgAvt = null;
    target.tvName = null;
    target.tvPoint = null;
    target.rcvAchive = null;
    target.textView19 = null;
    target.imageView11 = null;
    target.tvFav = null;
    target.view3 = null;
    target.layoutFav = null;
    target.imageView112 = null;
    target.tvFav2 = null;
    target.layoutNoti = null;
    target.imageView113 = null;
    target.tvFav3 = null;
    target.layoutAchive = null;
    target.imageView114 = null;
    target.tvFav4 = null;
    target.viewX3 = null;
    target.layoutPassword = null;
    target.imageView115 = null;
    target.tvFav5 = null;
    target.view35 = null;
    target.layoutProfile = null;
    target.sw = null;

    // Each anonymous listener captured the activity as target, so removing the listeners stops the
    // views from keeping the activity reachable.
    viewBackToolbar.setOnClickListener(null);
    viewBackToolbar = null;
    viewSearchToolbar.setOnClickListener(null);
    viewSearchToolbar = null;
    viewLayoutFav.setOnClickListener(null);
    viewLayoutFav = null;
    viewLayoutNoti.setOnClickListener(null);
    viewLayoutNoti = null;
    viewLayoutAchive.setOnClickListener(null);
    viewLayoutAchive = null;
    viewLayoutPassword.setOnClickListener(null);
    viewLayoutPassword = null;
    viewLayoutProfile.setOnClickListener(null);
    viewLayoutProfile = null;
    viewLayoutLogout.setOnClickListener(null);
    viewLayoutLogout = null;
  }
}
