/*
 * Binds the views of the chat_fragment_request_phone_new_2 layout to typed fields. Both inflate
 * methods load the layout and hand the root to bind. bind looks up each of the twelve required
 * children by ID and builds the binding only when all of them are found. The root must be a
 * LinearLayout because bind casts it. The first missing child ends the lookup and raises a
 * NullPointerException that names its ID.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.evroren.recradio.R;

public final class ChatFragmentRequestPhoneNew2Binding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the public fields are views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anotherWayBtn;

  @NonNull
  public final CountryCodePicker ccp;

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
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText phone2;

  @NonNull
  public final TextView phoneToCallTextView;

  @NonNull
  public final ScrollView scrollView;

  private ChatFragmentRequestPhoneNew2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView anotherWayBtn, @NonNull CountryCodePicker ccp,
      @NonNull RelativeLayout chatPhoneCallButton, @NonNull ProgressBar chatPhoneCallButtonProgress,
      @NonNull AppCompatButton chatPhoneCallButtonText, @NonNull TextView chatPhoneCallWrong,
      @NonNull ImageView headerBack, @NonNull EditText name, @NonNull EditText phone,
      @NonNull EditText phone2, @NonNull TextView phoneToCallTextView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.anotherWayBtn = anotherWayBtn;
    this.ccp = ccp;
    this.chatPhoneCallButton = chatPhoneCallButton;
    this.chatPhoneCallButtonProgress = chatPhoneCallButtonProgress;
    this.chatPhoneCallButtonText = chatPhoneCallButtonText;
    this.chatPhoneCallWrong = chatPhoneCallWrong;
    this.headerBack = headerBack;
    this.name = name;
    this.phone = phone;
    this.phone2 = phone2;
    this.phoneToCallTextView = phoneToCallTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentRequestPhoneNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the root's layout parameters from
    // XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentRequestPhoneNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below. Inflating with attachment would return the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.chat_fragment_request_phone_new_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentRequestPhoneNew2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first ID not found. If several views are missing, the order of the lookups
    // decides which one is reported.
    missingId: {
      id = R.id.another_way_btn;
      // A view that has this ID but is of another type fails the cast with ClassCastException, not
      // with the missing-view error below.
      TextView anotherWayBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anotherWayBtn == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_button;
      RelativeLayout chatPhoneCallButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButton == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_button_progress;
      ProgressBar chatPhoneCallButtonProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButtonProgress == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_button_text;
      AppCompatButton chatPhoneCallButtonText = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallButtonText == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_wrong;
      TextView chatPhoneCallWrong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallWrong == null) {
        break missingId;
      }

      id = R.id.headerBack;
      ImageView headerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone2;
      EditText phone2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.phone_to_call_text_view;
      TextView phoneToCallTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneToCallTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ChatFragmentRequestPhoneNew2Binding((LinearLayout) rootView, anotherWayBtn, ccp,
          chatPhoneCallButton, chatPhoneCallButtonProgress, chatPhoneCallButtonText,
          chatPhoneCallWrong, headerBack, name, phone, phone2, phoneToCallTextView, scrollView);
    }
    // Converts the numeric ID to its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
