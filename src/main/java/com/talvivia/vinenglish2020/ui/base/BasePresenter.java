package com.talvivia.vinenglish2020.ui.base;

/**
 * What a screen calls on its presenter.
 */
public interface BasePresenter {

    /** The screen is going away; results that arrive later must not reach it. */
    void detachView();

    /** The screen came back to the front. */
    default void onResume() {
    }

    /** Frees what the presenter holds. */
    default void release() {
    }
}
