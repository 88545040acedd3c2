/*
 * Connects ChildQuizFragment's annotated view fields to views in the inflated layout and clears
 * them again. The constructor looks up each id and casts the view to its field's type; unbind
 * nulls the same fields and can succeed only once.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class ChildQuizFragment_ViewBinding implements Unbinder {
  private ChildQuizFragment target;

  @UiThread
  public ChildQuizFragment_ViewBinding(ChildQuizFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain all seven ids.
    target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tvQuest, "field 'tvQuest'", TextView.class);
    target.radA = Utils.findRequiredViewAsType(source, R.id.radA, "field 'radA'", RadioButton.class);
    target.radB = Utils.findRequiredViewAsType(source, R.id.radB, "field 'radB'", RadioButton.class);
    target.radC = Utils.findRequiredViewAsType(source, R.id.radC, "field 'radC'", RadioButton.class);
    target.radD = Utils.findRequiredViewAsType(source, R.id.radD, "field 'radD'", RadioButton.class);
    target.radGroup = Utils.findRequiredViewAsType(source, R.id.radGroup, "field 'radGroup'", RadioGroup.class);
    // The field img is bound to the id imageView5.
    target.img = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildQuizFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuest = null;
    target.radA = null;
    target.radB = null;
    target.radC = null;
    target.radD = null;
    target.radGroup = null;
    target.img = null;
  }
}
