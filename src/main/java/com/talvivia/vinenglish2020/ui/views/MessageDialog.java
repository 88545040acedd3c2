/*
 * A dialog shows the title and text given to its constructor, and its one button runs the optional
 * action, then the callback. Nothing in this class dismisses the dialog. The four-argument
 * constructor passes a null action.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talvivia.vinenglish2020.R;

/**
 * A title, a text and one button. The button runs the optional action, then tells the callback,
 * which closes the dialog itself.
 */
public class MessageDialog extends Dialog {

    public interface DialogCallback {
        void onDialogDismiss();
    }

    private final DialogCallback callback;
    private final Callback action;

    public MessageDialog(@NonNull Context context, DialogCallback callback, String title, String content) {
        this(context, callback, title, content, null);
    }

    /**
     * callback must not be null, because the click calls it without a check; action is checked and
     * may be null.
     */
    public MessageDialog(@NonNull Context context, DialogCallback callback, String title, String content, Callback action) {
        super(context);
        this.callback = callback;
        this.action = action;
        // No-title is requested before setContentView adds content, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.message_title)).setText(title);
        ((TextView) findViewById(R.id.message_content)).setText(content);
        findViewById(R.id.message_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before the callback is told, so it runs while the dialog is
                // still open; closing happens in the callback, after it.
                if (MessageDialog.this.action != null) {
                    MessageDialog.this.action.onAction();
                }
                MessageDialog.this.callback.onDialogDismiss();
            }
        });
    }
}
