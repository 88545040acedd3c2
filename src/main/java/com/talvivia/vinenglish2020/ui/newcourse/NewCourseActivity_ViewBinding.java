/*
 * Connects NewCourseActivity to its layout. It finds the two toolbar icons, the title text and the
 * course list, stores them in the activity's fields, and routes clicks on both icons to
 * onViewClicked. It keeps the two clicked views itself so that unbind can remove their listeners
 * after clearing the activity's fields. Binding must happen after the content view is set, because
 * the lookups search the view tree that already exists.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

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

public class NewCourseActivity_ViewBinding implements Unbinder {
  private NewCourseActivity target;

  private View searchButtonView;

  private View backButtonView;

  @UiThread
  public NewCourseActivity_ViewBinding(NewCourseActivity target) {
    // The one-argument form searches the whole window, so it finds any view set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCourseActivity_ViewBinding(final NewCourseActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the plain fields, the lookup and the cast are done in separate steps here, because
    // the raw view is needed both to fill the field and to attach a click listener.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
    target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCourseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.rcvNewCourse = null;

    // Clearing the listeners removes the views' hold on the anonymous listeners, which reference
    // the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
