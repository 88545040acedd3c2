/*
 * Copies the two views the fragment needs from the inflated layout into its fields, and clears
 * them again on unbind.
 */
package com.talvivia.vinenglish2020.ui.learnning.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class ChildVideoFragment_ViewBinding implements Unbinder {
  private ChildVideoFragment target;

  @UiThread
  public ChildVideoFragment_ViewBinding(ChildVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.videoSurface = Utils.findRequiredViewAsType(source, R.id.videoSurface, "field 'videoSurface'", SurfaceView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildVideoFragment target = this.target;
    // A second unbind throws; BaseFragment nulls its Unbinder to avoid that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSurface = null;
    target.tvWord = null;
  }
}
