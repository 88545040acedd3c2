/*
 * Binds MainActivity's annotated fields and click handlers in the butterknife pattern.
 * ButterKnife.bind finds it by the target class name followed by _ViewBinding. The constructor
 * looks up each view inside a root view and writes it into the activity's fields. It hooks click
 * listeners that call clickHome, clickMore or onViewClicked, and keeps each clicked view so the
 * listener can be removed later. unbind reverses all of this once; it throws if called again.
 */
package com.talvivia.vinenglish2020.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which marks the binding
   * as cleared.
   */
  private MainActivity target;

  /**
   * References to every view that gets a click listener, kept only so unbind can detach the
   * listeners.
   */
  private View imgHomeView;
  private View viewMoreView;
  private View navHomeView;
  private View navMyCourseView;
  private View navSeasonView;
  private View navRegisterView;
  private View navFavView;
  private View navNotifyView;
  private View navProfileView;
  private View navAwardView;
  private View navSettingView;
  private View navDriverView;
  private View backNavView;
  private View navLogoutView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong type,
   * so the layout must hold all of these ids. A view that is both a field and a click target is
   * found once and then cast.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.imgAvatarProfile = Utils.findRequiredViewAsType(source, R.id.imgAvatarProfile, "field 'imgAvatarProfile'", CircleImageView.class);
    target.tvNameProfile = Utils.findRequiredViewAsType(source, R.id.tvNameProfile, "field 'tvNameProfile'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgHome, "field 'imgHome' and method 'clickHome'");
    target.imgHome = Utils.castView(view, R.id.imgHome, "field 'imgHome'", ImageView.class);
    imgHomeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable task it posts. This holds across all such listeners, not just this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMore, "field 'viewMore' and method 'clickMore'");
    target.viewMore = Utils.castView(view, R.id.viewMore, "field 'viewMore'", TextView.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    // All drawer entries and the back arrow share one handler. p0 is the clicked view, and
    // onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.nav_home, "method 'onViewClicked'");
    navHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_my_course, "method 'onViewClicked'");
    navMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_season, "method 'onViewClicked'");
    navSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_regsiter, "method 'onViewClicked'");
    navRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_fav, "method 'onViewClicked'");
    navFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_notify, "method 'onViewClicked'");
    navNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_profile, "method 'onViewClicked'");
    navProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_award, "method 'onViewClicked'");
    navAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_c_setting, "method 'onViewClicked'");
    navSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_driver, "method 'onViewClicked'");
    navDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackNav, "method 'onViewClicked'");
    backNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_logout, "method 'onViewClicked'");
    navLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The first call nulls target, so a second call throws. Fields and listeners are cleared so the
   * views no longer point back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared here. The activity sets drawerLayout itself,
    // so this binding does not touch it.
    target.imgAvatarProfile = null;
    target.tvNameProfile = null;
    target.textView8 = null;
    target.tvPoint = null;
    target.rcvNewCourse = null;
    target.imgHome = null;
    target.viewMore = null;
    target.rcvCategory = null;
    target.textView9 = null;

    imgHomeView.setOnClickListener(null);
    imgHomeView = null;
    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
    navHomeView.setOnClickListener(null);
    navHomeView = null;
    navMyCourseView.setOnClickListener(null);
    navMyCourseView = null;
    navSeasonView.setOnClickListener(null);
    navSeasonView = null;
    navRegisterView.setOnClickListener(null);
    navRegisterView = null;
    navFavView.setOnClickListener(null);
    navFavView = null;
    navNotifyView.setOnClickListener(null);
    navNotifyView = null;
    navProfileView.setOnClickListener(null);
    navProfileView = null;
    navAwardView.setOnClickListener(null);
    navAwardView = null;
    navSettingView.setOnClickListener(null);
    navSettingView = null;
    navDriverView.setOnClickListener(null);
    navDriverView = null;
    backNavView.setOnClickListener(null);
    backNavView = null;
    navLogoutView.setOnClickListener(null);
    navLogoutView = null;
  }
}
