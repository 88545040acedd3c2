/*
 * Confirmation dialog with a title, a message and cancel and confirm buttons whose clicks are
 * forwarded to a caller-supplied listener. The constructor loads dialog_two_button and wires the
 * buttons. Callers then fill the text through setTitleAndContent and must register a
 * DialogListener with setListener before showing it, because the click handlers call the listener
 * directly.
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

public class TwoButtonDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;

    private Context context;

    private DialogListener listener;

    public TwoButtonDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews();
    }

    private void bindViews(){
        titleView = findViewById(R.id.title_dialog_one_button);
        contentView = findViewById(R.id.content_dialog_one_button);

        // Click handlers only dispatch to whichever listener is current and never dismiss the
        // dialog, so closing it is up to the listener.
        findViewById(R.id.btn_dialog_show_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        findViewById(R.id.btn_dialog_show_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    /**
     * Views are bound in the constructor, so this can be called any time after construction,
     * before or after show.
     */
    public void setTitleAndContent(String title, String content){
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * onCancel fires for the cancel button and onConfirm for the ok button.
     */
    public interface DialogListener{
        void onCancel();
        void onConfirm();
    }

}
