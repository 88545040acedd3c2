/*
 * Binds the four views of a landscape lesson row to a NewCourseViewHolder, and later clears them.
 * The constructor looks each id up under the row's root view and stores the cast view in the
 * holder. unbind first drops its own holder reference, so a second call throws, and then nulls the
 * same four fields.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class AdapterLessonLandscape$NewCourseViewHolder_ViewBinding implements Unbinder {
    private AdapterLessonLandscape.NewCourseViewHolder target;

    @UiThread
    public AdapterLessonLandscape$NewCourseViewHolder_ViewBinding(AdapterLessonLandscape.NewCourseViewHolder target, View source) {
        // This reference is kept only so that unbind can reach the holder. It becomes null after
        // the first unbind.
        this.target = target;

        // If the id is missing from the inflated row, or the view has another type, the lookup
        // fails with an exception that names the field.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterLessonLandscape.NewCourseViewHolder target = this.target;
        // This check makes unbind single-use. It runs before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.cardView3 = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
