/*
 * Attaches the fragment's back button, next button and conversation list by layout id, and sends
 * clicks on both buttons to onViewClicked. The two clickable views are also kept in fields so that
 * unbind can remove their listeners; the list has no listener and is only assigned. unbind nulls
 * the target first, so calling it twice throws.
 */
package com.talvivia.vinenglish2020.ui.learnning.conversation;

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

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  private View imgBackView;

  private View nextView;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. A fast double
    // tap on next therefore reveals one line, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list is only looked up and cast; its layout manager and adapter are set later by the
    // fragment.
    target.rcvConversation = Utils.findRequiredViewAsType(source, R.id.rcvConversation, "field 'rcvConversation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.next = null;
    target.rcvConversation = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields were nulled just above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
