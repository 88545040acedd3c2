/*
 * Binds a notification row's title, time and content TextViews into its view holder and clears
 * them on unbind; the holder's fields are usable only between the two.
 */
package com.talvivia.vinenglish2020.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

/**
 * Fills the holder's fields from a notification_item view.
 */
public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind clears the same holder it filled; null after unbind.
   */
  private NotificationAdapter.NotificationViewHolder holder;

  @UiThread
  public NotificationAdapter$NotificationViewHolder_ViewBinding(NotificationAdapter.NotificationViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationViewHolder holder = this.holder;
    // Unbinding is allowed once; a second call throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the holder once unbinding starts.
    this.holder = null;

    // Nulling the fields lets the row's views be collected even if the holder lives on.
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.tvContent = null;
  }
}
