/*
 * Binds the item_native_ad layout, exposing its required FrameLayout adContainer alongside the
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which builds the
 * holder only after finding that child.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNativeAdBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private ItemNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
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
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root instead of the parent; the root is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemNativeAdBinding((ConstraintLayout) rootView, adContainer);
    }
    // Reached only when ad_container is absent; the message carries its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
