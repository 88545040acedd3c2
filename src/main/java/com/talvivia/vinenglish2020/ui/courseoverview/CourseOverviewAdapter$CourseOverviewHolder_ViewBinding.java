/*
 * Binds the five views of a lesson row to a CourseOverviewHolder, and later clears them. The
 * constructor finds each id under the row's root view and stores the cast view in the holder.
 * unbind drops its holder reference first, so a second call throws, and then nulls the same five
 * fields.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class CourseOverviewAdapter$CourseOverviewHolder_ViewBinding implements Unbinder {
    private CourseOverviewAdapter.CourseOverviewHolder target;

    @UiThread
    public CourseOverviewAdapter$CourseOverviewHolder_ViewBinding(CourseOverviewAdapter.CourseOverviewHolder target,
                                                                  View source) {
        this.target = target;

        // If the row layout lacks the id, or the view has another type, the lookup throws with an
        // exception that names the field.
        target.tvStt = Utils.findRequiredViewAsType(source, R.id.tvStt, "field 'tvStt'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseOverviewAdapter.CourseOverviewHolder target = this.target;
        // This guards against a second unbind before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStt = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvType = null;
        target.layoutRoot = null;
    }
}
