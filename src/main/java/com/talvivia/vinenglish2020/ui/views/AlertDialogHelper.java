/*
 * A single static call builds a new Dialog. It fills the icon, the message, the button text and
 * the button background from the arguments, wires the button and shows the dialog. Nothing keeps a
 * reference to the dialog afterwards, so only its own button, or a default cancel, can close it.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.vinenglish2020.R;

/**
 * Builds and shows the app's one-button alert: an icon, a message and a button that closes it.
 */
public class AlertDialogHelper {

    /** What the button does besides closing the dialog. */
    public interface DialogAction {
        void onConfirm();
    }

    /** action may be null: the button then only closes the dialog. */
    public static void show(Context context, String message, String buttonText, @DrawableRes int buttonBackground,
                              @DrawableRes int icon, final DialogAction action) {
        // Every call makes a new dialog, so two calls show two alerts, each closed by its own
        // button.
        final Dialog dialog = new Dialog(context);
        // No-title is requested before setContentView, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((ImageView) dialog.findViewById(R.id.alert_icon)).setImageResource(icon);
        ((TextView) dialog.findViewById(R.id.alert_message)).setText(message);
        TextView button = dialog.findViewById(R.id.alert_button);
        button.setText(buttonText);
        button.setBackgroundResource(buttonBackground);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the action always runs with this alert already closed.
                dialog.dismiss();
                if (action != null) {
                    action.onConfirm();
                }
            }
        });
        dialog.show();
    }
}
