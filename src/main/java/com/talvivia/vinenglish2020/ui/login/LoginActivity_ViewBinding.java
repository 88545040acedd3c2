/*
 * Connects LoginActivity's annotated fields to the views in its layout, installs the two click
 * handlers, and undoes both in unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup throws if the id is missing or the view has another type. Clicks on btnLogin
 * go to onViewClicked(View) and clicks on imgBtn_back_toolbar go to onViewClicked(), each through
 * a DebouncingOnClickListener that suppresses a rapid repeat click.
 */
package com.talvivia.vinenglish2020.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.vinenglish2020.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View submitView;
    private View backView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.edtEmailPhone = Utils.findRequiredViewAsType(source, R.id.edtEmailPhone, "field 'edtEmailPhone'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        // The button is found once as a plain View, so the same object is cast into the submit
        // field, given the listener, and kept in submitView for unbind.
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.btnLogin, "field 'submit'", LinearLayout.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ckbAdmin = Utils.findRequiredViewAsType(source, R.id.checkBox_admin, "field 'ckbAdmin'", CheckBox.class);
        // No field is bound for the back image, only its method, so backView is held just so that
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws here and does not
        // clear fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtEmailPhone = null;
        target.edtPassword = null;
        target.submit = null;
        target.ckbAdmin = null;

        // Clearing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
