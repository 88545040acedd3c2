/*
 * Connects CourseIntroActivity's layout views to its fields, wires four of them to onViewClicked,
 * and undoes both on unbind. The constructor looks up each view by id in the source view and casts
 * it to the field's type. For each clickable view it also keeps the view in a private field so
 * unbind can remove the listener. Binding runs on the UI thread after the layout is set, and
 * unbind can succeed only once.
 */
package com.talvivia.vinenglish2020.ui.courseintroduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class CourseIntroActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks this binding as cleared.
   */
  private CourseIntroActivity target;

  private View tvGoToDetailClick;
  private View imgCloseClick;
  private View frameCbClick;
  private View btnsubmitClick;

  @UiThread
  public CourseIntroActivity_ViewBinding(CourseIntroActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseIntroActivity_ViewBinding(final CourseIntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvGoToDetail, "field 'tvGoToDetail' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvGoToDetail = Utils.castView(view, R.id.tvGoToDetail, "field 'tvGoToDetail'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvGoToDetailClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.frameCb, "field 'frameCb' and method 'onViewClicked'");
    target.frameCb = Utils.castView(view, R.id.frameCb, "field 'frameCb'", FrameLayout.class);
    frameCbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tvHours, "field 'tvHours'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.tvTitleButton = Utils.findRequiredViewAsType(source, R.id.tvTitleButton, "field 'tvTitleButton'", TextView.class);
    // The submit row is found, cast and wired the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onViewClicked'");
    target.btnsubmit = Utils.castView(view, R.id.btnsubmit, "field 'btnsubmit'", LinearLayout.class);
    btnsubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before anything else is released.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvGoToDetail = null;
    target.imageView9 = null;
    target.imgClose = null;
    target.checkBox = null;
    target.frameCb = null;
    target.tvType = null;
    target.textView13 = null;
    target.tvHours = null;
    target.tvContent = null;
    target.scroll = null;
    target.cardView2 = null;
    target.tvTitleButton = null;
    target.btnsubmit = null;

    // Listeners are removed so the views no longer call back into the activity.
    tvGoToDetailClick.setOnClickListener(null);
    tvGoToDetailClick = null;
    imgCloseClick.setOnClickListener(null);
    imgCloseClick = null;
    frameCbClick.setOnClickListener(null);
    frameCbClick = null;
    btnsubmitClick.setOnClickListener(null);
    btnsubmitClick = null;
  }
}
