/*
 * Assigns the adapter's six view fields from one page's root view and clears them again in unbind.
 * There is only the constructor that takes a root, which matches ButterKnife.bind(this, view) in
 * bindItem. Each call makes a new binding that overwrites the fields, and bindItem does not keep
 * the returned unbinder.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardPagerAdapter_ViewBinding implements Unbinder {
  private CardPagerAdapter target;

  @UiThread
  public CardPagerAdapter_ViewBinding(CardPagerAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the page layout lacks the id or the view has another type, so
    // R.layout.adapter must contain all six views.
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.imgAvt, "field 'imgAvt'", CircleImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.btnDialogShowError = Utils.findRequiredViewAsType(source, R.id.btn_dialog_show_error, "field 'btnDialogShowError'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPagerAdapter target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the adapter's references to this page's views.
    target.imgAvt = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.btnDialogShowError = null;
    target.layoutButton = null;
    target.cardView = null;
  }
}
