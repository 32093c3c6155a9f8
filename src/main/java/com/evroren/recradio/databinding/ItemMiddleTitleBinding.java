/*
 * Binds the item_middle_title layout: inflate builds the tree and bind finds the required TextView
 * title under the LinearLayout root. titleContainer is the root itself under another name, so it
 * and getRootLayout return the same view.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ItemMiddleTitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemMiddleTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootLayout, typed as a plain View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemMiddleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiddleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root that bind needs; parent, if given,
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_middle_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiddleTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup here, so a root that is not a LinearLayout fails with ClassCastException rather
      // than the missing-view message.
      LinearLayout titleContainer = (LinearLayout) rootView;

      return new ItemMiddleTitleBinding((LinearLayout) rootView, title, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
