package com.talvivia.vinenglish2020.ui.base;

/**
 * The results an interactor reports back to its presenter besides its data. Each presenter
 * overrides the ones its interactor sends.
 */
public interface BaseCallback {

    /** No stored session, or the backend answered 401. */
    default void onUnauthorized() {
    }

    /** A message from the backend (or the HTTP reason phrase) to show. */
    default void showMessage(String message) {
    }

    /** An error to show. */
    default void showError(String message) {
    }

    /** An error that is only logged. */
    default void logError(String message) {
    }
}
