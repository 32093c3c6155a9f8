/*
 * Gives typed access to the eight named child views of the item_podcast layout, whose root is a
 * ConstraintLayout, so callers use fields instead of looking each view up by id. Both inflate
 * overloads build the view tree and end in bind, and bind can also be called on a view that has
 * already been inflated. bind looks up the children in a fixed order. It returns an instance only
 * when every lookup succeeds and throws on the first one that fails, so no field of a returned
 * instance is null.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPodcastBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout follow;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView isNewLabel;

  @NonNull
  public final TextView newTracksCountLabel;

  @NonNull
  public final TextView title;

  private ItemPodcastBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout follow, @NonNull ImageView followImage, @NonNull ImageView gradient,
      @NonNull ImageView image, @NonNull TextView isNewLabel,
      @NonNull TextView newTracksCountLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.follow = follow;
    this.followImage = followImage;
    this.gradient = gradient;
    this.image = image;
    this.isNewLabel = isNewLabel;
    this.newTracksCountLabel = newTracksCountLabel;
    this.title = title;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives the root no layout params from a container and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching happens in the next step. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a lookup breaks out of this block, id
    // therefore still names the view that was not found. For example, a layout without
    // follow_image leaves id at R.id.follow_image and skips every later lookup.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.follow;
      FrameLayout follow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_image;
      ImageView followImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isNewLabel;
      TextView isNewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (isNewLabel == null) {
        break missingId;
      }

      id = R.id.newTracksCountLabel;
      TextView newTracksCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newTracksCountLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new ItemPodcastBinding((ConstraintLayout) rootView, cardView, follow, followImage,
          gradient, image, isNewLabel, newTracksCountLabel, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
