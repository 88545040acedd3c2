/*
 * Attaches the six views of a blue conversation row to the matching fields of a
 * ConversationAdapter.BlueHolder, and detaches them again on unbind. The constructor finds each
 * view by its layout id in the source view and casts it to the field's type, so a missing id or a
 * wrong widget type fails while the holder is built, not later in onBindViewHolder. unbind takes
 * the target and nulls it before it clears the fields, so a second call throws instead of clearing
 * twice.
 */
package com.talvivia.vinenglish2020.ui.learnning.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationAdapter$BlueHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.BlueHolder target;

  @UiThread
  public ConversationAdapter$BlueHolder_ViewBinding(ConversationAdapter.BlueHolder target,
      View source) {
    this.target = target;

    target.circleImageView2 = Utils.findRequiredViewAsType(source, R.id.circleImageView2, "field 'circleImageView2'", CircleImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameRoot, "field 'frameLayout'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // The view with id imageView13 goes into imgPause. The id and the field name differ, so
    // renaming one in the layout or the holder does not rename the other.
    target.imgPause = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imgPause'", ImageView.class);
    target.layoutSeek = Utils.findRequiredViewAsType(source, R.id.layoutSeek, "field 'layoutSeek'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAdapter.BlueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView2 = null;
    target.textView2 = null;
    target.frameLayout = null;
    target.seekBar = null;
    target.imgPause = null;
    target.layoutSeek = null;
  }
}
