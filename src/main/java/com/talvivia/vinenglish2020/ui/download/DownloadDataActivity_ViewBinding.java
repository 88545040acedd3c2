/*
 * Connects the activity's fields to views in its layout and connects a click on btnLogin to
 * openLearning. The constructor looks up each id under a root view and fails at once if a required
 * view is absent or of the wrong type. It keeps the btnLogin view so that unbind can later detach
 * the listener and null every field.
 */
package com.talvivia.vinenglish2020.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds DownloadDataActivity's view fields by id and wires btnLogin to openLearning. unbind() reverses all
 * of it.
 */
public class DownloadDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings were already released.
     */
    private DownloadDataActivity target;

    private View viewBtnLogin;

    @UiThread
    public DownloadDataActivity_ViewBinding(DownloadDataActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadDataActivity_ViewBinding(final DownloadDataActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type. The quoted text
        // names the field in that error message.
        target.imgAvtCourse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgAvtCourse, "field 'imgAvtCourse'", ImageView.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStep = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
        target.progressBarDownload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBarDownload, "field 'progressBarDownload'", RoundedHorizontalProgressBar.class);
        target.tvDownloadProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvDownloadProgress, "field 'tvDownloadProgress'", TextView.class);
        target.layoutDownload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutDownload, "field 'layoutDownload'", ConstraintLayout.class);
        // btnLogin is looked up as a plain View to attach the click listener, then cast for the
        // field. viewBtnLogin keeps it so unbind() can detach the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'openLearning'");
        target.btnLogin = butterknife.internal.Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", LinearLayout.class);
        viewBtnLogin = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap calls openLearning once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openLearning();
            }
        });
        target.tvStep2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
        target.imgAvtCourse2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgAvtCourse2, "field 'imgAvtCourse2'", CircleImageView.class);
        target.layoutSuccess = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutSuccess, "field 'layoutSuccess'", ConstraintLayout.class);
        target.layoutRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", ConstraintLayout.class);
        target.imgLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadDataActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvtCourse = null;
        target.tvTitle = null;
        target.tvStep = null;
        target.progressBarDownload = null;
        target.tvDownloadProgress = null;
        target.layoutDownload = null;
        target.btnLogin = null;
        target.tvStep2 = null;
        target.imgAvtCourse2 = null;
        target.layoutSuccess = null;
        target.layoutRoot = null;
        target.imgLogo = null;

        // Detaching the listener stops a late click from calling openLearning on a target whose
        // fields are already null.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}
