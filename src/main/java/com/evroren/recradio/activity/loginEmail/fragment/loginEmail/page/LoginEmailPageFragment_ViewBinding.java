/*
 * Binds the form page's views and click handlers from a root view and releases them on unbind. The
 * constructor looks up each view by id and writes it into the fragment's fields. It also attaches
 * click listeners that call onForgotPasswordClicked and onLoginClicked. unbind clears those fields
 * and detaches both listeners, and the stored click views exist only for that detach step.
 */
package com.evroren.recradio.activity.loginEmail.fragment.loginEmail.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.recradio.R;

public class LoginEmailPageFragment_ViewBinding implements Unbinder {
  private LoginEmailPageFragment target;

  private View forgotPasswordClickView;

  private View loginClickView;

  public LoginEmailPageFragment_ViewBinding(final LoginEmailPageFragment target, View source) {
    this.target = target;

    // The findRequired helpers throw, citing the given description text, when the id is absent or
    // the view has another type, so a layout change surfaces at bind time.
    target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", ViewGroup.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    // This view serves twice: it is stored in the forgotPassword field and it gets the click
    // handler, as the description states.
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'onForgotPasswordClicked'");
    target.forgotPassword = view;
    forgotPasswordClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ic_password_viewer, "field 'imageView'", ImageView.class);
    // The login button is not stored in the fragment; it is kept only here so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginEmailPageFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formContent = null;
    target.nestedScrollView = null;
    target.forgotPassword = null;
    target.email = null;
    target.password = null;
    target.imageView = null;

    // The anonymous listeners capture target, so removing them releases their reference to the
    // fragment along with the cleared fields.
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
