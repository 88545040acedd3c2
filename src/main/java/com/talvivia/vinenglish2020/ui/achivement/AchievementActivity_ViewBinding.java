/*
 * Connects AchievementActivity's annotated view fields and its toolbar click handler to the
 * inflated layout. The constructor looks up each id under the given root, stores the views in the
 * activity's fields and routes both toolbar buttons to onViewClicked; unbind reverses all of it.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * layout has been set. unbind works once only.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View backToolbarView;

  private View searchToolbarView;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backToolbarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    searchToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind fail the null check above with
    // IllegalStateException.
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.tabLayout = null;
    target.rcvNewCourse = null;

    backToolbarView.setOnClickListener(null);
    backToolbarView = null;
    searchToolbarView.setOnClickListener(null);
    searchToolbarView = null;
  }
}
