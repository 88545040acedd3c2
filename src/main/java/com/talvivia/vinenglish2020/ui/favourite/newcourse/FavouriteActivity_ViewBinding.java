/*
 * Links the favourite screen's views to the fields of a FavouriteActivity and routes clicks on its
 * back and search buttons to onViewClicked. The one-argument constructor looks the views up under
 * the window's decor view. Views that get click listeners are kept, so that unbind can remove
 * those listeners as well as clear the fields.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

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

public class FavouriteActivity_ViewBinding implements Unbinder {
  private FavouriteActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View backButtonView;
  private View searchButtonView;

  @UiThread
  public FavouriteActivity_ViewBinding(FavouriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteActivity_ViewBinding(final FavouriteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open two screens. Both buttons share onViewClicked, which tells them apart by view
    // id.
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
    FavouriteActivity target = this.target;
    // A second call throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.rcvNewCourse = null;

    // Removing the listeners stops the buttons from referencing the activity through the click
    // callbacks.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
