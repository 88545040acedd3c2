/*
 * A two-button dialog. Each button forwards to one method of the listener and does nothing else,
 * so the dialog stays shown until the listener closes it. The listener is captured by the click
 * handlers, not stored in a field.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.talvivia.vinenglish2020.R;

/**
 * Shown at the end of a topic: finish the lesson, or take the topic's quiz. The listener closes
 * the dialog itself.
 */
public class QuizPromptDialog extends Dialog {

    public interface QuizPromptListener {
        void onLessonFinished();

        void onQuizRequested();
    }

    /**
     * listener must not be null: both handlers call it without a check.
     */
    public QuizPromptDialog(@NonNull Context context, final QuizPromptListener listener) {
        super(context);
        // No-title is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quiz_prompt);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.quiz_prompt_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing does not dismiss the dialog here; the listener's method has to.
                listener.onLessonFinished();
            }
        });
        findViewById(R.id.quiz_prompt_quiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onQuizRequested();
            }
        });
    }
}
