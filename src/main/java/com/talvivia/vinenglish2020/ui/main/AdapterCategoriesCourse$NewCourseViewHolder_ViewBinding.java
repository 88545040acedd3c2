/*
 * Fills the three view fields of an AdapterCategoriesCourse row holder from the row's view and
 * clears them again in unbind. Each lookup throws if the row lacks the id or the view has another
 * type, so img must be a CircleImageView in the row layout.
 */
package com.talvivia.vinenglish2020.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterCategoriesCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
    private AdapterCategoriesCourse.NewCourseViewHolder target;

    @UiThread
    public AdapterCategoriesCourse$NewCourseViewHolder_ViewBinding(AdapterCategoriesCourse.NewCourseViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCategoriesCourse.NewCourseViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the row's views from the holder; any use of them after
        // unbind throws NullPointerException.
        target.img = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
