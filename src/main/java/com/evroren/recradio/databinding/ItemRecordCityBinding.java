/*
 * Gives typed access to the item_record_city layout, whose root is a single TextView. That
 * TextView is exposed as the root and as cityName, so no child lookup is needed.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.R;


public final class ItemRecordCityBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityName;

  private ItemRecordCityBinding(@NonNull TextView rootView, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_record_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCityBinding bind(@NonNull View rootView) {
    // This null check makes a null view fail right away with the message rootView, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cityName is the root itself, so setting text on cityName changes the whole item.
    TextView cityName = (TextView) rootView;

    return new ItemRecordCityBinding((TextView) rootView, cityName);
  }
}
