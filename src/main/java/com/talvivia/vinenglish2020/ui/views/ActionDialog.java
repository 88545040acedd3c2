/*
 * Shows a one-button confirmation dialog. The button always dismisses the dialog first and only
 * then calls the listener, so the course overview opens after the dialog has closed. The listener
 * is kept in a final field and read inside the click handler.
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
 * Says that the course registration went through. Its button closes it and, when a listener is
 * given, opens the course overview through it.
 */
public class ActionDialog extends Dialog {

    public interface ActionListener {
        void openCourseOverview();
    }

    private final ActionListener listener;

    /** listener may be null: the button then only closes the dialog. */
    public ActionDialog(@NonNull Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
        // The title feature has to be requested before setContentView adds content, so these two
        // calls must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action);
        // A transparent window background leaves the layout's own background as the only one
        // shown, without the default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (ActionDialog.this.listener != null) {
                    ActionDialog.this.listener.openCourseOverview();
                }
            }
        });
    }
}
