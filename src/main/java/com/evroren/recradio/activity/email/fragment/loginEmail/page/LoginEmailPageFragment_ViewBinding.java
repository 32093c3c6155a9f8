/*
 * Binds LoginEmailPageFragment to its inflated layout as a ButterKnife Unbinder. The constructor
 * looks up each required view by id, casts it to its field's type, and attaches debouncing click
 * listeners to the forgot-password and login views. Both clickable views are also kept on this
 * object, so unbind can detach their listeners after clearing the fragment's fields. unbind works
 * only once.
 */
package com.evroren.recradio.activity.email.fragment.loginEmail.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class LoginEmailPageFragment_ViewBinding implements Unbinder {
    public LoginEmailPageFragment target;

    public View view7f0a008a;
    public View view7f0a0313;

    public LoginEmailPageFragment_ViewBinding(final LoginEmailPageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // source, and castView fails when the view has another type, so the layout must contain
        // every id bound here.
        target.formContent = Utils.castView(Utils.findRequiredView(source, R.id.form_content, "field 'formContent'"), R.id.form_content, "field 'formContent'", ViewGroup.class);
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // This single view fills the forgotPassword field and also takes the click listener, so
        // its lookup description names both.
        view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onForgotPasswordClicked'");
        target.forgotPassword = view;
        // Also kept here because unbind nulls target.forgotPassword before removing the listener.
        view7f0a008a = view;
        view.setOnClickListener(new ForgotPasswordClickListener(target));
        target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
        target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.ic_password_viewer, "field 'imageView'"),
                R.id.ic_password_viewer, "field 'imageView'", ImageView.class);
        // The login view has no field on the fragment; view7f0a0313 is its only reference, used by
        // unbind to remove the listener.
        view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
        view7f0a0313 = view;
        view.setOnClickListener(new LoginClickListener(target));
    }

    @Override
    public final void unbind() {
        LoginEmailPageFragment target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.formContent = null;
        target.nestedScrollView = null;
        target.forgotPassword = null;
        target.email = null;
        target.password = null;
        target.imageView = null;

        // Detaching the listeners stops the views from holding them, and through them the
        // fragment.
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
    }
}
