/*
 * Lists the callbacks a presenter may send to its screen. All are no-ops by default, so a screen
 * overrides only those it needs; getContext alone must be implemented.
 */
package com.talvivia.vinenglish2020.ui.base;

import android.content.Context;

/**
 * What a presenter calls on its screen besides the screen's own data. Each screen overrides the
 * ones its presenter sends; the names match BaseCallback's.
 */
public interface BaseView {

    /** A request started. */
    default void showLoading() {
    }

    /** The request ended, with data or not. */
    default void hideLoading() {
    }

    /** A message from the backend to show. */
    default void showMessage(String message) {
    }

    /** An error to show. */
    default void showError(String message) {
    }

    /** An error that is only logged. */
    default void logError(String message) {
    }

    /** No stored session, or the backend answered 401. */
    default void onUnauthorized() {
    }

    /**
     * Each screen shown here returns itself.
     */
    Context getContext();
}
