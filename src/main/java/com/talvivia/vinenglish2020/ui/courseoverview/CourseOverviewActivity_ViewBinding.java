/*
 * Looks up every annotated view of the activity's layout, stores it in the matching activity
 * field, and attaches click handlers that call onViewClicked or onClickRate. The four clickable
 * views are also kept in private fields, so unbind can remove their listeners after it nulls the
 * activity's fields. Each binding works once: unbind clears target first, and a second call
 * throws.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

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

/**
 * ButterKnife binding for CourseOverviewActivity, created by ButterKnife.bind(this) in initViews.
 * The ids, field names and click methods here must match the annotations on the activity.
 */
public class CourseOverviewActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how the second-call check detects reuse.
     */
    private CourseOverviewActivity target;

    /**
     * These four fields are kept only so that unbind can detach click listeners from views the
     * activity no longer references.
     */
    private View imgBackView;
    private View tvStarView;
    private View tvNumberFeedbackView;
    private View tvSubmitView;

    @UiThread
    public CourseOverviewActivity_ViewBinding(CourseOverviewActivity target) {
        // The decor view is the root of the whole window, so ids are searched across the full
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseOverviewActivity_ViewBinding(final CourseOverviewActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws with a message naming both the field and the click method it serves.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so that onViewClicked can switch on its id,
                // since imgBack and tvSubmit share the method.
                target.onViewClicked(clickedView);
            }
        });
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        // view and view2 are plain Views, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tvHours, "field 'tvHours'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvStar, "field 'tvStar' and method 'onClickRate'");
        target.tvStar = Utils.castView(view, R.id.tvStar, "field 'tvStar'", TextView.class);
        tvStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // tvStar and tvNumberFeedback both route to onClickRate, which takes no view
                // argument.
                target.onClickRate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNumberFeedback, "field 'tvNumberFeedback' and method 'onClickRate'");
        target.tvNumberFeedback = Utils.castView(view, R.id.tvNumberFeedback, "field 'tvNumberFeedback'", TextView.class);
        tvNumberFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRate();
            }
        });
        // The field tvName is filled from the tvDepartment2 id, matching the activity's
        // annotation.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvDepartment2, "field 'tvName'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.rcvLesson = Utils.findRequiredViewAsType(source, R.id.rcvLesson, "field 'rcvLesson'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseOverviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.textView11 = null;
        target.tvDepartment = null;
        target.view = null;
        target.textView16 = null;
        target.tvHours = null;
        target.tvStar = null;
        target.tvNumberFeedback = null;
        target.tvName = null;
        target.view2 = null;
        target.rcvLesson = null;
        target.tvSubmit = null;

        // The views may outlive the binding, so their listeners are removed so they no longer call
        // into the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvStarView.setOnClickListener(null);
        tvStarView = null;
        tvNumberFeedbackView.setOnClickListener(null);
        tvNumberFeedbackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
