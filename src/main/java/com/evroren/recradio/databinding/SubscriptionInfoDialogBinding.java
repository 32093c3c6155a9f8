/*
 * Holds typed references to the views of the subscription_info_dialog layout, so callers reach
 * them without doing their own id lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up eight child views by id, stops at the first one it cannot find
 * and throws with that id's resource name, and otherwise builds an instance through the private
 * constructor. Because bind is the only path to that constructor, every public field of a returned
 * binding is non-null and the root is a ConstraintLayout.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addSubscriptionBtn;

  @NonNull
  public final TextView cancelSubscription;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView nameSubscriptionTv;

  @NonNull
  public final TextView subscriptionInfoTv;

  @NonNull
  public final ImageView subscriptionStatusImageView;

  @NonNull
  public final TextView termsOfServiceTv;

  /**
   * Private, so only bind creates instances, and each argument has already passed its null check
   * there.
   */
  private SubscriptionInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addSubscriptionBtn, @NonNull TextView cancelSubscription,
      @NonNull CardView cardView, @NonNull ImageView line, @NonNull TextView nameSubscriptionTv,
      @NonNull TextView subscriptionInfoTv, @NonNull ImageView subscriptionStatusImageView,
      @NonNull TextView termsOfServiceTv) {
    this.rootView = rootView;
    this.addSubscriptionBtn = addSubscriptionBtn;
    this.cancelSubscription = cancelSubscription;
    this.cardView = cardView;
    this.line = line;
    this.nameSubscriptionTv = nameSubscriptionTv;
    this.subscriptionInfoTv = subscriptionInfoTv;
    this.subscriptionStatusImageView = subscriptionStatusImageView;
    this.termsOfServiceTv = termsOfServiceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is what
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.subscription_info_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionInfoDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found; if all eight are present it is never read.
    int id;
    missingId: {
      id = R.id.addSubscriptionBtn;
      MaterialButton addSubscriptionBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.cancelSubscription;
      TextView cancelSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameSubscriptionTv;
      TextView nameSubscriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameSubscriptionTv == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoTv;
      TextView subscriptionInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoTv == null) {
        break missingId;
      }

      id = R.id.subscriptionStatusImageView;
      ImageView subscriptionStatusImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusImageView == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTv;
      TextView termsOfServiceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, so bind
      // only accepts a root of this layout's type.
      return new SubscriptionInfoDialogBinding((ConstraintLayout) rootView, addSubscriptionBtn,
          cancelSubscription, cardView, line, nameSubscriptionTv, subscriptionInfoTv,
          subscriptionStatusImageView, termsOfServiceTv);
    }
    // Reached only by a break; the failed id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
