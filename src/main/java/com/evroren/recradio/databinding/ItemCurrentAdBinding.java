/*
 * Binds the item_current_ad layout: inflate builds the tree and passes its root to bind, which
 * finds two required ScrollingTextView children by id and stores them with the ConstraintLayout
 * root. itemCurrentTrackAd is never looked up; it is the root itself, so it and getRootLayout
 * return the same view.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroren.recradio.R;
import com.evroren.recradio.view.ScrollingTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemCurrentAdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollingTextView adDescription;

  @NonNull
  public final ScrollingTextView adTitle;

  @NonNull
  public final ConstraintLayout itemCurrentTrackAd;

  private ItemCurrentAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollingTextView adDescription, @NonNull ScrollingTextView adTitle,
      @NonNull ConstraintLayout itemCurrentTrackAd) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adTitle = adTitle;
    this.itemCurrentTrackAd = itemCurrentTrackAd;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the new root rather than the parent, which
    // bind needs; the parent, if given, still supplies layout params, and attachToParent true
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.item_current_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentAdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adDescription;
      ScrollingTextView adDescription = (ScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adTitle;
      ScrollingTextView adTitle = (ScrollingTextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root view is reused here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout itemCurrentTrackAd = (ConstraintLayout) rootView;

      return new ItemCurrentAdBinding((ConstraintLayout) rootView, adDescription, adTitle,
          itemCurrentTrackAd);
    }
    // adDescription is checked before adTitle, so a tree lacking both reports adDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
