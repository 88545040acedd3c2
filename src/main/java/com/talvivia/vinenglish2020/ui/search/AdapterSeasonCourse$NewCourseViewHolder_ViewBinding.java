/*
 * Fills the three view fields of a course row holder with views found by id in the row's root
 * view, and sets them back to null in unbind. It keeps the holder so that unbind can reach it.
 */
package com.talvivia.vinenglish2020.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSeasonCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
    private AdapterSeasonCourse.NewCourseViewHolder target;

    @UiThread
    public AdapterSeasonCourse$NewCourseViewHolder_ViewBinding(AdapterSeasonCourse.NewCourseViewHolder target,
                                                               View source) {
        this.target = target;

        // The string names the field in the error raised when the id is missing or the view has
        // another type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'",
                CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSeasonCourse.NewCourseViewHolder target = this.target;
        // Bindings can be cleared only once, because target is set to null below and a second call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
