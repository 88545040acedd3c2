/*
 * Single no-argument callback, onCancel, that implementers run on cancellation.
 */
package com.talvivia.vinenglish2020.listener;

public interface CancelListener {
    void onCancel();
}
