/*
 * Shows and hides a blocking loading indicator held in an inner dialog, not in the object itself.
 * Either constructor builds that inner dialog, and showLoading and hideLoading then act only on
 * it.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.talvivia.vinenglish2020.R;

public class LoadingDialog extends ProgressDialog {


    Context context;

    private Dialog dialog;

    public LoadingDialog(Context context, String message, boolean isCancelable) {
        super(context);
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setCancelable(isCancelable);
    }

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;


        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Builds a titleless dialog with a transparent window background so only the inflated
        // dialog_loading layout is visible; the no-title feature must be requested before
        // setContentView.
        dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View window = layoutInflater.inflate(R.layout.dialog_loading, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(window);
        // Back press and outside touches do not close it, so hideLoading must be called to remove
        // it.
        dialog.setCancelable(false);
    }

    public void showLoading() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public void hideLoading() {
        // The isShowing check turns a repeated or early hide call into a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
