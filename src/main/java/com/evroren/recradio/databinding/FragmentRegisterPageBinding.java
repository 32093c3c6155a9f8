/*
 * Inflates the registration page layout and checks that its seven required child views exist,
 * throwing with the name of the first missing id. Inflation always goes through bind, and bind
 * tests the ids in a fixed order, stopping at the first one that is absent.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterPageBinding {
  public static FragmentRegisterPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the optional addView below does that, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterPageBinding bind(View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    // A break leaves id set to the view that was not found; for example, with name and register
    // both absent, the lookups stop at name and only name is reported.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      ScrollView rootView_ = (ScrollView) rootView;
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      return new FragmentRegisterPageBinding();
    }
    // Reached only by a break, never after a successful pass, so the named id is always one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
