package com.talvivia.vinenglish2020.ui.base;

/**
 * A model's listener: the same result hooks as BaseView2.
 */
public interface BaseListener extends BaseView2 {
}
