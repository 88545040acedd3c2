/*
 * Single no-argument callback that callers implement to react to an action.
 */
package com.talvivia.vinenglish2020.ui.views;

public interface Callback {
    void onAction();
}
