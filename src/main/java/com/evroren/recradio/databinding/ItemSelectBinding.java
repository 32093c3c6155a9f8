/*
 * Gives typed access to the item_select layout, a ConstraintLayout root holding a text view and a
 * tick image. inflate builds the tree and calls bind, which looks up text and then tick and
 * returns an instance only when both exist. Otherwise it throws and names the first id that is
 * missing.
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

public final class ItemSelectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView tick;

  private ItemSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull ImageView tick) {
    this.rootView = rootView;
    this.text = text;
    this.tick = tick;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If text is missing, id stays R.id.text and tick is never
    // searched; if only tick is missing, id is R.id.tick.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The root cast runs after both children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemSelectBinding((ConstraintLayout) rootView, text, tick);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
