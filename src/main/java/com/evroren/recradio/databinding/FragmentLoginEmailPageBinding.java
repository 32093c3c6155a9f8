/*
 * Inflates the email login page layout and checks that its six required child views exist,
 * throwing with the name of the first id not found. The inflate overloads delegate to bind, and
 * bind checks ids in a fixed order, so the reported id is always the earliest missing one in that
 * order.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginEmailPageBinding {
  public static FragmentLoginEmailPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginEmailPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control; a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_login_email_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginEmailPageBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // Each check sets id before the lookup, so a break leaves id naming the view that was absent.
    // For example, if only login is missing, email through ic_password_viewer pass and the error
    // names login.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.form_content;
      LinearLayout formContent = ViewBindings.findChildViewById(rootView, id);
      if (formContent == null) {
        break missingId;
      }

      id = R.id.ic_password_viewer;
      ImageView icPasswordViewer = ViewBindings.findChildViewById(rootView, id);
      if (icPasswordViewer == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      NestedScrollView rootView_ = (NestedScrollView) rootView;
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new FragmentLoginEmailPageBinding();
    }
    // Only reached through a break, so id is always a looked-up id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
