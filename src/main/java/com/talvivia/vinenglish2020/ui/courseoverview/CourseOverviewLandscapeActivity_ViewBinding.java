/*
 * Connects CourseOverviewLandscapeActivity's view fields to its layout and routes taps on the
 * back, search and detail views to onViewClicked. The constructor looks up each id in the source
 * view, fails with an error naming the field when a view is missing or has the wrong type, and
 * puts a debouncing click listener on the three clickable views. It keeps those three views in
 * fields so unbind can later remove their listeners. unbind clears the activity's view fields and
 * works only once.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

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

public class CourseOverviewLandscapeActivity_ViewBinding implements Unbinder {
  private CourseOverviewLandscapeActivity target;

  private View viewBackToolbar;

  private View viewSearchToolbar;

  private View viewDetail;

  @UiThread
  public CourseOverviewLandscapeActivity_ViewBinding(CourseOverviewLandscapeActivity target) {
    // The one-argument form binds against the window's decor view, which contains the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOverviewLandscapeActivity_ViewBinding(final CourseOverviewLandscapeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    viewBackToolbar = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    viewSearchToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tvUnitCount is bound to the id textView31.
    target.tvUnitCount = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'tvUnitCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOverviewLandscapeActivity target = this.target;
    // target also serves as the bound flag: once it is cleared, a repeat call throws here before
    // touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.tabLayout = null;
    target.rcvNewCourse = null;
    target.tvDetail = null;
    target.tvUnitCount = null;

    // Removing the listeners drops the references they hold to the activity through target.
    viewBackToolbar.setOnClickListener(null);
    viewBackToolbar = null;
    viewSearchToolbar.setOnClickListener(null);
    viewSearchToolbar = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
