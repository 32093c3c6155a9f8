/*
 * Binds the view_rec layout: a ConstraintLayout root with a FrameLayout container, a CircleView
 * and two TextViews, all found by id. inflate creates the layout and hands its root to bind, which
 * checks the four children in order and throws naming the first absent id. The root is exposed
 * twice, through getRoot and through the public viewRec field.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;
import com.miderio.circleview.CircleView;

import androidx.viewbinding.ViewBindings;

public final class ViewRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout recContainer;

  @NonNull
  public final CircleView recDot;

  @NonNull
  public final TextView recText;

  @NonNull
  public final TextView recTime;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout viewRec;

  private ViewRecBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout recContainer,
      @NonNull CircleView recDot, @NonNull TextView recText, @NonNull TextView recTime,
      @NonNull ConstraintLayout viewRec) {
    this.rootView = rootView;
    this.recContainer = recContainer;
    this.recDot = recDot;
    this.recText = recText;
    this.recTime = recTime;
    this.viewRec = viewRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_rec, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rec_container;
      FrameLayout recContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recContainer == null) {
        break missingId;
      }

      id = R.id.rec_dot;
      CircleView recDot = (CircleView) ViewBindings.findChildViewById(rootView, id);
      if (recDot == null) {
        break missingId;
      }

      id = R.id.rec_text;
      TextView recText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recText == null) {
        break missingId;
      }

      id = R.id.rec_time;
      TextView recTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recTime == null) {
        break missingId;
      }

      // The root layout itself is the view_rec view
      ConstraintLayout viewRec = (ConstraintLayout) rootView;

      // rootView and viewRec are passed as one object, so changes made through either field affect
      // the same view.
      return new ViewRecBinding((ConstraintLayout) rootView, recContainer, recDot, recText,
          recTime, viewRec);
    }
    // Only a break reaches here. id is the lookup that returned null; for example, it is rec_time
    // if the other three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
