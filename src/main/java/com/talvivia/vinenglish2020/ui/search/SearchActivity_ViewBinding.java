/*
 * Binds SearchActivity's result list and search field by id and sends clicks on both toolbar
 * buttons to onViewClicked. unbind clears the fields and removes the click listeners. The binding
 * keeps the two button views for that purpose.
 */
package com.talvivia.vinenglish2020.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View backButtonView;

    private View searchButtonView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so it must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.rcvImageCourse = Utils.findRequiredViewAsType(source, R.id.rcvImageCourse, "field 'rcvImageCourse'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "method 'onViewClicked'");
        this.backButtonView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both buttons share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.imgBtn_Search_toolbar, "method 'onViewClicked'");
        this.searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Bindings can be cleared only once; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvImageCourse = null;
        target.edtSearch = null;

        // The listeners hold the activity, so removing them releases it.
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
        this.searchButtonView.setOnClickListener(null);
        this.searchButtonView = null;
    }
}
