/*
 * Gives typed access to the item_request_premium layout. Its ConstraintLayout root is exposed as
 * itemRequestContainer, alongside a go-to icon, a premium icon, a title and a subtitle. Both
 * inflate overloads end in bind. bind first casts the root, then looks up the four children in
 * order, returning a complete instance or throwing for the first id it cannot find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRequestPremiumBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout itemRequestContainer;

  @NonNull
  public final ImageView premiumGoTo;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextView premiumRequestSubTitle;

  @NonNull
  public final TextView premiumRequestTitle;

  private ItemRequestPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRequestContainer, @NonNull ImageView premiumGoTo,
      @NonNull ImageView premiumIcon, @NonNull TextView premiumRequestSubTitle,
      @NonNull TextView premiumRequestTitle) {
    this.rootView = rootView;
    this.itemRequestContainer = itemRequestContainer;
    this.premiumGoTo = premiumGoTo;
    this.premiumIcon = premiumIcon;
    this.premiumRequestSubTitle = premiumRequestSubTitle;
    this.premiumRequestTitle = premiumRequestTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_request_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestPremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException before any missing-id message.
      ConstraintLayout itemRequestContainer = (ConstraintLayout) rootView;

      // id is updated ahead of each lookup. For example, if premium_icon is absent, id stays
      // R.id.premium_icon when the block is left and neither text view is searched.
      id = R.id.premium_go_to;
      ImageView premiumGoTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumGoTo == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.premium_request_sub_title;
      TextView premiumRequestSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumRequestSubTitle == null) {
        break missingId;
      }

      id = R.id.premium_request_title;
      TextView premiumRequestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumRequestTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it cannot fail here because the
      // same cast succeeded when itemRequestContainer was set.
      return new ItemRequestPremiumBinding((ConstraintLayout) rootView, itemRequestContainer,
          premiumGoTo, premiumIcon, premiumRequestSubTitle, premiumRequestTitle);
    }
    // The numeric id is resolved to its resource name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
