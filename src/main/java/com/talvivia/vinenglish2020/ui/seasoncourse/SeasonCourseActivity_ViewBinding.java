/*
 * Connects SeasonCourseActivity's annotated fields to the views in its content and routes the two
 * toolbar buttons' clicks to onViewClicked. The constructor finds each view by id, casts it and
 * stores it in the activity. unbind clears those fields, removes the two click listeners and may
 * be called only once. The two toolbar views are also kept here, so unbind can still reach them
 * after the activity's fields are cleared.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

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

public class SeasonCourseActivity_ViewBinding implements Unbinder {
    private SeasonCourseActivity target;

    private View viewImgBtnBackToolbar;

    private View viewImgBtnSearchToolbar;

    @UiThread
    public SeasonCourseActivity_ViewBinding(SeasonCourseActivity target) {
        // With no source given, views are searched in the whole window's decor view, so the layout
        // must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeasonCourseActivity_ViewBinding(final SeasonCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming both the field and the method in
        // its message; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
        target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
        viewImgBtnBackToolbar = view;
        // ButterKnife's debouncing listener drops a tap on either bound button until the main
        // thread has handled the previous one, so a quick double tap cannot open SearchActivity
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar' and method 'onViewClicked'");
        target.imgBtnSearchToolbar = Utils.castView(view, R.id.imgBtn_Search_toolbar, "field 'imgBtnSearchToolbar'", ImageView.class);
        viewImgBtnSearchToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views have no click handling and are only looked up and type-checked.
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
        target.rcvNewCourse = Utils.findRequiredViewAsType(source, R.id.rcvNewCourse, "field 'rcvNewCourse'", RecyclerView.class);
        target.rcvAudioCourse = Utils.findRequiredViewAsType(source, R.id.rcvAudioCourse, "field 'rcvAudioCourse'", RecyclerView.class);
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
        target.rcvImageCourse = Utils.findRequiredViewAsType(source, R.id.rcvImageCourse, "field 'rcvImageCourse'", RecyclerView.class);
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
        target.rcvMixCourse = Utils.findRequiredViewAsType(source, R.id.rcvMixCourse, "field 'rcvMixCourse'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeasonCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBtnBackToolbar = null;
        target.imgBtnSearchToolbar = null;
        target.textView8 = null;
        target.rcvNewCourse = null;
        target.rcvAudioCourse = null;
        target.textView9 = null;
        target.textView14 = null;
        target.rcvImageCourse = null;
        target.textView15 = null;
        target.textView17 = null;
        target.rcvMixCourse = null;

        // Listeners are removed through the saved views because the activity's fields were set to
        // null just above.
        viewImgBtnBackToolbar.setOnClickListener(null);
        viewImgBtnBackToolbar = null;
        viewImgBtnSearchToolbar.setOnClickListener(null);
        viewImgBtnSearchToolbar = null;
    }
}
