/*
 * Declares the two ways a lesson reports its end: closed, or completed.
 */
package com.talvivia.vinenglish2020.listener;

/**
 * Two methods, so it cannot be written as a lambda.
 */
public interface LessonEndListener {
    void onLessonClosed();
    void onLessonCompleted();
}
