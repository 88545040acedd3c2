/*
 * Binds AudioFragment's views from its inflated layout and sends taps on the back and next views
 * to onViewClicked. The constructor fills the fragment's fields and keeps both clickable views, so
 * that unbind can remove their listeners. unbind clears all of this and may run only once.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.ui.views.ViewpagerNotSwipe;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  private View viewImgBack;

  private View viewNext;

  @UiThread
  public AudioFragment_ViewBinding(final AudioFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // A debouncing listener ignores a tap that arrives before the previous one is handled, so a
    // double tap does not move two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager'", ViewpagerNotSwipe.class);
    target.tvpos = Utils.findRequiredViewAsType(source, R.id.tvpos, "field 'tvpos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioFragment target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgBack = null;
    target.next = null;
    target.viewPager = null;
    target.tvpos = null;

    // The listeners are removed so the views stop holding the fragment through target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
