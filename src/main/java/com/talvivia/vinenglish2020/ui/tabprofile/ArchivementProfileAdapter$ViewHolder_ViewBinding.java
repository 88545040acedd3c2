/*
 * Sets the holder's circleImageView from the item view by id and sets it back to null on unbind.
 * The required lookup fails at bind time if the id is missing or is not a CircleImageView.
 */
package com.talvivia.vinenglish2020.ui.tabprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArchivementProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchivementProfileAdapter.ViewHolder target;

  @UiThread
  public ArchivementProfileAdapter$ViewHolder_ViewBinding(ArchivementProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.archiement, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivementProfileAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
  }
}
