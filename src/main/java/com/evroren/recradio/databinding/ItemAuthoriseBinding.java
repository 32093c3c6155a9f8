/*
 * Binds the item_authorise layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up four required children by id and stores them, with
 * the LinearLayout root, in an immutable holder. Callers either inflate a new tree or bind one
 * that already exists, then reach the children through the public fields and the root through
 * getRoot.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAuthoriseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authoriseDescription;

  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final AppCompatButton loginRegister;

  @NonNull
  public final TextView oldFavoritesDescription;

  private ItemAuthoriseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authoriseDescription, @NonNull RelativeLayout loginContainer,
      @NonNull AppCompatButton loginRegister, @NonNull TextView oldFavoritesDescription) {
    this.rootView = rootView;
    this.authoriseDescription = authoriseDescription;
    this.loginContainer = loginContainer;
    this.loginRegister = loginRegister;
    this.oldFavoritesDescription = oldFavoritesDescription;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemAuthoriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthoriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the inflater returns the new root instead of the parent,
    // while a given parent still supplies layout params; the root is added afterwards only when
    // asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_authorise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthoriseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.authorise_description;
      TextView authoriseDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authoriseDescription == null) {
        break missingId;
      }

      id = R.id.login_container;
      RelativeLayout loginContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_register;
      AppCompatButton loginRegister = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.old_favorites_description;
      TextView oldFavoritesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldFavoritesDescription == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the layout's root to be
      // a LinearLayout.
      return new ItemAuthoriseBinding((LinearLayout) rootView, authoriseDescription,
          loginContainer, loginRegister, oldFavoritesDescription);
    }
    // id still holds the first id that was not found, so a tree missing both login_container and
    // login_register reports only login_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
