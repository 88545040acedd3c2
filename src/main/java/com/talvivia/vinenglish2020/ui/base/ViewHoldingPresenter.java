/*
 * Base presenter that keeps a reference to its view; isViewAttached tells whether results may
 * still be delivered to it.
 */
package com.talvivia.vinenglish2020.ui.base;

/**
 * A presenter that holds its view; view is null once detached.
 */
public abstract class ViewHoldingPresenter<V> {
    protected V view;

    public ViewHoldingPresenter(V view) {
        this.view = view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
