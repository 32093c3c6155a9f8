/*
 * Binds the chat_fragment_request_phone_new layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first one that is absent. The fields are final
 * and set once, so a binding stays tied to the views it was built from.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio.R;

/**
 * Holds typed references to the views of chat_fragment_request_phone_new. Obtain instances
 * through inflate or bind.
 */
public final class ChatFragmentRequestPhoneNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anotherWayBtn;

  @NonNull
  public final RelativeLayout chatPhoneCallButton;

  @NonNull
  public final ProgressBar chatPhoneCallButtonProgress;

  @NonNull
  public final AppCompatButton chatPhoneCallButtonText;

  @NonNull
  public final TextView chatPhoneCallWrong;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneToCallTextView;

  private ChatFragmentRequestPhoneNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anotherWayBtn, @NonNull RelativeLayout chatPhoneCallButton,
      @NonNull ProgressBar chatPhoneCallButtonProgress,
      @NonNull AppCompatButton chatPhoneCallButtonText, @NonNull TextView chatPhoneCallWrong,
      @NonNull ImageView headerBack, @NonNull EditText phone,
      @NonNull TextView phoneToCallTextView) {
    this.rootView = rootView;
    this.anotherWayBtn = anotherWayBtn;
    this.chatPhoneCallButton = chatPhoneCallButton;
    this.chatPhoneCallButtonProgress = chatPhoneCallButtonProgress;
    this.chatPhoneCallButtonText = chatPhoneCallButtonText;
    this.chatPhoneCallWrong = chatPhoneCallWrong;
    this.headerBack = headerBack;
    this.phone = phone;
    this.phoneToCallTextView = phoneToCallTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentRequestPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentRequestPhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the check below. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.chat_fragment_request_phone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentRequestPhoneNewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Every lookup breaks out of this labelled block on null. The return inside the block runs
    // only when all eight views are found.
    missingId: {
      id = R.id.anotherWayBtn;
      // findChildViewById searches the views below rootView, not rootView itself. The cast throws
      // ClassCastException if the view with this id has another type.
      TextView anotherWayBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anotherWayBtn == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallButton;
      RelativeLayout chatPhoneCallButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButton == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallButtonProgress;
      ProgressBar chatPhoneCallButtonProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButtonProgress == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallButtonText;
      AppCompatButton chatPhoneCallButtonText = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButtonText == null) {
        break missingId;
      }

      id = R.id.chatPhoneCallWrong;
      TextView chatPhoneCallWrong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallWrong == null) {
        break missingId;
      }

      // The layout id is header_back, while the field takes the camel-case name headerBack.
      id = R.id.header_back;
      ImageView headerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneToCallTextView;
      TextView phoneToCallTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneToCallTextView == null) {
        break missingId;
      }

      return new ChatFragmentRequestPhoneNewBinding((LinearLayout) rootView, anotherWayBtn,
          chatPhoneCallButton, chatPhoneCallButtonProgress, chatPhoneCallButtonText,
          chatPhoneCallWrong, headerBack, phone, phoneToCallTextView);
    }
    // Reached only through a break. The resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
