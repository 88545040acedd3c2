/*
 * Binds SettingActivity's view fields and click handling to its layout. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the target. The seven clickable
 * views also get a debouncing listener that forwards the clicked view to target.onViewClicked, and
 * they are kept in this object's fields. unbind undoes this: it nulls the target's view fields,
 * removes each stored listener and drops its own references, and a second call throws.
 */
package com.talvivia.vinenglish2020.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept only so that unbind can clear their listeners.
   */
  private View viewBackToolbar;

  private View viewProfile;

  private View viewLang;

  private View viewPrivacy;

  private View viewRateMe;

  private View viewIntro;

  private View viewLogout;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here at
    // bind time rather than later as a null field. The message names both the field and the
    // handler that need the view.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    viewBackToolbar = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view itself so that onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    // The title and the scroll view get no listener, so each is looked up and cast in one step.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvProfile, "field 'tvProfile' and method 'onViewClicked'");
    target.tvProfile = Utils.castView(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLang, "field 'tvLang' and method 'onViewClicked'");
    target.tvLang = Utils.castView(view, R.id.tvLang, "field 'tvLang'", TextView.class);
    viewLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRateMe, "field 'tvRateMe' and method 'onViewClicked'");
    target.tvRateMe = Utils.castView(view, R.id.tvRateMe, "field 'tvRateMe'", TextView.class);
    viewRateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIntro, "field 'tvIntro' and method 'onViewClicked'");
    target.tvIntro = Utils.castView(view, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    viewIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is copied to a local first because this.target is nulled before the view fields are
    // cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.tvTitleToolbar = null;
    target.tvProfile = null;
    target.tvLang = null;
    target.tvPrivacy = null;
    target.tvRateMe = null;
    target.tvIntro = null;
    target.tvLogout = null;
    target.scroll = null;

    // Removing the listeners stops them from reaching the activity through target after unbinding.
    viewBackToolbar.setOnClickListener(null);
    viewBackToolbar = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewLang.setOnClickListener(null);
    viewLang = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewRateMe.setOnClickListener(null);
    viewRateMe = null;
    viewIntro.setOnClickListener(null);
    viewIntro = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
