/*
 * Gives typed access to the two buttons and the message text of the dialog_battery_safe layout.
 * inflate builds the view tree, attaches it to the parent only if asked, and hands it to bind.
 * bind looks up each required child by id and either returns a binding holding all three or throws
 * with the name of the first id it could not find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBatterySafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightBtn;

  private DialogBatterySafeBinding(@NonNull LinearLayout rootView, @NonNull Button leftBtn,
      @NonNull TextView message, @NonNull Button rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.message = message;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatterySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatterySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that the inflated layout itself, not the parent,
    // becomes the root passed to bind.
    View root = inflater.inflate(R.layout.dialog_battery_safe, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatterySafeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the code after this labeled block can name the view that was
    // missing.
    missingId: {
      id = R.id.left_btn;
      Button leftBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogBatterySafeBinding((LinearLayout) rootView, leftBtn, message, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
