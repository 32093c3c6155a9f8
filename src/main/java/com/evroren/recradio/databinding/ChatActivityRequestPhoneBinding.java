/*
 * Binds the chat_activity_request_phone layout, whose FrameLayout root is itself the container, so
 * no child lookup by id is needed. Both inflate overloads end in bind, which rejects a null root
 * and then casts it. As a result, getRoot and container return the same view.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.recradio.R;


public final class ChatActivityRequestPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ChatActivityRequestPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is left to the addView below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.chat_activity_request_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityRequestPhoneBinding bind(@NonNull View rootView) {
    // A null root is reported before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ChatActivityRequestPhoneBinding((FrameLayout) rootView, container);
  }
}
