/*
 * Binds a registration page's inputs, images and four click handlers onto the given
 * RegisterPageFragment, and undoes that binding in unbind. Five target fields are filled from
 * source; the onFacebookClick view is both a target field and a listener holder, while the
 * register, back and onVkClick views are held only by this binding. unbind must follow
 * construction exactly once: it nulls the five fields, then detaches all four listeners.
 */
package com.evroren.recradio.activity.register.fragment.register.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterPageFragment_ViewBinding implements Unbinder {
    private RegisterPageFragment target;

    /**
     * These four references outlive the target fields during unbind; for three of them they are
     * the only stored handle, so without them those listeners could not be removed.
     */
    private View regFbButtonView;
    private View registerButtonView;
    private View backButtonView;
    private View vkButtonView;

    @UiThread
    public RegisterPageFragment_ViewBinding(final RegisterPageFragment target, View source) {
        this.target = target;

        target.email = (EditText) Utils.c(source, 2131362429, "field 'email'", EditText.class);
        target.password = (EditText) Utils.a(Utils.b(source, 2131363379, "field 'password'"), 2131363379, "field 'password'", EditText.class);
        target.imageView = (ImageView) Utils.a(Utils.b(source, 2131362654, "field 'imageView'"), 2131362654, "field 'imageView'", ImageView.class);
        // view stays uncast for the listener, while the target field receives the ImageView cast
        // that Utils.a returns for the same view and number.
        View view = Utils.b(source, 2131363502, "field 'regFbBtn' and method 'onFacebookClick'");
        target.regFbBtn = (ImageView) Utils.a(view, 2131363502, "field 'regFbBtn'", ImageView.class);
        regFbButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookClick();
            }
        });
        target.policyTv = (TextView) Utils.a(Utils.b(source, 2131363421, "field 'policyTv'"), 2131363421, "field 'policyTv'", TextView.class);
        // The label names only a method: this view is not stored on the fragment, only in
        // registerButtonView.
        view = Utils.b(source, 2131363505, "method 'onRegisterClicked'");
        registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClicked();
            }
        });
        view = Utils.b(source, 2131362046, "method 'onBackToolBarClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackToolBarClicked();
            }
        });
        view = Utils.b(source, 2131363503, "method 'onVkClick'");
        vkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVkClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterPageFragment target = this.target;
        // Because this.target is nulled right after this check, a repeat call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.email = null;
        target.password = null;
        target.imageView = null;
        target.regFbBtn = null;
        target.policyTv = null;

        // Detaching drops each listener's captured target, so views that outlive the fragment no
        // longer keep it reachable.
        regFbButtonView.setOnClickListener(null);
        regFbButtonView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        vkButtonView.setOnClickListener(null);
        vkButtonView = null;
    }
}
