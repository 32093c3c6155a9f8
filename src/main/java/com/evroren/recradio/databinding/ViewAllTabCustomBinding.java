/*
 * Binds the view_all_tab_custom layout, a LinearLayout root holding two AppCompatTextView
 * children, tabText and tabTextCounter. inflate creates the layout and passes its root to bind,
 * which looks up both children by id and throws with the resource name of the first one it cannot
 * find.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;

import androidx.viewbinding.ViewBindings;

public final class ViewAllTabCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tabText;

  @NonNull
  public final AppCompatTextView tabTextCounter;

  private ViewAllTabCustomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tabText, @NonNull AppCompatTextView tabTextCounter) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.tabTextCounter = tabTextCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root, not the parent, and
    // that root is what gets bound.
    View root = inflater.inflate(R.layout.view_all_tab_custom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllTabCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabText;
      AppCompatTextView tabText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tabTextCounter;
      AppCompatTextView tabTextCounter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTextCounter == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the cast fails with ClassCastException unless the root
      // is a LinearLayout.
      return new ViewAllTabCustomBinding((LinearLayout) rootView, tabText, tabTextCounter);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
