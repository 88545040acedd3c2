/*
 * Fills the four view fields of an AdapterNewCourse row holder from the row's view and clears them
 * again in unbind. Each lookup throws if the row lacks the id or the view has another type. img is
 * looked up as a plain ImageView and cardView3 as a CardView, so the row layout must use those
 * types or subclasses of them.
 */
package com.talvivia.vinenglish2020.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class AdapterNewCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
    private AdapterNewCourse.NewCourseViewHolder target;

    @UiThread
    public AdapterNewCourse$NewCourseViewHolder_ViewBinding(AdapterNewCourse.NewCourseViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterNewCourse.NewCourseViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the row's views from the holder; any use of them after
        // unbind throws NullPointerException.
        target.img = null;
        target.cardView3 = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
