package com.talvivia.vinenglish2020.ui.base;

/**
 * A model's listener: the same result hooks as BaseCallback.
 */
public interface BaseListener extends BaseCallback {
}
