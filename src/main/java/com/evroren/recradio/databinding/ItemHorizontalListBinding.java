/*
 * Binds the item_horizontal_list layout, whose ConstraintLayout root holds one required
 * RecyclerView. inflate builds the tree and bind finds the list by id; the holder exposes the list
 * as a public field and the root through getRoot.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHorizontalListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  private ItemHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHorizontal) {
    this.rootView = rootView;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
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
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves the result unattached; the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the inflater returns its own root; when attachToParent is
    // true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view_horizontal;
      RecyclerView recyclerViewHorizontal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorizontal == null) {
        break missingId;
      }

      return new ItemHorizontalListBinding((ConstraintLayout) rootView, recyclerViewHorizontal);
    }
    // Reached only if recycler_view_horizontal is absent; the message gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
