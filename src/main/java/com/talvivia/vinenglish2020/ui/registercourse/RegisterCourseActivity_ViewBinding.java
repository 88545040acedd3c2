/*
 * Binds RegisterCourseActivity's five view fields and routes taps on the back and search images to
 * onViewClicked. It keeps those two views so unbind can remove their listeners. The one-argument
 * constructor searches the whole window, while the two-argument one searches under a given root.
 * unbind clears every field and listener and may run only once.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class RegisterCourseActivity_ViewBinding implements Unbinder {
  private RegisterCourseActivity target;

  private View backButtonView;

  private View searchButtonView;

  @UiThread
  public RegisterCourseActivity_ViewBinding(RegisterCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCourseActivity_ViewBinding(final RegisterCourseActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target. It is found once as a plain view, then
    // cast, with the field's description used in any error message.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // Both images get a debouncing listener that passes on the clicked view, so onViewClicked can
    // switch on its id; taps that come too close together are dropped.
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
    // Each remaining lookup throws if the layout lacks the id or the view has another type.
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCourseActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.imgBtnSearchToolbar = null;
    target.textView8 = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // The two stored views exist only so their listeners can be removed here, which releases the
    // activity those listeners hold.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
