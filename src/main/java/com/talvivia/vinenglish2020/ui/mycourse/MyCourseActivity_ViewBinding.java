/*
 * Binds MyCourseActivity's toolbar buttons, heading text, three course grids and tab bar to the
 * activity's fields, and routes both button clicks to onViewClicked. The clicked views are also
 * kept here so unbind can remove their listeners after nulling the fields. Every id must be
 * present in the searched view with the right widget type, or the constructor throws.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Kept only to detach the click listener in unbind, since the activity field is nulled first.
   */
  private View viewImgBtnSearchToolbar;

  private View viewImgBtnBackToolbar;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View so the same instance gets both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    viewImgBtnBackToolbar = view;
    // Debouncing drops a second click that comes before the first has been handled, so a double
    // tap does not open two search screens or go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    viewImgBtnSearchToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
    target.rcvNewCourseFinish = Utils.findRequiredViewAsType(source, R.id.rcvNewCourseFinish, "field 'rcvNewCourseFinish'", RecyclerView.class);
    target.rcvNewCourseNotYet = Utils.findRequiredViewAsType(source, R.id.rcvNewCourseNotYet, "field 'rcvNewCourseNotYet'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.rcvNewCourse = null;
    target.rcvNewCourseFinish = null;
    target.rcvNewCourseNotYet = null;
    target.tabLayout = null;

    viewImgBtnBackToolbar.setOnClickListener(null);
    viewImgBtnBackToolbar = null;
    viewImgBtnSearchToolbar.setOnClickListener(null);
    viewImgBtnSearchToolbar = null;
  }
}
