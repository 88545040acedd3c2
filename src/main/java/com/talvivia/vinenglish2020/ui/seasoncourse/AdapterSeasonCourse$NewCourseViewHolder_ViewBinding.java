/*
 * Connects a NewCourseViewHolder's three row widgets to the views in an inflated row, and later
 * releases them. The constructor looks up each view by id in the given source and assigns it to
 * the holder. unbind drops those references and can run only once per binding.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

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
    public AdapterSeasonCourse$NewCourseViewHolder_ViewBinding(AdapterSeasonCourse.NewCourseViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view has another type, so a
        // layout change without matching ids fails when a row is bound.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterSeasonCourse.NewCourseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
