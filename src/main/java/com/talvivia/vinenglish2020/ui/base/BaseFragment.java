/*
 * Gives each fragment a fixed order for creating its view and ties the ButterKnife binding to that
 * view's lifetime: bound in onCreateView, released in onDestroyView through releaseResources.
 */
package com.talvivia.vinenglish2020.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId(), binds the ButterKnife fields,
 * then runs initViews(view) and after it initData().
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Held from onCreateView until releaseResources; null whenever no view exists.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Bindings are released before super, so subclass fields don't keep the destroyed view.
        releaseResources();
        super.onDestroyView();
    }

    /** The layout this fragment shows. */
    protected abstract int getLayoutId();

    /** Sets up the views; the ButterKnife fields are bound already. */
    protected void initViews(View view) {
    }

    /** Reads the arguments and fills the views; runs after initViews. */
    protected void initData() {
    }

    /** Releases this base's view binding; its fields are null afterwards. */
    protected void releaseResources() {
        // The null check and reset let releaseResources run more than once, since unbind throws on
        // a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
